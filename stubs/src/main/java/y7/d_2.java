// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData under its R8 name (MPAndroidChart
// is not served): the data of a pie chart, one data set; i is the list of data sets (as the app reads it).
package y7;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    public final List<e_2> i = new ArrayList<>();

    public d_2(e_2 dataSet) {
        if (dataSet != null) {
            i.add(dataSet);
        }
    }

    /** The pie's one data set, or null. */
    public e_2 getDataSet() {
        return i.isEmpty() ? null : i.get(0);
    }

    public float getYValueSum() {
        e_2 set = getDataSet();
        return set == null ? 0f : set.getYValueSum();
    }
}
