/*
 * Lays out a full-width column with 16 dp padding and 12 dp between its four children. The strings
 * are read from the passed Context rather than through a Compose resource call, so they follow
 * that context's configuration. The only output is the string handed to onOption. Its return value
 * is ignored.
 */
package app.fragment.checkout

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zentatra.medace.R

/**
 * The checkout alert sheet's content: a title, a short message and two choices. Continue hands
 * "continue_clicked" to onOption, Learn more hands "learn_more_clicked".
 */
@Composable
fun CheckOutAlert(context: Context, onOption: (Any?) -> Any?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = context.getString(R.string.checkout_alert_title),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = context.getString(R.string.checkout_alert_message),
            style = MaterialTheme.typography.bodyMedium
        )
        // The filled Button marks Continue as the main choice. Both buttons fill the width, so
        // they stack one above the other.
        Button(
            onClick = { onOption("continue_clicked") },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = context.getString(R.string.ld_continue))
        }
        // The text button carries the secondary choice, styled with less weight than Continue.
        TextButton(
            onClick = { onOption("learn_more_clicked") },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = context.getString(R.string.checkout_learn_more))
        }
    }
}
