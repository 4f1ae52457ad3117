/*
 * Draws the given checkout options as a vertical list of tappable cards, in list order; an empty
 * list leaves only the padded, empty column. A tap reports only the option's type, so what follows
 * is up to the caller.
 */
package filters

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zentatra.medace.api.checkout.options.CheckOutOptions
import com.zentatra.medace.payment.factory.PaymentType

/**
 * The checkout choices of the checkout sheet: one card per option (its logo, its name and the
 * payment platforms it takes). A tap hands the option's payment type to builder.
 */
@Composable
fun ViewUtils.SetCheckOutOptions(
    options: List<CheckOutOptions>,
    context: Context,
    builder: (PaymentType) -> Unit
) {
    // Cards sit 12 dp apart inside 16 dp of outer padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        options.forEach { option ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { builder(option.type) }
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The logo has no content description, so accessibility services read only the
                    // title text of the card.
                    Image(
                        painter = painterResource(option.icon),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        // The title is a string resource id, resolved through the passed context
                        // rather than through a Compose resource lookup.
                        Text(text = context.getString(option.title), style = MaterialTheme.typography.titleMedium)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Platforms are drawn in list order. An entry with more set is shown
                            // as text instead of an image, so its icon field is read as a string
                            // resource id, not a drawable.
                            option.platforms.forEach { platform ->
                                if (platform.more) {
                                    // Because getString gets the same icon field, a "more" entry
                                    // must point at a string resource, or the lookup fails.
                                    Text(text = context.getString(platform.icon), style = MaterialTheme.typography.bodySmall)
                                } else {
                                    // Every other platform is a 20 dp logo followed by a 4 dp gap.
                                    Image(
                                        painter = painterResource(platform.icon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(end = 4.dp)
                                            .size(20.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

