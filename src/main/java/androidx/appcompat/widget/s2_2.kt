package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment

/**
 * A text watcher shared by the fields of a screen (own code R8 placed in this package); [kind]
 * selects the screen. Kind 3, the free trial form: after any edit the contact fields are copied
 * to the fragment and the reserve button is enabled only while all four fields are filled in.
 */
class s2_2(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> {
                val fragment = target as StartFreeTrailFragment
                val binding = fragment.binding
                fragment.phone = binding.tvMobile.text.toString()
                fragment.email = binding.tvEmail.text.toString()
                binding.btnReserveTrial.isEnabled = listOf(
                    binding.tvMobile, binding.tvEmail, binding.tvProgram, binding.tvPlan
                ).all { !it.text.isNullOrBlank() }
            }
        }
    }
}
