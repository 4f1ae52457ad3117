/*
 * Inflates the achievements screen layout and wraps it in a binding together with its nested
 * no-data layout, failing straight away when that child is absent.
 */
package achievements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentatra.medace.R
import androidx.viewbinding.ViewBindings
import app.binding.MyAchievementsBinding
import app.binding.SharedViewBinding2

object MyAchievementsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, MyAchievementsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MyAchievementsBinding {
        val view = inflater.inflate(R.layout.fragment_my_achievements, parent, false)
        // Inflation never attaches, and attaching is done by hand here, so passing true with a
        // null parent throws from the non-null assertion.
        if (attachToParent) parent!!.addView(view)
        val viewNoAchievements = ViewBindings.findChildViewById<View>(view, R.id.no_achievements)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.no_achievements)))
        val bindingensNoAchievements = SharedViewBinding2.bindNoDataLayout(viewNoAchievements)
        return MyAchievementsBinding(view as ConstraintLayout, bindingensNoAchievements)
    }
}
