package selection;

/**
 * The selected row of a single-choice list (the bookmark type list); 0, the first row, until the
 * user picks another.
 */
public final class SelectionState {
    public static int selectedPosition = 0;
}
