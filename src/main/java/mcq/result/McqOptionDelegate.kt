/*
 * Binds one multiple-choice option row and styles it according to the exam state. While
 * ExamState.examEnded is false, every option looks plain and the percentage label is hidden. Once
 * it is true, the option whose choice key matches correctAnswer turns green with a check, the one
 * matching selectedAnswer turns red with a cross, and the rest stay plain. bind picks the colors,
 * applyOptionStyle paints the card, stroke and icon, and then bind sets the text color and fills
 * both labels.
 */
package mcq.result

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemMcqBinding
import app.constants.DrawablePosition
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.list.QuestionOption
import api2.AppUtils
import colors.ColorCompat
import exam.ExamState
import extensions.CommonExtensions
import filters.hide
import filters.setCompoundDrawableWithIntrinsicBounds
import filters.show

class McqOptionDelegate(binding: ItemMcqBinding) :
    BindingViewHolder(binding) {

    /**
     * Paints the card background and stroke from color resource ids. It then puts the icon in the
     * RIGHT compound-drawable slot of the option text, or clears all four slots when the icon is
     * null, so a recycled row drops an earlier check or cross. A non-null tint is resolved from
     * its resource and applied to the text's compound drawables.
     */
    private fun applyOptionStyle(
        viewBinding: ItemMcqBinding,
        cardBackgroundColor: Int,
        strokeColor: Int,
        leftIcon: Int?,
        iconTint: Int?
    ) {
        with(viewBinding) {
            mcqOption.setCardBackgroundColor(
                ColorCompat.get(mcqOption.context, cardBackgroundColor)
            )
            mcqOption.setStrokeColor(ColorCompat.get(mcqOption.context, strokeColor))
            tvMcqOption.run {
                leftIcon?.let {
                    setCompoundDrawableWithIntrinsicBounds(DrawablePosition.RIGHT, it)
                } ?: setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                iconTint?.let {
                    CommonExtensions.setCompoundDrawableTint(
                        this,
                        ColorStateList.valueOf(
                            viewBinding.ivMcqOption.context.getColor(
                                it
                            )
                        )
                    )
                }
            }
        }
    }

    override fun bind(
        listener: Any?,
        item: Any?,
        binding: androidx.viewbinding.ViewBinding,
        position: Int
    ) {
        val clickListener = listener as IndexedObjectListener
        val option = item as QuestionOption
        val viewBinding = binding as ItemMcqBinding
        viewBinding.run {
            // Options that are neither correct nor selected get the plain styling in this branch.
            if (ExamState.examEnded) {
                tvAnalysis.show()
                // This check comes before the selected-answer check, so an option that is both
                // correct and chosen shows green. For example, if selectedAnswer matches option B
                // and correctAnswer matches option A, then A goes green, B goes red and any other
                // option stays plain.
                if (AppUtils.optionToChoiceKey(option.option) == option.correctAnswer) {
                    applyOptionStyle(
                        this,
                        R.color.green_2,
                        R.color.green_1,
                        R.drawable.ic_check,
                        iconTint = R.color.green_3
                    )
                    tvMcqOption.setTextColor(ColorCompat.get(tvMcqOption.context, R.color.black6))
                } else if (AppUtils.optionToChoiceKey(option.option) == option.selectedAnswer) {
                    applyOptionStyle(
                        this,
                        R.color.red_2,
                        R.color.red_1,
                        R.drawable.ic_cross_navigation,
                        iconTint = R.color.red_3
                    )
                    tvMcqOption.setTextColor(ColorCompat.get(tvMcqOption.context, R.color.black6))
                } else {
                    applyOptionStyle(this, R.color.day_night_white8_black7, R.color.gray4, null, null)
                    tvMcqOption.setTextColor(
                        ColorCompat.get(tvMcqOption.context, R.color.day_night_black6_white12)
                    )
                }
            } else {
                tvAnalysis.hide()
                applyOptionStyle(this, R.color.day_night_white8_black7, R.color.gray4, null, null)
                tvMcqOption.setTextColor(
                    ColorCompat.get(tvMcqOption.context, R.color.day_night_black6_white12)
                )
            }
            // This is filled on every bind, even while the label is hidden. analytics goes through
            // toInt, and a null value reaches the format string as null.
            tvAnalysis.text =
                tvAnalysis.context.getString(
                    R.string.percentage,
                    option.analytics?.toInt()
                )
            // Shows the label, a dot and the body text. For example, option A with null text gives
            // "A. ".
            tvMcqOption.text =
                StringBuilder().append(option.option).append(". ")
                    .append(option.text ?: "").toString()
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return McqOptionDelegate(
            ItemMcqBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
