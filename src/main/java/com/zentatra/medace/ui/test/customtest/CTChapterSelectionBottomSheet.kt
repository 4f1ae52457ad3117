/*
 * Bottom sheet listing one subject's chapters, or its topics, while a custom test is being built.
 * It takes the subject from its navigation arguments and shares the create-test view model with
 * the subject selection screen. initViews builds an ItemListAdapter around a
 * ChapterAdapterDelegate. updateChapters then gives every chapter one selection flag and pushes
 * the list into that adapter, so it may only run after initViews has created the delegate.
 */
package com.zentatra.medace.ui.test.customtest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding.ChapterSelectionBinding
import app.binding.StudyPlanChapterSelectionBinding as ItemChapterBinding
import app.customtest.CTChapterSelectionBottomSheetArgs as ChapterSheetArgs
import app.customtest.CustomTestCheckedListener
import app.state.ViewBindings
import app.testlist.ChapterAdapterDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import app.customtest.ChapterSheetClickListener
import com.zentatra.medace.R
import com.zentatra.medace.model.ct.CTChaptersModel

class CTChapterSelectionBottomSheet :
    BaseBottomSheetFragment<ChapterSelectionBinding>() {

    /**
     * Scoped to the nav_create_custom_test graph, so this sheet and the subject screen get the
     * same instance while that graph is on the back stack.
     */
    private val viewModel: CTCreateTestViewModel by navGraphViewModels(R.id.nav_create_custom_test) {
        defaultViewModelProviderFactory
    }

    private lateinit var chapterViewHolder: ChapterAdapterDelegate
    private val args by navArgs<ChapterSheetArgs>()

    private val chapterClickListener = ChapterSheetClickListener(this, 0)
    var chapterAdapter: ItemListAdapter? = null

    companion object {
        private const val defaultIndex = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ChapterSelectionBinding
        get() = ChapterSelectionBinding::inflate

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_without_background
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun initViews() {
        chapterViewHolder = ChapterAdapterDelegate(
            ItemChapterBinding.inflate(LayoutInflater.from(requireContext()), binding.rvChapters),
            viewModel.isSubjectTopicMode()
        )

        ViewBindings.setChapterSelectionState(true)
        chapterAdapter = ItemListAdapter(chapterClickListener, chapterViewHolder)
        binding.rvChapters.adapter = chapterAdapter

        val subjectName = args.subjectModel.subjectName
        binding.tvSubjectName.text = subjectName
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnDone.setOnClickListener {
            dismiss()
        }

        binding.cbSelectAll.setOnCheckedChangeListener(
            CustomTestCheckedListener(0, this, binding)
        )
        // Every chapter of the chosen subject starts selected because the flag is true here.
        updateChapters(args.subjectModel.chapters, true)
        binding.apply {
            tvTitle.text = when {
                viewModel.isSubjectTopicMode() -> getString(R.string.choose_topics)
                else -> getString(R.string.choose_chapters)
            }
        }
    }

    fun updateChapters(
        chapters: List<CTChaptersModel>?, defaultSelection: Boolean = false
    ) {
        // Writes the flag into each model in place, so the objects held in the navigation
        // arguments change as well; a null list skips this step and later gives a range count of
        // 0.
        chapters?.forEach { it.isSelected = defaultSelection }
        // Fails fast, with the same exception Kotlin uses for an unset lateinit, when called
        // before initViews has built the delegate.
        if (!this::chapterViewHolder.isInitialized) {
            throw UninitializedPropertyAccessException(
                "lateinit property chapterViewHolder has not been initialized"
            )
        }
        ViewBindings.setChapterSelectionState(defaultSelection)
        chapterAdapter?.submitList(chapters)
        // Rebinds rows from index 0 through the list size so the changed isSelected values are
        // redrawn.
        chapterAdapter?.notifyItemRangeChanged(defaultIndex, chapters?.size ?: 0)
    }

}
