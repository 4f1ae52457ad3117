/*
 * Shows a topic's study units in a list and, when a unit is tapped, records an analytics event and
 * publishes a web view request on the activity-scoped view model. The units come from the
 * navigation arguments and are submitted once in initViews. onValueChanged writes a matching block
 * status into each of those same unit objects and then redraws the whole list. The observers are
 * bound to the view lifecycle.
 */
package com.zentatra.medace.ui.topic

import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import app.callbacks.FragmentCallback
import com.zentatra.medace.api.topicDetails.MedAceUnit
import com.zentatra.medace.model.WebViewRequestModel
import app.binding.TopicStudyItemBinding as CourseStudyLayoutBinding
import app.binding.ListLayoutBinding as FragmentTopicStudyBinding
import api.OnceValue
import com.zentatra.medace.api.topicDetails.TopicStudyItemStatusResponse
import data.resource.Resource
import extensions.popDestination
import inflater.ViewBindingInflater
import app.listener.IndexedObjectListener
import app.adapter.topic.CompactUnitDelegate
import app.topic.HiltTopicStudyFragmentBase
import app.topic.ChapterStudyBindingFactory as TopicStudyBindingFactory
import app.topic.TopicStudyFragmentArgs

class TopicStudyFragment : HiltTopicStudyFragmentBase<FragmentTopicStudyBinding>(), IndexedObjectListener, FragmentCallback.Receiver {
	
	/**
	 * Null until initViews builds it, so every other use goes through a safe call.
	 */
	private var adapter: ItemListAdapter? = null

	/** The study list, as the bookmark update callback reads it. */
	val studyAdapter: ItemListAdapter?
		get() = adapter
	private val navArgs: TopicStudyFragmentArgs by navArgs()
	private val studyBindingInflater: ViewBindingInflater<FragmentTopicStudyBinding> = TopicStudyBindingFactory
	
	override val bindingInflater: ViewBindingInflater<FragmentTopicStudyBinding> get() {
		return studyBindingInflater
	}
	
	override fun getViewModel(): BaseViewModel {
		return viewModel
	}
	
	override fun initViews() {
		
		val itemBinding = CourseStudyLayoutBinding.inflate(LayoutInflater.from(requireContext()), null)
		
		val delegate = CompactUnitDelegate(itemBinding)
		
		adapter = ItemListAdapter(this, delegate)
		
		binding.recyclerView.adapter = adapter
		
		// toList makes a new list but keeps the same unit objects, so status written into
		// navArgs.units later shows up after a redraw.
		adapter?.submitList(
			navArgs.units.toList()
		)
		
		
		   // Enabled from the start and bound to this fragment's lifecycle, so back presses pop
		   // this destination only while the fragment is alive.
		   val callback = object : OnBackPressedCallback(true) {
			   override fun handleOnBackPressed() {
				   this@TopicStudyFragment.popDestination()
			   }
		   }
		   requireActivity().onBackPressedDispatcher.addCallback(this,callback)

	}
	
	override fun onItemClick(position: Int, unit: Any?) {
		// Rows must hold MedAceUnit items; the unchecked cast throws on anything else.
		val item = unit as MedAceUnit
		
		// Track Analytics
		val requestMap = HashMap<String, Any>()
		// Missing titles are sent as empty strings, and asset_type is always empty.
		requestMap["subject_title"] = viewModel.subjectTitle ?: ""
		requestMap["topic_title"] = viewModel.chapterTitle ?: ""
		requestMap["py"] = navArgs.programType
		requestMap["asset_title"] = item.name
		requestMap["asset_type"] = ""
		requestMap["asset_category_tab"] = "study"
		// The tapped position is passed along in the web view request built below.
		trackEvent("bs_topic_details_learning_asset_tapped", requestMap)
		
		// Navigate
		viewModel.webViewRequest.value = OnceValue(
			WebViewRequestModel(
				item.id,
				null,
				item.htmlUrl,
				item.name,
				item.bmkId,
				1,
				-1,
				position,
				true,
				viewModel.subjectTitle,
				viewModel.chapterTitle,
				"Study",
				"UNIT")
		)
	}
	
	/** The study state of the topic's units (a OnceValue of a Resource): each unit shows its own. */
	override fun onValueChanged(value: Any?) {
		// Each step uses a safe cast, so a value of any other shape, or with null data, leaves the
		// list untouched.
		val status = ((value as? OnceValue<*>)?.value as? Resource<*>)?.data as? TopicStudyItemStatusResponse ?: return
		// A unit takes the first status with its id and keeps its old one otherwise; with unit ids
		// 5 and 7 and statuses only for 7, only unit 7 changes.
		navArgs.units.forEach { unit -> status.topicsBlockStatus.firstOrNull { it.id == unit.id }?.let { unit.topicsBlockStatus = it } }
		adapter?.notifyDataSetChanged()
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
	
	
	/**
	 * Shared with other fragments of the host activity, so titles and requests carry across
	 * screens.
	 */
	private val viewModel: TopicDetailsViewModel by activityViewModels()
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		viewModel.sections.observe(viewLifecycleOwner, FragmentCallback(this).observer)
		// The emitted value is ignored; any update redraws every row.
		viewModel.resourceCentreUpdate.observe(viewLifecycleOwner) {
			adapter?.notifyDataSetChanged()
		}
	}
	
}
