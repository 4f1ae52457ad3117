/*
 * Lists the user's subscription plans and downloads a plan's PDF when it is tapped. initViews
 * builds an ItemListAdapter from a SubscriptionPlanDelegate and a click listener, and attaches it
 * to the list. It then observes the view model's subscriptions through a ResponseObserver and sets
 * subscriptionsTrigger, whose switchMap asks the repository for that page. onViewCreated sets the
 * toolbar title and shows the back button.
 */
package com.zentatra.medace.ui.account.subscription

import filters.SubscriptionBindingInflater
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.binding.RecyclerBinding
import app.binding.SubscriptionItemBinding
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanModel
import app.bookmark.adapter.SubscriptionPlanDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import filters.HiltBindingFragment
import observers.ResponseObserver

class SubscriptionFragment : HiltBindingFragment<RecyclerBinding>() {
    var adapter: ItemListAdapter? = null
    private val viewModel: SubscriptionsListViewModel by viewModels()
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
            }
        }

    override fun getViewModel(): BaseViewModel {
        // Returns the same instance that viewModels() created, so the base class and this fragment
        // share one view model.
        return getSubscriptionsViewModel()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerBinding =
        SubscriptionBindingInflater

    override fun initViews() {
        // The delegate is given a binding inflated with no parent view.
        val subscriptionPlanDelegate= SubscriptionPlanDelegate(SubscriptionItemBinding.inflate(LayoutInflater.from(requireContext()),null))
        // The tapped item is cast to SubscriptionPlanModel, so an item of any other type throws
        // ClassCastException here.
        val item = IndexedObjectListener { _, plan ->
            plan as SubscriptionPlanModel
            // Queues the plan's PDF url with the system DownloadManager into the public Downloads
            // folder under plan.fileName, then shows a toast.
            SubscriptionsListViewModel.enqueueDownload(requireContext(), plan.pdfLocation.url, plan.fileName)
        }
        adapter=ItemListAdapter(item,subscriptionPlanDelegate)
        binding.list.adapter=adapter
        getSubscriptionsViewModel().subscriptions.observe(viewLifecycleOwner, ResponseObserver(this).observer)
        // Nothing is fetched until the trigger has a value; setting it to 0 makes the switchMap
        // fetch page 0.
        getSubscriptionsViewModel().subscriptionsTrigger.value = 0
    }

    private fun getSubscriptionsViewModel(): SubscriptionsListViewModel =viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.my_subscriptions), "")
        setToolbarBackButton(true)
    }

}
