/*
 * Builds the student support screen: a row of topic chips, a list of support questions, contact
 * actions, and buttons for FAQs and a call-back. initViews creates both list adapters with their
 * SupportItemClickListener instances and fills them with four fixed topics and the view model's
 * support entries. onViewCreated subscribes successObserver to filteredQuery, which replaces the
 * question list whenever searchQuery is set; successObserver unwraps a Resource and ignores any
 * value that is not a list. Call-back requests go through the view model's callBackRequest, and
 * this fragment observes callBackResult to show a toast on success.
 */
package com.zentatra.medace.ui.account.torvalin

import adapters.MedaceListAdapter
import app.torvalin.SupportClickListener
import app.torvalin.SupportItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import data.resource.Resource
import data.resource.ResultStatus
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.model.TorvaLinModel
import com.zentatra.medace.model.TorvaLinTopicFilterModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentTorvaLinBinding
import app.binding.ItemTopicCategoriesBinding
import app.binding.TorvaLinItemBinding
import app.ui.decoration.TrailingSpaceDecoration
import app.torvalin.HiltBindingTorvaLinFragment
import torvalin.TorvaLinTopicType
import app.ui.torvalin.TorvaLinDelegate
import app.ui.torvalin.TopicFilterDelegate
import utils.applyLabel

@AndroidEntryPoint
class TorvaLinFragment : HiltBindingTorvaLinFragment<FragmentTorvaLinBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTorvaLinBinding
        get() = FragmentTorvaLinBinding::inflate

    /**
     * Scoped to this fragment, so the call-back pipeline and search state end with it.
     */
    val torvaLinViewModel: TorvaLinViewModel by viewModels()

    /**
     * A tapped topic chip becomes the selected topic and narrows the support list to it. The
     * selection flag passed below only marks the starting state.
     */
    private val torvaLinTitleItemListener = SupportItemClickListener(this, 0)

    /**
     * A tapped support row opens or closes its answer.
     */
    private val torvaLinItemListener = SupportItemClickListener(this, 1)

    /**
     * Both adapters are assigned in initViews; successObserver reads torvaLinAdapter, so it must
     * not receive a value before initViews has run.
     */
    lateinit var torvaLinTitleAdapter: MedaceListAdapter<TorvaLinTopicFilterModel, ItemTopicCategoriesBinding>
    lateinit var torvaLinAdapter: MedaceListAdapter<TorvaLinModel, TorvaLinItemBinding>

    override fun initViews() {
        setToolbarBackButton(true)

        torvaLinTitleAdapter = MedaceListAdapter(
            torvaLinTitleItemListener,
            TopicFilterDelegate(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(requireContext())))
        )

        torvaLinAdapter = MedaceListAdapter(
            torvaLinItemListener,
            TorvaLinDelegate(TorvaLinItemBinding.inflate(LayoutInflater.from(requireContext())))
        )

        // The adapter is attached before its list is submitted below.
        binding.rvSupport.adapter = torvaLinAdapter
        // Makes sure the view model is created before the lists are filled
        torvaLinViewModel
        // A requested call-back is sent while this observer is active; success is confirmed.
        torvaLinViewModel.callBackResult.observe(viewLifecycleOwner) { result ->
            if ((result as? Resource<*>)?.status == ResultStatus.SUCCESS) {
                Toast.makeText(requireContext(), getString(R.string.ld_callback_requested), Toast.LENGTH_SHORT).show()
            }
        }
        val context = requireContext()
        // Only the All chip is passed true for its selection flag, so it starts as the selected
        // topic; the other three leave that argument unset.
        torvaLinTitleAdapter.submitList(
            listOf(
                TorvaLinTopicFilterModel(context.getString(R.string.all), TorvaLinTopicType.All, true),
                TorvaLinTopicFilterModel(context.getString(R.string.content), TorvaLinTopicType.Content),
                TorvaLinTopicFilterModel(context.getString(R.string.subscription), TorvaLinTopicType.Subscription),
                TorvaLinTopicFilterModel(context.getString(R.string.refund), TorvaLinTopicType.Refund)
            )
        )
        // The question list is filled directly here, before any value arrives from filteredQuery.
        torvaLinAdapter.submitList(torvaLinViewModel.getSupportModels(requireContext()))

        val supportBinding = binding
        supportBinding.rvTopics.adapter = torvaLinTitleAdapter
        // getDimension returns pixels as a float and toInt truncates it; for example 42.5 px
        // becomes a 42 px trailing gap.
        supportBinding.rvTopics.addItemDecoration(
            TrailingSpaceDecoration(requireContext().resources.getDimension(R.dimen.size_16).toInt())
        )

        supportBinding.layoutContact.chatPeriodText.setTextAppearance(R.style.TopicTabsDeselected)

        // The chat, mail and call-back views each get a SupportClickListener with a different
        // number; which action runs is decided inside that listener.
        supportBinding.layoutContact.tvChat.setOnClickListener(SupportClickListener(this, 0))

        binding
            .layoutContact
            .tvMailId
            .applyLabel(getString(R.string.support_manipal_medace_com))

        binding
            .layoutContact
            .tvChat
            .applyLabel(getString(R.string.chat_with_us))

        binding.btnFaqs.setOnClickListener {
            // This only records an analytics event named product-faqs through openTopicWithSource.
            openTopicWithSource("product-faqs")
        }
        // Asks for a day and a time slot, then sends the call-back request.
        binding.getACallBack.setOnClickListener(SupportClickListener(this, 2))
        binding
            .layoutContact
            .tvMailId
            .setOnClickListener(SupportClickListener(this, 1))
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Records an analytics event with a fixed source of the account page. Nothing is opened from
     * here.
     */
    fun openTopicWithSource(event: String) {
        // A fresh map is built on each call, and the source is always my_account_page whatever the
        // event.
        val eventData = hashMapOf<String, Any>()
        eventData["source"] = "my_account_page"
        trackEvent(event, eventData)
    }

    /** Shows the support entries the search produced. */
    @Suppress("UNCHECKED_CAST")
    val successObserver: androidx.lifecycle.Observer<Any?> = androidx.lifecycle.Observer { value ->
        val list = if (value is Resource<*>) value.data else value
        (list as? List<TorvaLinModel>)?.let { torvaLinAdapter.submitList(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.student_support), "")
        // Observed against the view lifecycle, so a recreated view subscribes again and receives
        // the latest list once searchQuery has a value.
        torvaLinViewModel.filteredQuery.observe(
            viewLifecycleOwner,
            successObserver
        )
    }
}
