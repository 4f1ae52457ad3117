package com.zentatra.medace.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.appcompat.app.AppCompatDelegate
import com.zentatra.medace.api.userdelete.UserLogoutRequest
import app.ui.base.BaseViewModel
import app.ui.base.CallbackDispatcher
import api2.PreferenceStore
import javax.inject.Inject
import app.nav.ProductType
import userdelete.UserDeleteOtpRequester

class AccountViewModel @Inject constructor(
    private val authUC: UserDeleteOtpRequester,
    val prefsUtils: PreferenceStore,
) : BaseViewModel() {

    /** The account requests under the name the shared dispatcher reads. */
    val authUseCase: UserDeleteOtpRequester
        get() = authUC

    private val profileTrigger = MutableLiveData<Unit>()

    /**
     * Each value posted to profileTrigger runs getSubscriptions again. Until one is posted,
     * nothing is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    val subscriptionsLiveData = profileTrigger.switchMap {
        authUC.getSubscriptions() as LiveData<Any?>
    }

    val profileName = MutableLiveData<String?>()

    /**
     * The stored code is matched to an enum name ignoring case, so "tp" gives TP. A missing key
     * reads as "BS", and an unmatched code also falls back to BS.
     */
    fun getSelectedProduct(): ProductType {
        val prodCode = prefsUtils.readString("PRODUCT_CHOOSEN", "BS")
        return prodCode?.let { code ->
            ProductType.values().firstOrNull { it.name.equals(code, true) } ?: ProductType.BS
        }!!
    }

    /** The stored light/dark choice (AppCompatDelegate night mode). */
    fun readUiMode(): Int = prefsUtils.readUiMode(AppCompatDelegate.MODE_NIGHT_NO)

    /** A logout the user confirmed; its result is observed through logoutResult. */
    val logoutRequest = MutableLiveData<UserLogoutRequest>()

    @Suppress("UNCHECKED_CAST")
    val logoutResult = logoutRequest.switchMap { authUC.userLogoutCall(it) as LiveData<Any?> }

    /** Logs the user out on the server (the device token and refresh token are dropped there). */
    suspend fun deleteAccountData(userLogoutRequest: UserLogoutRequest) {
        logoutRequest.value = userLogoutRequest
    }

    /**
     * Makes [product] the chosen product unless it already is; the dashboard is rebuilt for it by
     * the caller.
     */
    suspend fun selectProductIfRequired(product: ProductType) {
        if (getSelectedProduct() != product) {
            prefsUtils.putString("PRODUCT_CHOOSEN", product.name)
        }
    }
}
