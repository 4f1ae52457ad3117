/*
 * Bottom sheet where the user rates a bookmarked question as Easy, Moderate or Difficult.
 * initViews observes the view model's bookmarks through a ResponseObserver, then labels and
 * decorates three cards. Each card's click highlights that card through setBackgrounds and calls
 * saveDifficulty with the navigation arguments. saveDifficulty sets the view model's queryTrigger,
 * whose switchMap calls createBookmark, and the response reaches the observer registered in
 * initViews.
 */
package com.zentatra.medace.ui.bookmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.databinding.FragmentBookMarkBottomSheetBinding as LayoutPartBinding
import bookmark.BookMarkBottomSheetBindingInflater
import app.ui.base.BaseViewModel
import bookmark.BookMarkBottomSheetArgs
import bookmark.HiltBookmarkSheetBase
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import observers.ResponseObserver

class BookMarkBottomSheet : HiltBookmarkSheetBase<LayoutPartBinding>() {

    /**
     * The getter of bindingInflater returns this inflater.
     */
    private val sheetType: (LayoutInflater, ViewGroup?, Boolean) -> LayoutPartBinding = BookMarkBottomSheetBindingInflater
    /**
     * Supplies id, pBlockId, courseId and question, which the click handlers and the title read.
     */
    val args : BookMarkBottomSheetArgs by navArgs()
    val viewModel: BookMarkBottomSheetViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LayoutPartBinding get() =sheetType

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_without_background
    }

    /**
     * The base class shows loading on the bottom bar's root view.
     */
    override fun getProgressBar(): View = binding.bottomBar.root

    override fun initViews() {
        // This observer is registered before any card can be clicked, so the response to every
        // saved difficulty reaches it.
        getViewModel4().bookmarks.observe(viewLifecycleOwner, ResponseObserver(this).observer)

        val easy= getString(R.string.easy)
        val moderate= getString(R.string.moderate)
        val difficult= getString(R.string.difficult)

        val easyDrawable= AppCompatResources.getDrawable(requireContext(), R.drawable.ic_easy_mode)
        val moderateDrawable= AppCompatResources.getDrawable(requireContext(), R.drawable.ic_moderate_mode)
        val difficultDrawable= AppCompatResources.getDrawable(requireContext(), R.drawable.ic_difficult_mode)

        binding.apply {
            cardTwo.tertiaryView.text=easy
            cardThree.tertiaryView.text=moderate
            // Card order does not follow difficulty: cardTwo is Easy, cardThree is Moderate and
            // cardOne is Difficult.
            cardOne.tertiaryView.text=difficult

            cardTwo.primaryView.setImageDrawable(easyDrawable)
            cardThree.primaryView.setImageDrawable(moderateDrawable)
            cardOne.primaryView.setImageDrawable(difficultDrawable)
            // Highlights the clicked difficulty card
            cardTwo.secondaryView.setOnClickListener {
                // The clicked card goes last, so it gets the highlight. For example, a click on
                // cardThree resets cardTwo and cardOne to bg_rectangle and gives cardThree
                // bg_rectangle_3.
                setBackgrounds(cardThree.secondaryView, cardOne.secondaryView, cardTwo.secondaryView)
                // The literal "Easy" becomes the category of an "MCQ" bookmark request.
                viewModel.saveDifficulty(args.id, args.pBlockId, args.courseId, "Easy")
            }
            cardThree.secondaryView.setOnClickListener {
                setBackgrounds(cardTwo.secondaryView, cardOne.secondaryView, cardThree.secondaryView)
                viewModel.saveDifficulty(args.id, args.pBlockId, args.courseId, "Moderate")
            }
            cardOne.secondaryView.setOnClickListener {
                setBackgrounds(cardTwo.secondaryView, cardThree.secondaryView, cardOne.secondaryView)
                viewModel.saveDifficulty(args.id, args.pBlockId, args.courseId, "Difficult")
            }
            // The title is the question_no_colon_value string formatted with the question
            // argument.
            textTitle.text=getString(R.string.question_no_colon_value,args.question)
        }
    }

    private fun getViewModel4(): BookMarkBottomSheetViewModel {
        return viewModel
    }

    /**
     * Hands the base class the same view model that the click handlers use.
     */
    override fun getViewModel(): BaseViewModel {
        return getViewModel4()
    }

    // The first two views get the plain background, the last one the highlighted background
    fun setBackgrounds(easy: ShapeableImageView, moderate: ShapeableImageView, difficult: ShapeableImageView){


        // Each call fetches a new drawable from the context, so the views do not share one
        // drawable instance.
        easy.setImageDrawable(AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.bg_rectangle
        ))
        moderate.setImageDrawable(AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.bg_rectangle
        ))
        // Whichever card the caller passes third gets bg_rectangle_3, whatever its parameter name;
        // the easy, moderate and difficult names do not match the cards the callers pass.
        difficult.setImageDrawable(AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.bg_rectangle_3
        ))

    }

}
