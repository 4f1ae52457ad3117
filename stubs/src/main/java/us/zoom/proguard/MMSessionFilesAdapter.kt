package us.zoom.proguard

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.view.mm.MMZoomFile

/**
 * Stands in for the meeting SDK's MMSessionFilesAdapter (us.zoom.proguard, not served): the rows of
 * a chat's file list (view types as FileListAdapter's items: 0 header, 1 file or folder, 2 loading
 * footer, 3 retention hint), each drawn as text. A tap on a file opens it; a long press asks for
 * its menu.
 */
class MMSessionFilesAdapter(
    private val logTag: String,
    private val showAsGrid: Boolean,
    private val listener: OnItemClickListener,
    private val inst: MessengerInstance,
) : RecyclerView.Adapter<MMSessionFilesAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onFileClicked(webId: String)
        fun onIntegrationFileClicked(url: String?, needAuth: Boolean)
        fun onWhiteboardPreviewClicked()
        fun onMoreActionClicked(fileItem: MMZoomFile)
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<FileListAdapter.ListItems.Item> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<FileListAdapter.ListItems.Item>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = TextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.setOnClickListener(null)
        holder.text.setOnLongClickListener(null)
        when (item.type) {
            0 -> holder.text.text = item.header ?: ""
            1 -> {
                val fileItem = item.fileItem
                holder.text.text = fileItem?.name ?: ""
                val file = fileItem?.file
                if (file != null) {
                    holder.text.setOnClickListener {
                        when {
                            file.fileType == 7 -> listener.onIntegrationFileClicked(file.fileIntegrationUrl, false)
                            file.isWhiteboardPreview -> listener.onWhiteboardPreviewClicked()
                            else -> listener.onFileClicked(file.webID)
                        }
                    }
                    holder.text.setOnLongClickListener {
                        listener.onMoreActionClicked(file)
                        true
                    }
                }
            }
            else -> holder.text.text = ""
        }
    }
}
