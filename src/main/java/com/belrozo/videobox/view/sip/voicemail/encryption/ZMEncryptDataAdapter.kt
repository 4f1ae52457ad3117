/*
 * Shows a list of encryption-data rows (titles, prompts, labels, identities, a loading spinner and
 * a fingerprint) on top of the ComparisonUtils base, which supplies mContext and the item list
 * mData. Each item's viewType is a layout resource id: getItemViewType returns it, the nested
 * creator uses it both to choose a holder factory and to inflate that layout, and onBindViewHolder
 * hands the item to the holder's bindItem. Identity rows can toggle a checked flag on their item
 * and report it through checkedChangeListener, gated by itemClickable. Loading rows start their
 * animation on bind and stop it when the holder is recycled.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ComparisonUtils
import us.zoom.proguard.EncryptDataFingerPrintItem
import us.zoom.proguard.EncryptDataIdentityItem
import us.zoom.proguard.EncryptInfoItem
import us.zoom.proguard.EncryptVoicemailLabelItem
import us.zoom.proguard.EncryptVoicemailLoadingItem
import us.zoom.proguard.EncryptVoicemailPromptItem
import us.zoom.proguard.EncryptVoicemailTitleItem
import us.zoom.proguard.LogUtils
import us.zoom.videomeetings.R

class ZMEncryptDataAdapter(context: Context): ComparisonUtils<EncryptInfoItem>(context) {

    companion object {
        private const val TAG = "PBXEncryptVoicemailAdapter"
    }

    //数据改变监听监听器
    var checkedChangeListener: ((EncryptInfoItem, Boolean) -> Unit)? = null

    /**
     * 能否选中
     */
    var itemClickable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComparisonUtils.ViewHolder {
        // An unknown viewType makes the creator return null, so a plain holder with no view is
        // used; binding it later only logs an exception.
        return viewHolderCreator.createViewHolder(mContext, parent, viewType) ?: ComparisonUtils.ViewHolder(null)
    }

    private val viewHolderCreator: PBXEncryptVoicemailViewHolderCreator = PBXEncryptVoicemailViewHolderCreator()

    /**
     * Inner so that the holders it builds can reach the adapter's mContext, itemClickable and
     * checkedChangeListener.
     */
    inner class PBXEncryptVoicemailViewHolderCreator {

        // Keys are layout ids, and an item's viewType must equal one of them to get a matching
        // holder. For example, viewType R.layout.zm_item_encrypt_data_label_item yields a label
        // holder over that inflated layout.
        private val viewHolderMap = mapOf(
            R.layout.zm_item_encrypt_data_title_item to ::createEncryptVoicemailTitleViewHolder,
            R.layout.zm_item_encrypt_data_prompt_item to ::createEncryptVoicemailPromptViewHolder,
            R.layout.zm_item_encrypt_data_label_item to ::createEncryptVoicemailLabelViewHolder,
            R.layout.zm_item_encrypt_data_identity_item to ::createEncryptVoicemailIdentityViewHolder,
            R.layout.zm_item_encrypt_data_loading_item to ::createEncryptVoicemailLoadingViewHolder,
            R.layout.zm_item_encrypt_data_fingerprint_item to ::createEncryptVoicemailFingerPrintViewHolder,
        )

        fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): EncryptVoicemailBaseViewHolder? {
            return viewHolderMap[viewType]?.let {
                // The same id serves as the layout to inflate; attachToRoot is false so the list,
                // not the inflater, adds the view to parent.
                it(LayoutInflater.from(context).inflate(viewType, parent, false))
            }
        }

        private fun createEncryptVoicemailTitleViewHolder(view: View): EncryptVoicemailTitleViewHolder {
            return EncryptVoicemailTitleViewHolder(view)
        }

        private fun createEncryptVoicemailIdentityViewHolder(view: View): EncryptVoicemailIdentityViewHolder {
            return EncryptVoicemailIdentityViewHolder(view)
        }

        private fun createEncryptVoicemailPromptViewHolder(view: View): EncryptVoicemailPromptViewHolder {
            return EncryptVoicemailPromptViewHolder(view)
        }

        private fun createEncryptVoicemailLabelViewHolder(view: View): EncryptVoicemailLabelViewHolder {
            return EncryptVoicemailLabelViewHolder(view)
        }

        private fun createEncryptVoicemailLoadingViewHolder(view: View): EncryptVoicemailLoadingViewHolder {
            return EncryptVoicemailLoadingViewHolder(view)
        }

        private fun createEncryptVoicemailFingerPrintViewHolder(view: View): EncryptVoicemailFingerPrintViewHolder {
            return EncryptVoicemailFingerPrintViewHolder(view)
        }
    }

    /**
     * Every holder built by the creator extends this type, which is what onBindViewHolder checks
     * before calling bindItem.
     */
    abstract class EncryptVoicemailBaseViewHolder(itemView: View) : ComparisonUtils.ViewHolder(itemView) {
        abstract fun bindItem(item: EncryptInfoItem, position: Int)
    }

    override fun onViewRecycled(holder: ComparisonUtils.ViewHolder) {
        super.onViewRecycled(holder)
        // Only loading holders need cleanup, so the animation started in bindItem does not keep
        // running after the view leaves the list.
        when(holder) {
            is EncryptVoicemailLoadingViewHolder -> {
                holder.stopAnimation()
            }
        }
    }

    inner class EncryptVoicemailLoadingViewHolder(itemView: View) : EncryptVoicemailBaseViewHolder(itemView) {
        /**
         * The non-null assertion throws when the holder is built if the inflated layout lacks this
         * id; the other holders' lookups below behave the same way.
         */
        private val loadingView: ImageView = itemView.findViewById(R.id.ivListLoading)!!
        override fun bindItem(item: EncryptInfoItem, position: Int) {
            // Each holder checks the item's class itself, so an item whose viewType points at the
            // wrong layout is logged and left unbound instead of crashing.
            if (item is EncryptVoicemailLoadingItem) {
                startAnimation()
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailLoadingViewHolder] bindView, not EncryptVoicemailTitleItem.")
            }
        }

        /**
         * Does nothing when the drawable is not Animatable.
         */
        fun startAnimation() {
            (loadingView.drawable as? Animatable)?.start()
        }

        fun stopAnimation() {
            (loadingView.drawable as? Animatable)?.stop()
        }
    }

    inner class EncryptVoicemailTitleViewHolder(itemView: View) : EncryptVoicemailBaseViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        override fun bindItem(item: EncryptInfoItem, position: Int) {
            if (item is EncryptVoicemailTitleItem) {
                titleView.text = item.title
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailTitleViewHolder] bindView, not EncryptVoicemailTitleItem.")
            }
        }
    }

    inner class EncryptVoicemailPromptViewHolder(itemView: View) : EncryptVoicemailBaseViewHolder(itemView) {
        private val promptView: TextView = itemView.findViewById(R.id.prompt)!!
        override fun bindItem(item: EncryptInfoItem, position: Int) {
            if (item is EncryptVoicemailPromptItem) {
                promptView.text = item.prompt
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailPromptViewHolder] bindView, not EncryptVoicemailPromptItem.")
            }
        }
    }

    inner class EncryptVoicemailLabelViewHolder(itemView: View) : EncryptVoicemailBaseViewHolder(itemView) {
        private val labelView: TextView = itemView.findViewById(R.id.label)!!
        override fun bindItem(item: EncryptInfoItem, position: Int) {
            if (item is EncryptVoicemailLabelItem) {
                labelView.text = item.label
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailLabelViewHolder] bindView, not EncryptVoicemailLabelItem.")
            }
        }
    }

    inner class EncryptVoicemailFingerPrintViewHolder(itemView: View) : EncryptVoicemailBaseViewHolder(itemView) {
        private val fingerPrintView: TextView = itemView.findViewById(R.id.tvFingerPrint)!!
        override fun bindItem(item: EncryptInfoItem, position: Int) {
            if (item is EncryptDataFingerPrintItem) {
                // The fingerprint is passed as a format argument to the string resource, not shown
                // raw.
                fingerPrintView.text = mContext.getString(R.string.zm_encrypt_data_fingerprint_386885, item.fingerPrint)
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailFingerPrintViewHolder] bindView, not EncryptDataFingerPrintItem.")
            }
        }
    }

    inner class EncryptVoicemailIdentityViewHolder(itemView: View) : EncryptVoicemailBaseViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)!!
        private val itemIcon: ImageView = itemView.findViewById(R.id.itemIcon)!!
        private val itemTitle: TextView = itemView.findViewById(R.id.itemTitle)!!
        private val itemSubTitle: TextView = itemView.findViewById(R.id.itemSubTitle)!!
        private val itemSubTitle2: TextView = itemView.findViewById(R.id.itemSubTitle2)!!
        private val subTitleGroup: Group = itemView.findViewById(R.id.gpSubTitle)!!
        override fun bindItem(item: EncryptInfoItem, position: Int) {
            if (item is EncryptDataIdentityItem) {
                // A null checked flag means the row shows no checkbox and cannot be toggled.
                if (item.checked == null) {
                    //不需要有选中按钮
                    checkBox.visibility = View.GONE
                    // Holders are reused, so a listener left over from an earlier checkable row
                    // has to be cleared here.
                    itemView.setOnClickListener(null)
                } else {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = item.checked!!
                    // The listener captures this item, so a click always updates the item bound
                    // most recently to this holder.
                    itemView.setOnClickListener {
                        if (!itemClickable) return@setOnClickListener
                        // Flips the box first, then copies its state into the item, then notifies:
                        // for example, an unchecked row becomes checked, item.checked becomes
                        // true, and the listener receives true.
                        checkBox.isChecked = !checkBox.isChecked
                        item.checked = checkBox.isChecked
                        checkedChangeListener?.invoke(item, checkBox.isChecked)
                    }
                }
                itemIcon.setImageResource(item.iconRes)
                itemTitle.text = item.title
                itemSubTitle.text = item.subTitle
                itemSubTitle2.text = item.subTitle2
                // An empty or null subtitle hides both subtitle views. Otherwise the group is
                // shown and the second subtitle appears only if it has text; this is set after the
                // group so the second subtitle's own visibility is decided last.
                if (item.subTitle.isNullOrEmpty()) {
                    subTitleGroup.visibility = View.GONE
                    itemSubTitle2.visibility = View.GONE
                } else {
                    subTitleGroup.visibility = View.VISIBLE
                    itemSubTitle2.visibility = if (item.subTitle2.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            } else {
                ZMLog.e(TAG, "[EncryptVoicemailItemViewHolder] bindView, not EncryptVoicemailIdentityItem.")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns a layout id, which the creator's map turns back into a holder.
        return mData[position].viewType
    }

    override fun onBindViewHolder(holder: ComparisonUtils.ViewHolder, position: Int) {
        // Only holders from the creator can bind; the fallback holder made for an unknown viewType
        // falls to the else branch.
        when (holder) {
            is EncryptVoicemailBaseViewHolder -> {
                holder.bindItem(mData[position], position)
            }
            else -> {
                LogUtils.logException(IllegalArgumentException("[EncryptVoicemailAdapter] onBindViewHolder, not BaseEncryptVoicemailViewHolder."))
            }
        }
    }
}
