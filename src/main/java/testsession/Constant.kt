package testsession

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.zentatra.medace.api.pelviren.list.Analytics

/**
 * Answer state of the question on screen, read by the option rows of the MCQ test while they
 * bind: its answer status (empty while unanswered), the option analytics, the option the user
 * chose and the correct option.
 */
object Constant {
    @JvmField
    var status: String = ""

    @JvmField
    var analytics: Analytics? = null

    @JvmField
    var wrongOptions: String = ""

    @JvmField
    var correctOptions: String = ""

    /** Tints the compound drawables (the right/left marking icon) of [view]. */
    @JvmStatic
    fun setTextColors(view: TextView, tint: ColorStateList) {
        TextViewCompat.setCompoundDrawableTintList(view, tint)
    }
}
