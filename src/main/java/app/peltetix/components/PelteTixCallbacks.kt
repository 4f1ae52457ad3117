/*
 * Serves as one callback type for PelteTixFragment whose behavior is chosen by kind: 0 shows the
 * download count, 1 fills the bookmark counts, 2 loads subscriptions into the grid and publishes a
 * count request, and any other kind handles a playlist string. invoke(Any?) is the entry point; it
 * casts the argument to what that kind expects and forwards to handleCountUpdate or the String
 * overload, so a value of the wrong type fails with ClassCastException.
 */
package app.peltetix.components

import android.widget.Toast
import api.OnceValue
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.BookmarkCountResponse
import com.zentatra.medace.api.home.HomeResponse
import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest
import com.zentatra.medace.constants.BookMarksType
import com.zentatra.medace.ui.peltetix.basicscience.PelteTixFragment
import data.resource.Resource
import filters.ViewUtils

class PelteTixCallbacks(
  val fragment: PelteTixFragment,
  val kind: Int,
) : Function1<Any?, Unit> {

  /**
   * Kind 3 shows the playlist cards and hides the list; every other kind shows a toast, hides the
   * cards and fills the list with three fixed playlist names, filling only when the fragment has a
   * list adapter, though the list is shown either way.
   */
  fun invoke(f: String): Unit {
    when (kind) {
      3 -> {
        ViewUtils.show(fragment.binding.playlistCardsGroup)
        ViewUtils.hide(fragment.binding.rvPlaylist)
      }
      else -> {
        Toast.makeText(
          fragment.requireContext(),
          fragment.getString(R.string.playlist_created_successfully),
          Toast.LENGTH_LONG
        ).show()
        ViewUtils.hide(fragment.binding.playlistCardsGroup)
        fragment.listAdapter?.let { adapter ->
          fragment.pelteTixViewModel
          adapter.submitList(ViewUtils.toList("My Playlist -1", "My Playlist -2", "My Playlist -3"))
        }
        ViewUtils.show(fragment.binding.rvPlaylist)
      }
    }
  }

  override fun invoke(f: Any?): Unit {
    when (kind) {
      0 -> {
        handleCountUpdate(f as OnceValue<Resource<*>>)
      }
      1 -> {
        handleCountUpdate(f as OnceValue<Resource<*>>)
      }
      2 -> {
        val homeResponse = f as HomeResponse
        // If gridAdapter is null the grid is not updated, but the count request below is still
        // published.
        fragment.gridAdapter?.submitList(homeResponse.subscriptions)
        // Publishes a new bookmark count request built from the subscriptions just submitted.
        fragment.pelteTixViewModel.bookmarkCountRequest.value = BookMarkCountListRequest(
          fragment.pelteTixViewModel.toArrayList(homeResponse.subscriptions)
        )
      }
      3 -> {
        invoke(f as String)
      }
      else -> {
        invoke(f as String)
      }
    }
  }

  fun handleCountUpdate(event: OnceValue<Resource<*>>) {
    when (kind) {
      0 -> {
        // A null result or null data leaves the current count text unchanged; non-null data that
        // is not an Int makes the cast throw.
        val count = event.take()?.data as Int?
        if (count != null) {
          fragment.binding.itemVideosDownloads.tvCount.text =
            fragment.getString(R.string.download_count, count)
        }
      }
      else -> {
        // The list cast is unchecked, so a wrong element type only fails inside the loop. An empty
        // list still shows the bookmark section but changes no count.
        val counts = event.take()?.data as List<BookmarkCountResponse>?
        if (counts != null) {
          ViewUtils.show(fragment.binding.constraintBookmark)
          val binding = fragment.binding
          for (response in counts) {
            // Types matching none of the seven entries are ignored, and if a type repeats, the
            // later response's total wins.
            when (response.type) {
              BookMarksType.MODULES.bsBookmarkCountType ->
                binding.itemModules.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
              BookMarksType.VIDEOS.bsBookmarkCountType ->
                binding.itemVideos.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
              BookMarksType.NOTES.bsBookmarkCountType ->
                binding.itemNotes.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
              BookMarksType.FLASHCARDS.bsBookmarkCountType ->
                binding.itemFlashcard.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
              BookMarksType.QBANKS.bsBookmarkCountType ->
                binding.itemQbanks.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
              BookMarksType.CUSTOM_TEST.bsBookmarkCountType ->
                binding.itemCustomTest.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
              BookMarksType.EBOOK.bsBookmarkCountType ->
                binding.itemEbook.tvCount.text = fragment.getString(R.string.bookmark_count, response.total)
            }
          }
        }
      }
    }
  }
}
