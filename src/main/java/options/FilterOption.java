package options;

/**
 * Whether a list filter is applied: NONE shows the list as loaded, ALL selects every item.
 */
public enum FilterOption {
    NONE,
    ALL
}
