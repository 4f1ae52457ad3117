// Stands in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served by any
// reachable registry): one slice of a pie chart, its value with a label or an attached data object.
package com.github.mikephil.charting.data;

import java.util.Objects;

public class PieEntry {
    private final float value;

    private final String label;

    private final Object data;

    public PieEntry(float value) {
        this(value, null, null);
    }

    public PieEntry(float value, String label) {
        this(value, label, null);
    }

    public PieEntry(float value, Object data) {
        this(value, null, data);
    }

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public float getY() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public Object getData() {
        return data;
    }

    /**
     * Here equals and hashCode compare value, label and data; the library's PieEntry keeps Object
     * identity equality, so equal-looking entries match here but not there.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PieEntry)) {
            return false;
        }
        PieEntry entry = (PieEntry) other;
        return Float.compare(value, entry.value) == 0 && Objects.equals(label, entry.label)
                && Objects.equals(data, entry.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, label, data);
    }

    @Override
    public String toString() {
        return "PieEntry(value=" + value + ", label=" + label + ")";
    }
}
