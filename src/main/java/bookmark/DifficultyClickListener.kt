/*
 * Handles a click on one of the three difficulty cards on the bookmark bottom sheet. The level
 * picks the card: 0 is cardOne with "Easy", 1 is cardTwo with "Moderate", and any other value is
 * cardThree with "Difficult". Each branch gives the chosen card's label the bold tag style and the
 * other two labels the help-text style. It then hands the three card backgrounds to
 * sheet.setBackgrounds with the chosen one last. Finally it saves the difficulty label through the
 * sheet's view model and stores it as the current difficulty.
 */
package bookmark

import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentBookMarkBottomSheetBinding
import com.zentatra.medace.ui.bookmark.BookMarkBottomSheet

class DifficultyClickListener(
    private val sheet: BookMarkBottomSheet,
    private val binding: FragmentBookMarkBottomSheetBinding,
    private val level: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (level) {
            0 -> {
                (binding.cardTwo.tvEasy as TextView).setTextAppearance(
                    R.style.ErrorMessages_Label_Help_text
                )
                (binding.cardThree.tvEasy as TextView).setTextAppearance(
                    R.style.ErrorMessages_Label_Help_text
                )
                (binding.cardOne.tvEasy as TextView).setTextAppearance(
                    R.style.Captions_Label_Tags_Help_Text_Bold
                )
                // The two unselected backgrounds come first and the selected cardOne comes last.
                sheet.setBackgrounds(
                    binding.cardTwo.ivStoryBackground as ShapeableImageView,
                    binding.cardThree.ivStoryBackground as ShapeableImageView,
                    binding.cardOne.ivStoryBackground as ShapeableImageView
                )
                // The ids sent with the save come from the sheet's navigation args, so they stay
                // the same for every click within one sheet.
                sheet.viewModel.saveDifficulty(
                    sheet.args.id, sheet.args.pBlockId, sheet.args.courseId, "Easy"
                )
                // The view model's difficulty is set just after the save call, using the same
                // label string passed to it.
                sheet.viewModel.difficulty = "Easy"
            }

            1 -> {
                (binding.cardThree.tvEasy as TextView).setTextAppearance(
                    R.style.ErrorMessages_Label_Help_text
                )
                (binding.cardOne.tvEasy as TextView).setTextAppearance(
                    R.style.ErrorMessages_Label_Help_text
                )
                (binding.cardTwo.tvEasy as TextView).setTextAppearance(
                    R.style.Captions_Label_Tags_Help_Text_Bold
                )
                // Here cardOne and cardThree are unselected, and cardTwo is passed last as the
                // chosen card.
                sheet.setBackgrounds(
                    binding.cardOne.ivStoryBackground as ShapeableImageView,
                    binding.cardThree.ivStoryBackground as ShapeableImageView,
                    binding.cardTwo.ivStoryBackground as ShapeableImageView
                )
                sheet.viewModel.saveDifficulty(
                    sheet.args.id, sheet.args.pBlockId, sheet.args.courseId, "Moderate"
                )
                sheet.viewModel.difficulty = "Moderate"
            }

            else -> {
                (binding.cardTwo.tvEasy as TextView).setTextAppearance(
                    R.style.ErrorMessages_Label_Help_text
                )
                (binding.cardOne.tvEasy as TextView).setTextAppearance(
                    R.style.ErrorMessages_Label_Help_text
                )
                (binding.cardThree.tvEasy as TextView).setTextAppearance(
                    R.style.Captions_Label_Tags_Help_Text_Bold
                )
                // Any level other than 0 or 1, for example 2 or -1, arrives here and selects
                // cardThree.
                sheet.setBackgrounds(
                    binding.cardOne.ivStoryBackground as ShapeableImageView,
                    binding.cardTwo.ivStoryBackground as ShapeableImageView,
                    binding.cardThree.ivStoryBackground as ShapeableImageView
                )
                sheet.viewModel.saveDifficulty(
                    sheet.args.id, sheet.args.pBlockId, sheet.args.courseId, "Difficult"
                )
                sheet.viewModel.difficulty = "Difficult"
            }
        }
    }
}
