/*
 * Packs many single-argument callbacks into one Function1, where kind picks a branch in invoke and
 * target is cast to the receiver that branch needs, so a mismatched pair fails with
 * ClassCastException only when the callback runs. Kind 0 builds LiveData from a subscription fetch
 * flow and 2 starts a test. Kinds 1, 9 and 10 submit lists, 3 to 6 log test submission, 7 and 8
 * update bookmark ids, and 11 to 13 render collection elements, map entries and substrings. Any
 * other kind disposes a handle. The list, bookmark and submission cases forward to typed helpers
 * that branch on kind a second time.
 */
package app.subscription3

import api.OnceValue
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.api.topicDetails.MedAceUnit
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionViewModel
import com.zentatra.medace.ui.test.gt.GTInstructionsFragment
import com.zentatra.medace.ui.test.gt.GTInstructionsViewModel
import com.zentatra.medace.ui.test.mcqs.TimesUpDialogFragment
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestDialogFragment
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import com.zentatra.medace.ui.test.summary.bs.ZenleVan
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import com.zentatra.medace.ui.topic.TopicResourceCentreFragment
import com.zentatra.medace.ui.topic.TopicStudyFragment
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortCutFragment
import com.zentatra.medace.ui.prinovex.ChapterAndTopicsFilterSheet
import studyplan.StudyPlanActions
import subscription.FetchSubscriptionLambda
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.DisposableHandle
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

// Several one-argument callbacks in one class: [kind] selects the callback, [target] is its captured receiver.
internal class UiCallbackWrapper
                                constructor(
                                    private val target: Any?,
                                    private val kind: Int,
                                ) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? =
            when (kind) {
              0 -> {
                p1 as String?
                val useCase = (target as GetStartedWithSubscriptionViewModel).useCase
                // Builds a fresh flow on each call from the use case's repository and JSON
                // headers, maps each result through StudyPlanActions.RESULT_CALLBACK and exposes
                // it as LiveData.
                val headers = useCase.apiUtils.jsonHeaders
                val repo = useCase.repo
                network.FlowBuilder.build(FetchSubscriptionLambda(repo, headers, null)).map(StudyPlanActions.RESULT_CALLBACK).asLiveData()
              }
              1 -> {
                // The cast gives the argument the static type List<Nothing>?, so this call binds
                // to the typed invoke overload below rather than recursing into this one.
                invoke(p1 as List<Nothing>?)
                Unit
              }
              2 -> {
                // A null request fails at the !! before startTest is reached.
                val request = p1 as TestStartRequest?
                (target as GTInstructionsViewModel).mcqUC.startTest(request!!)
              }
              3 -> {
                onTestSubmitted(p1 as HashMap<String, Any?>)
                Unit
              }
              4 -> {
                onTestSubmitted(p1 as HashMap<String, Any?>)
                Unit
              }
              5 -> {
                onTestSubmitted(p1 as HashMap<String, Any?>)
                Unit
              }
              6 -> {
                onTestSubmitted(p1 as HashMap<String, Any?>)
                Unit
              }
              7 -> {
                onBookmarkUpdated(p1 as OnceValue<*>?)
                Unit
              }
              8 -> {
                onBookmarkUpdated(p1 as OnceValue<*>?)
                Unit
              }
              9 -> {
                invoke(p1 as List<Nothing>?)
                Unit
              }
              10 -> {
                invoke(p1 as List<Nothing>?)
                Unit
              }
              // Replaces an element that is the collection itself with a marker so rendering
              // cannot recurse forever, and a null element renders as "null".
              11 -> if (p1 === (target as AbstractCollection<*>?)) "(this Collection)" else p1.toString()
              12 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                // Key and value are each checked against the map so a self-referencing entry
                // prints as "(this Map)"; for example key "a" with value 1 gives "a=1".
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
              }
              13 -> {
                // The range is inclusive at both ends, so 1..3 on "abcdef" yields "bcd".
                val range = p1 as IntRange
                (target as CharSequence).substring(range)
              }
              else -> {
                // Every kind above 13 ignores the throwable and disposes the handle held as
                // target.
                p1 as Throwable?
                (target as DisposableHandle).dispose()
                Unit
              }
            }

  // Kinds 1 and 9 pass the list, null included, to an adapter, and every other kind goes to the
  // filter sheet, which needs a non-null list.
  fun invoke(list: List<Nothing>?) {
    when (kind) {
      1 -> (target as GTInstructionsFragment).mAdapter.submitList(list)
      9 -> (target as TpCreateShortCutFragment).mAdapter.submitList(list)
      else -> (target as ChapterAndTopicsFilterSheet).submitList(list!!)
    }
  }

  fun onBookmarkUpdated(event: OnceValue<*>?) {
    when (kind) {
      7 -> {
        // Kind 7 needs a non-null event. A null model leaves the list untouched, and otherwise the
        // unit at the model's position takes the model's bookmark id.
        val model = event!!.take() as WebViewRequestModel?
        if (model != null) {
          ((target as TopicResourceCentreFragment).resourceAdapter.currentList[model.position] as MedAceUnit).bmkId =
            model.bookmarkId
        }
      }
      else -> if (event != null) {
        // A null event, null model, missing adapter or list, or null entry all leave things
        // unchanged, but the position must still lie inside the list.
        val model = event.take() as WebViewRequestModel?
        if (model != null) {
          val unit = (target as TopicStudyFragment).studyAdapter?.currentList?.get(model.position) as MedAceUnit?
          unit?.bmkId = model.bookmarkId
        }
      }
    }
  }

  fun onTestSubmitted(map: HashMap<String, Any?>) {
    when (kind) {
      3 -> {
        val fragment = target as TimesUpDialogFragment
        // Scheduled tests log test_submitted and every other offering type logs the pyq event
        // name, with the same map either way.
        if (fragment.args.testOfferingType == TestOfferingType.SCHEDULE) {
          fragment.logEvent("test_submitted", map)
        } else {
          fragment.logEvent("tp_topic_details_pyq_test_submitted", map)
        }
      }
      4 -> {
        val fragment = target as SubmitTestDialogFragment
        if (fragment.args.testOfferingType == TestOfferingType.SCHEDULE) {
          fragment.logEvent("test_submitted", map)
        } else {
          fragment.logEvent("tp_topic_details_pyq_test_submitted", map)
        }
      }
      // Kind 5 and all remaining kinds send test_submitted through trackEvent instead of logEvent.
      5 -> (target as TestSubjectiveFragment).trackEvent("test_submitted", map)
      else -> (target as ZenleVan).trackEvent("test_submitted", map)
    }
  }
}
