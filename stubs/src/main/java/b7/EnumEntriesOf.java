package b7;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Helper of the flow.FlowBuilder stand-in: builds kotlin's EnumEntries from an enum's values() array
 * (kotlin.enums.EnumEntriesKt.enumEntries), which Kotlin code outside the standard library cannot
 * call.
 */
public final class EnumEntriesOf {

    private EnumEntriesOf() {
    }

    public static <E extends Enum<E>> EnumEntries<E> of(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
