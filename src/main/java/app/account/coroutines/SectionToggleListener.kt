/*
 * Collapses or expands one section of the account screen on each click. Index 0 targets the
 * notification settings, and any other index targets the policies section. The current state is
 * read from the section layout's visibility, so each click flips it and no other state is kept.
 * That lets several listeners on the same card stay consistent with each other.
 */
package app.account.coroutines

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentAccountBinding
import com.zentatra.medace.ui.account.AccountFragment
import compat.ContextCompatHelper
import filters.hideView
import filters.showView

class SectionToggleListener(
    val index : Int,
    val binding : FragmentAccountBinding
):View.OnClickListener{
    override fun onClick(it : View) {
        when(index){
            0 ->{
                AccountFragment.DEFAULT_CODE
                binding.notificationSettings.apply {
                    // Only VISIBLE counts as open. INVISIBLE and GONE both take the show branch,
                    // so a hidden section opens on the next click.
                    val visible = notificationLayout.visibility == View.VISIBLE
                    switcherText.let { toggle ->
                        showArrow.let { switch ->
                            if (visible) {
                                notificationLayout.hideView()
                                // The arrow's background is swapped, not an image source:
                                // ic_show_arrow marks a collapsed section and ic_hide_arrow an
                                // open one.
                                switch.background =
                                    ContextCompatHelper.getDrawable(
                                        switch.context,
                                        R.drawable.ic_show_arrow
                                    )
                                // The label style follows the section: TabsDeselected when
                                // collapsed, TabsSelected when open.
                                toggle.setTextAppearance(R.style.TabsDeselected)
                            } else {
                                notificationLayout.showView()
                                switch.background =
                                    ContextCompatHelper.getDrawable(
                                        switch.context,
                                        R.drawable.ic_hide_arrow
                                    )
                                toggle.setTextAppearance(R.style.TabsSelected)
                            }
                        }
                    }
                }
            }
            else ->{
                AccountFragment.DEFAULT_CODE
                // Same steps for policiesSettings, keyed on policiesLayout. For example, a first
                // click while the policies are hidden shows them, sets ic_hide_arrow and selects
                // the label; a second click reverses all three.
                binding.policiesSettings.apply {
                    val visible = policiesLayout.visibility == View.VISIBLE
                    switcherText.let { toggle ->
                        showArrow.let { switch ->
                            if (visible) {
                                policiesLayout.hideView()
                                switch.background =
                                    ContextCompatHelper.getDrawable(
                                        switch.context,
                                        R.drawable.ic_show_arrow
                                    )
                                toggle.setTextAppearance(R.style.TabsDeselected)
                            } else {
                                policiesLayout.showView()
                                switch.background =
                                    ContextCompatHelper.getDrawable(
                                        switch.context,
                                        R.drawable.ic_hide_arrow
                                    )
                                toggle.setTextAppearance(R.style.TabsSelected)
                            }
                        }
                    }
                }
            }
        }
    }
}
