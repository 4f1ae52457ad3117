/*
 * Stands in for the meeting SDK's sticker pieces (us.zoom.proguard, not served): StickerItem (a
 * saved sticker: id, file and preview file), StickerPreviewHelper (a bigger preview of a sticker
 * shown above its cell) and SpacingItemDecoration (even gaps between grid cells).
 */
package us.zoom.proguard

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A saved sticker: its id, its picture file and a smaller preview file. */
data class StickerItem(val stickerId: String?, val filePath: String?, val previewPath: String?)

/** A bigger preview of a sticker, shown above its cell while the finger stays on it. */
class StickerPreviewHelper(private val context: Context) {
    private var popup: PopupWindow? = null
    private var stickerId: String? = null

    fun show(inst: MessengerInstance, anchor: View, stickerId: String?) {
        dismiss()
        val sticker = inst.zoomPrivateStickerMgr?.stickers?.firstOrNull { it.stickerId == stickerId }
        val image = ImageView(context)
        sticker?.filePath?.let { image.setImageBitmap(BitmapFactory.decodeFile(it)) }
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, context.resources.displayMetrics).toInt()
        popup = PopupWindow(image, size, size).also { it.showAsDropDown(anchor) }
        this.stickerId = stickerId
    }

    fun isShowing(): Boolean = popup?.isShowing == true

    fun getStickerId(): String? = stickerId

    fun dismiss() {
        popup?.dismiss()
        popup = null
        stickerId = null
    }
}

/** Even gaps between grid cells (dp), with or without gaps at the edges. */
class SpacingItemDecoration private constructor(
    private val horizontalPx: Int,
    private val verticalPx: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalPx - column * horizontalPx / spanCount
            outRect.right = (column + 1) * horizontalPx / spanCount
            outRect.top = if (position < spanCount) verticalPx else 0
            outRect.bottom = verticalPx
        } else {
            outRect.left = column * horizontalPx / spanCount
            outRect.right = horizontalPx - (column + 1) * horizontalPx / spanCount
            outRect.top = if (position >= spanCount) verticalPx else 0
        }
    }

    class Builder(private val context: Context) {
        private var horizontal = 0f
        private var vertical = 0f
        private var includeEdge = false

        /** The gaps are left clear; the colour is not drawn. */
        fun setDividerColor(colorRes: Int): Builder = this

        fun setHorizontalSpacing(dp: Float): Builder = apply { horizontal = dp }

        fun setVerticalSpacing(dp: Float): Builder = apply { vertical = dp }

        fun setIncludeEdge(include: Boolean): Builder = apply { includeEdge = include }

        fun build(): SpacingItemDecoration {
            val metrics = context.resources.displayMetrics
            return SpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontal, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vertical, metrics).toInt(),
                includeEdge,
            )
        }
    }
}
