/*
 * Draws the content inside a button row in one of two styles. The style is picked by which public
 * constructor is used, since the two differ only in parameter order. Brush first gives kind 0: a
 * full-width box filled with the brush, with the label centred in it. Label first gives kind 1:
 * the label alone, with the brush painting the text.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonHorizontalPadding
import theme.ButtonVerticalPadding

/**
 * Private, so kind can only be 0 or 1, as set by the two constructors below.
 */
class ButtonContentLambda private constructor(
    private val `kind`: Int,
    private val `label`: String,
    private val `labelColor`: Color,
    private val `borderBrush`: Brush,
    private val `changedFlags`: Int,
) {
  constructor(label: String, labelColor: Color, borderBrush: Brush, changedFlags: Int) :
      this(1, label, labelColor, borderBrush, changedFlags)

  constructor(borderBrush: Brush, label: String, labelColor: Color, changedFlags: Int) :
      this(0, label, labelColor, borderBrush, changedFlags)

  @Composable
  operator fun invoke(scope: RowScope): Unit = when (kind) {
    // Filled button: the brush paints the background behind the label
    0 -> {
      // Background comes before padding in the chain, so the brush also covers the padded area
      // around the label.
      Box(
          modifier = Modifier.background(borderBrush).fillMaxWidth()
              .padding(horizontal = ButtonHorizontalPadding, vertical = ButtonVerticalPadding),
          contentAlignment = Alignment.Center,
      ) {
        Text(text = label, color = labelColor)
      }
    }
    // Outlined button: the brush paints the label text
    else -> {
      Text(text = label, color = labelColor, style = TextStyle(brush = borderBrush))
    }
  }
}
