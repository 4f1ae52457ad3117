/*
 * Binds a ranking row whose look depends on the highlighted flag fixed at construction. The
 * highlighted state shows the header views with the white profile placeholder and the selected
 * background; otherwise they are hidden and the plain variants are used. The rank is built as a
 * spanned string, and the name and score are copied from the RanksItem.
 */
package app.ranks

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.RanksItem
import app.binding.ItemTopRankerBinding
import app.ui.adapters.BindingViewHolder
import api2.AppUtils
import filters.hide
import filters.loadImage
import filters.show

class RanksAdapterItem(
    itemBinding: ItemTopRankerBinding,
    val highlighted: Boolean
) : BindingViewHolder(itemBinding) {

    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        // The listener must be Unit; anything else throws ClassCastException.
        listener as Unit
        data as RanksItem

        viewBinding as ItemTopRankerBinding

        val highlighted = this.highlighted

        // Both branches set visibility, background and image, so a recycled row never keeps the
        // look of a row bound earlier.
        if (highlighted) {
            viewBinding.tvYourRankLabel.show()
            viewBinding.linearHeader.show()
            viewBinding.ivTopRankerProfileImage.loadImage(
                "",
                R.drawable.ic_ranking_profile_white_placeholder,
                R.drawable.ic_ranking_profile_white_placeholder
            )
            viewBinding.cardChildItem.setBackgroundResource(R.drawable.selected_program_shape)
        } else {
            viewBinding.tvYourRankLabel.hide()
            viewBinding.linearHeader.hide()
            viewBinding.cardChildItem.setBackgroundResource(R.drawable.default_program_shape)
            viewBinding.ivTopRankerProfileImage.loadImage(
                "",
                R.drawable.ic_ranking_profile_placeholder,
                R.drawable.ic_ranking_profile_placeholder
            )
        }

        // If rank is null, tvRank is left empty. For rank 21,
        // "21" is followed by its ordinal suffix, raised, shrunk and tinted.
        viewBinding.tvRank.text = null
        data.rank?.toInt()?.let { rank ->
            val s = SpannableString(rank.toString())
            val sNth = SpannableString(AppUtils.ordinalSuffix(rank)).apply {
                setSpan(SuperscriptSpan(), 0, length, 0)
                // getDimension returns pixels truncated to Int, and AbsoluteSizeSpan(int) takes
                // pixels, so the size stays in pixels.
                val spSize = viewBinding.tvRank.resources.getDimension(R.dimen.txt_size_8).toInt()
                setSpan(AbsoluteSizeSpan(spSize), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvRank.context, R.color.dark_blue_45)), 0, length, 0)
            }
            val finalS = SpannableStringBuilder().apply {
                append(s)
                append(sNth)
            }
            // SPANNABLE keeps the spans on the text view's buffer.
            viewBinding.tvRank.setText(finalS, TextView.BufferType.SPANNABLE)
        }

        viewBinding.tvName.text = data.name
        viewBinding.tvScore.text = data.score.toString()
    }

    /**
     * The new holder copies this holder's highlighted flag, so every holder created from it uses
     * the same style.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        RanksAdapterItem(
            ItemTopRankerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), highlighted
        )
}
