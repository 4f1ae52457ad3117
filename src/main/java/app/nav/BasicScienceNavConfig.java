/*
 * Supplies fixed values to l3_2: an empty Bundle, a set of five destination ids, the menu resource
 * bottom_nav_basic_science and the start id basicScienceDashboardFragment.
 */
package app.nav;

import kotlin.collections.SetsKt;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.l3_2;
import com.zentatra.medace.R;

import java.util.Set;

public final class BasicScienceNavConfig extends l3_2 {
    @Override
    public final Bundle O() {
        // A new empty Bundle is built on every call, so callers can add to it without affecting
        // later calls.
        Bundle extras = new Bundle();
        return extras;
    }

    @Override
    public final Set V() {
        return SetsKt.setOf(new Integer[]{R.id.basicScienceDashboardFragment, R.id.learnFragment, R.id.testFragment, R.id.pelteTixFragment, R.id.accountFragment});
    }

    @Override
    public final int a0() {
        return R.menu.bottom_nav_basic_science;
    }

    @Override
    public final int f0() {
        // The returned id is also one of the five in V().
        return R.id.basicScienceDashboardFragment;
    }
}
