/*
 * A click listener that many adapters share. On a tap it passes a row's item and adapter position
 * to a listener, and the integer kind chooses both the listener type and the item type. Each
 * branch of onClick uses unchecked casts, so kind, listener and data must agree when the
 * dispatcher is built: a mismatch only fails at click time. Most kinds call the listener directly.
 * Kinds 10, 11, 13, 17 and 21 instead take the view holder or delegate and call a listener it
 * holds. Kind 14 calls a RangeChangeListener. Only kind 19 changes the item before it is passed
 * on.
 */
package app.bookmark.adapter

import android.os.Parcelable
import android.view.View
import app.bookmark.ui.BookmarkItemDelegate
import app.bookmark.ui.BookmarkSummaryDelegate
import app.listener.ItemClickListener
import app.listener.RangeChangeListener
import app.alvatro.bindings.FlashCard
import app.ui.bookmarks.BookmarkViewHolder
import app.ui.bookmarks.OfflineVideoViewHolder
import app.ui.bookmarks.SubjectHeaderViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.api.bookmark.tp.TpBookmarkItem
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCount
import com.zentatra.medace.api.dissection.DissectionTypes
import com.zentatra.medace.api.home.HomeResumeItem
import com.zentatra.medace.api.home.MCQOption
import com.zentatra.medace.api.home.Promos
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.api.peltetix.TPBookmarkHeaderModel
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkChildData
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkTypeData
import com.zentatra.medace.api.search.BSResult
import com.zentatra.medace.api.search.TpSearchResult
import com.zentatra.medace.api.search.TpSearchSubject
import com.zentatra.medace.api.subjectDetails.Chapters
import com.zentatra.medace.api.subscription.plans.CouponItem
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanModel
import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.data.room.entities.RecentSearch
import com.zentatra.medace.model.CreateNotesModel
import com.zentatra.medace.model.FlashWorkBookModel
import com.zentatra.medace.model.PoliciesModel
import com.zentatra.medace.model.TpBookmarkFilterDataModel
import com.zentatra.medace.model.ViewAllFilterTabModel

/**
 * Click listener shared by several adapters; [kind] selects the item type
 * and how the listener is reached.
 */
