package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of fragment_my_achievements: for now only the no-achievements block. Built by
 * achievements.MyAchievementsInflater.
 */
class MyAchievementsBinding(
    val rootView: ConstraintLayout,
    val layoutNoData: SharedViewBinding2
) : ViewBinding {
    override fun getRoot(): View = rootView
}
