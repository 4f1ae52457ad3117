// Stands in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart, not served): turns
// a slice value into the text the pie renderer draws. The default shows the value with one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.0").format(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
