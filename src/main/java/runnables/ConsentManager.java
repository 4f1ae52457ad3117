package runnables;

import java.util.EnumSet;

/**
 * Holds the user's consent and the app instance id stored with it.
 */
public final class ConsentManager {

    /** The consent in force: the storage types granted. */
    public static final class Consent {
        private final EnumSet<ConsentType> granted;

        public Consent(EnumSet<ConsentType> granted) {
            this.granted = granted;
        }

        public boolean isGranted(ConsentType type) {
            return granted.contains(type);
        }
    }

    /** A value kept with the consent; null clears it. */
    public static final class StoredValue {
        private volatile String value;

        public void store(String newValue) {
            value = newValue;
        }

        public String get() {
            return value;
        }
    }

    public final StoredValue appInstanceId = new StoredValue();
    private volatile Consent consent = new Consent(EnumSet.noneOf(ConsentType.class));

    public Consent getConsent() {
        return consent;
    }

    public void setConsent(Consent consent) {
        this.consent = consent;
    }
}
