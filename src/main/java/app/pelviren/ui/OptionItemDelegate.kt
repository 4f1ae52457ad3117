/*
 * Renders one multiple-choice option and, once Constant.status is non-empty for the held
 * SelectionState, decorates it with answer feedback. Practice configs also show a per-option
 * percentage from Constant.analytics. Every config then asks the SelectionState for a wrong-answer
 * style and a correctness style, each returned as a list whose first entry says whether to apply
 * it. applyStyle turns that list's colour and drawable resources into card, stroke, icon and text
 * colours, and createViewHolder passes the same SelectionState to each new holder.
 */
package app.pelviren.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import api2.AppUtils
import app.binding.ItemMcqBinding
import app.constants.DrawablePosition
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import testfilter.PracticeTestConfig
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.list.Option
import filters.hide
import filters.setDrawable
import filters.show
import testconfig.SelectionState
import testsession.Constant

/**
 * offering decides whether feedback is shown and which resources are used for it. It is shared by
 * every holder made through createViewHolder.
 */
class OptionItemDelegate(
    binding: ItemMcqBinding,
    private val offering: SelectionState
) : BindingViewHolder(binding) {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    override fun bind(clickHandler: Any?, item: Any?, binding: ViewBinding, position: Int) {

        val clickListener = clickHandler as IndexedObjectListener
        val optionItem = item as Option
        binding as ItemMcqBinding

        val text = "${optionItem.option}. ${optionItem.text}"
        binding.tvMcqOption.text = text
        // The styling below goes through this holder's own binding, while the option text above is
        // set on the binding passed in.
        val itemBinding = this.binding as ItemMcqBinding

        // analysis
        if (offering.isStatusNonEmpty(Constant.status)) {
            if (offering is PracticeTestConfig) {
                Constant.analytics?.let {
                    // set analysis visibility

                    itemBinding.tvAnalysis.show()
                    // The percentage slot is chosen by the holder's own position, not the position
                    // parameter: 0 reads optZero through 3 reads optThree, and any other position
                    // shows -1.
                    val analysisValue = when (this.position) {
                        0 -> it.optZero.toInt()
                        1 -> it.optOne.toInt()
                        2 -> it.optTwo.toInt()
                        3 -> it.optThree.toInt()
                        else -> -1
                    }
                    itemBinding.tvAnalysis.text = itemBinding.tvAnalysis.context.getString(
                        R.string.percentage,
                        analysisValue
                    )
                }
            } else {
                itemBinding.tvAnalysis.hide()
            }

            // set styling for a wrong answer
            offering.getWrongStyle(
                answer = AppUtils.optionToChoiceKey(optionItem.option),
                userAnswer = Constant.wrongOptions
            ).let { list ->
                if (list[0] == true) {
                    // The lists are read by index. Entry 1 is the card colour and entry 2 the
                    // stroke colour, both as colour resource ids; entry 3 is an optional drawable
                    // and entry 4 an optional text colour. A first entry other than true leaves
                    // the option unstyled by this call.
                    applyStyle(
                        viewBinding = itemBinding,
                        cardColor = list[1] as Int,
                        strokeColor = list[2] as Int,
                        drawableRes = list[3] as Int?,
                        textColorRes = list[4] as Int?
                    )
                    itemBinding.tvMcqOption.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.tvMcqOption.context,
                            offering.getBackgroundColor()
                        )
                    )
                }
            }
            // set correct styling for answered
            offering.getCorrectnessStyle(
                answer = AppUtils.optionToChoiceKey(optionItem.option),
                correctAnswer = Constant.correctOptions
            ).let { list ->
                if (list[0] == true) {
                    // Correctness styling runs after the wrong-answer styling, so an option that
                    // matches both ends up with the correctness card and stroke colours.
                    applyStyle(
                        viewBinding = itemBinding,
                        cardColor = list[1] as Int,
                        strokeColor = list[2] as Int,
                        drawableRes = list[3] as Int?,
                        textColorRes = list[4] as Int?
                    )
                    // This is applied after applyStyle, using offering.getBackgroundColor() as a colour
                    // resource id.
                    itemBinding.tvMcqOption.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.tvMcqOption.context,
                            offering.getBackgroundColor()
                        )
                    )
                }
            }
        }

        // A tap reports this option and its position through a ClickHandler, whether or not
        // feedback styling was applied.
        binding.root.setOnClickListener(
            ClickHandler(
                clickListener,
                optionItem,
                position,
                18
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return OptionItemDelegate(
            binding = ItemMcqBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ),
            offering = offering
        )
    }

    /**
     * The card and stroke arguments are colour resource ids resolved against the card's context. A
     * null drawable or text colour leaves whatever icon or text colour the view already had.
     */
    fun applyStyle(
        viewBinding: ItemMcqBinding,
        cardColor: Int,
        strokeColor: Int,
        @DrawableRes drawableRes: Int?,
        @ColorRes textColorRes: Int?
    ) {
        with(viewBinding) {
            mcqOption.run {
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        mcqOption.context,
                        cardColor
                    )
                )
            }
            mcqOption.setStrokeColor(
                ContextCompat.getColor(
                    mcqOption.context,
                    strokeColor
                )
            )
            drawableRes?.let { res ->
                tvMcqOption.setDrawable(DrawablePosition.RIGHT, res)
            }

            textColorRes?.let { res ->
                Constant.setTextColors(
                    tvMcqOption,
                    ColorStateList.valueOf(
                        ivMcqOption.context.getColor(res)
                    )
                )
            }
        }
    }
}
