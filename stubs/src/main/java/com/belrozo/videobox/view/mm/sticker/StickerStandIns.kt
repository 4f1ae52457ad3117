/*
 * Stands in for the meeting SDK's sticker list pieces in com.belrozo.videobox.view.mm.sticker (not
 * served): StickerDirection (where a bubble's arrow points), StickerResolver (finds a saved sticker
 * by one of its files) and StickerAdapter (the grid's cells: one picture a sticker, tagged with
 * it, reporting taps, long presses and touches).
 */
package com.belrozo.videobox.view.mm.sticker

import android.content.Context
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.StickerItem
import us.zoom.proguard.ZmApplication
import us.zoom.videomeetings.R

enum class StickerDirection { UP, DOWN, LEFT, RIGHT }

object StickerResolver {
    private fun stickers() = ZmApplication.getInstance().zoomPrivateStickerMgr?.stickers.orEmpty()

    /** The id of the saved sticker whose picture is that file, or null. */
    @JvmStatic
    fun getStickerIdByFile(path: String?): String? = stickers().firstOrNull { it.filePath == path }?.stickerId

    /** The id of the saved sticker whose preview is that file, or null. */
    @JvmStatic
    fun getStickerIdByPreview(path: String?): String? = stickers().firstOrNull { it.previewPath == path }?.stickerId
}

class StickerAdapter(private val context: Context) : RecyclerView.Adapter<StickerAdapter.StickerHolder>() {

    interface OnStickerListener {
        fun onItemClick(targetView: View)

        fun onItemLongClick(messengerInstance: MessengerInstance, targetView: View)

        fun onItemTouch(targetView: View, event: MotionEvent)
    }

    class StickerHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private val items = ArrayList<Any>()
    private var listener: OnStickerListener? = null
    private var inst: MessengerInstance = ZmApplication.getInstance()

    init {
        setHasStableIds(true)
    }

    fun setOnStickerListener(listener: OnStickerListener?) {
        this.listener = listener
    }

    fun setMessengerInstance(inst: MessengerInstance) {
        this.inst = inst
    }

    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows a sticker again (its file was downloaded): the messenger's copy replaces the cell's. */
    fun updateSticker(inst: MessengerInstance, stickerId: String) {
        val index = items.indexOfFirst { (it as? StickerItem)?.stickerId == stickerId }
        if (index < 0) return
        inst.zoomPrivateStickerMgr?.stickers?.firstOrNull { it.stickerId == stickerId }?.let { items[index] = it }
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = ((items[position] as? StickerItem)?.stickerId?.hashCode() ?: position).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val image = ImageView(context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.zm_mm_private_sticker_size))
        image.setBackgroundResource(R.drawable.zm_mm_private_sticker_bg)
        return StickerHolder(image)
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val sticker = items[position] as? StickerItem
        holder.image.tag = sticker
        holder.image.contentDescription = sticker?.stickerId
        val file = sticker?.previewPath ?: sticker?.filePath
        if (file != null) holder.image.setImageBitmap(BitmapFactory.decodeFile(file)) else holder.image.setImageDrawable(null)
        holder.image.setOnClickListener { listener?.onItemClick(it) }
        holder.image.setOnLongClickListener {
            listener?.onItemLongClick(inst, it)
            true
        }
        holder.image.setOnTouchListener { v, event ->
            listener?.onItemTouch(v, event)
            false
        }
    }
}
