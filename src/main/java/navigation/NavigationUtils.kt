/*
 * Collects static navigation and lifecycle helpers plus overridable default hooks. The companion
 * methods are independent: resolveType checks an argument type against an earlier one,
 * getNavigatorName reads and caches a navigator's annotation name, and two methods connect an
 * activity to lifecycle reporting. Instance hooks return false, their input unchanged, or nothing,
 * so subclasses override only what they need.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Spannable
import android.text.method.KeyListener
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.widget.NestedScrollView
import androidx.customview.widget.d_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.p1_2
import androidx.lifecycle.ReportFragment
import auth.AuthHolder
import navcore.FallbackNavType
import androidx.navigation.NavType
import navcore.NavigatorName
import navcore.NavigatorNameCache
import org.xmlpull.v1.XmlPullParserException
import spans.LinkSpannable

// The constructor argument is accepted but not kept.
public open class NavigationUtils(source: Any?) : AuthHolder, d_2 {
  public open fun onVisibilityChanged(visible: Boolean) {
  }

  public companion object {
    @JvmStatic
    public fun resolveType(
      value: TypedValue,
      previous: NavType<*>?,
      current: FallbackNavType,
      argName: String,
      foundType: String?,
    ): NavType<*> {
      // A different earlier type is a conflict reported as an XML parse error with the raw data
      // value; otherwise the earlier type, or current when none, is used.
      if (previous != null && previous !== current) {
        throw XmlPullParserException("Type is $argName but found $foundType: ${value.data}")
      }
      return previous ?: current
    }

    @JvmStatic
    public fun toNavigationUri(fragmentTag: String?): String =
        if (fragmentTag !== null) {
          "android-app://androidx.navigation/$fragmentTag"
        } else {
          ""
        }

    @JvmStatic
    public fun registerLifecycleCallbacks(activity: Activity) {
      // The activity lifecycle callbacks are registered only on API 29 and later.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        activity.registerActivityLifecycleCallbacks(p1_2())
      }
      val fragmentManager = activity.fragmentManager
      // The tag lookup keeps one report fragment per activity; executing pending transactions
      // makes the add visible at once, so an immediate second call finds it.
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
        fragmentManager.beginTransaction()
            .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            .commit()
        fragmentManager.executePendingTransactions()
      }
    }

    @JvmStatic
    public fun getNavigatorName(navigatorClass: Class<*>): String {
      // Names are cached per class, so the annotation is read once per navigator class.
      var name: String? = NavigatorNameCache.names[navigatorClass]
      if (name == null) {
        val annotation: NavigatorName? = navigatorClass.getAnnotation(NavigatorName::class.java)
        name = annotation?.value
        // A missing annotation or empty name throws IllegalArgumentException and nothing is
        // cached.
        require(name.isNonEmpty()) {
          "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
        }
        NavigatorNameCache.names[navigatorClass] = name
      }
      return name!!
    }

    @JvmStatic
    public fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
      // Activities that are not lifecycle owners, or whose lifecycle is not a registry, are left
      // untouched.
      if (activity is LifecycleOwner) {
        val lifecycle = (activity as LifecycleOwner).lifecycle
        if (lifecycle is LifecycleRegistry) {
          (lifecycle as LifecycleRegistry).f(event)
        }
      }
    }

    // Values up to 0xffffff are not resource ids, so they are shown as plain numbers.
    @JvmStatic
    public fun getDisplayName(resId: Int, context: Context): String =
        if (resId <= 0xffffff) {
          "$resId"
        } else {
          // Ids the resources don't know throw NotFoundException, which falls back to the number.
          try {
            context.resources.getResourceName(resId)
          } catch (e: Resources.NotFoundException) {
            "$resId"
          }
        }

    @JvmStatic
    public fun String?.isNonEmpty(): Boolean =
        this !== null && this.isNotEmpty()
  }

  override fun onScrollChange(
    v: NestedScrollView?,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int,
  ) {
  }

  public open fun onFocusChanged(hasFocus: Boolean) {
  }

  public open fun onAttachedChanged(isAttached: Boolean) {
  }

  /**
   * By default the hooks report idle and not composing.
   */
  public open fun isBusy(): Boolean = false

  public open fun release() {
  }

  public open fun isComposing(): Boolean = false

  public open fun Spannable.isLinkSpannable(): Boolean = this is LinkSpannable

  /**
   * Both input hooks pass their argument through unchanged by default.
   */
  public open fun filterKeyListener(listener: KeyListener): KeyListener = listener

  public open fun wrapInputConnection(
    inputConnection: InputConnection?,
    editorInfo: EditorInfo?,
  ): InputConnection? = inputConnection
}
