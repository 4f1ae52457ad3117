package t0;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stands in for androidx.core.app.TaskStackBuilder as t0.d_2.t() hands it out: r = the intents of
 * the stack, s = the context that starts them.
 */
public final class r_2 {
    public final ArrayList<Intent> r;

    public final Context s;

    public r_2(ArrayList<Intent> intents, Context context) {
        this.r = intents;
        this.s = context;
    }
}
