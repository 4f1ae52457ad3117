package us.zoom.proguard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for the meeting SDK's VideoFilterAdapter (us.zoom.proguard, not served): the tiles of
 * the video filter page, read from the use case at each bind. The applied filter is drawn
 * selected.
 */
class VideoFilterAdapter(private val source: VideoFilterUseCase) : RecyclerView.Adapter<EffectTileHolder>() {

    interface OnFilterItemListener {
        fun onItemClick(item: VideoFilterItem)
    }

    private var listener: OnFilterItemListener? = null

    fun setListener(listener: OnFilterItemListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectTileHolder = EffectTileHolder.create(parent)

    override fun getItemCount(): Int = source.items.size

    override fun onBindViewHolder(holder: EffectTileHolder, position: Int) {
        val item = source.items[position]
        holder.bind(item.label, source.isSelected(item), false)
        holder.tile.setOnClickListener { listener?.onItemClick(item) }
    }
}
