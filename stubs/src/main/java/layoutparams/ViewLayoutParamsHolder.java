package layoutparams;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Stands in for a helper the meeting SDK keeps under the name layoutparams.ViewLayoutParamsHolder
 * (not served): holds a view's own layout params, so that the caller changes them in place.
 */
public final class ViewLayoutParamsHolder {
    public final ViewGroup.LayoutParams layoutParams;

    public ViewLayoutParamsHolder(@NonNull View view) {
        this.layoutParams = view.getLayoutParams();
    }
}
