/*
 * One final field is set at construction and never reassigned.
 */
package auth;

import com.zentatra.medace.api.endpoints.AuthService;

/**
 * Holds an AuthService instance.
 */
public final class AuthServiceHolder {
    public final AuthService authService;

    public AuthServiceHolder(AuthService authService) {
        this.authService = authService;
    }
}
