package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Default values used until the fetched settings arrive.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    public final Map<String, Object> values = new HashMap<>();

    private Defaults() {
    }
}
