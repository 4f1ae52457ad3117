package styles

import com.zentatra.medace.R

/**
 * Attribute sets of the OTP views, for obtainStyledAttributes.
 */
object Styleable {
    /**
     * The attributes of one OTP digit box (R.styleable.StyledLabelView).
     */
    @JvmField
    val StyledLabelView: IntArray = R.styleable.StyledLabelView
}
