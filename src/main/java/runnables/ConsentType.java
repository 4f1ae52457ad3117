package runnables;

/**
 * The kinds of storage a user can consent to.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
