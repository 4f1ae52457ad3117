/*
 * Holds the three flag readers in a fixed, read-only list, so adding to or removing from flags
 * throws UnsupportedOperationException.
 */
package app.runnables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The flag readers of the measurement configuration.
 */
public final class FlagRegistry {
    public static final List<FlagReader> flags = Collections.unmodifiableList(Arrays.<FlagReader>asList(
            BooleanFlagReader.INSTANCE, AltBooleanFlagReader.INSTANCE, LongFlagReader.INSTANCE));

    private FlagRegistry() {
    }
}
