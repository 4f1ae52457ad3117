package com.zentatra.medace.api;

/**
 * Carries only the code it was given. The superclass receives null.
 */
public final class ApiEmptyResponse<T> extends ApiResponse<T> {
    public static final int $stable = 0;
    private final int code;

    public ApiEmptyResponse(int i) {
        super(null);
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
