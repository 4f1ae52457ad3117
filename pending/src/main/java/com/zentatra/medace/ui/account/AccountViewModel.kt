package com.zentatra.medace.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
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

    private val profileTrigger = MutableLiveData<Unit>()

    /**
     * Each value posted to profileTrigger runs getSubscriptions again. Until one is posted,
     * nothing is emitted.
     */
    val subscriptionsLiveData = profileTrigger.switchMap {
        CallbackDispatcher {
            authUC.getSubscriptions()
        }.buildFlow()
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
}
