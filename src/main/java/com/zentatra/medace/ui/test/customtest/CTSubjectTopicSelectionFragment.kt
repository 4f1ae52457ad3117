/*
 * First step of building a custom test: a list of subjects, optionally with their topics, plus a
 * select-all box. It shares the nav-graph-scoped create-test view model with the chapter bottom
 * sheet. It builds its list adapter in setupAdapter and fills it with the default subjects. The
 * primary button moves on to the review screen. getCreateTestViewModel and setupAdapter are
 * public, so other classes can reach the shared state and rebuild the list.
 */
package com.zentatra.medace.ui.test.customtest

import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.binding.ItemCtSubjectTopicsBinding
import app.binding.SubjectTopicSelectionBinding
import app.customtest.HiltCTSubjectTopicFragment
import app.customtest.CustomTestCheckedListener
import app.customtest.SubjectItemClickListener
import app.testlist.SubjectAdapterDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint

/* Subject Items selection screen */
@AndroidEntryPoint
class CTSubjectTopicSelectionFragment : HiltCTSubjectTopicFragment<SubjectTopicSelectionBinding>() {

    /**
     * Same graph scope as in the chapter bottom sheet, so both read one instance.
     */
    private val viewModel: CTCreateTestViewModel by navGraphViewModels(R.id.nav_create_custom_test) {
        defaultViewModelProviderFactory
    }
    /**
     * Set only by setupAdapter; reading it before that throws.
     */
    lateinit var mCTSubjectAdapter: ItemListAdapter

    /**
     * The two listeners differ only in their second argument: this one goes to the adapter for
     * whole subject rows, and the one below is handed to the row delegate for its topics.
     */
    private val subjectClickListener: SubjectItemClickListener = SubjectItemClickListener(this, 0)
    private val topicItemClickListener: SubjectItemClickListener = SubjectItemClickListener(this, 1)

    companion object {
        private const val defaultIndex = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubjectTopicSelectionBinding
        get() = SubjectTopicSelectionBinding::inflate

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun initViews() {
        binding.headerLayout.let {
            it.content4.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.day_night_gray2_white8
                )
            )
            it.label.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.day_night_black6_white12
                )
            )
            it.content2.setImageResource(R.drawable.ic_slider_bg_progress)

            it.label.text = getString(
                if (getCreateTestViewModel().isSubjectTopicMode())
                    R.string.select_subject_topic
                else
                    R.string.select_subject_chapters
            )
        }

        binding.bottomLayout.apply {
            btnPrimary.isEnabled = true
            btnPrimary.setOnClickListener {
                findNavController().navigate(R.id.action_global_ctReview)
            }
        }

        // Must run before submitList below, which reads the lateinit adapter; true is passed to
        // the delegate as its isChecked value.
        setupAdapter(true)
        binding.cbSelectAll.setOnCheckedChangeListener(
            CustomTestCheckedListener(1, binding, this)
        )

        // A freshly built list on each call, so selections made on an earlier list do not carry
        // over.
        mCTSubjectAdapter.submitList(CTCreateTestViewModel.getDefaultSubjects())
    }

    fun getCreateTestViewModel(): CTCreateTestViewModel {
        return viewModel
    }

    /**
     * Each call creates a new delegate and a new, empty adapter and attaches it, so a list must be
     * submitted again afterwards.
     */
    fun setupAdapter(isChecked: Boolean) {
        val subjectViewHolder = SubjectAdapterDelegate(
            ItemCtSubjectTopicsBinding.inflate(
                LayoutInflater.from(requireContext()),
                null
            ),
            isChecked,
            topicItemClickListener,
            showTopics = getCreateTestViewModel().isSubjectTopicMode()
        )
        mCTSubjectAdapter = ItemListAdapter(subjectClickListener, subjectViewHolder)
        binding.rvSubjects.adapter = mCTSubjectAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.create_your_custom_test), "")
        updateStatusBar(R.id.ctSelectSubjectTopic)
    }

}
