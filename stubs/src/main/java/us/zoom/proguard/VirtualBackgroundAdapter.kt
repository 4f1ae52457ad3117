package us.zoom.proguard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for the meeting SDK's VirtualBackgroundAdapter (us.zoom.proguard, not served): the
 * tiles of the virtual background page, read from the use case each time the list is refreshed.
 * The applied background is drawn selected.
 */
class VirtualBackgroundAdapter(private val useCase: VirtualBackgroundUseCase) : RecyclerView.Adapter<EffectTileHolder>() {

    interface Listener {
        fun onItemClick(item: VirtualBackgroundItem)
        fun onItemRemove(item: VirtualBackgroundItem)
    }

    var listener: Listener? = null

    /** Read from the use case at each bind; the page refreshes the list after every change. */
    private val items: List<VirtualBackgroundItem>
        get() = useCase.items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectTileHolder = EffectTileHolder.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EffectTileHolder, position: Int) {
        val item = items[position]
        holder.bind(item.label, useCase.isSelected(item), useCase.isEditing() && item.isRemovable())
        holder.tile.setOnClickListener { listener?.onItemClick(item) }
        holder.remove.setOnClickListener { listener?.onItemRemove(item) }
    }
}
