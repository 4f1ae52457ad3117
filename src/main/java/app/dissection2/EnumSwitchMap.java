/*
 * Fills a lookup table, sized to the number of FilterOption constants, for switch statements over
 * FilterOption. Catching NoSuchFieldError lets class loading finish when a constant is absent.
 */
package app.dissection2;

import options.FilterOption;

// Switch map for the FilterOption constants.
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$options$FilterOption;

    static {
        int[] map = new int[FilterOption.values().length];
        try {
            FilterOption all = FilterOption.ALL;
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$options$FilterOption = map;
    }
}
