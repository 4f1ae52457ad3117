package com.zentatra.medace.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import api.OnceValue
import app.di.SingletonComponentImpl
import auth.GenerateOtpCall
import auth.VerifyOtpCall
import com.zentatra.medace.api.ApiSuccessResponse
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.LoginResponse
import com.zentatra.medace.api.login.VerifyOtpRequest
import com.zentatra.medace.app.MedAceApp
import com.zentatra.medace.testing.AppHarness
import data.resource.Resource
import data.resource.ResultStatus
import kotlinx.coroutines.runBlocking

/** The app's singleton (Dagger) component, as MedAceApp holds it. */
internal fun AppHarness.component(): SingletonComponentImpl =
    (context as MedAceApp).generatedComponent() as SingletonComponentImpl

/** The Resource a screen gets from one of the app's LiveData values (bare or one-time wrapped). */
internal fun resourceOf(value: Any?): Resource<*>? = when (value) {
    is Resource<*> -> value
    is OnceValue<*> -> value.value as? Resource<*>
    else -> null
}

/**
 * Every Resource a LiveData delivers, observed from now on for the rest of the test. A value the
 * LiveData already held when observing began is not counted as a result.
 */
internal class Results(private val app: AppHarness, live: LiveData<*>) {
    private val seen = ArrayList<Resource<*>>()
    private var next: Int

    init {
        @Suppress("UNCHECKED_CAST")
        (live as LiveData<Any?>).observeForever(Observer { v -> resourceOf(v)?.let { seen.add(it) } })
        next = seen.size
    }

    /** Runs the action and returns the next finished (not loading) Resource delivered. */
    fun after(action: () -> Unit): Resource<*> {
        action()
        fun finished() = (next until seen.size).firstOrNull { seen[it].status != ResultStatus.LOADING }
        app.waitUntil { finished() != null }
        val at = finished()!!
        next = at + 1
        return seen[at]
    }
}

/** Observes a LiveData of one request until its result (not loading) arrives. */
internal fun AppHarness.result(live: LiveData<*>): Resource<*> = Results(this, live).after {}

/**
 * Logs a registered user in through the app's auth service (otp/generate, otp/verify with the
 * OTP the server sent) and keeps the tokens where the OTP screen keeps them.
 */
internal fun AppHarness.logIn(phone: String): LoginResponse {
    val auth = component().userDeleteOtpRequester.get().repository
    val headers = component().requestHeadersProviderProvider.get().getJsonHeaders()
    val login = runBlocking {
        GenerateOtpCall(auth, headers, GenerateOtpRequest(phone)).invoke()
        VerifyOtpCall(auth, headers, VerifyOtpRequest(phone, server.otpFor(phone)!!)).invoke()
    }
    val body = (login as ApiSuccessResponse<LoginResponse>).body
    prefs().putString("ACCESS_TOKEN", body.token)
    prefs().putString("REFRESH_TOKEN", body.refreshToken)
    return body
}
