/*
 * Shows one unit's overview page in a web view, built from the unit id in the nav args. It logs
 * the tap as an "overview" learning-asset event with the subject, topic, program type and unit
 * name. It uses no view model.
 */
package com.zentatra.medace.ui.topic

import app.topic.ChapterOverviewBindingInflater
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.binding.WebViewLayoutBinding
import app.topic.HiltTopicOverviewFragmentBase
import app.topic.TopicOverViewFragmentArgs as TopicOverviewFragmentArgs
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopicOverViewFragment :
    HiltTopicOverviewFragmentBase<WebViewLayoutBinding>() {
    override fun getViewModel(): BaseViewModel? = null
    private val navArgs: TopicOverviewFragmentArgs by navArgs()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WebViewLayoutBinding =
        ChapterOverviewBindingInflater

    override fun initViews() {
        // The unit id goes into the page path, so each unit loads its own page.
        binding.webView.loadUrl(
            "https://prod.courseware.example/xblock/${navArgs.unit.id}?show_title=0&recheck_access=1&view=student_view",
            true,
            null,
        )
        // asset_type is left empty for overviews, unlike the resource centre, which reports the
        // unit's lowercased category.
        trackEvent(
            "bs_topic_details_learning_asset_tapped",
            hashMapOf(
                "subject_title" to navArgs.subject,
                "topic_title" to navArgs.topic,
                "py" to navArgs.programType,
                "asset_title" to navArgs.unit.name,
                "asset_type" to "",
                "asset_category_tab" to "overview",
            ),
        )
    }
}
