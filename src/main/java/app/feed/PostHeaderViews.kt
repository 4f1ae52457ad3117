package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ItemMultiBinding
import com.google.android.material.chip.Chip

/*
 * Names the feed adapters use for a post's header (ItemMultiBinding.bindUpdate: background, logo,
 * subtitle, title and the update-type chip).
 */

/** The subtitle line (tv_sub_title). */
val ItemMultiBinding.label1: TextView
    get() = labelOne as TextView

/** The title line (tv_title). */
val ItemMultiBinding.label2: TextView
    get() = labelTwo as TextView

/** The chip naming the kind of update (update_type). */
val ItemMultiBinding.updateType: Chip
    get() = extraView as Chip

/** The author's or subject's picture (iv_logo). */
val ItemMultiBinding.ivLogo: ImageView
    get() = tertiaryView as ImageView

/** The header layout itself. */
val ItemMultiBinding.container: View
    get() = secondaryView
