/*
 * Inflates the test summary's scroll content layout and builds its view binding, checking every
 * child view the layout must contain. The root is inflated detached and added to the parent by
 * hand when asked. The required ids are then checked one by one in a fixed order. Before each
 * lookup, `id` is set to that view's id, so a failed lookup leaves the missing view's id in `id`.
 * Only when every lookup succeeds is the binding returned. It holds the root, the bound no-content
 * layout, the header group, both recycler views and the tab layout. The sticky container, the
 * guidelines and the review text view are checked but not kept. Otherwise the method throws,
 * naming the first missing view.
 */
package app.testsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.R
import com.zentatra.medace.databinding.LayoutTpTestSummaryScrollContentBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.ui.common.component.MedAceTextView
import androidx.viewbinding.ViewBindings
import kotlin.jvm.functions.Function3

/**
 * Implementing Function3 lets this object be passed and called wherever an (inflater, parent,
 * attach) function that returns the binding is expected.
 */
internal object ScrollContentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LayoutTpTestSummaryScrollContentBinding> {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): LayoutTpTestSummaryScrollContentBinding {
    // inflate with attachToRoot set to true would return the parent rather than the inflated root.
    // Inflating detached and then calling addView keeps `root` pointing at the layout's own root.
    val root = inflater.inflate(R.layout.layout_tp_test_summary_scroll_content, parent, false)
    if (attachToParent) {
      // If attachToParent is true but parent is null, the !! throws a NullPointerException here.
      parent!!.addView(root)
    }
    // Every required child view must be present; otherwise the first missing id is reported.
    var id = R.id.clStickyContainer
    if ((ViewBindings.findChildViewById(root, R.id.clStickyContainer) as ConstraintLayout?) != null) {
      id = R.id.guideline3
      if ((ViewBindings.findChildViewById(root, R.id.guideline3) as Guideline?) != null) {
        id = R.id.guideline4
        if ((ViewBindings.findChildViewById(root, R.id.guideline4) as Guideline?) != null) {
          id = R.id.guidelineLeft_bottom_container
          if ((ViewBindings.findChildViewById(root, R.id.guidelineLeft_bottom_container) as Guideline?) != null) {
            id = R.id.guidelineRight_bottom_container
            if ((ViewBindings.findChildViewById(root, R.id.guidelineRight_bottom_container) as Guideline?) != null) {
              id = R.id.layoutNoContent
              val noContentView: View? = ViewBindings.findChildViewById(root, R.id.layoutNoContent)
              if (noContentView != null) {
                // The no-content child is bound by a separate helper, which deals with that
                // child's own views.
                val layoutNoContent = SharedViewBinding2.bindNoDataLayout(noContentView)
                // The layout's root is cast to ConstraintLayout. A layout with any other root type
                // would throw ClassCastException here.
                val rootLayout = root as ConstraintLayout
                id = R.id.questionHeaderGroup
                val questionHeaderGroup = ViewBindings.findChildViewById(root, R.id.questionHeaderGroup) as Group?
                if (questionHeaderGroup != null) {
                  id = R.id.rvContentFilter
                  val rvContentFilter = ViewBindings.findChildViewById(root, R.id.rvContentFilter) as RecyclerView?
                  if (rvContentFilter != null) {
                    id = R.id.rvQuestions
                    val rvQuestions = ViewBindings.findChildViewById(root, R.id.rvQuestions) as RecyclerView?
                    if (rvQuestions != null) {
                      id = R.id.top_ranker_review_question_tabs
                      val reviewQuestionTabs = ViewBindings.findChildViewById(root, R.id.top_ranker_review_question_tabs) as TabLayout?
                      if (reviewQuestionTabs != null) {
                        id = R.id.tv_review_question
                        if ((ViewBindings.findChildViewById(root, R.id.tv_review_question) as MedAceTextView?) != null) {
                          return LayoutTpTestSummaryScrollContentBinding(rootLayout, layoutNoContent,
                              questionHeaderGroup, rvContentFilter, rvQuestions, reviewQuestionTabs)
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if rvQuestions is absent, `id` was set to R.id.rvQuestions just before its
    // lookup, so the message names that view's resource.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
