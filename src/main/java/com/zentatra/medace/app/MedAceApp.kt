/*
 * Runs once-per-process setup for the app in a fixed order inside onCreate. It runs startup setup
 * and publishes itself as a static instance. It installs a global Coil image loader that can
 * decode SVG and applies the stored night mode. Last, it configures and starts Adjust tracking.
 * The injected prefs are read only after super.onCreate(), where the Hilt-generated base class
 * performs field injection.
 */
package com.zentatra.medace.app

import app.di.HiltBaseApplication
import api2.AdjustLifecycleCallbacks
import api2.AppUtils
import api2.PreferenceStore
import coil.Coil
import coil.ImageLoader
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeeplinkResponseListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.zentatra.medace.constants.BuildEnvironment
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import coil.decode.SvgDecoder
import startup.FlowBuilder

@HiltAndroidApp
 open class MedAceApp : HiltBaseApplication() {

    /**
     * Set by Hilt during super.onCreate(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefs: PreferenceStore

    final override fun onCreate() {
        FlowBuilder.setup(this)
        super.onCreate()
        // Any read of instance before this assignment throws UninitializedPropertyAccessException.
        instance = this
        val imageLoader = ImageLoader.Builder(this)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
        // Installed as Coil's process-wide loader here, so every image request made afterwards
        // goes through the SvgDecoder.Factory component.
        Coil.setImageLoader(imageLoader)
        AppUtils.applyNightMode(prefs.readUiMode(AppUtils.currentNightMode()))

        // The sandbox is chosen unless BuildEnvironment.PROD.environment is exactly the string
        // "release".
        val environment = if ("release" == BuildEnvironment.PROD.environment) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }

        val apptoken = "YOUR_ADJUST_APP_TOKEN"
        val config = AdjustConfig(this, apptoken, environment)
        config.setLogLevel(LogLevel.SUPRESS)
        config.setOnAttributionChangedListener(OnAttributionChangedListener { })
        config.setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener {  })
        config.setOnEventTrackingFailedListener(OnEventTrackingFailedListener {  })
        config.setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener {  })
        config.setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener {  })
        // Returning true lets the Adjust SDK open a received deferred deeplink itself.
        config.setOnDeeplinkResponseListener(OnDeeplinkResponseListener {
            true
        })
        // Lets the SDK keep sending tracked data while the app is in the background.
        config.setSendInBackground(true);
        config.setPreinstallTrackingEnabled(true);

        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

    }

    companion object {
        lateinit var instance: MedAceApp
    }

}
