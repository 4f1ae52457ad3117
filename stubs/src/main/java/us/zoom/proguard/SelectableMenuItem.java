package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's SelectableMenuItem (us.zoom.proguard, not served): a menu entry
 * that can be the selected choice; selectedDescription is read out for the selected one.
 */
public class SelectableMenuItem extends ZmMenuItem {
    private final boolean selected;
    @Nullable
    private final String selectedDescription;

    public SelectableMenuItem(@NonNull String label, int action, boolean selected, @Nullable String selectedDescription) {
        super(label, action);
        this.selected = selected;
        this.selectedDescription = selectedDescription;
    }

    public boolean isSelected() {
        return selected;
    }

    @Nullable
    public String getSelectedDescription() {
        return selectedDescription;
    }

    @NonNull
    @Override
    public String toString() {
        return selected ? getLabel() + " \u2713" : getLabel();
    }
}
