// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter under its R8 name
// (MPAndroidChart is not served): new b_2(pieChart) shows a slice value as "12.5 %" when the chart draws
// percent values, else as the plain number.
package z7;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class b_2 extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    private final PieChart pieChart;

    public b_2(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        }
        return format.format(value);
    }
}
