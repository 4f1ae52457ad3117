package usecase

import androidx.lifecycle.LiveData
import app.adapter.util.ServiceHolder
import com.zentatra.medace.api.AppUpdateResponse
import data.resource.Resource
import general.GeneralServiceHolder
import network.continuation.NetworkOnlyResource

/**
 * The general use case of every view model: the force-update check of the installed version.
 * holder pairs the general endpoint (a GeneralServiceHolder) with the request headers.
 */
class GeneralUseCase(private val holder: ServiceHolder) {

    /** GET dashboard/api/v1/appinfo/forceUpdate for the app version code and the OS name. */
    fun checkAppUpdate(versionCode: String, os: String): LiveData<Resource<AppUpdateResponse>> {
        val service = (holder.repository as GeneralServiceHolder).generalService
        val headers: Map<String, Any> = holder.apiUtils.getTokenHeaders()
        return NetworkOnlyResource<AppUpdateResponse, AppUpdateResponse>(
            { service.checkAppUpdate(headers, versionCode, os) },
            { it.body },
            null
        ).result
    }
}
