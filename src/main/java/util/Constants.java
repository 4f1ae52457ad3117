package util;

/**
 * Shared constant read by the payment-status coroutines when they start (the value is not used
 * by them).
 */
public final class Constants {
    public static final int value = 0;

    private Constants() {
    }
}
