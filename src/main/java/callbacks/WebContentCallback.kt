package callbacks

import host.FragmentHost

/**
 * A screen showing web content in MedAceWebView: it hosts the page's progress view and is told
 * when the page gets bookmarked.
 */
interface WebContentCallback : FragmentHost {
    fun onBookmarkCreating()
}
