package reports;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The text view a font request was made for; the typeface is applied once it is loaded.
 */
public final class SelectionState {
    public final TextView target;

    public SelectionState(TextView target) {
        this.target = target;
    }

    public void applyTypeface(Typeface typeface) {
        if (target != null && typeface != null) {
            target.setTypeface(typeface);
        }
    }
}
