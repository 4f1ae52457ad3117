package app.listeners2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dashboard.TpDashboardToSubscriptionDetailsAction
import app.player.CuePointMarkers
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.free.trail.StartFreeTrailRequest
import com.zentatra.medace.ui.editprofile.EditProfileFragment
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import player.PipLeftTopButtonListener

/**
 * One click listener for several screens; [kind] says what a tap does with [target]:
 * 13 - the player's sub-topic button shows the chapter markers of the video (target: CuePointMarkers),
 * 14 - the player's picture-in-picture button (target: PipLeftTopButtonListener, may be null),
 * 24 - the free-trial form's "reserve" button asks the server for the trial (target: StartFreeTrailFragment),
 * 28 - the plan-expired card's button opens the test-prep plans (target: TPDashBoardFragment),
 * any other kind (the one-argument form) - the profile picture's camera button opens the photo sheet
 * (target: EditProfileFragment).
 */
class ClickDispatcher(private val target: Any?, private val kind: Int) : View.OnClickListener {

    constructor(fragment: EditProfileFragment) : this(fragment, 0)

    override fun onClick(view: View?) {
        when (kind) {
            13 -> (target as CuePointMarkers?)?.updateMarkers(true)
            14 -> (target as PipLeftTopButtonListener?)?.onPipButtonClicked()
            24 -> {
                val fragment = target as StartFreeTrailFragment
                // name holds the picked college's id and phone the picked year's id.
                fragment.freeTrailViewModel.selectedPlanLive.value = StartFreeTrailRequest(
                    fragment.name ?: "",
                    fragment.args.selectedPlan,
                    fragment.phone ?: ""
                )
            }
            28 -> {
                val fragment = target as TPDashBoardFragment
                fragment.findNavController().navigate(
                    TpDashboardToSubscriptionDetailsAction(fragment.getString(R.string.neet_pg_next))
                )
            }
            else -> (target as EditProfileFragment).findNavController()
                .navigate(R.id.action_editProfileFragment_to_editPhotoBottomSheetFragment)
        }
    }
}
