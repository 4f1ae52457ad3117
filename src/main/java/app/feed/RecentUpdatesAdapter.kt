/*
 * Shows a feed of posts in a RecyclerView using two row kinds: rows whose first asset is a video,
 * and rows that page through all assets in an auto-scrolling slider. The backing list `items` is
 * replaced only through submitList, which diffs old and new lists and sends the changes to the
 * RecyclerView. One video player instance is shared by every video row: a thumbnail tap moves it
 * into that row, `playingPosition` records the row, and onViewRecycled takes it back out when that
 * row is recycled. Like and bookmark taps are passed to the constructor's callback with the row
 * position and an action constant.
 */
package app.feed

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brightcove.player.config.AllocatorConfig
import com.brightcove.player.config.LoadControlConfig
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.zentatra.medace.R
import com.zentatra.medace.api.belrito.Post
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.binding.ItemMultiBinding
import app.binding.ItemVideoBinding
import app.binding.ProgressBarBinding
import app.binding.SubscriptionPriceBinding
import extensions.hide
import extensions.loadImageFromUrl
import extensions.loadImageOrTxt
import extensions.safeHtml
import extensions.show
import pager.ScrollDirection
import pager.SlideBorderMode
import posts.PostsDiffCallback
import api2.DateTimeUtils
import androidx.viewbinding.ViewBindings

/**
 * `showUpdateType` controls whether each row's chip is visible. `listener` receives the tapped
 * post, its adapter position and either Constants.FEELING_CHANGED or Constants.BOOKMARK_CHANGED.
 */
