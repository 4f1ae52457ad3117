package compat;

import android.annotation.TargetApi;

/**
 * Insets builder for API 30 and above.
 */
@TargetApi(30)
public class ApiLevel30Impl extends ApiLevel29Impl {
    public ApiLevel30Impl() {
        super();
    }

    public ApiLevel30Impl(ApiWrapper base) {
        super(base);
    }
}
