package t0;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavGraph;

import r3.b0_2;

/**
 * Stands in for androidx.navigation.NavDeepLinkBuilder as the push service drives it field by
 * field: s = context, t = the launch intent (its component names the activity), u = the graph,
 * v = the destinations (r3.b0_2), w = the arguments. x(builder, id) sets the one destination, z()
 * is the intent fill-in the real builder does itself, and t() hands everything to the real
 * NavDeepLinkBuilder and returns its task stack as t0.r_2.
 */
public class d_2 {
    public final Object s;

    public final Object t;

    public Object u;

    public final List<b0_2> v = new ArrayList<>();

    public Object w;

    public d_2(Context context) {
        this.s = context;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        this.t = launch != null ? launch : new Intent().setPackage(context.getPackageName());
    }

    /**
     * Nothing to fill in yet: the real builder fills the intent when the task stack is created.
     */
    public final void z() {
    }

    public static void x(d_2 builder, int destinationId) {
        builder.v.clear();
        builder.v.add(new b0_2(destinationId, null));
    }

    public final r_2 t() {
        Context context = (Context) s;
        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(context);
        ComponentName component = ((Intent) t).getComponent();
        if (component != null) {
            builder.setComponentName(component);
        }
        builder.setGraph((NavGraph) u);
        builder.setArguments((Bundle) w);
        boolean first = true;
        for (b0_2 destination : v) {
            if (first) {
                builder.setDestination(destination.a, destination.b);
                first = false;
            } else {
                builder.addDestination(destination.a, destination.b);
            }
        }
        TaskStackBuilder stack = builder.createTaskStackBuilder();
        ArrayList<Intent> intents = new ArrayList<>();
        for (Intent intent : stack.getIntents()) {
            intents.add(intent);
        }
        return new r_2(intents, context);
    }
}
