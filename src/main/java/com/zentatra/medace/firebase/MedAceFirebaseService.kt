/*
 * Handles Firebase Cloud Messaging callbacks for the app. When a logged-in user gets a new token,
 * it stores the token, passes it to Adjust and registers it with the backend through AuthService.
 * Each incoming data message has Adjust keys filtered out, is copied into a Bundle, and is then
 * either passed to n_2 or turned into a system notification by showNotification. That notification
 * opens a deep-link back stack into MainActivity's notification fragment, carrying a
 * NotificationResponseModel built from the payload. The three injected lateinit fields must be set
 * before either callback runs, or reading them throws.
 */
package com.zentatra.medace.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavInflater
import b7.n_2
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.RemoteMessage
import com.zentatra.medace.R
import com.zentatra.medace.api.endpoints.AuthService
import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest
import com.zentatra.medace.model.NotificationResponseModel
import com.zentatra.medace.ui.MainActivity
import exceptions.NotificationDataException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import logging.AppLoggerHolder
import app.firebase2.GeneratedFirebaseService
import r3.b0_2
import r3.d0_2
import t0.d_2
import api2.PreferenceStore
import api2.RequestHeadersProvider
import vd.c_2

class MedAceFirebaseService : GeneratedFirebaseService() {

    @Inject
    lateinit var prefsUtils: PreferenceStore

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var apiUtils: RequestHeadersProvider

    companion object {
        /**
         * Sets the Adjust push token first, then sends the token with platform "android" and the
         * JSON headers to registerFirebaseToken. It returns the call's result paired with the same
         * AuthService instance. It is suspend, so non-coroutine code such as onNewToken has to
         * wrap it in a coroutine builder, and an exception from the request reaches the caller.
         */
        suspend fun registerTokenBlock(
            firebaseService: MedAceFirebaseService,
            token: String,
        ): Pair<Any?, AuthService> {

            val request = RegisterFirebaseTokenRequest(token, "android")
            val cxt = firebaseService.applicationContext
            Adjust.setPushToken(token, cxt)
            return Pair(
                firebaseService.authService.registerFirebaseToken(
                    firebaseService.apiUtils.getJsonHeaders(), request
                ), firebaseService.authService
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // For users without the login flag, the new token is neither saved nor sent here.
        if (prefsUtils.readBoolean("IS_LOGGED_USER")) {
            // The token is stored before the request, so it stays saved even when registration
            // fails.
            prefsUtils.writeString("FIREBASE_TOKEN", token)
            // Blocks the callback thread until the request returns. A failure is logged and does
            // not escape onNewToken.
            try {
                runBlocking {
                    registerTokenBlock(this@MedAceFirebaseService, token)
                }
            } catch (e: Exception) {
                AppLoggerHolder.d("onNewToken", e.toString())
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AppLoggerHolder.d("onMessageReceived", message.toString())
        val adjustPurpose = message.data["adjust_purpose"]
        val adjustLog = message.data["adjust"]

        // messages carrying Adjust keys are not handled here
        if (adjustPurpose != null || adjustLog != null) {
            return
        }
        try {
            // A message whose data map is empty produces only the log line above.
            if (message.data.isNotEmpty()) {
                val map = Bundle()
                for ((key1, value) in message.data) {
                    map.putString(key1, value)
                }
                when {
                    // The n_2 check runs first, so a payload it accepts never reaches
                    // showNotification, even if it has routing keys. A payload matching neither
                    // branch is dropped without notice.
                    n_2.h(map).a -> n_2.b(applicationContext, map)
                    message.data["program_type"] != null || message.data["action_route"] != null || message.data["notification_type"] != null -> {
                        showNotification(message)
                    }
                }
            }
        } catch (tr: Throwable) {
            // Any Throwable from this block, including the IllegalStateException raised in
            // showNotification, is wrapped with the message text and reported through c_2 rather
            // than rethrown.
            c_2.a().b(NotificationDataException(message.toString()))
        }
    }

    fun showNotification(
        message: RemoteMessage,
    ) {

        // The channel id and its visible name are the same. For example, notification_type
        // "reminder" gives channel "reminder", and a missing key gives "General". Re-creating an
        // existing channel does not reapply the light and vibration settings.
        val channelId = message.data["notification_type"] ?: "General"
        val channel = NotificationChannel(
            channelId,
            channelId,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = channelId
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        // The values alternate between off and on durations in milliseconds, starting with a 100
        // ms delay.
        channel.vibrationPattern = longArrayOf(
            100, 200, 300, 400, 500, 400, 300, 200, 400
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)

        // A missing title falls back to the app name and a missing body to an empty string.
        val title = message.data["title"] ?: getString(R.string.app_name)
        val body =
            message.data["body"].orEmpty()


        AppLoggerHolder.d("notification_bundle", message.data.toString())

        // The model takes the raw payload values, so its title and body can be null even when the
        // visible notification shows fallbacks.
        val tp = Bundle()
        tp.putParcelable(
            "notification",
            NotificationResponseModel(
                actionRoute = message.data["action_route"],
                body = message.data["body"],
                programType = message.data["program_type"],
                title = message.data["title"],
                notificationType = message.data["notification_type"]
            )
        )

        // deep link into the notification screen of the nav graph
        val deepLinkBuilder = d_2(this)
        // The builder's s is used as the Context and its t as the launch Intent, which is pointed
        // at MainActivity here.
        val componentName = ComponentName(deepLinkBuilder.s as Context, MainActivity::class.java)
        (deepLinkBuilder.t as Intent).component = componentName
        // The graph is inflated before the destination is set on the next lines, which use it.
        deepLinkBuilder.u = NavInflater(deepLinkBuilder.s as Context, d0_2()).inflate(R.navigation.nav_graph)
        deepLinkBuilder.z()
        d_2.x(deepLinkBuilder, R.id.notificationFragment)
        // The same Bundle is stored on the builder and also put on the intent as the deep-link
        // extras.
        deepLinkBuilder.w = tp
        (deepLinkBuilder.t as Intent).putExtra("android-support-nav:controller:deepLinkExtras", tp)

        // request code built from the arguments and the destinations
        var requestCode = 0
        val args = deepLinkBuilder.w as Bundle?
        if (args != null) {
            for (key in args.keySet()) {
                val value = args.get(key)
                requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
            }
        }
        for (destination in deepLinkBuilder.v as List<b0_2>) {
            requestCode = requestCode * 31 + destination.a
            val destinationArgs = destination.b
            if (destinationArgs != null) {
                for (key in destinationArgs.keySet()) {
                    val value = destinationArgs.get(key)
                    requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                }
            }
        }

        val taskStackBuilder = deepLinkBuilder.t()
        val intents = taskStackBuilder.r
        // This exception is caught and reported by onMessageReceived.
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        val intentArray = intents.toArray(arrayOfNulls<Intent>(0))
        // Only the first intent, copied rather than edited in place, starts a fresh task cleared
        // of earlier activities, with the rest as its back stack.
        intentArray[0] = Intent(intentArray[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        val pendingIntent: PendingIntent = PendingIntent.getActivities(
            taskStackBuilder.s,
            requestCode,
            intentArray,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            null
        )!!

        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.drawable.ic_stat_name)
        builder.setColor(ContextCompat.getColor(this, R.color.sky_blue2))
        builder.setContentTitle(title)
        builder.setContentText(body)
        // auto cancel
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)

        // The random id in 0 until Int.MAX_VALUE posts each message as its own notification
        // instead of replacing the previous one.
        notificationManager.notify(Random.nextInt(Int.MAX_VALUE), builder.build())
    }

}
