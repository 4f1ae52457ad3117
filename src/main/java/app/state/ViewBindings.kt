package app.state

/**
 * Remembers whether the custom-test chapter sheet last selected every chapter (true) or left the
 * choice to the user (false).
 */
object ViewBindings {
    @JvmStatic
    var allChaptersSelected: Boolean = false
        private set

    @JvmStatic
    fun setChapterSelectionState(allSelected: Boolean) {
        allChaptersSelected = allSelected
    }
}
