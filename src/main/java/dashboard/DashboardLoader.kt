package dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel
import network.FlowBuilder

/**
 * Starts the test-prep home's requests; kind says which (the result handler of the same section
 * expects that result):
 * 0 - announcements (GET dashboard/api/v1/announcement),
 * 1 - create or delete a shortcut (the value is the CreateDeleteShortCutRequest),
 * 2 - today's MCQ (GET dashboard/api/v1/mcq/today),
 * 3 - the user's profile, for the shortcuts (GET user/profile),
 * 4 - the study-planner tasks (GET learn/api/v1/studyplan/plannerlist),
 * 5 - the user's plans (GET subscription/api/v1/subs/get).
 */
class DashboardLoader(private val viewModel: TPDashboardViewModel, private val kind: Int) : (Any?) -> LiveData<*>? {
    override fun invoke(value: Any?): LiveData<*>? = when (kind) {
        0 -> {
            val dependencies = viewModel.announcementsUC
            val headers = dependencies.apiUtils.getJsonHeaders()
            FlowBuilder.build { dependencies.repo.homeService.getAnnouncements(headers) }.asLiveData()
        }
        1 -> (value as? CreateDeleteShortCutRequest)?.let { viewModel.openEdexUC.createShortCut(it) }
        2 -> viewModel.mcqUC.todayMcq()
        3 -> viewModel.homeUC.subjects()
        4 -> {
            val source = viewModel.studyPlanUC
            val headers = source.apiUtils.getJsonHeaders()
            FlowBuilder.build { source.repository.studyPlanService.studyPlannerList(headers) }.asLiveData()
        }
        else -> viewModel.subscriptionUC.fetchSubscriptions()
    }
}
