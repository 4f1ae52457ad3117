/*
 * A RecyclerView adapter that shows a horizontal strip of pending attachments: images, app-message
 * link previews and files. Every entry goes into the ordered list items, which drives positions
 * and view types, while the typed lists and itemsByPath serve counts, duplicate checks and export
 * back to protobuf previews. Each add method stops when the strip is full, drops keys already
 * present, trims the batch to the room left with a toast, then appends in order. Only clear and
 * attachRecyclerView call notifyDataSetChanged, so callers must refresh the view after adds and
 * removals, and attachRecyclerView must run before anything is shown.
 */
package com.belrozo.videobox.view.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.view.mm.MMFilePreSendView
import us.zoom.proguard.AbstractImageItemEntry
import us.zoom.proguard.BaseImageItemEntry
import us.zoom.proguard.BaseItemEntry
import us.zoom.proguard.FileItemEntry
import us.zoom.proguard.FileSendItem
import us.zoom.proguard.HyperLinkItemEntry
import us.zoom.proguard.ImageBindUtils
import us.zoom.proguard.ImageItemEntry
import us.zoom.proguard.PathSelectListener
import us.zoom.proguard.PreviewRemoveListener
import us.zoom.proguard.ToastUtils
import us.zoom.videomeetings.R

/**
 * maxPreviewCardsNumber caps all entries together and maxPreviewLinksNum caps link previews alone;
 * mRecyclerView is swapped by attachRecyclerView and is the target for toasts posted from other
 * threads.
 */
