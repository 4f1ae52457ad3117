/*
 * Two composables that take the same arguments and pass the click handler through. BrushButton
 * draws an outlined button with a 1 dp border painted by the brush. BrushFilledButton draws a
 * button with a transparent container and no content padding. Both build a ButtonContentLambda
 * from the label, colour and brush and invoke it as the button's content.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonContentLambda

/** Outlined button whose border and label are painted with [borderBrush]. */
@Composable
fun BrushButton(
    label: String,
    labelColor: Color,
    borderBrush: Brush,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val content = ButtonContentLambda(label, labelColor, borderBrush, 0)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, borderBrush)
    ) {
        content(this)
    }
}

/** Button filled with [borderBrush] behind its label. */
@Composable
fun BrushFilledButton(
    label: String,
    labelColor: Color,
    borderBrush: Brush,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val content = ButtonContentLambda(borderBrush, label, labelColor, 0)
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        // this is the button's RowScope, handed to the content lambda.
        content(this)
    }
}
