/*
 * When called with the chosen item, act 0 stores it as the selected TpUser and any other act
 * stores it as the selected CourseItem; either way the fragment's updates are reloaded, and an
 * item of the wrong type throws at the cast.
 */
package app.belrito.fragments

import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.data.room.entities.TpUser
import com.zentatra.medace.ui.belrito.BelriToFragment

class BelriToUserCallback(private val fragment: BelriToFragment, private val act: Int) : (Any) -> Unit {
    override fun invoke(user: Any) {
        when(act) {
            0 -> {
                fragment.viewModel.selectedUser.value = user as TpUser
                fragment.refreshUpdates()
            }
            else -> {
                fragment.viewModel.selectedCourse.value = user as CourseItem
                fragment.refreshUpdates()
            }
        }
    }
}
