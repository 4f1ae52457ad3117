package app.ui.torvalin

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TorvaLinItemBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.model.TorvaLinModel
import filters.hide

class TorvaLinDelegate(binding: TorvaLinItemBinding): BindingViewHolder(binding){

    override fun bind(l: Any?,obj: Any?, vB: ViewBinding, i: Int) {

        // Unchecked casts; the adapter must pass an IndexedObjectListener and a
        // TorvaLinModel, or this throws ClassCastException.
        val listener: IndexedObjectListener = l as IndexedObjectListener
        val item: TorvaLinModel = obj as TorvaLinModel
        val binding = vB as TorvaLinItemBinding

        binding.tvStudentHeading.text = item.topicTitle

        binding.tvStudentDescription.text  = item.topicDescription

        // The link view ends up hidden in both branches.
        if (TextUtils.isEmpty(item.link)) binding.tvLink.hide()
        else{
            binding.tvLink.text = item.link
            binding.tvLink.hide()
        }

        // The same binding goes in twice, so the plus icon toggles only this row.
        val toggle = TopicToggleListener(binding,binding,0)
        // A bound row shows its own item's state (a tap on the card flips it), not the look it
        // kept from the item it showed before.
        if ((binding.layoutHidden.visibility == View.VISIBLE) != item.isSelected) toggle.onClick(binding.ivPlus)
        binding.ivPlus.setOnClickListener(toggle)

        // Code 1 marks a card click; filter chips use 2.
        binding.cvTorvaLin.setOnClickListener(
            ClickHandler(listener, item, i, 1)
        )

    }

    companion object{
        const val ITEM_TYPE = 0
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TorvaLinDelegate(
            TorvaLinItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
