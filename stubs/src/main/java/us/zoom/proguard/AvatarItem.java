package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Stands in for the meeting SDK's AvatarItem (us.zoom.proguard, not served): one tile of the 3D
 * avatar page, known to the engine by type and index. Type 0 is "no avatar"; customized avatars
 * are the ones the user built.
 */
public class AvatarItem {
    private final int type;
    private final int index;
    @NonNull
    private final String label;
    private final boolean customized;

    public AvatarItem(int type, int index, @NonNull String label, boolean customized) {
        this.type = type;
        this.index = index;
        this.label = label;
        this.customized = customized;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public boolean isCustomized() {
        return customized;
    }

    public boolean isNone() {
        return type == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvatarItem)) {
            return false;
        }
        AvatarItem other = (AvatarItem) o;
        return type == other.type && index == other.index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, index);
    }

    @NonNull
    @Override
    public String toString() {
        return "AvatarItem{type=" + type + ", index=" + index + ", label=" + label + ", customized=" + customized + "}";
    }
}
