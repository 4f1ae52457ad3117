/*
 * Saved state for a suspended TokenAuthenticator.refreshToken call: it keeps the resumed result, a
 * label and a RefreshTokenService slot, and invokeSuspend hands this same object back to
 * refreshToken.
 */
package api;

import com.zentatra.medace.api.endpoints.RefreshTokenService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public RefreshTokenService service;
    public Object result;
    public int label;
    public final TokenAuthenticator authenticator;

    public RefreshContinuation(TokenAuthenticator authenticator, Continuation completion) {
        super(completion);
        this.authenticator = authenticator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit and leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return TokenAuthenticator.refreshToken(this.authenticator, this);
    }
}
