/*
 * Binds a kind code and two untyped values, and on invoke runs the action that kind selects. Kinds
 * 0 to 2 return a value. Every other kind goes through run, which returns Unit, so invoke then
 * yields Unit. The actions include composition helpers and screen handlers: some flip or set a
 * bookmark, some launch a bookmark job on a view model's scope, and one builds a shortcut request.
 * Values are cast per kind, so a wrong pairing fails with a ClassCastException on invoke.
 */
package r

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.api.checkout.options.CheckOutOptions
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import com.zentatra.medace.model.UserShortCuts
import com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixFragment
import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookMarkFragment
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookmarkViewModel
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel
import app.slots.MutableState
import kotlinx.coroutines.launch
import mcqreview.McqBookmarkJob
import shortcut.ShortCutType
import subjectivereview.SubjectiveReviewBookmarkJob
import subjectivetest.SubjectiveBookmarkJob

// kind picks which of the bound actions runs on invoke

class y_2(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : () -> Any? {

    /**
     * This constructor fixes kind 1. It stores the state as primary and the focus requester as
     * secondary, the reverse of the parameter order.
     */
    constructor(focusRequester: t0.k_2, state: MutableState<Boolean>) : this(1, state, focusRequester)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // If the state in primary is true, the result is true without calling secondary.
            // Otherwise the lambda's own result is returned.
            0 -> {
                if ((primary as MutableState<Boolean>).value) true
                else (secondary as () -> Boolean).invoke()
            }

            // Calls a on the requester with v.m0_2.D first, so the returned z0_2.d value is read
            // after that call.
            1 -> {
                (secondary as t0.k_2).a(v.m0_2.D)
                z0_2.d(primary as MutableState<Boolean>)
            }

            // A non-null primary is returned as is. Otherwise a value is built from g(), or null
            // results when g() gives null. Nothing is stored back, so each invoke with a null
            // primary builds it again.
            2 -> {
                var created = primary as u0.d_2?
                if (created == null) {
                    val helper = (secondary as x.i_2).g()
                    created = if (helper != null) {
                        val sys = fb.a_2.l0(helper.d())
                        nf.a_2.e(u0.c_2.b, sys)
                    } else {
                        null
                    }
                }
                created
            }

            else -> run()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun run() {
        when (kind) {
            3 -> {
                an.t_2.x(secondary)
            }

            4 -> {
                // Calls w once per element at indices 0 until elements.r, in order. An r of zero
                // makes no call.
                val elements = primary as g0.c_2
                val composition = secondary as f0.h0_2
                val size = elements.r
                var e = 0
                while (e < size) {
                    (composition as f0.d0_2).w(elements.get(e))
                    e++
                }
            }

            5 -> {
                ne.d_2.e((primary as o0.a0_2).e, secondary as Function0<*>)
            }

            6 -> {
                val ico = primary as kotlin.jvm.internal.w_2
                val headers = secondary as t0.p_2
                ico.r = headers.p()
            }

            // s is cleared before the stored block runs, so the check afterwards passes only if
            // the block set s during this call. Otherwise the exception is thrown.
            7 -> {
                val cacheModifier = primary as s0.d_2
                val params = secondary as k1.e_2
                val cacheScope = cacheModifier.r
                cacheScope.r = params
                cacheScope.s = null
                cacheModifier.s.invoke(cacheScope)
                if (cacheScope.s == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }

            8 -> {
                (primary as k1.z0_2).n0(secondary as v0.o_2)
            }

            // The flag is toggled before the icon update, so the menu item reflects the new value.
            9 -> {
                val fragment = primary as QuavaTixFragment
                fragment.quavaTixViewModel.isBookmarked = !fragment.quavaTixViewModel.isBookmarked
                fragment.updateBookmarkIcon(secondary as MenuItem)
            }

            10 -> {
                // A null blkId leaves the screen untouched, and refreshBookmarks() is not even
                // called.
                val bookmark = (primary as Bookmark).blkId
                if (bookmark != null) {
                    val screen = secondary as MyBookmarkFragment
                    screen.refreshBookmarks().bookmarkId.value = bookmark
                }
            }

            11 -> {
                val tpVm = primary as TPMyBookMarkFragment
                val viewModel: TPMyBookmarkViewModel = tpVm.bookmarkViewModel
                val bookMarkID = secondary as String
                viewModel.bookmarkId.value = bookMarkID
            }

            12 -> {
                // When primary is null, the safe call skips its argument. Neither the cast of
                // secondary nor the paymentType read happens.
                val callback = primary as ((Any?) -> Any?)?
                callback?.invoke((secondary as CheckOutOptions).paymentType)
            }

            13 -> {
                val question = primary as QuestionList
                // A null bmkId skips the launch, and secondary is then never cast.
                val id = question.bmkId
                if (id != null) {
                    val fragment = secondary as PelviRenReviewFragment
                    val viewModel: PelviRenReviewViewModel = fragment.reviewViewModel
                    viewModel.viewModelScope.launch(block = McqBookmarkJob(viewModel, id))
                }
            }

            14 -> {
                val item = primary as QuestionSubjectiveList?
                val bmkId = item?.bmkId
                // Unlike kinds 13 and 15, primary may be null here. Secondary is cast before the
                // null check, so a wrong type fails even when there is no id.
                val fragment = secondary as TestSubjectiveFragment
                val viewModel: TestSubjectiveViewModel = fragment.subjectiveTestViewModel
                if (bmkId != null) {
                    viewModel.viewModelScope.launch(block = SubjectiveBookmarkJob(viewModel, bmkId))
                }
            }

            15 -> {
                val questionItem = primary as QuestionSubjectiveList
                val id = questionItem.bmkId
                if (id != null) {
                    val fragment = secondary as SubjectiveReviewFragment
                    val vm: SubjectiveReviewViewModel = fragment.subjectiveViewModel
                    vm.viewModelScope.launch(block = SubjectiveReviewBookmarkJob(vm, id))
                }
            }

            else -> {
                // Builds a request from the ids of the general shortcuts other than the given one.
                // For example, current shortcuts A (general), B (the given one) and C (not
                // general) yield a list holding only A's id. A null current list, or no other
                // general shortcut, yields an empty list.
                val fragment = primary as TPDashBoardFragment
                val model: TPDashboardViewModel = fragment.tpDashboardViewModel
                val model2: TPDashboardViewModel = fragment.tpDashboardViewModel
                val shortcut = secondary as UserShortCuts
                val toDelete = ArrayList<String>()
                val current = model2.shortCuts.value as List<UserShortCuts>?
                var others = null as ArrayList<UserShortCuts>?
                if (current != null) {
                    others = ArrayList()
                    for (existing in current) {
                        if (existing.id != shortcut.id && existing.type == ShortCutType.GENERAL) {
                            others.add(existing)
                        }
                    }
                }
                // Keep the ids of the other general shortcuts, or none if there are no others
                if (!(others == null || others.isEmpty())) {
                    if (others != null) {
                        for (remaining in others) {
                            // The !! throws if a kept shortcut has a null id.
                            toDelete.add(remaining.id!!)
                        }
                    }
                } else {
                    toDelete.clear()
                }
                val request = CreateDeleteShortCutRequest(xo.p_2.D1(toDelete))
                model.shortCutRequest.value = request
            }
        }
    }

}
