package app.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job as newJob
import kotlinx.coroutines.Job
import usecase.GeneralUseCase
import api2.FirebaseAnalyticsHelper
import api2.AppUtils
import api2.PreferenceStore
import app.adapter.util.ServiceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

abstract class BaseViewModel() : ViewModel() {

   /**
    * For view models written in Java that pass a flags value; the value is not used.
    */
   constructor(flags: Int) : this()

   @get:JvmName("preferenceStore")
   lateinit var prefs: PreferenceStore
   lateinit var generalUseCase: ServiceHolder
   lateinit var analyticHelper: FirebaseAnalyticsHelper

   /**
    * The general use case (force-update check) over the injected services.
    */
   val generalUC: GeneralUseCase
      get() = GeneralUseCase(generalUseCase)

   fun getPrefs(): PreferenceStore = prefs

   /** JVM name kept apart so a subclass may declare its own `preferences` property. */
   @JvmName("basePreferences")
   fun getPreferences(): PreferenceStore = prefs

   @JvmName("basePreferenceHelper")
   fun getPreferenceHelper(): PreferenceStore = prefs

   /**
    * A colour code ("#RRGGBB") for the status bar of the screen, or null for the screen's colour
    * resource.
    */
   open fun getColorCode(): String? = null

   val scope: Job = newJob()

   // (version, platform) pairs to check; storesa holds the result for the latest pair
   val store0 = MutableLiveData<Pair<String, String>>()
   /**
    * The dispatcher reads generalUC only when a pair arrives, so generalUC must be set before
    * store0 receives a value.
    */
   val storesa = store0.switchMap(CallbackDispatcher(this, 0) as (Pair<String, String>) -> LiveData<Any?>?)

   /**
    * The same (version, platform) input under the names the dashboards use.
    */
   val store: MutableLiveData<Pair<String, String>>
      get() = store0
   val appVersionCheck: MutableLiveData<Pair<String, String>>
      get() = store0

   /**
    * The result of the latest update check, under the name the dashboards observe.
    */
   val stateFlow
      get() = storesa

   /**
    * Resets the chat user, removes all cookies and flushes so the removal persists, then clears
    * every stored preference, USER_ID included.
    */
   fun clearSession(context: Context) {
      Freshchat.resetUser(context)
      CookieManager.getInstance().removeAllCookies(null)
      CookieManager.getInstance().flush()
      val editor = prefs.prefs.edit()
      editor?.clear()?.apply()
   }

   fun logScreen(screenName: String) {
      val helper = analyticHelper
      Log.e("Hello ", " screenName  :- " + screenName)
      // An empty string is used as the user id when none is stored.
      val userId = helper.prefsUtils.getString("USER_ID", "")
      Log.e("Hello ", " userID  :- $userId")
      val firebaseAnalytics: FirebaseAnalytics = helper.analytics
      firebaseAnalytics.setUserId(userId)
      val params = Bundle()
      params.putString("screen_name", screenName)
      // screen_class is always reported as "MainActivity", whatever the screen.
      params.putString("screen_class", "MainActivity")
      firebaseAnalytics.logEvent("screen_view", params)
   }

   fun getStoredInt(): Int {
      return prefs.readUiMode(AppUtils.currentNightMode())
   }

   /**
    * Final, so subclasses cannot replace this teardown of scope.
    */
   final override fun onCleared() {
      super.onCleared()
      scope.cancel(null)
   }
}
