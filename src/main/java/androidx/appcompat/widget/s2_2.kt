package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment

/**
 * A text watcher shared by the fields of a screen (own code R8 placed in this package); [kind]
 * selects the screen. Kind 3, the free trial form: the reserve button is enabled while the
 * contact fields (mobile and e-mail) are filled in; the college and year picked are the
 * fragment's (name, phone) and the server checks them.
 */
class s2_2(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> {
                val binding = (target as StartFreeTrailFragment).binding
                binding.btnReserveTrial.isEnabled = listOf(binding.tvMobile, binding.tvEmail).all { !it.text.isNullOrBlank() }
            }
        }
    }
}