class RecentUpdatesAdapter(
    private val showUpdateType: Boolean,
    context: Context,
    val listener: (Post, Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the posts shown; index i is adapter position i. Only submitList changes it, so
     * getItemCount and the binders always read the same contents that were last dispatched.
     */
    val items = ArrayList<Post>()
    /**
     * Stores the position of the row that currently holds the shared player, or -1 when no row
     * does. A thumbnail tap sets it and onViewRecycled resets it.
     */
    var playingPosition = -1
    /**
     * A single player view is reused across all video rows. A view can have only one parent, so it
     * is detached from its current parent before it is added to another row.
     */
    val videoPlayer: MedAceVideoPlayer = MedAceVideoPlayer(context, null)

    init {
        // Sets up the shared player's buffering before any row uses it: at least 5 * 1000 = 5000
        // ms and at most 7 * 1000 = 7000 ms of media.
        val allocatorConfig = AllocatorConfig.Builder().build()
        val loadControlConfig =
            LoadControlConfig.Builder()
                .setAllocatorConfig(allocatorConfig)
                .setMinBufferMs(5*1000)
                .setMaxBufferMs(7*1000)
                .build()
        // The cast requires the player's video display to be an ExoPlayerVideoDisplayComponent. A
        // null videoView or any other display type makes the cast throw, so construction fails.
        val exoPlayerVideoDisplayComponent =
            videoPlayer.videoView?.videoDisplay as ExoPlayerVideoDisplayComponent
        exoPlayerVideoDisplayComponent.setLoadControlConfig(loadControlConfig)
    }

    // View type 1 is a post whose first asset is a video, 0 is any other post
    override fun getItemViewType(position: Int): Int {
        // Only the first asset is checked, and the match is a case-sensitive prefix test. For
        // example, assets whose first type is "video/mp4" give 1, first type "image/png" gives 0,
        // and an empty asset list gives 0 without indexing.
        return if (items[position].assets.isNotEmpty() && items[position].assets[0].type.startsWith("video")) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Chooses the branch by holder class, which onCreateViewHolder ties to the view type. A post
     * whose first asset is a video therefore always reaches the video branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostViewHolder) {
            val post = items[position]
            // These casts only succeed because onCreateViewHolder builds a PostViewHolder with a
            // SubscriptionPriceBinding content and an ItemMultiBinding header. Changing either
            // side alone makes binding throw.
            val content = holder.binding.content as SubscriptionPriceBinding
            val header = holder.binding.header as ItemMultiBinding
            // Posts of type "RU" show subject over topic and use one chip colour pair. Every other
            // type shows username over subject with the other colour pair. Both branches set every
            // field, so a recycled row keeps nothing from its last post.
            val isRecentUpdated = post.type == "RU"
            if (isRecentUpdated) {
                header.label2.text = post.subject
                header.label1.text = post.topicSubTopic.toString()
                header.updateType.chipBackgroundColor = ColorStateList
                    .valueOf(ContextCompat.getColor(header.updateType.context, R.color.day_night_orange5_brown3))
                header.updateType.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            header.updateType.context,
                            R.color.day_night_orange4_orange11
                        )
                    )
                )
            } else {
                header.label2.text = post.username
                header.label1.text = post.subject
                header.updateType.chipBackgroundColor = ColorStateList
                    .valueOf(ContextCompat.getColor(header.updateType.context, R.color.day_night_orange6_brown4))
                header.updateType.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            header.updateType.context,
                            R.color.light_orange
                        )
                    )
                )
            }
            // If icon or its imageUrl is null, Kotlin's toString on the null gives the text
            // "null", and that text is what loadImageOrTxt receives. Posts of other types use
            // facultyImage as it is.
            val imageUrlForAvatar = if (isRecentUpdated) {
                post.icon?.imageUrl.toString()
            } else {
                post.facultyImage
            }
            header.ivLogo.loadImageOrTxt(
                imageUrlForAvatar,
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            )
            // A null or zero feeling counts as not liked. Any other value, such as 1, shows the
            // filled heart.
            if (post.feeling == null || post.feeling == 0) {
                content.ivLike.setImageResource(R.drawable.ic_favorite)
            } else {
                content.ivLike.setImageResource(R.drawable.ic_favorite_filled)
            }
            // Whether a bookmark id exists decides the icon, whatever its value.
            if (post.bmkId == null) {
                content.ivBookmark.setImageResource(R.drawable.ic_bookmark_border)
            } else {
                content.ivBookmark.setImageResource(R.drawable.ic_bookmark_filled)
            }
            // Positional form of the call made with named arguments in the video branch: html, at
            // most 2 lines, trimmed, no link handler.
            content.tvDesc.safeHtml(
                post.desc,
                2,
                true,
                null
            )
            // publishTime is in seconds and DateUtils.isToday expects milliseconds, so it is
            // multiplied by 1000 first; for example 1,700,000,000 s becomes 1,700,000,000,000 ms.
            // Past days are formatted from the raw seconds with a factor of 1000, and a null
            // result shows as an empty string.
            val timeInMillis = post.publishTime * 1000
            val date: String = if (DateUtils.isToday(timeInMillis)) {
                content.tvDate.context.getString(R.string.today)
            } else {
                DateTimeUtils.formatDate(1000, post.publishTime, "dd MMM yyyy") ?: ""
            }
            content.tvDate.text = date
            // When shown, the chip text follows the same "RU" test as the header colours, so the
            // label and colours always agree.
            if (showUpdateType) {
                header.updateType.show()
                if (post.type == "RU") {
                    header.updateType.text =
                        header.updateType.context.getString(
                            R.string.recent_updates
                        )
                } else {
                    header.updateType.text =
                        header.updateType.context.getString(
                            R.string.faculty_connect
                        )
                }
            } else {
                header.updateType.hide()
            }

            // A new pager adapter is built from this post's assets on every bind, so a recycled
            // row never pages through the previous post's media.
            content.viewPager.adapter =
                RecentUpdatesPagerAdapter(header.container.context, post.assets)
            content.viewPager.isNestedScrollingEnabled = false
            // Sets up the auto-scrolling pager to move rightward and wrap from the last page back
            // to the first.
            content.viewPager.apply {
                direction = ScrollDirection.RIGHT
                cycle = true
                isBorderAnimation = false
                slideBorderMode = SlideBorderMode.TO_PARENT
            }
            content.dotsIndicator.setViewPager(content.viewPager)
            // The counter and dots appear only for two or more assets. With 3 assets the counter
            // starts from the resource formatted with arguments 1 and 3.
            if (post.assets.size > 1) {
                content.ivCount.show()
                content.dotsIndicator.show()
                content.ivCount.text = content.ivCount
                    .context.getString(R.string.image_slider_progress, 1, post.assets.size)
            } else {
                content.ivCount.hide()
                content.dotsIndicator.hide()
            }
            (content.viewPager.getTag(R.id.viewPager) as? ViewPager.OnPageChangeListener)
                ?.let { content.viewPager.removeOnPageChangeListener(it) }
            // The block just above removes the listener that an earlier bind stored in the pager's
            // R.id.viewPager tag. The new one is stored in the same tag below. This keeps at most
            // one listener per pager; otherwise old listeners would keep rewriting the counter
            // with an earlier post's asset count.
            val pageChangeListener = object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // pos is zero-based, so the third page (pos 2) formats the counter with 3 and the
                // asset count captured for this post.
                override fun onPageSelected(pos: Int) {
                    content.ivCount.text = content.ivCount.context.getString(
                        R.string.image_slider_progress, pos + 1, post.assets.size
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            content.viewPager.addOnPageChangeListener(pageChangeListener)
            // Must follow the add so the next bind of this recycled row finds and removes exactly
            // this listener.
            content.viewPager.setTag(R.id.viewPager, pageChangeListener)
            // The callback receives the holder's current adapter position, plus a constant that tells
            // a like apart from a bookmark.
            content.ivLike.setOnClickListener {
                listener(
                    post,
                    holder.bindingAdapterPosition,
                    Constants.FEELING_CHANGED
                )
            }
            content.ivBookmark.setOnClickListener {
                listener(
                    post,
                    holder.bindingAdapterPosition,
                    Constants.BOOKMARK_CHANGED
                )
            }
        } else if (holder is VideoPostViewHolder) {
            // The video branch fills the same header, like, bookmark, description and date fields
            // as the slider branch, but shows a poster thumbnail with a tap-to-play overlay
            // instead of a pager.
            val post = items[position]
            val content = holder.binding.content as ItemVideoBinding
            val header = holder.binding.header as ItemMultiBinding
            // The thumbnail and play icon are shown again on every bind because a previous tap in
            // this recycled row may have hidden them.
            content.ivVideoThumb.show()
            content.ivPlay.show()
            // Only the first asset's poster is used. If any link in the chain is null, the text
            // "null" is passed to the image loader.
            content.ivVideoThumb.loadImageFromUrl(
                post.assets[0].videoDetail?.images?.poster?.src.toString()
            )

            val isRecentUpdated = post.type == "RU"
            if (isRecentUpdated) {
                header.label2.text = post.subject
                header.label1.text = post.topicSubTopic.toString()
                header.updateType.chipBackgroundColor = ColorStateList
                    .valueOf(ContextCompat.getColor(header.updateType.context, R.color.day_night_orange5_brown3))
                header.updateType.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            header.updateType.context,
                            R.color.day_night_orange4_orange11
                        )
                    )
                )
            } else {
                header.label2.text = post.username
                header.label1.text = post.subject
                header.updateType.chipBackgroundColor = ColorStateList
                    .valueOf(ContextCompat.getColor(header.updateType.context, R.color.day_night_orange6_brown4))
                header.updateType.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            header.updateType.context,
                            R.color.light_orange
                        )
                    )
                )
            }
            val imageUrlForAvatar = if (isRecentUpdated) {
                post.icon?.imageUrl.toString()
            } else {
                post.facultyImage
            }
            header.ivLogo.loadImageOrTxt(
                imageUrlForAvatar,
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            )
            if (post.feeling == null || post.feeling == 0) {
                content.ivLike.setImageResource(R.drawable.ic_favorite)
            } else {
                content.ivLike.setImageResource(R.drawable.ic_favorite_filled)
            }
            if (post.bmkId == null) {
                content.ivBookmark.setImageResource(R.drawable.ic_bookmark_border)
            } else {
                content.ivBookmark.setImageResource(R.drawable.ic_bookmark_filled)
            }
            content.tvDesc.safeHtml(
                html = post.desc,
                maxLines = 2,
                trim = true,
                onLinkClicked = null
            )
            val timeInMillis = post.publishTime * 1000
            val date: String = if (DateUtils.isToday(timeInMillis)) {
                content.tvDate.context.getString(R.string.today)
            } else {
                DateTimeUtils.formatDate(1000, post.publishTime, "dd MMM yyyy") ?: ""
            }
            content.tvDate.text = date
            if (showUpdateType) {
                header.updateType.show()
                if (post.type == "RU") {
                    header.updateType.text =
                        header.updateType.context.getString(
                            R.string.recent_updates
                        )
                } else {
                    header.updateType.text =
                        header.updateType.context.getString(
                            R.string.faculty_connect
                        )
                }
            } else {
                header.updateType.hide()
            }
            // On tap, the shared player is loaded with the first asset and pulled out of whichever
            // row held it. It is then added to this row's holder and started. Removing it first is
            // required: adding a view that still has a parent throws IllegalStateException.
            content.ivVideoThumb.setOnClickListener {
                videoPlayer.setUp(post.assets[0])
                (videoPlayer.parent as? ViewGroup)?.removeView(videoPlayer)
                content.videoHolder.addView(videoPlayer)
                videoPlayer.start()
                content.ivVideoThumb.hide()
                content.ivPlay.hide()
                // Records the position this row was bound at. onViewRecycled compares it with the
                // holder's absoluteAdapterPosition to decide whether the recycled row owns the
                // player.
                playingPosition = position
            }
            content.tvDesc.safeHtml(
                html = post.desc,
                maxLines = 2,
                trim = true,
                onLinkClicked = null
            )
            content.ivLike.setOnClickListener {
                listener(
                    post,
                    holder.bindingAdapterPosition,
                    Constants.FEELING_CHANGED
                )
            }
            content.ivBookmark.setOnClickListener {
                listener(
                    post,
                    holder.bindingAdapterPosition,
                    Constants.BOOKMARK_CHANGED
                )
            }
        }
    }

    /**
     * Builds each row's bindings by hand: every child is looked up by id under the content or
     * header view. A missing one throws with its resource name, so a layout/id mismatch fails at
     * creation, not later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reports a view the inflated layout lacks, as generated view binding code does
        fun missingView(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // View type 1 uses the video layout with an ItemVideoBinding. Any other value uses the
        // slider layout with a SubscriptionPriceBinding.
        return if (viewType == 1) {
            val root = LayoutInflater.from(parent.context).inflate(
                R.layout.tp_recent_update_video_item, parent, false
            )
            // Content children are searched only inside the recent_update_content view, so the
            // same ids elsewhere in the root are never picked up.
            val contentView = ViewBindings.findChildViewById<View>(root, R.id.recent_update_content)
                ?: missingView(root, R.id.recent_update_content)
            val ivBookmark = ViewBindings.findChildViewById(contentView, R.id.iv_bookmark) as ImageView?
                ?: missingView(contentView, R.id.iv_bookmark)
            val ivLike = ViewBindings.findChildViewById(contentView, R.id.iv_like) as ImageView?
                ?: missingView(contentView, R.id.iv_like)
            val ivPlay = ViewBindings.findChildViewById(contentView, R.id.ivPlay) as ImageView?
                ?: missingView(contentView, R.id.ivPlay)
            val ivVideoThumb = ViewBindings.findChildViewById(contentView, R.id.iv_video_thumb) as ImageView?
                ?: missingView(contentView, R.id.iv_video_thumb)
            val tvDate = ViewBindings.findChildViewById(contentView, R.id.tv_date) as TextView?
                ?: missingView(contentView, R.id.tv_date)
            val tvDesc = ViewBindings.findChildViewById(contentView, R.id.tv_desc) as TextView?
                ?: missingView(contentView, R.id.tv_desc)
            val videoHolder = ViewBindings.findChildViewById(contentView, R.id.video_holder) as FrameLayout?
                ?: missingView(contentView, R.id.video_holder)
            val content = ItemVideoBinding(
                contentView as ConstraintLayout,
                ivBookmark,
                ivLike,
                ivPlay,
                ivVideoThumb,
                tvDate,
                tvDesc,
                videoHolder
            )
            val headerView = ViewBindings.findChildViewById<View>(root, R.id.recent_update_header)
                ?: missingView(root, R.id.recent_update_header)
            // Wraps the root LinearLayout, the content binding and the header binding.
            // onBindViewHolder later casts the content and header back to these exact types.
            VideoPostViewHolder(
                this,
                ProgressBarBinding(
                    root as LinearLayout,
                    content,
                    ItemMultiBinding.bindUpdate(headerView),
                    6
                )
            )
        } else {
            // Same lookup scheme as the video layout, with the slider's pager, dots, counter,
            // barrier and video container added.
            val root = LayoutInflater.from(parent.context).inflate(
                R.layout.tp_recent_update_item, parent, false
            )
            val contentView = ViewBindings.findChildViewById<View>(root, R.id.recent_update_content)
                ?: missingView(root, R.id.recent_update_content)
            val dotsIndicator = ViewBindings.findChildViewById(contentView, R.id.dots_indicator) as DotsIndicator?
                ?: missingView(contentView, R.id.dots_indicator)
            val imageVideoBarrier = ViewBindings.findChildViewById(contentView, R.id.image_video_barrier) as Barrier?
                ?: missingView(contentView, R.id.image_video_barrier)
            val ivBookmark = ViewBindings.findChildViewById(contentView, R.id.iv_bookmark) as ImageView?
                ?: missingView(contentView, R.id.iv_bookmark)
            val ivCount = ViewBindings.findChildViewById(contentView, R.id.iv_count) as TextView?
                ?: missingView(contentView, R.id.iv_count)
            val ivLike = ViewBindings.findChildViewById(contentView, R.id.iv_like) as ImageView?
                ?: missingView(contentView, R.id.iv_like)
            val tvDate = ViewBindings.findChildViewById(contentView, R.id.tv_date) as TextView?
                ?: missingView(contentView, R.id.tv_date)
            val tvDesc = ViewBindings.findChildViewById(contentView, R.id.tv_desc) as TextView?
                ?: missingView(contentView, R.id.tv_desc)
            val videoViewContainer =
                ViewBindings.findChildViewById(contentView, R.id.video_view_container) as MedAceVideoPlayer?
                    ?: missingView(contentView, R.id.video_view_container)
            val viewPager = ViewBindings.findChildViewById(contentView, R.id.viewPager) as AutoScrollViewPager?
                ?: missingView(contentView, R.id.viewPager)
            // Arguments are passed in the order of the binding's constructor parameters.
            // Reordering them would swap views of the same type, such as ivBookmark and ivLike.
            val content = SubscriptionPriceBinding(
                contentView as ConstraintLayout,
                dotsIndicator,
                imageVideoBarrier,
                ivBookmark,
                ivCount,
                ivLike,
                tvDate,
                tvDesc,
                videoViewContainer,
                viewPager
            )
            val headerView = ViewBindings.findChildViewById<View>(root, R.id.recent_update_header)
                ?: missingView(root, R.id.recent_update_header)
            PostViewHolder(
                this,
                ProgressBarBinding(
                    root as LinearLayout,
                    content,
                    ItemMultiBinding.bindUpdate(headerView),
                    5
                )
            )
        }
    }

    /**
     * Frees the shared player only when the row being recycled is the one that holds it. Playback
     * is cleared, the player is detached and the thumbnail restored. The play icon comes back on
     * the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoPostViewHolder) {
            // A null parent means the player is attached to no row, so there is nothing to
            // release.
            val parent = videoPlayer.parent
            if (parent != null) {
                if (holder.absoluteAdapterPosition == playingPosition) {
                    videoPlayer.videoView?.clear()
                    (videoPlayer.parent as ViewGroup).removeView(videoPlayer)
                    (holder.binding.content as ItemVideoBinding).ivVideoThumb.show()
                    // Resetting to -1 means a later recycle of another row at a matching position
                    // does not try to remove the player again.
                    playingPosition = -1
                }
            }
        }
    }

    /** Reports a like or bookmark tap on [post] at [position] to the screen's listener. */
    fun listener(position: Int, post: Post, action: app.belrito.fragments.PostAction) =
        this.listener.invoke(
            post,
            position,
            if (action == app.belrito.fragments.PostAction.FEELING) Constants.FEELING_CHANGED else Constants.BOOKMARK_CHANGED
        )

    /** Replaces the list with the posts among [list]. */
    @JvmName("submitAnyList")
    fun submitList(list: List<Any>) = submitList(list.filterIsInstance<Post>())

    /**
     * The diff is computed against the current `items` before they are replaced, then dispatched
     * afterwards. The RecyclerView therefore receives insert, remove and move notifications that
     * turn the old contents into the new ones. calculateDiff runs synchronously on the calling
     * thread.
     */
    fun submitList(list: List<Post>) {
        val diffCallBack = PostsDiffCallback(items, list)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
        items.clear()
        items.addAll(list)

        diffResult.dispatchUpdatesTo(this)
    }
}
