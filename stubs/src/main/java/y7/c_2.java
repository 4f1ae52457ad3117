// Stand-in for MPAndroidChart's data set base (BaseDataSet/DataSet of com.github.mikephil.charting.data)
// under its R8 name (MPAndroidChart is not served). Fields as the app reads them: a slice colours,
// b value text colours, f value formatter, g value typeface, k whether values are drawn.
package y7;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    public List<Integer> a;

    public List<Integer> b;

    public ValueFormatter f;

    public Typeface g;

    public boolean k = true;

    private final List<PieEntry> entries = new ArrayList<>();

    public c_2(List<?> entries) {
        if (entries != null) {
            for (Object entry : entries) {
                this.entries.add((PieEntry) entry);
            }
        }
        a = new ArrayList<>();
        a.add(Color.rgb(140, 234, 255));
        b = new ArrayList<>();
        b.add(Color.BLACK);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** Colour of slice index (the list repeats). */
    public int getColor(int index) {
        return a.get(index % a.size());
    }

    /** Value text colour of slice index (the list repeats). */
    public int getValueTextColor(int index) {
        return b.get(index % b.size());
    }

    public ValueFormatter getValueFormatter() {
        return f;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }
}
