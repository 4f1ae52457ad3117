/*
 * Runnable posted with a delay to close one of the player's option popups: action 0 closes the
 * quality popup (secondaryPopup), and any other value closes the speed popup (primaryPopup).
 */
package app.player

import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

class PopupDismissRunnable(
    val player: MedAceVideoPlayer,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                player.secondaryPopup?.dismiss()
            }
            else -> {
                player.primaryPopup?.dismiss()
            }
        }
    }
}
