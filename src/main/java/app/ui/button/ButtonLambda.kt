/*
 * Wraps one brush button as a composable function value. Kind 0 draws BrushButton and any other
 * kind draws BrushFilledButton, each given the same label, colours, brush, modifier and click
 * handler.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import components.BrushButton
import components.BrushFilledButton

class ButtonLambda (
    private val `label`: String,
    private val `labelColor`: Color,
    private val `borderBrush`: Brush,
    private val `modifier`: Modifier,
    private val `onClick`: () -> Unit,
    private val `changedFlags`: Int,
    private val `kind`: Int,
): @Composable () -> Unit {
  @Composable
  override fun invoke(): Unit = when (kind) {
    0 -> {
      BrushButton(label, labelColor, borderBrush, modifier, onClick)
    }
    else -> {
      BrushFilledButton(label, labelColor, borderBrush, modifier, onClick)
    }
  }
}
