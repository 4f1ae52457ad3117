/*
 * Builds the delete-account screen's view binding from an inflater, an optional parent and an
 * attach flag. It inflates the layout and attaches it when asked. It then checks that four child
 * views exist and throws with the missing view's resource name if one is absent. Only the root and
 * the close button are passed into the returned binding.
 */
package app.fragment.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.FragmentDeleteAccountBinding

import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton

import viewutil.ViewUtils

object DeleteAccountBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDeleteAccountBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): FragmentDeleteAccountBinding {
    // Passing attachToRoot false makes inflate return the layout's own root rather than the
    // parent, while the parent still supplies layout parameters.
    val root = p1.inflate(R.layout.fragment_delete_account, p2, false)
    if (p3) {
      // Attaching needs a parent, so p3 true with a null p2 throws NullPointerException here.
      p2!!.addView(root)
    }
    // Each lookup is searched from the inflated root, and the first view that is missing ends the
    // build.
    val btnClose = ViewUtils.findChildViewById(R.id.btn_close, root) as MedAceButton?
    if (btnClose == null) {
      val missingId = root.resources.getResourceName(R.id.btn_close)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val ivWrong = ViewUtils.findChildViewById(R.id.iv_wrong, root) as ImageView?
    if (ivWrong == null) {
      val missingId = root.resources.getResourceName(R.id.iv_wrong)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val tvDeleteDesc = ViewUtils.findChildViewById(R.id.tv_delete_desc, root) as TextView?
    if (tvDeleteDesc == null) {
      val missingId = root.resources.getResourceName(R.id.tv_delete_desc)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val tvDeleteRequest = ViewUtils.findChildViewById(R.id.tv_delete_request, root) as TextView?
    if (tvDeleteRequest == null) {
      val missingId = root.resources.getResourceName(R.id.tv_delete_request)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
    return FragmentDeleteAccountBinding(
      rootView = root as ConstraintLayout,
      btnClose = btnClose
    )
  }
}
