package auth

import com.zentatra.medace.api.userdelete.DeviceLogoutRequest

/**
 * Unlike UserLogoutCall, sends no params map, only the request body.
 */
class DeviceLogoutCall(private val repository: AuthServiceHolder,private val deviceLogoutRequest: DeviceLogoutRequest)  {

    suspend operator fun invoke()=repository.authService.deviceLogoutRequest(deviceLogoutRequest)
}
