/*
 * Inflates the chapter overview layout and wraps its root and web view in a WebViewLayoutBinding,
 * failing at once when the expected view is absent.
 */
package app.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.WebViewLayoutBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.webview.MedAceWebView

internal object ChapterOverviewBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, WebViewLayoutBinding> {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): WebViewLayoutBinding {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // the inflated view itself. Passing true with a null parent throws at the non-null assertion.
    val root: View = inflater.inflate(R.layout.fragment_chapter_overview, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    val htmlOverviewContent: MedAceWebView? =
        root.findViewById<MedAceWebView>(R.id.html_overview_content)
    if (htmlOverviewContent == null) {
      throw
          NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.html_overview_content)))
    }
    val rootView: ConstraintLayout = root as ConstraintLayout
    return WebViewLayoutBinding(rootView, htmlOverviewContent)
  }
}
