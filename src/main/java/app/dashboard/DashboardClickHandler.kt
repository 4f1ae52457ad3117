/*
 * Turns taps from the test prep dashboard's lists into navigation, with one class serving several
 * lists chosen by kind. The fragment is used to navigate and to log and track events, and kind
 * decides how the untyped item is cast: kind 0 expects a FlashWorkBookModel, 1 an MCQS, 2 a
 * Triple, and every other kind a String passed on to handleEvent. An item of the wrong type for
 * its kind fails with a ClassCastException.
 */
package app.dashboard

import androidx.navigation.ActionOnlyNavDirections
import api2.AppUtils
import app.extensions.navigateTo
import app.listener.IndexedObjectListener
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MCQS
import com.zentatra.medace.api.home.PlansItem
import com.zentatra.medace.api.home.StudyPlannerItem
import com.zentatra.medace.constants.FlashWorkBookType
import com.zentatra.medace.model.FlashWorkBookModel
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment

class DashboardClickHandler(private val fragment: TPDashBoardFragment, private val kind: Int) :
    IndexedObjectListener {

    override fun onItemClick(position: Int, item: Any) {
        when (kind) {
            0 -> {
                val flashWorkBookModel = item as FlashWorkBookModel
                // desc holds two parts joined by an underscore: for "Cardio_Chapter 3" otherInfo
                // is "Cardio" and param is "Chapter 3"; a third part is ignored, and a desc with
                // no underscore throws at index 1.
                val param =
                    flashWorkBookModel.desc.split("_")[1]
                val otherInfo =
                    flashWorkBookModel.desc.split("_")[0]
                when (flashWorkBookModel.type) {

                    FlashWorkBookType.FLASH_CARD -> {
                        fragment.navigateTo(
                            ActionOnlyNavDirections(R.id.action_tpDashboardFragment_to_flashCardFragment)
                        )
                    }

                    // Both workbook types take the same route and differ only in quavaTixType;
                    // param becomes the title and the subtitle reads "<title> | <otherInfo>".
                    FlashWorkBookType.WORKBOOK_CARD -> {
                        fragment.navigateTo(
                            TpDashboardToQuavaTixAction(
                                title = param,
                                subTitle = flashWorkBookModel.title + " | " + otherInfo,
                                quavaTixType = FlashWorkBookType.WORKBOOK_CARD
                            )
                        )
                    }

                    FlashWorkBookType.WORKBOOK_IMAGE_CARD -> {
                        fragment.navigateTo(
                            TpDashboardToQuavaTixAction(
                                title = param,
                                subTitle = flashWorkBookModel.title + " | " + otherInfo,
                                quavaTixType = FlashWorkBookType.WORKBOOK_IMAGE_CARD
                            )
                        )
                    }

                    else -> {

                    }
                }
            }

            1 -> {
                val mcq = item as MCQS
                // The tap is tracked with its source before navigating, and the destination's
                // isFromTP keeps its default of true.
                fragment.trackEvent(
                    "mcq_od_try_answering_tapped",
                    HashMap<String, String>().apply {
                        put("mcq_od_source_product", "test_prep")
                    })
                fragment.navigateTo(
                    ActionTpDashboardFragmentToMcqOfTheDay(
                        mcq = mcq
                    )
                )
            }

            2 -> {
                val selectedItemRespModel = item as Triple<*, *, *>
                // first is a tag: "item_clicked" opens the study plan sheet and logs the tap,
                // "more_clicked" opens the filter sheet, and any other value picks a target from
                // the payloads.
                if (selectedItemRespModel.first == "item_clicked") {
                    fragment.navigateTo(
                        ActionOnlyNavDirections(R.id.action_open_study_plan_bottom_sheet_fragment)
                    )
                    fragment.logEvent("create_study_plan_tapped")
                } else if (selectedItemRespModel.first == "more_clicked") {
                    fragment.navigateTo(
                        ActionOnlyNavDirections(R.id.action_tpDashboardFragment_to_studyPlannerFilterBottomSheetFragment)
                    )
                } else {
                    // A non-null second is a StudyPlannerItem whose null fields become empty
                    // strings, except cat, which falls back to "MUST"; when second is null, a
                    // non-null third is a PlansItem whose courseId seeds plan creation, and with
                    // both null nothing happens.
                    selectedItemRespModel.second?.let { topicItem ->
                        topicItem as StudyPlannerItem
                        fragment.navigateTo(
                            TpDashboardToPrinoVexDetailsAction(
                                topicItem.title ?: "",
                                topicItem.seqId ?: "",
                                topicItem.cat ?: "MUST",
                                topicItem.subject ?: "",
                                topicItem.chapter ?: ""
                            )
                        )
                    } ?: run {
                        selectedItemRespModel.third?.let {
                            fragment.navigateTo(
                                ActionOpenCreateStudyPlan(
                                    courseId = (it as PlansItem).courseId
                                )
                            )
                        }
                    }
                }

            }

            3 -> {
                val message = item as String
                handleEvent(message)
            }

            else -> {
                val message = item as String
                handleEvent(message)
            }
        }
    }

    /**
     * Kind 3 opens search with the action's defaults whatever the message is; other kinds read the
     * message as a trial card event.
     */
    private fun handleEvent(message: String) {
        when (kind) {
            3 -> {
                fragment.navigateTo(ActionOpenTpSearch())
            }

            else -> {
                if (message == "item_clicked") {
                    fragment.navigateTo(
                        TpDashboardToSubscriptionDetailsAction(
                            fragment.getString(R.string.neet_pg_next)
                        )
                    )
                } else if (message == "remove_clicked") {
                    // The flag on AppUtils is set before the list is cleared, so it is set even
                    // when the adapter is null; any other message does nothing.
                    AppUtils.isTrialCardRemoved = true
                    fragment.trailPeriodAdapter?.submitList(null)
                }
            }
        }

    }
}