class MultipartFilesAdapter @JvmOverloads constructor(
    private val mContext: Context,
    private var mRecyclerView: RecyclerView,
    val maxPreviewCardsNumber: Int = DEFAULT_MAX_CARDS,
    private val maxPreviewLinksNum: Int = DEFAULT_MAX_LINKS,
) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        /**
         * View type codes are distinct values 1, 16, 17 and 256; TYPE_UNKNOWN is returned only for
         * positions outside items.
         */
        private const val TYPE_UNKNOWN = -1
        private const val TYPE_HYPERLINK = 1
        private const val TYPE_IMAGE = 1 shl 4
        private const val TYPE_IMAGE_V2 = TYPE_IMAGE + 1
        private const val TYPE_FILE = 1 shl 8

        private const val DEFAULT_MAX_LINKS = 5
        private const val DEFAULT_MAX_CARDS = 10

        /**
         * Shows a long toast directly, with no thread check; showToast does that check first and
         * calls this from the main thread.
         */
        private fun showToastNow(content: String) {
            ToastUtils.showToast(content, Toast.LENGTH_LONG)
        }

        /** R8's name for showToastNow, posted through task/dispatch/DispatchRunnable. */
        @JvmStatic
        fun q(content: String) = showToastNow(content)
    }

    /**
     * Master list in display order; every entry in the three typed lists below is also added here,
     * and positions passed to the holders index into this list.
     */
    private val items = mutableListOf<BaseItemEntry>()
    val hyperLinkItems = mutableListOf<HyperLinkItemEntry>()
    val imageItems = mutableListOf<ImageItemEntry>()
    val fileItems = mutableListOf<FileItemEntry>()
    /**
     * Changed only through onIndexChangedListener.
     */
    var selectedIndex = 0

    val imageCount: Int
        get() = imageItems.size
    val hyperLinkCount: Int
        get() = hyperLinkItems.size
    val fileCount: Int
        get() = fileItems.size
    // 图片不计入此数量
    val remainingCardCount: Int
        get() = maxPreviewCardsNumber - hyperLinkItems.size - fileItems.size
    /**
     * Counts every entry, images included, so with the default cap of 10 a strip of 10 images is
     * full even though remainingCardCount still reports 10.
     */
    val isFull: Boolean
        get() = items.size >= maxPreviewCardsNumber
    /**
     * Set by addImages2 and the image holder's removal callback, and reset to false whenever
     * images are replaced or cleared.
     */
    var allImagesLoaded: Boolean = false
    val hasLoadedImages: Boolean
        get() = imageItems.any { it.isLoaded }

    /**
     * Hands out a callback that only records the chosen index in selectedIndex.
     */
    val onIndexChangedListener: (Int) -> Unit = { index ->
        selectedIndex = index
    }

    /**
     * One key space shared by all kinds: images and files are keyed by path, link previews by
     * title, so an image and a file with the same path string block each other.
     */
    private val itemsByPath = HashMap<String, BaseItemEntry>(16)

    fun showToast(content: String) {
        // On the main thread the toast is shown at once; anywhere else it is posted to the
        // attached RecyclerView, which runs it on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToastNow(content)
        } else {
            mRecyclerView.post { showToastNow(content) }
        }
    }

    /**
     * Rebuilds one ChatAppMessagePreviewV2 per link entry, in hyperLinkItems order, copying every
     * stored field back into the nested preview.
     */
    fun getAppMessagePreviews(): List<ZMsgProtos.ChatAppMessagePreviewV2> {
        return hyperLinkItems.map { entry ->
            val builder = ZMsgProtos.ChatAppMessagePreview.newBuilder()
                .setZoomappId(entry.zoomappId).setPreviewId(entry.previewId).setTitle(entry.title)
                .setDescription(entry.description).setChannelId(entry.channelId)
            val fields = entry.fields.map { field ->
                ZMsgProtos.ChatAppMessagePreviewField.newBuilder()
                    .setFieldName(field.fieldName).setValue(field.value).build()
            }
            val preview = builder.addAllFields(fields).build()
            // The payload sits on the outer message while the built preview goes into
            // previewInCompose, mirroring how addAppMessagePreviews reads them.
            ZMsgProtos.ChatAppMessagePreviewV2.newBuilder().setPayload(entry.payload).setPreviewInCompose(preview)
                .build()
        }
    }

    fun addImage(
        selectedPath: String,
        glide: RequestManager,
        cornerSize: Int,
        needCorner: Boolean,
        durationTime: Int? = null,
        callback: PathSelectListener
    ) {
        // Removes every current image entry from items before clearing imageItems, so the new path
        // replaces the old images instead of adding to them.
        items.removeAll(imageItems)
        imageItems.clear()
        allImagesLoaded = false
        addImages2(listOf(selectedPath), glide, cornerSize, needCorner, durationTime, callback)
    }

    /**
     * add selected images into holder view.
     * @param selectedPaths the path of those selected images
     */
    fun addImages(
        selectedPaths: List<String>,
        glide: RequestManager,
        cornerSize: Int,
        needCorner: Boolean,
        durationTime: Int? = null,
        callback: PathSelectListener
    ) {
        items.removeAll(imageItems)
        imageItems.clear()
        allImagesLoaded = false
        addImages2(selectedPaths, glide, cornerSize, needCorner, durationTime, callback)
    }

    /**
     * Appends images to those already present; addImage and addImages reach this only after
     * clearing the old images.
     */
    fun addImages2(
        selectedPaths: List<String>,
        glide: RequestManager,
        cornerSize: Int,
        needCorner: Boolean,
        durationTime: Int? = null,
        callback: PathSelectListener
    ) {
        // An empty batch returns before the full check, so it never triggers a toast.
        if (selectedPaths.isEmpty()) {
            return
        }
        // Full means items already holds maxPreviewCardsNumber entries of any kind; nothing is
        // added and the cap is shown.
        if (isFull) {
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber)
            showToast(msg)
            return
        }
        // 过滤两次添加相同路径的item
        var paths: List<String> = if (imageItems.isNotEmpty()) {
            // 只要有一个item绑定到相同路径就过滤掉
            selectedPaths.fold(mutableListOf<String>()) { acc, s ->
                if (null == itemsByPath[s]) {
                    acc.add(s)
                }
                acc
            }
        } else {
            // With no images yet, the batch is used as is, so a path repeated within the same
            // batch is not filtered.
            selectedPaths
        }
        // The second condition always holds here, since isFull returned earlier. Example: cap 10,
        // 7 entries, 5 new paths gives 12 > 10, so paths becomes the first 3 and a toast is shown.
        if (items.size + paths.size > maxPreviewCardsNumber &&
            maxPreviewCardsNumber > items.size
        ) {
            paths = paths.subList(0, maxPreviewCardsNumber - items.size)
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber)
            showToast(msg)
        }
        // 一旦出现未加载的图片，后续图片不再把状态置为全部已加载
        var hasUnloaded = false
        imageItems.addAll(paths.map { path ->
            ImageItemEntry(path, glide, R.drawable.zm_image_placeholder, R.drawable.zm_image_download_error, cornerSize, needCorner, durationTime, callback).also {
                items.add(it)
                itemsByPath[path] = it
                // The flag ends true only if the first new image is loaded and no unloaded one
                // follows; loaded, unloaded, loaded yields false, while an empty filtered batch
                // leaves the flag unchanged.
                if (!it.isLoaded) {
                    allImagesLoaded = false
                    hasUnloaded = true
                } else if (it.isLoaded && !hasUnloaded) {
                    allImagesLoaded = true
                }
            }
        })
    }

    /**
     * Adds link previews with the same full check and trimming as images, plus the separate link
     * cap.
     */
    fun addAppMessagePreviews(
        appMessagePres: List<ZMsgProtos.ChatAppMessagePreviewV2>,
        needCorner: Boolean,
        listener: PreviewRemoveListener
    ) {
        if (appMessagePres.isEmpty()) {
            return
        }
        if (isFull) {
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber)
            showToast(msg)
            return
        }
        // This all-or-nothing check runs before duplicates are dropped. Example: limit 5, 3 links
        // held, 3 offered gives 6 > 5, so nothing is added and a toast shows the link limit.
        if (hyperLinkItems.size >= maxPreviewLinksNum || hyperLinkItems.size + appMessagePres.size > maxPreviewLinksNum) {
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewLinksNum, maxPreviewLinksNum)
            showToast(msg)
            return
        }
        var toAddList: List<ZMsgProtos.ChatAppMessagePreviewV2> = if (hyperLinkItems.isNotEmpty()) {
            appMessagePres.fold(mutableListOf<ZMsgProtos.ChatAppMessagePreviewV2>()) { acc, preview ->
                val key = preview.previewInCompose.title
                // Previews are matched by title, so two different previews with equal titles count
                // as duplicates.
                if (itemsByPath[key] == null) {
                    acc.add(preview)
                }
                acc
            }
        } else {
            appMessagePres
        }
        // Same trimming as for images: cap 10, 9 entries and 2 new previews keeps only the first
        // one.
        if (items.size + toAddList.size > maxPreviewCardsNumber &&
            maxPreviewCardsNumber > items.size
        ) {
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber)
            showToast(msg)
            toAddList = toAddList.subList(0, maxPreviewCardsNumber - items.size)
        }
        hyperLinkItems.addAll(toAddList.map {
            // Decodes the icon string to a bitmap after stripping a PNG, JPEG or GIF data URI
            // prefix; a string without these prefixes is decoded as raw base64.
            val icon = if (null != it.previewInCompose.icon) {
                try {
                    val base64 = it.previewInCompose.icon
                    // 去掉data URI前缀，只保留base64数据
                    val data = base64.removePrefix("data:image/png;base64,")
                        .removePrefix("data:image/jpeg;base64,")
                        .removePrefix("data:image/gif;base64,")
                    val decodedString: ByteArray =
                        Base64.decode(data, Base64.DEFAULT)
                    val decodedByte =
                        BitmapFactory.decodeByteArray(decodedString, 0,
                            decodedString.size)
                    decodedByte
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            HyperLinkItemEntry(
                it.payload, it.previewInCompose.title, it.previewInCompose.description,
                it.previewInCompose.zoomappId, it.previewInCompose.previewId, it.previewInCompose.channelId,
                icon, it.previewInCompose.fieldsList.map { field -> HyperLinkItemEntry.HyperLinkFieldEntry(field.fieldName, field.value) }, needCorner, listener
            ).also { entry ->
                items.add(entry)
                // Registers the title as the key later batches are checked against.
                itemsByPath[it.previewInCompose.title] = entry
            }
        })
    }

    /**
     * Wraps the single item in a list so it goes through the same checks as a batch.
     */
    fun addFileItem(appMessagePre: FileSendItem, clickListener: MMFilePreSendView.FileClickListener) {
        addFileItems(mutableListOf(appMessagePre), clickListener)
    }

    fun addFileItems(appMessagePres: List<FileSendItem>, clickListener: MMFilePreSendView.FileClickListener) {
        if (appMessagePres.isEmpty()) {
            return
        }
        if (isFull) {
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber)
            showToast(msg)
            return
        }
        // Files are filtered against itemsByPath only when some file is already present; otherwise
        // the batch is copied unchanged.
        var toAddList: List<FileSendItem> = if (fileItems.isNotEmpty()) {
            // 已绑定到相同路径的item过滤掉
            appMessagePres.fold(mutableListOf<FileSendItem>()) { acc, entry ->
                val path = entry.path
                if (itemsByPath[path] == null) {
                    acc.add(entry)
                }
                acc
            }
        } else {
            appMessagePres.toMutableList()
        }
        // Trims as for images: cap 10, 8 entries, 4 files keeps the first 2 and shows the toast.
        if (items.size + toAddList.size > maxPreviewCardsNumber &&
            maxPreviewCardsNumber > items.size
        ) {
            toAddList = toAddList.subList(0, maxPreviewCardsNumber - items.size)
            val msg = mContext.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber)
            showToast(msg)
        }
        fileItems.addAll(toAddList.map {
            FileItemEntry(it, clickListener).also { entry ->
                items.add(entry)
                itemsByPath[it.path] = entry
            }
        })
    }

    fun removeItem(position: Int) {
        // An out-of-range position is ignored instead of throwing.
        if (position !in items.indices) {
            return
        }
        // The entry leaves items, drops its itemsByPath mapping by value, then leaves whichever
        // typed list matches its runtime class.
        when (val removed = items.removeAt(position).also { itemsByPath.values.remove(it) }) {
            is ImageItemEntry -> imageItems.remove(removed)
            is HyperLinkItemEntry -> hyperLinkItems.remove(removed)
            is FileItemEntry -> fileItems.remove(removed)
        }
    }

    /**
     * Resets every list, the key map and the loaded flag together so later duplicate checks start
     * empty, then redraws.
     */
    fun clear() {
        items.clear()
        imageItems.clear()
        fileItems.clear()
        hyperLinkItems.clear()
        itemsByPath.clear()
        allImagesLoaded = false
        notifyDataSetChanged()
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.mRecyclerView = recyclerView
        // An existing LinearLayoutManager is kept only if it is already horizontal; any other
        // manager, or none, is replaced below.
        var layoutManager = if (recyclerView.layoutManager == null) {
            null
        } else {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // 已是水平布局则沿用
                if (lm.orientation == LinearLayoutManager.HORIZONTAL) {
                    lm
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (null == layoutManager) {
            layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Installs the layout manager before setting the adapter so the strip lays out
        // horizontally from its first pass.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position in items.indices -> {
                // The view type follows itemClass rather than the runtime type; an image entry
                // whose imageType is 1 uses the first photo layout, any other value uses the v2
                // layout.
                when (items[position].itemClass) {
                    HyperLinkItemEntry::class.java -> TYPE_HYPERLINK
                    FileItemEntry::class.java -> TYPE_FILE
                    ImageItemEntry::class.java -> {
                        if ((items[position] as BaseImageItemEntry).imageType == 1) {
                            TYPE_IMAGE
                        } else {
                            TYPE_IMAGE_V2
                        }
                    }
                    else -> {
                        TYPE_IMAGE
                    }
                }
            }
            else -> TYPE_UNKNOWN
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_HYPERLINK -> {
                HyperLinkViewHolder(LayoutInflater.from(mContext).inflate(R.layout.zm_item_chat_message_preview, parent, false))
            }
            TYPE_UNKNOWN -> {
                EmptyViewHolder(View(mContext))
            }
            TYPE_IMAGE -> {
                ImageVH(LayoutInflater.from(mContext).inflate(R.layout.zm_picker_horizental_item_photo, parent, false))
            }
            TYPE_IMAGE_V2 -> {
                ImageVH(LayoutInflater.from(mContext).inflate(R.layout.zm_picker_horizental_item_photov2, parent, false))
            }
            else -> {
                FileViewHolder(MMFilePreSendView(mContext))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each branch checks the entry's runtime type before casting, so an entry whose itemClass
        // and class disagree is left unbound instead of failing.
        when (getItemViewType(position)) {
            TYPE_HYPERLINK -> {
                if (items[position] is HyperLinkItemEntry) {
                    val holder = holder as HyperLinkViewHolder
                    val item = items[position] as HyperLinkItemEntry
                    holder.bind(this, item, position)
                }
            }
            TYPE_FILE -> {
                if (items[position] is FileItemEntry) {
                    val holder = holder as FileViewHolder
                    val item = items[position] as FileItemEntry
                    holder.bind(item, position)
                }
            }
            TYPE_IMAGE, TYPE_IMAGE_V2 -> {
                if (items[position] is AbstractImageItemEntry) {
                    val holder = holder as ImageVH
                    val item = items[position] as AbstractImageItemEntry
                    holder.bind(this@MultipartFilesAdapter, item, position)
                }
            }
        }
    }

    /**
     * Clears the Glide request on the recycled photo view so a pending load cannot land on a view
     * reused for another position.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is ImageVH) {
            // The position is checked against items because the entry may already have been
            // removed or the holder detached, giving an index out of range.
            if (holder.absoluteAdapterPosition < items.size && holder.absoluteAdapterPosition >= 0) {
                val item = items[holder.absoluteAdapterPosition]
                if (item is AbstractImageItemEntry) {
                    item.requestManager.clear(holder.photoView)
                }
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Holds the views of one image card; each findViewById uses !!, so a layout missing any of
     * these ids fails on inflation.
     */
    class ImageVH(view: View) : BaseViewHolder(view) {
        val rootView: View = view
        var photoView: ImageView = itemView.findViewById<ImageView>(R.id.iv_photo)!!
        var coverView: View = itemView.findViewById<View>(R.id.cover)!!
        var deleteView: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete)!!
        val durationView: TextView = itemView.findViewById<TextView>(R.id.txtDuration)!!
        val maskView: View = itemView.findViewById<View>(R.id.mask)!!

        fun bind(adapter: MultipartFilesAdapter, data: AbstractImageItemEntry, position: Int) {
            rootView.tag = position
            // The callback gets the position to drop; it removes that index from items and the
            // entry from imageItems, then recomputes the loaded flag.
            ImageBindUtils.bind(adapter, this, data, position) { pos ->
                if (pos >= 0 && pos < adapter.items.size) {
                    adapter.items.removeAt(pos)
                    adapter.imageItems.remove(data)
                }
                // With no images left the flag is false; otherwise it is true only if every
                // remaining image reports isLoaded.
                if (adapter.imageItems.isEmpty()) {
                    adapter.allImagesLoaded = false
                } else {
                    adapter.allImagesLoaded = true
                    for (item in adapter.imageItems) {
                        if (!item.isLoaded) {
                            adapter.allImagesLoaded = false
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * R8's name for the base of the link preview holder (HyperLinkViewHolder), used by
     * com/jalvario/styles/StyleClickListener: b removes the preview whose delete button was tapped.
     */
    abstract class c_2(rootView: View) : BaseViewHolder(rootView) {
        companion object {
            @JvmStatic
            fun b(data: HyperLinkItemEntry, adapter: MultipartFilesAdapter, holder: c_2, v: View) {
                // Nothing is removed unless the entry has a listener; the index is taken within
                // hyperLinkItems before removal and passed to the listener with the holder's view.
                data.listener?.let { listener ->
                    val pos = adapter.hyperLinkItems.indexOf(data)
                    adapter.items.remove(data)
                    adapter.hyperLinkItems.remove(data)
                    listener.onPreviewRemoved(holder.itemView, data, pos)
                }
            }
        }
    }

    /**
     * Binds one link preview card: title, description, optional icon and a delete button shown
     * only for deletable entries.
     */
    class HyperLinkViewHolder(rootView: View): c_2(rootView) {
        private val titleView = rootView.findViewById<TextView>(R.id.chatMsgTitle)!!
        private val descriptionView = rootView.findViewById<TextView>(R.id.chatMsgDes)!!
        private val deleteView: AppCompatImageView = rootView.findViewById<AppCompatImageView>(R.id.iv_delete)!!
        private val iconView = rootView.findViewById<ImageView>(R.id.icon)!!

        val rootView: View = rootView

        fun bind(adapter: MultipartFilesAdapter, data: HyperLinkItemEntry, position: Int) {
            titleView.text = data.title
            descriptionView.text = data.description
            // Without a decoded icon the icon view is removed from the layout, not just left
            // blank.
            if (null != data.icon) {
                iconView.visibility = View.VISIBLE
                iconView.setImageBitmap(data.icon)
            } else {
                iconView.visibility = View.GONE
            }
            if (data.isDeletable) {
                // Tapping delete does the same removal as c_2.b: record the index in
                // hyperLinkItems, drop the entry from both lists, then tell the listener.
                deleteView.setOnClickListener {
                    data.listener?.let { listener ->
                        val pos = adapter.hyperLinkItems.indexOf(data)
                        adapter.items.remove(data)
                        adapter.hyperLinkItems.remove(data)
                        listener.onPreviewRemoved(rootView, data, pos)
                    }
                }
                deleteView.visibility = View.VISIBLE
            } else {
                deleteView.visibility = View.GONE
            }
            // The tag keeps the adapter position at bind time, matching what the image and file
            // holders store.
            rootView.tag = position
        }
    }

    class FileViewHolder(view: MMFilePreSendView) : BaseViewHolder(view) {
        val fileView = view

        /**
         * Sets the click listener before binding the file item, both on the same
         * MMFilePreSendView.
         */
        fun bind(data: FileItemEntry, position: Int) {
            fileView.tag = position
            fileView.setIClickListener(data.clickListener)
            fileView.bindFileItem(data.fileItem)
        }
    }

    /**
     * Holds a bare View for TYPE_UNKNOWN positions, which onBindViewHolder leaves unbound.
     */
    class EmptyViewHolder(val view: View): BaseViewHolder(view)
}
