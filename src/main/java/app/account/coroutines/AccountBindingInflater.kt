/*
 * Inflates the account screen layout and turns it into a FragmentAccountBinding. invoke always
 * inflates without attaching, adds the view to the parent itself when asked, then hands the root
 * to bind. bind looks up each required child by ID, wraps grouped cards in their own binding
 * types, and builds the result. Every lookup goes through requireChild, so a layout missing any
 * listed ID fails inside bind with a NullPointerException naming that resource. One shared
 * Instance serves callers that need this as a function value.
 */
package app.account.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentAccountBinding
import app.binding.NotificationSettingsBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding
import app.binding.SharedViewBinding2
import androidx.viewbinding.ViewBindings

class AccountBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding {
override operator fun invoke(
  inflater: LayoutInflater,
  parent: ViewGroup?,
  attachToParent: Boolean
): FragmentAccountBinding {
    // Passing false makes inflate return the inflated root rather than the parent, which bind
    // needs so it can cast it to ScrollView.
    val view = inflater.inflate(R.layout.fragment_account, parent, false)
  if (attachToParent) {
    // When attachToParent is true, a null parent throws NullPointerException here.
    parent!!.addView(view)
  }
  return bind(view)
}

/**
 * The lookups run in the order written, so the first missing ID decides the exception message.
 * rootView must be a ScrollView, or the cast in the return statement throws ClassCastException.
 */
fun bind(rootView: View): FragmentAccountBinding {
  val clLogout = requireChild<ConstraintLayout>(rootView, R.id.clLogout)
  val cvFaculty = SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvFaculty))
  val cvMyAchievement =
      SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvMyAchievement))
  val cvMySubscriptions =
      SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvMySubscriptions))
  val policiesSettings =
      NotificationSettingsBinding.bind(requireChild<View>(rootView, R.id.cvPolicies))
  val cvRateUs =
      SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvRateUs))
  val cvShareTheApp =
      SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvShareTheApp))
  val cvTorvaLin =
      SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvTorvaLin))
  val cvUIDarkMode = requireChild<View>(rootView, R.id.cvUIDarkMode)
  // The dark mode item's children are searched inside cvUIDarkMode, not the whole root, so they
  // resolve within that card even if the same IDs occur elsewhere in the layout.
  val btnToggle = requireChild<SwitchCompat>(cvUIDarkMode, R.id.btn_toggle)
  // This assumes the cvUIDarkMode view is a CardView; any other class throws ClassCastException
  // here.
  val darkModeCard = cvUIDarkMode as CardView
  val ivSwitch = requireChild<ImageView>(cvUIDarkMode, R.id.iv_switch)
  val tvSwitcher = requireChild<TextView>(cvUIDarkMode, R.id.tv_switcher)
  // The card is both the root and the card view of the dark mode item
  val uiDarkModeButton = SharedViewBinding(darkModeCard, btnToggle, darkModeCard, ivSwitch, tvSwitcher, 1)
  val notificationSettings = NotificationSettingsBinding.bind(requireChild<View>(rootView, R.id.cvUINotificationSetting))
  val cvUISwitcher = SharedViewBinding2.bindSwitcher(requireChild<View>(rootView, R.id.cvUISwitcher))
  // Views below that are not kept are only checked for presence
  requireChild<ImageView>(rootView, R.id.ivLogOut)
  val ivUserPic = requireChild<ShapeableImageView>(rootView, R.id.ivUserPic)
  val lineDivider = requireChild<View>(rootView, R.id.line_divider)
  val lineDivider1 = requireChild<View>(rootView, R.id.line_divider1)
  val lineDivider2 = requireChild<View>(rootView, R.id.line_divider2)
  val lineDivider3 = requireChild<View>(rootView, R.id.line_divider3)
  ProgressBarBinding.bind(requireChild<View>(rootView, R.id.progress_bar))
  val tvDeleteAccount = requireChild<TextView>(rootView, R.id.tv_delete_account)
  requireChild<TextView>(rootView, R.id.tvGradeYear)
  requireChild<TextView>(rootView, R.id.tvLogout)
  requireChild<TextView>(rootView, R.id.tvRightsReserved)
  val tvUserName = requireChild<TextView>(rootView, R.id.tvUserName)
  val tvVersion = requireChild<TextView>(rootView, R.id.tvVersion)
  val tvViewProfile = requireChild<TextView>(rootView, R.id.tvViewProfile)

  // Only the views kept above go into the binding; the presence-only lookups have already thrown
  // if their views are absent.
  return FragmentAccountBinding(
    rootView = rootView as ScrollView,
    clLogout = clLogout,
    cvFaculty = cvFaculty,
    cvMyAchievement = cvMyAchievement,
    cvMySubscriptions = cvMySubscriptions,
    policiesSettings = policiesSettings,
    cvRateUs = cvRateUs,
    cvShareTheApp = cvShareTheApp,
    cvTorvaLin = cvTorvaLin,
    uiDarkModeButton = uiDarkModeButton,
    notificationSettings = notificationSettings,
    cvUISwitcher = cvUISwitcher,
    ivUserPic = ivUserPic,
    lineDivider = lineDivider,
    lineDivider1 = lineDivider1,
    lineDivider2 = lineDivider2,
    lineDivider3 = lineDivider3,
    tvDeleteAccount = tvDeleteAccount,
    tvUserName = tvUserName,
    tvVersion = tvVersion,
    tvViewProfile = tvViewProfile
  )
}

/**
 * Searches the descendants of rootView for id and returns the match typed as T, or throws with the
 * resource name.
 */
private fun <T : View> requireChild(rootView: View, id: Int): T {
  val view: View? = ViewBindings.findChildViewById(rootView, id)
  if (view == null) {
    val name = rootView.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + name)
  }
  // T is erased at runtime, so this cast is unchecked. A view of the wrong class only fails with
  // ClassCastException where the caller stores or uses it as a concrete type.
  return view as T
}

/**
 * The inflater has no fields, so this one shared instance can serve every caller.
 */
companion object {
    @JvmField
    val Instance = AccountBindingInflater()
}}
