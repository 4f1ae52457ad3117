/*
 * Shows a topic's previous-year analysis as a bottom sheet, built only from navigation arguments.
 * initViews fills two recyclers, each with its own ItemListAdapter: year rows from
 * args.speedo.yeartbl and grey-area text rows from args.speedo.greyarea. It then sets the heading
 * and topic texts and makes the close button dismiss the sheet. Nothing here loads data or keeps
 * state between openings, and getViewModel returns null.
 */
package com.zentatra.medace.ui.previousyearanalysis

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.adapters.ItemListAdapter
import app.ui.analysis.BottomSheetBindingInflater
import app.ui.analysis.PreviousYearAnalysisBottomSheetFragmentArgs
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import app.binding.FragmentBottomSheetPreviousYearAnalysisBinding
import app.binding.GreyAreaTextBinding
import app.binding.ItemAnalysisBinding
import dagger.hilt.android.AndroidEntryPoint
import cydazo.StringItemDelegate
import cydazo.YearItemDelegate
import com.zentatra.medace.R

@AndroidEntryPoint
class PreviousYearAnalysisBottomSheetFragment :
    BaseBottomSheetFragment<FragmentBottomSheetPreviousYearAnalysisBinding>() {

    lateinit var analysisAdapter: ItemListAdapter
    lateinit var greyAreasAdapter: ItemListAdapter
    private val args: PreviousYearAnalysisBottomSheetFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomSheetPreviousYearAnalysisBinding
        get() = BottomSheetBindingInflater


    override fun initViews() {

        // The click handler is an empty lambda, so tapping a year row does nothing; rows are drawn
        // by a YearItemDelegate given one ItemAnalysisBinding inflated with a null parent.
        analysisAdapter =
            ItemListAdapter(
                { },
                YearItemDelegate(
                    ItemAnalysisBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        ), null
                    )
                )
            )
        // The argument list is copied into a new ArrayList<Any>, so the adapter holds its own list
        // object rather than the one inside args.speedo.
        analysisAdapter.submitList(ArrayList<Any>(args.speedo.yeartbl))
        binding.recyclerYears.adapter = analysisAdapter
        binding.recyclerYears.addItemDecoration(
            MaterialDividerItemDecoration(
                requireContext(),
                MaterialDividerItemDecoration.HORIZONTAL
            ).apply {
                // No divider is drawn after the last year row, so a one-year list shows no divider
                // at all.
                isLastItemDecorated = false
                dividerColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.gray7
                )

            }

        )
        // Grey areas use the same adapter type with a StringItemDelegate and no click action;
        // unlike the year list, this recycler gets no divider decoration.
        greyAreasAdapter =
            ItemListAdapter(
                { }, StringItemDelegate(
                    GreyAreaTextBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        ), null
                    )
                )
            )
        greyAreasAdapter.submitList(ArrayList<Any>(args.speedo.greyarea))
        binding.recyclerGreyAreas.adapter = greyAreasAdapter

        binding.apply {
            closeButton.setOnClickListener {
                dismiss()
            }
            // A null heading is shown as empty text.
            headingText.text = args.speedo.heading ?: ""
            topicText.text = args.topicName
        }
    }


    override fun getViewModel(): BaseViewModel? {
        return null
    }
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_without_background
    }

}
