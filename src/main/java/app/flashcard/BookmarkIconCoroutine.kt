/*
 * Shows the fragment's progress bar for half a second, hides it, then sets the bookmark icon on
 * both the front and back card faces to filled or outlined according to the flag fixed at
 * construction. It implements a suspend function type taking a CoroutineScope, so it can run as a
 * coroutine body, and it ignores that scope.
 */
package app.flashcard

import kotlinx.coroutines.CoroutineScope
import android.widget.ImageView
import com.zentatra.medace.R
import com.zentatra.medace.ui.checkyourmemory.flashcard.FlashCardFragment
import filters.gone
import filters.show
import kotlinx.coroutines.delay

class BookmarkIconCoroutine(
    private val fragment: FlashCardFragment,
    private val isBookmarked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateBookmarkIcons()

    suspend fun updateBookmarkIcons() {
        fragment.binding.progressBar.root.show()
        // Cancellation during this delay skips everything below, leaving the spinner visible and
        // the icons unchanged.
        delay(500)
        fragment.binding.progressBar.root.gone()

        fragment.binding.frontView.ivBookMark.setImageResource(
            if (isBookmarked) R.drawable.ic_bookmark_filled
            else R.drawable.ic_bookmark_border,
        )

        fragment.binding.backView.ivBookMark.setImageResource(
            if (isBookmarked) R.drawable.ic_bookmark_filled
            else R.drawable.ic_bookmark_border,
        )
    }
}