class ClickDispatcher(
    val listener: Any?,
    val data: Any?,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Takes the same values as the primary constructor, but with data first and narrowed to
     * Parcelable, and with the listener narrowed to ItemClickListener, so callers get a
     * compile-time check on those two arguments.
     */
    constructor(
        data: Parcelable,
        listener: ItemClickListener<*>,
        position: Int,
        kind: Int,
    ) : this(listener, data, position, kind)

    /**
     * Search rows name no kind; it follows from the row's item: a BS result (25), a recent search
     * (26), a subject chip (27) or a TP result (28).
     */
    constructor(
        listener: Any?,
        data: Any?,
        position: Int,
    ) : this(listener, data, position, kindOf(data))

    companion object {
        // Anything that is none of the four search types gets -1, and null also gets -1. onClick
        // has no branch for -1, so such data goes to its final branch and is cast as a
        // ViewAllFilterTabModel.
        private fun kindOf(data: Any?): Int = when (data) {
            is BSResult -> 25
            is RecentSearch -> 26
            is TpSearchSubject -> 27
            is TpSearchResult -> 28
            else -> -1
        }
    }

    override fun onClick(v: View) {
        // Any kind not listed here, including -1 from kindOf, ends in the final branch, which
        // expects a ViewAllFilterTabModel. The generic casts on the listener check only the raw
        // interface, not the item type argument.
        when (kind) {
            0 -> (listener as ItemClickListener<SubscriptionPlanModel>).onItemClick(
                position,
                data as SubscriptionPlanModel
            )

            // A coupon that is already applied ignores the tap, so the listener is told only about
            // coupons it can still apply.
            1 -> {
                val item = data as CouponItem
                if (!item.isApplied) (listener as ItemClickListener<CouponItem>).onItemClick(
                    position,
                    item
                )
            }

            2 -> (listener as ItemClickListener<HomeResumeItem>).onItemClick(
                position,
                data as HomeResumeItem
            )

            3 -> (listener as ItemClickListener<Promos>).onItemClick(position, data as Promos)
            4 -> (listener as ItemClickListener<Chapters>).onItemClick(position, data as Chapters)
            5 -> (listener as ItemClickListener<DissectionTypes>).onItemClick(
                position,
                data as DissectionTypes
            )

            6 -> (listener as ItemClickListener<CreateNotesModel>).onItemClick(
                position,
                data as CreateNotesModel
            )

            7 -> (listener as ItemClickListener<FlashWorkBookModel>).onItemClick(
                position,
                data as FlashWorkBookModel
            )

            8 -> (listener as ItemClickListener<MCQOption>).onItemClick(position, data as MCQOption)
            9 -> (listener as ItemClickListener<OfflineVideo>).onItemClick(position, data as OfflineVideo)
            // Here the listener argument is the offline-video view holder. The tap goes to its
            // overflow-menu listener, not to a row-click listener.
            10 -> (listener as OfflineVideoViewHolder).overflowMenuClick.onItemClick(
                position,
                data as OfflineVideo
            )

            // The holder's clickListener is cast to ItemClickListener<Bookmark> before use. If the
            // holder stores some other listener type, the mismatch fails only on a tap.
            11 -> ((listener as BookmarkViewHolder).clickListener as ItemClickListener<Bookmark>).onItemClick(
                position,
                data as Bookmark
            )

            12 -> (listener as ItemClickListener<Bookmark>).onItemClick(position, data as Bookmark)
            // The item for this kind is a plain String, passed on to the header holder's
            // overflow-menu listener.
            13 -> (listener as SubjectHeaderViewHolder).overflowMenuClick.onItemClick(
                position,
                data as String
            )

            // Passes the item, a fixed 0, the position and the id R.id.card_child_item. The
            // receiver can use that id to tell this tap apart from other range events.
            14 -> (listener as RangeChangeListener).onRangeChanged(
                data as PlayListBookmarkChildData,
                0,
                position,
                R.id.card_child_item
            )

            15 -> (listener as ItemClickListener<PlayListBookmarkTypeData>).onItemClick(
                position,
                data as PlayListBookmarkTypeData
            )

            16 -> (listener as ItemClickListener<TpSubjectBookMarkCount>).onItemClick(
                position,
                data as TpSubjectBookMarkCount
            )

            // The safe call means a tap is silently dropped while the delegate's clickListener is
            // null. Kind 21 behaves the same way.
            17 -> (listener as BookmarkItemDelegate).clickListener?.onItemClick(
                position,
                data as TpBookmarkItem
            )

            18 -> (listener as ItemClickListener<TpBookmarkItem>).onItemClick(
                position,
                data as TpBookmarkItem
            )

            // The item is marked selected before the listener hears of it. Nothing here clears the
            // flag on other filter items, so that is left to the listener.
            19 -> {
                val item = data as TpBookmarkFilterDataModel
                item.isSelected = true
                (listener as ItemClickListener<TpBookmarkFilterDataModel>).onItemClick(
                    position, item
                )
            }

            20 -> (listener as ItemClickListener<TPBookmarkHeaderModel>).onItemClick(
                position,
                data as TPBookmarkHeaderModel
            )

            21 -> (listener as BookmarkSummaryDelegate).clickListener?.onItemClick(
                position,
                data as FlashCard
            )

            22 -> (listener as ItemClickListener<FlashCard>).onItemClick(position, data as FlashCard)
            23 -> (listener as ItemClickListener<PoliciesModel>).onItemClick(
                position,
                data as PoliciesModel
            )

            24 -> (listener as ItemClickListener<Subscriptions>).onItemClick(
                position,
                data as Subscriptions
            )

            25 -> (listener as ItemClickListener<BSResult>).onItemClick(position, data as BSResult)
            26 -> (listener as ItemClickListener<RecentSearch>).onItemClick(
                position,
                data as RecentSearch
            )

            27 -> (listener as ItemClickListener<TpSearchSubject>).onItemClick(
                position,
                data as TpSearchSubject
            )

            28 -> (listener as ItemClickListener<TpSearchResult>).onItemClick(
                position,
                data as TpSearchResult
            )

            else -> (listener as ItemClickListener<ViewAllFilterTabModel>).onItemClick(
                position,
                data as ViewAllFilterTabModel
            )
        }
    }
}
