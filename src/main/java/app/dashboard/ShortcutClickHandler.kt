/*
 * Handles taps and delete requests on dashboard shortcut tiles. With kind 0 the untyped fragment
 * must be a TPDashBoardFragment, and the shortcut type chooses the destination; any other kind
 * treats fragment as another ShortcutClickHandler and forwards both calls to it unchanged. A
 * delete request builds a confirmation dialog whose buttons hand the dialog, together with a
 * runner or a supplier, to DialogButtonClickListener.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBindings
import api2.DialogButtonClickListener
import app.compose2.ActionRunner
import app.constants.ShortcutType
import app.extensions.navigateTo
import app.extensions.setTitleImage
import app.listener.ShortcutClickListener
import app.subscription2.DefaultSupplier
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.model.UserShortCuts
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment

/**
 * fragment is typed Any? so that one class can wrap either the dashboard or another handler; a
 * mismatch between kind and fragment fails with a ClassCastException.
 */
class ShortcutClickHandler(private val fragment: Any?, private val kind: Int) :
    ShortcutClickListener {
    override fun onShortcutClick(position: Int, shortCutItem: UserShortCuts) {
        when (kind) {
            0 -> {
                val tpDashBoardFragment = fragment as TPDashBoardFragment
                when (shortCutItem.type) {
                    // Faculty connect and recent updates share one route, told apart by the
                    // localized title and the code "FC" or "RU", and each logs its own event after
                    // navigating.
                    ShortcutType.FACULTY -> {
                        tpDashBoardFragment.navigateTo(
                            DashboardDirections.actionDashboardToUpdates(
                                tpDashBoardFragment.resources.getString(R.string.faculty_connect),
                                "FC"
                            )
                        )
                        tpDashBoardFragment.logEvent("faculty_connect_tapped")
                    }

                    ShortcutType.RECENT -> {
                        tpDashBoardFragment.navigateTo(
                            DashboardDirections.actionDashboardToUpdates(
                                tpDashBoardFragment.resources.getString(R.string.recent_updates),
                                "RU"
                            )
                        )
                        tpDashBoardFragment.logEvent("recent_updates_tapped")
                    }

                    ShortcutType.ADD -> {
                        tpDashBoardFragment.navigateTo(ActionOnlyNavDirections(R.id.action_open_create_short_cut))
                        tpDashBoardFragment.logEvent("create_shortcut_tapped")
                    }

                    // Asset and general shortcuts open subject details for a CourseItem built from
                    // the shortcut's title and id.
                    ShortcutType.ASSET,
                    ShortcutType.GENERAL -> {
                        tpDashBoardFragment.navigateTo(
                            TpDashboardToSubjectDetailsAction(
                                CourseItem(
                                    shortCutItem.title,
                                    shortCutItem.id
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                (fragment as ShortcutClickHandler).onShortcutClick(
                    position,
                    shortCutItem
                )
            }
        }
    }

    override fun onShortcutDeleteRequest(position: Int, shortCutItem: UserShortCuts) {
        when (kind) {
            0 -> {
                // Only GENERAL shortcuts can be deleted; a delete request for any other type is
                // ignored.
                if (shortCutItem.type == ShortcutType.GENERAL) {
                    val tpDashBoardFragment = fragment as TPDashBoardFragment
                    val context = tpDashBoardFragment.requireContext()
                    val title = shortCutItem.title
                    // Delete runs an ActionRunner bound to the fragment and this shortcut, while
                    // cancel uses a preset supplier.
                    val onDelete = ActionRunner(16, tpDashBoardFragment, shortCutItem)
                    val onCancel = DefaultSupplier.SUPPLIER_16
                    // Inflated with no parent and not attached; the dialog hosts the view once it
                    // is passed to setView.
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_shortcut, null, false)

                    // Every child of the layout is required; a missing one fails with its resource name
                    fun <T : View> requireChild(id: Int): T =
                        ViewBindings.findChildViewById<T>(view, id)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                            )

                    val buttonCancel = requireChild<MedAceButton>(R.id.buttonCancel)
                    val deleteButton = requireChild<MedAceButton>(R.id.deleteButton)
                    // The background image is looked up only so that a layout without it fails
                    // here; it is not used otherwise.
                    requireChild<ShapeableImageView>(R.id.ivStoryBackground)
                    val ivStoryImage = requireChild<ShapeableImageView>(R.id.ivStoryImage)
                    val tvCourseDesc = requireChild<TextView>(R.id.tvCourseDesc)
                    val tvCourseName = requireChild<TextView>(R.id.tvCourseName)
                    // The root of dialog_delete_shortcut must be a ConstraintLayout, or this cast
                    // throws.
                    val layout = view as ConstraintLayout
                    val dialog = MaterialAlertDialogBuilder(context, R.style.InfoDialogTheme)
                        .setView(layout)
                        .setCancelable(true)
                        .create()
                    dialog.show()
                    // Listeners are attached after show(), and each is given the dialog along with
                    // its own action.
                    buttonCancel.setOnClickListener(DialogButtonClickListener(dialog, onCancel, 7))
                    deleteButton.setOnClickListener(DialogButtonClickListener(dialog, onDelete, 8))
                    // The title joins the delete string, a space, the shortcut title and the
                    // question mark string, so a shortcut titled "Anatomy" gives
                    // "<delete_shortcut> Anatomy<questionmark>" with no space before the mark.
                    tvCourseName.text = context.getString(R.string.delete_shortcut)
                        .plus(" ")
                        .plus(title)
                        .plus(context.getString(R.string.questionmark))
                    // The description starts with the title, as in "Anatomy
                    // <delete_shortcut_desc>".
                    tvCourseDesc.text = title.plus(" ")
                        .plus(context.getString(R.string.delete_shortcut_desc))
                    ivStoryImage.setTitleImage(title, context)
                }
            }

            else -> {
                (fragment as ShortcutClickHandler).onShortcutDeleteRequest(
                    position,
                    shortCutItem
                )
            }
        }
    }
}
