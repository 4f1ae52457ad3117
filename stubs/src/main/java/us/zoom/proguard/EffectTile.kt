package us.zoom.proguard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Part of the video effects stand-ins (the meeting SDK's item layouts are not served): the square
 * tile the effect adapters show, with the item's name, a remove button, and a highlight while the
 * item is the applied one (View.isSelected).
 */
class EffectTileHolder(val tile: FrameLayout, val label: TextView, val remove: TextView) : RecyclerView.ViewHolder(tile) {

    fun bind(text: String, selected: Boolean, removable: Boolean) {
        label.text = text
        tile.isSelected = selected
        (tile.background as GradientDrawable).setStroke(dp(tile.context, if (selected) 3f else 1f), if (selected) SELECTED else NORMAL_STROKE)
        remove.visibility = if (removable) View.VISIBLE else View.GONE
    }

    companion object {
        private const val SELECTED = 0xFF2D8CFF.toInt()
        private const val NORMAL_STROKE = 0xFF5C5C5E.toInt()

        fun create(parent: ViewGroup): EffectTileHolder {
            val context = parent.context
            val size = dp(context, 72f)
            val tile = FrameLayout(context)
            tile.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size).apply {
                val margin = dp(context, 4f)
                setMargins(margin, margin, margin, margin)
            }
            tile.background = GradientDrawable().apply {
                setColor(0xFF2C2C2E.toInt())
                cornerRadius = dp(context, 8f).toFloat()
            }
            tile.isClickable = true
            val label = TextView(context).apply {
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }
            tile.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val remove = TextView(context).apply {
                text = "\u00D7"
                setTextColor(Color.WHITE)
                setBackgroundColor(0xFFE02828.toInt())
                gravity = Gravity.CENTER
                contentDescription = "Remove"
            }
            val removeSize = dp(context, 24f)
            tile.addView(remove, FrameLayout.LayoutParams(removeSize, removeSize, Gravity.TOP or Gravity.END))
            return EffectTileHolder(tile, label, remove)
        }

        private fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
