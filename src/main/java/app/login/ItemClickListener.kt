/*
 * Routes a list click to one of two fragments by kind: kind 0 looks up the chosen State on a
 * LoginBottomSheetFragment and refreshes its submit button, and any other kind copies the clicked
 * Year into a StartFreeTrailFragment.
 */
package app.login

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import androidx.fragment.app.Fragment
import com.zentatra.medace.api.login.states.State
import com.zentatra.medace.api.subscription.free.trail.Year
import com.zentatra.medace.ui.login.LoginBottomSheetFragment
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment

class ItemClickListener(fragment: Fragment, data: List<*>?, kind: Int) :
    OnItemClickListener {

    val data: List<*>?
    val fragment: Fragment
    val kind: Int

    init {
        this.fragment = fragment
        this.data = data
        this.kind = kind
    }


    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        when (kind) {
            0 -> {
                (fragment as LoginBottomSheetFragment).apply {
                    val selectedItem = parent.adapter.getItem(position)

                    // Matches the adapter's item against each State's name rather than indexing
                    // data; with no match or null data, stateCode becomes an empty string.
                    stateCode =
                        (data?.firstOrNull { (it as State).name == selectedItem } as State?)?.stateCode
                            ?: ""

                    updateSubmitButton(
                        binding.nameEditText.text?.trim().toString(),
                        binding.phoneNumberEditText.text?.trim().toString(),
                        stateCode,
                        binding.emailEditText.text?.trim().toString()
                    )
                }
            }

            else -> {
                (fragment as StartFreeTrailFragment).apply {
                    // Unlike kind 0, position indexes data directly, so data must be in the
                    // adapter's order.
                    phone = (data?.get(position) as Year)?.id
                    amount = (data?.get(position) as Year)?.name
                }
            }
        }
    }
}
