/*
 * Binds one bookmark row of a RecyclerView, choosing subtitle text and thumbnail by the
 * BookMarksType given at construction. bind casts its untyped arguments, sets the title, wires two
 * click targets through ClickDispatcher, then branches on type. The companion's bindThumbnail
 * extension picks a poster or image URL and sets play-badge visibility. createViewHolder builds
 * new holders carrying this one's listener and type, so one instance is the template for the
 * others.
 */
package app.ui.bookmarks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bookmark.adapter.ClickDispatcher
import app.binding.PelteTixBookmarkBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.constants.BookMarksType
import filters.hideView
import filters.loadImage
import filters.showView

/**
 * Recyclerview Item ViewHolder to show a [Bookmark] according to its [BookMarksType].
 * */
class BookmarkViewHolder(
    binding: PelteTixBookmarkBinding,
    val clickListener: IndexedObjectListener?,
    val type: BookMarksType
) : BindingViewHolder(binding) {
    /**
     * viewType is 0 here, as in every other holder of this package that declares one.
     */
    companion object {
        const val viewType = 0

        @JvmStatic
        fun PelteTixBookmarkBinding.bindThumbnail(
            isVideo: Boolean,
            bookmark: Bookmark
        ) {
            // Videos load the poster URL, with an empty string when the poster or its URL is null.
            // Other items load imageUrl. The same placeholder drawable is passed for both drawable
            // arguments.
            if (isVideo) ivIcon.loadImage(
                bookmark.posterImg?.url.orEmpty(),
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            ) else ivIcon.loadImage(
                bookmark.imageUrl,
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            )
            ivIcon.showView()
            // The play badge is set both ways because a recycled row may still show the badge from
            // a video it held before.
            if (isVideo) ivPlay.showView() else ivPlay.hideView()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        clickListener: Any,
        item: Any?,
        viewBinding: androidx.viewbinding.ViewBinding,
        position: Int
    ) {
        // These casts throw ClassCastException when the adapter passes another type, and the
        // Bookmark cast also fails on a null item. This clickListener is the bind parameter, which
        // shadows the constructor property of the same name.
        clickListener as IndexedObjectListener
        val bookmark = item as Bookmark
        viewBinding as PelteTixBookmarkBinding
        viewBinding.apply {
            val fileBlkName = bookmark.blkName
            tvTitle.text = fileBlkName
            // The bookmark icon reports to this holder itself with code 11. The row body below
            // reports to the adapter's listener with code 12, so the two taps reach different
            // receivers.
            ivBookMark.setOnClickListener(
                ClickDispatcher(
                    this@BookmarkViewHolder,
                    bookmark,
                    position,
                    11
                )
            )
            root.setOnClickListener(
                ClickDispatcher(
                    clickListener,
                    bookmark,
                    position,
                    12
                )
            )
            // Types not listed fall to the empty else branch, which leaves the subtitle and icon
            // as the recycled view last had them.
            when (type) {
                BookMarksType.MODULES, BookMarksType.FLASHCARDS, BookMarksType.NOTES, BookMarksType.EBOOK, BookMarksType.QBANKS -> {
                    // Study items fill study_item_meta with the topic first and the asset type
                    // second. Videos below use the subject, then the topic.
                    tvSubTitle.text =
                        tvSubTitle.context.getString(R.string.study_item_meta, bookmark.topic, bookmark.assetType)
                    bindThumbnail(false, bookmark)
                }

                BookMarksType.VIDEOS -> {
                    tvSubTitle.text =
                        tvSubTitle.context.getString(R.string.study_item_meta, bookmark.subject, bookmark.topic)
                    bindThumbnail(true, bookmark)
                }

                BookMarksType.CUSTOM_TEST -> {
                    tvSubTitle.text =
                        tvSubTitle.context.getString(R.string.study_item_meta, "BCT202301003", "Jan 04, 2023")
                    tvTitle.text = "Q4"
                    // Load the custom test icon into ivIcon through the image loader
                    val imageLoader = coil.Coil.imageLoader(ivIcon.context)
                    val request = coil.request.ImageRequest.Builder(ivIcon.context)
                    request.data(R.drawable.ic_custom_test)
                    request.target(ivIcon)
                    // enqueue returns at once, and Coil loads the drawable into ivIcon after bind
                    // has finished.
                    imageLoader.enqueue(request.build())
                }

                else -> {}
            }
        }
    }

    /**
     * Each new holder gets a freshly inflated binding but takes its listener and type from this
     * instance, so every holder it makes renders the same bookmark type.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        BookmarkViewHolder(
            PelteTixBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent),
            clickListener,
            type
        )
}
