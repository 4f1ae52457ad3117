package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.userdelete.DeviceLogoutRequest

/**
 * Unlike UserLogoutCall, sends no params map, only the request body.
 */
class DeviceLogoutCall(private val repository: AuthServiceHolder,private val deviceLogoutRequest: DeviceLogoutRequest) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, deviceLogoutRequest: DeviceLogoutRequest, continuation: Continuation<*>?) : this(repository, deviceLogoutRequest)


    override suspend operator fun invoke()=repository.authService.deviceLogoutRequest(deviceLogoutRequest)
}
