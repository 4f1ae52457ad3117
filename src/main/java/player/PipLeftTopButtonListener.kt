package player

/** Told when the player's picture-in-picture button (top left) is tapped. */
fun interface PipLeftTopButtonListener {
    fun onPipButtonClicked()
}
