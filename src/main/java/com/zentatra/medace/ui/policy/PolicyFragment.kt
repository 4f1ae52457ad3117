/*
 * Shows policy pages in a WebView, either the terms page alone or a selectable list of policies
 * beside it. setupView inflates the WebView into the layout and branches on args.origin: 1001
 * loads the terms page directly, and any other value builds two PoliciesModel rows. It publishes
 * them through viewModel.policyState to the list adapter and preselects the row whose static page
 * matches args.staticPage. onItemSelected then keeps one row selected and loads its URL.
 */
package com.zentatra.medace.ui.policy

import adapter.PolicyViewHolder
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.constants.StaticPages
import com.zentatra.medace.model.PoliciesModel
import databinding.LayoutWebViewBinding
import databinding.PolicyItemBinding
import app.ui.decoration.TrailingSpaceDecoration
import extensions.applyVerticalLayout
import extensions.logGoogleAnalyticsEvent
import holder.BaseViewHolder
import lists.BaseListFragment
import lists.PolicyArgs
import api2.AppUtils

/***
 * Fragment for displaying and managing various app policies.
 *
 * This fragment extends [BaseListFragment] and is responsible for showing
 * different policies to the user. It uses ViewModel and LiveData for data management
 * and provides a WebView for displaying policy content.
 * */

class PolicyFragment : BaseListFragment<PoliciesModel, PolicyItemBinding, String, PolicyItemBinding>() {
    @get:JvmName("getPolicyViewModel")
    val viewModel by viewModels<PolicyViewModel>()
    lateinit var webViewBinding: LayoutWebViewBinding

    /** The list of policies (its adapter). */
    val rootBigArray
        get() = listAdapter
    val args by navArgs<PolicyArgs>()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun createBinding(): BaseViewHolder =
        PolicyViewHolder(PolicyItemBinding.inflate(LayoutInflater.from(requireContext())))

    override fun createEmptyBinding(): BaseViewHolder? = null

    override fun onItemClicked(position: Int, item: String) {}

    /**
     * Moves the single selection by changing the items in place and redrawing only the two
     * affected rows. Example: with row 0 selected, tapping row 1 clears and redraws row 0, sets
     * and redraws row 1, then loads its URL. Tapping the selected row clears it, sets it again and
     * reloads the page.
     */
    override fun onItemSelected(position: Int, item: PoliciesModel) {
        val policyModels = listAdapter.currentList!!
        val selectedIndex = policyModels.indexOfFirst { it.isSelected }
        if (selectedIndex != -1) policyModels[selectedIndex].isSelected = false
        policyModels[position].isSelected = true
        if (selectedIndex != -1) listAdapter.notifyItemChanged(selectedIndex)
        listAdapter.notifyItemChanged(position)
        webViewBinding.container.loadUrl(policyModels[position].policyURL)
    }

    override fun setupView() {
        val policyModelList: MutableList<PoliciesModel>
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_white8_black7))
        // Inflated without a parent, then its container is added to the layout's container by
        // hand.
        webViewBinding = LayoutWebViewBinding.inflate(LayoutInflater.from(requireContext()))
        binding.rvVerticalList.applyVerticalLayout()
        binding.container.addView(webViewBinding.container)
        // Applied to the WebView settings before any page loads.
        AppUtils.changeWebViewTheme(viewModel.prefs(), webViewBinding.container.settings)
        binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_white10_black))
        webViewBinding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_white8_black7))
        val title: String
        // For origin 1001 the list stays empty and only the terms page shows.
        if (args.origin == 1001) {
            val url = "https://www.learning-portal.example/" + StaticPages.TERMS_AND_CONDITIONS.value
            webViewBinding.container.loadUrl(url)
            logGoogleAnalyticsEvent("terms_and_conditions", true)
            title = getString(R.string.terms_conditions)
        } else {
            title = getString(R.string.policies)
            val context = requireContext()
            policyModelList = arrayListOf(
                PoliciesModel(context.getString(R.string.terms_conditions), "https://www.learning-portal.example/" + StaticPages.TERMS_AND_CONDITIONS.value, false, StaticPages.TERMS_AND_CONDITIONS),
                PoliciesModel(context.getString(R.string.privacy_policy), "https://www.learning-portal.example/" + StaticPages.PRIVACY_POLICY.value, false, StaticPages.PRIVACY_POLICY)
            )
            // Setting the value before observing means the observer receives the list as soon as
            // the view lifecycle is started.
            viewModel.policyState.value = policyModelList
            // size_16 is converted to pixels and truncated by toInt.
            binding.recyclerView.addItemDecoration(TrailingSpaceDecoration(requireContext().resources.getDimension(R.dimen.size_16).toInt()))
            viewModel.policyState.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
            // Stays empty if no row matches args.staticPage, so an empty URL is loaded.
            var url: String? = ""
            viewModel.policyState.value!!.forEachIndexed { index, item ->
                if (item.selectedStaticPage == args.staticPage) {
                    binding.recyclerView.smoothScrollToPosition(index)
                    item.isSelected = true
                    item.policyURL
                    url = item.policyURL
                }
            }
            // Rows must be redrawn because isSelected was changed on the items directly.
            listAdapter.notifyDataSetChanged()
            webViewBinding.container.loadUrl(url ?: "")
        }
        setToolbarTitle(title, "")
        setToolbarBackEnabled(true)
    }
}
