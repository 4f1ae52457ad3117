package compat;

/**
 * Insets builder for releases before API 29: the insets pass through unchanged.
 */
public class ApiLegacyImpl implements ContainerHolder {
    protected final ApiWrapper base;

    public ApiLegacyImpl() {
        this(new ApiWrapper(null));
    }

    public ApiLegacyImpl(ApiWrapper base) {
        this.base = base;
    }

    @Override
    public ApiWrapper build() {
        return base;
    }
}
