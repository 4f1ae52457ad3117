/*
 * Builds window insets on the platform builder, seeded from the base insets when there are any;
 * build wraps a freshly built WindowInsets instead of returning base.
 */
package compat;

import android.annotation.TargetApi;
import android.view.WindowInsets;

/**
 * Insets builder for API 29 and above, on the platform WindowInsets.Builder.
 */
@TargetApi(29)
public class ApiLevel29Impl extends ApiLegacyImpl {
    protected final WindowInsets.Builder builder;

    public ApiLevel29Impl() {
        super();
        this.builder = new WindowInsets.Builder();
    }

    public ApiLevel29Impl(ApiWrapper base) {
        super(base);
        // Null base insets start an empty builder.
        this.builder = base.insets != null ? new WindowInsets.Builder(base.insets) : new WindowInsets.Builder();
    }

    @Override
    public ApiWrapper build() {
        return new ApiWrapper(builder.build());
    }
}
