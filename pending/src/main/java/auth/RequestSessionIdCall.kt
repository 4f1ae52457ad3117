package auth

class RequestSessionIdCall(private val repository: AuthServiceHolder,private val params: Map<String,String>)
{
    /**
     * Sends only the params map; this call has no request body.
     */
    suspend operator fun invoke()=repository.authService.requestSessionId(params)
}
