/*
 * Inflates the resource-centre layout and builds its binding from the root, the tab layout and the
 * resource list, throwing when a required child view is absent.
 */
package app.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentResourceCentreBinding
import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.R

object ResourceCentreBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentResourceCentreBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentResourceCentreBinding {
    // Inflation itself never attaches; the root is added by hand when attachToParent is true,
    // which requires a non-null parent.
    val root = inflater.inflate(R.layout.fragment_resource_centre, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    var i = R.id.resource_centre_tabs
    val tabs: TabLayout? = ViewBindings.findChildViewById(root, i)
    if (tabs != null) {
      i = R.id.rv_resources
      val resources: RecyclerView? = ViewBindings.findChildViewById(root, i)
      if (resources != null) {
        return FragmentResourceCentreBinding(root as ConstraintLayout, tabs, resources)
      }
    }
    // i holds the last id looked up, so the message names the first required view that was not
    // found.
    val id: Int = i
    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
  }
}
