package app.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a1_2
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.analytics.FirebaseAnalytics
import coroutine.newJob
import app.coroutines.q1_2
import app.coroutines.x_2
import usecase.GeneralUseCase
import util.AnalyticHelper
import api2.AppUtils
import util.Prefs

abstract class BaseViewModel: ViewModel() {

   lateinit var prefs: Prefs
   lateinit var generalUC: GeneralUseCase
   lateinit var analyticHelper: AnalyticHelper

   val scope: q1_2 = newJob()

   // (version, platform) pairs to check; storesa holds the result for the latest pair
   val store0 = a1_2<Pair<String, String>>()
   /**
    * The dispatcher reads generalUC only when a pair arrives, so generalUC must be set before
    * store0 receives a value.
    */
   val storesa = x_2.H0(store0, CallbackDispatcher(this, 0))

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
      val userId = helper.prefs.getString("USER_ID", "")
      Log.e("Hello ", " userID  :- $userId")
      val firebaseAnalytics: FirebaseAnalytics = helper.firebaseAnalytics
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
      scope.b(null)
   }
}
