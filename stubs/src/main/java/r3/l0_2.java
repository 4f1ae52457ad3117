package r3;

import android.content.Context;

import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;

/**
 * Stands in for androidx.navigation.NavInflater: b(graphRes) = inflate(graphRes).
 */
public final class l0_2 {
    private final NavInflater inflater;

    public l0_2(Context context, NavigatorProvider provider) {
        this.inflater = new NavInflater(context, provider);
    }

    public final NavGraph b(int graphResId) {
        return inflater.inflate(graphResId);
    }
}
