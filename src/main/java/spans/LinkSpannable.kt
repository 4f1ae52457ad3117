package spans

import android.text.SpannableString

/**
 * Text whose spans include links; editors leave its link spans alone.
 */
class LinkSpannable(source: CharSequence) : SpannableString(source)
