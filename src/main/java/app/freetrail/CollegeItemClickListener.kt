/*
 * Handles a pick in the college dropdown: it maps the chosen entry text back to a College, stores
 * that college's values on the fragment, then locks the field and hides the keyboard.
 */
package app.freetrail

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.zentatra.medace.api.subscription.free.trail.College
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment
import api2.AppUtils

class CollegeItemClickListener(
    val colleges: List<College>,
    val fragment: StartFreeTrailFragment,
    val autoCompleteView: AutoCompleteTextView
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val defaultFlag = StartFreeTrailFragment.DEFAULT_FLAG
        val selectedId = parent!!.adapter.getItem(position)
        // Matching is by name, so the first college with that name wins; no match leaves both
        // fragment fields null.
        val college = colleges.firstOrNull { it.name == selectedId }
        // fragment.name receives the college id and fragment.email its name, which
        // FreeTrailCallback later reads as the college name.
        fragment.name = college?.id
        fragment.email = college?.name
        autoCompleteView.isFocusableInTouchMode = false
        autoCompleteView.isFocusable = false
        AppUtils.hideKeyboard(fragment.requireContext(), autoCompleteView)
    }
}
