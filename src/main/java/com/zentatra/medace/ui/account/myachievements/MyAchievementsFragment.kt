/*
 * Shows the my-achievements screen, which displays only its empty-state layout with a
 * no-achievements message and has no view model. The binding comes from MyAchievementsInflater,
 * initViews reveals the empty-state layout, and onViewCreated sets the toolbar title and back
 * arrow.
 */
package com.zentatra.medace.ui.account.myachievements

import achievements.MyAchievementsInflater
import achievements.HiltViewBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceTextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MyAchievementsBinding

@AndroidEntryPoint
class MyAchievementsFragment : HiltViewBindingFragment<MyAchievementsBinding>() {
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> MyAchievementsBinding
        get() = MyAchievementsInflater

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * The empty-state layout is made visible unconditionally, since this screen loads no
     * achievements.
     */
    override fun initViews() {
        (binding.layoutNoData.clNoData as ConstraintLayout).visibility = View.VISIBLE
        (binding.layoutNoData.tvNoData as MedAceTextView).text = getString(R.string.no_achievements_msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.my_achievements), "")
        setToolbarBackButton(true)
    }
}
