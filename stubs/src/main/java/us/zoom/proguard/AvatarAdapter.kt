package us.zoom.proguard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for the meeting SDK's AvatarAdapter (us.zoom.proguard, not served): the tiles of the 3D
 * avatar page, read from the use case at each bind. The applied avatar is drawn selected;
 * customized avatars show a remove button in edit mode and open their actions on a long press
 * (the add tile does neither).
 */
class AvatarAdapter(private val useCase: AvatarUseCase) : RecyclerView.Adapter<EffectTileHolder>() {

    interface AvatarItemListener {
        fun onItemClick(item: AvatarItem)
        fun onItemRemove(item: AvatarItem)
        fun onItemLongClick(item: AvatarItem)
    }

    private var listener: AvatarItemListener? = null

    fun setListener(listener: AvatarItemListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectTileHolder = EffectTileHolder.create(parent)

    override fun getItemCount(): Int = useCase.items.size

    override fun onBindViewHolder(holder: EffectTileHolder, position: Int) {
        val item = useCase.items[position]
        val addTile = useCase.isAddItem(item)
        holder.bind(item.label, useCase.isSelected(item), useCase.isEditing() && item.isCustomized && !addTile)
        holder.tile.setOnClickListener { listener?.onItemClick(item) }
        holder.tile.setOnLongClickListener(if (addTile) null else View.OnLongClickListener {
            listener?.onItemLongClick(item)
            true
        })
        holder.remove.setOnClickListener { listener?.onItemRemove(item) }
    }
}
