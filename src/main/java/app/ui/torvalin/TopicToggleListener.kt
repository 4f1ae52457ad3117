/*
 * Click listener that expands or collapses a row. The only state it reads is whether layoutHidden
 * is visible. It then hides or shows that layout and switches the heading style, card color and
 * plus or minus icon to match, so each click flips the row.
 */
package app.ui.torvalin

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.TorvaLinItemBinding
import com.zentatra.medace.R
import filters.applyText
import filters.hide
import filters.show

class TopicToggleListener(private val withBinding: TorvaLinItemBinding, val binding: TorvaLinItemBinding, private val type: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        // This is true when the section is currently shown, so a visible section takes the first
        // branch and collapses.
        val layoutHidden = withBinding.layoutHidden.visibility == View.VISIBLE
        val view = withBinding.ivPlus
       val cvTorvaLin = withBinding.cvTorvaLin
       val textStudentHeading = withBinding.tvStudentHeading

        if (layoutHidden) {
            withBinding.layoutHidden.hide()
            textStudentHeading.setTextAppearance(R.style.TabsDeselected)
            cvTorvaLin.setCardBackgroundColor(
                ColorStateList.valueOf(ContextCompat.getColor(cvTorvaLin.context,R.color.day_night_white8_black7))
            )
            view.background = ContextCompat.getDrawable(binding.ivPlus.context, R.drawable.ic_plus)
        }  else {
            withBinding.layoutHidden.show()
            textStudentHeading.setTextAppearance(R.style.TabsSelected)
            cvTorvaLin.setCardBackgroundColor(
                ColorStateList.valueOf(ContextCompat.getColor(cvTorvaLin.context,R.color.day_night_blue6_black11))
            )
            // The link text is written only when expanding. Collapsing leaves whatever text was
            // there.
            withBinding.tvLink.applyText(withBinding.root.context.getString(R.string.link))
            view.background = ContextCompat
                .getDrawable(view.context, R.drawable.ic_minus)
        }
    }
}
