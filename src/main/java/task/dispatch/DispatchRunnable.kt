/*
 * Lets one Runnable class carry many unrelated deferred actions. The constructor pairs a target
 * object with a type code, and run casts the target to the class that code expects before acting
 * on it. The preference branch serialises a queue under a lock and writes it to shared
 * preferences. The two review branches scroll a list to the view model's current position, and
 * most of the rest hand the target to a method reference. Callers must pair each code with a
 * target of the matching class.
 */
package task.dispatch

import android.content.SharedPreferences
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContentWithWebViewBinding
import com.zentatra.medace.databinding.FragmentSubjectiveReviewBinding
import com.google.firebase.messaging.b0_2
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingEmergencyCallingFragment
import com.belrozo.videobox.fragment.tablet.settings.`PhoneSettingEmergencyCallingFragment$e`
import com.belrozo.videobox.sip.server.CmmSIPVoiceMailItem
import com.belrozo.videobox.util.MMAudioMessagePlayer
import com.belrozo.videobox.view.adapter.MultipartFilesAdapter
import com.belrozo.videobox.view.mm.select.a_2
import com.belrozo.videobox.view.sip.coverview.PBXVoicemailListCoverView
import com.belrozo.videobox.view.sip.emergencycall.EmergencyCallNewLocFragment
import preferences.PrefsWriter
import us.zoom.zapp.customview.titlebar.ZappTitleBarComponent
import java.util.ArrayDeque

// Runs one of several deferred actions on runnableTarget, chosen by runnableType.
class DispatchRunnable(

    private val runnableTarget: Any,

    private val runnableType: Int

) : Runnable {

    companion object {

        /**
         * Each code picks one branch of run; any value outside 0 to 10 falls to the else branch,
         * which expects a ZappTitleBarComponent.
         */
        private const val CALLBACK = 0
        private const val PREFERENCE = 1
        private const val MESSAGE = 2
        private const val MCQS = 3
        private const val SUBJECTIVE = 4
        private const val CALLING = 5
        private const val AUDIO = 6
        private const val FILE = 7
        private const val SELECTION = 8
        private const val VOICEMAIL = 9
        private const val EMERGENCY = 10
    }

    override fun run() {

        // A target whose class does not match its code makes the cast throw ClassCastException
        // when run executes, not when the object is built.
        when(runnableType) {

            // The callback always receives false from this path.
            CALLBACK -> (runnableTarget as Callback).onResult(false)

            PREFERENCE -> (runnableTarget as PrefsWriter).run {

                // Locking on items stops other code that locks the same queue from changing it
                // while it is read; commit writes synchronously, so this thread waits until the
                // value is stored.
                synchronized(items) {

                    // Stores the queued items as one string, each followed by the separator.
                    val string = StringBuilder().run {

                        (items as ArrayDeque<String>).forEach { str ->

                            append(str)
                            // A separator follows every item, the last included: items "a" and "b"
                            // with separator ";" give "a;b;", and an empty queue stores an empty
                            // string.
                            append(separator)
                        }

                        toString()
                    }

                    (prefs as SharedPreferences).edit()
                        .putString(key, string)
                        .commit()
                }
            }

            MESSAGE -> {

                val request = runnableTarget as b0_2

                val intent = request.a

                // The warning names the action of the intent held by the target.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intent.action} Releasing WakeLock.")

                request.b.d(null)
            }

            MCQS -> (runnableTarget as PelviRenReviewFragment).run {

                // Offset 0 puts the current item flush with the start edge of the list rather than
                // merely scrolling it into view.
                val binding = binding as ContentWithWebViewBinding

                (binding.secondRecyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(reviewViewModel.currentPosition(), 0)
            }

            SUBJECTIVE -> (runnableTarget as SubjectiveReviewFragment).run {

                // As in the multiple-choice branch, offset 0 aligns the current question with the
                // list's start edge.
                val binding = binding as FragmentSubjectiveReviewBinding

                (binding.rvQuestions.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(subjectiveViewModel.currentPosition(), 0)
            }

            // The fragment itself is passed as the argument to the referenced function.
            CALLING -> (runnableTarget as PhoneSettingEmergencyCallingFragment).run(`PhoneSettingEmergencyCallingFragment$e`::b)

            AUDIO -> (runnableTarget as MMAudioMessagePlayer.a_2).run {

                MMAudioMessagePlayer.a_2.p(this@run)
            }

            FILE -> (runnableTarget as String).run(MultipartFilesAdapter::q)

            SELECTION -> (runnableTarget as a_2).run(a_2::x)

            VOICEMAIL -> (runnableTarget as CmmSIPVoiceMailItem).run(PBXVoicemailListCoverView::o)

            EMERGENCY -> (runnableTarget as EmergencyCallNewLocFragment).run(EmergencyCallNewLocFragment::T3)

            else -> (runnableTarget as ZappTitleBarComponent).run(ZappTitleBarComponent::g)
        }
    }
}
