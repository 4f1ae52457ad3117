/*
 * Supplies fixed values to l3_2: an empty Bundle, a set of five destination ids, the menu resource
 * bottom_nav_test_prep and the start id tpDashboardFragment.
 */
package app.nav;

import kotlin.collections.SetsKt;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.l3_2;
import com.zentatra.medace.R;

import java.util.Set;

public final class TestPrepNavConfig extends l3_2 {
    @Override
    public final Bundle O() {
        // Built fresh on each call, so nothing put into it carries over to the next call.
        Bundle extras = new Bundle();
        return extras;
    }

    @Override
    public final Set V() {
        return SetsKt.setOf(new Integer[]{R.id.tpDashboardFragment, R.id.velreFenFragment, R.id.testFragment, R.id.alvaTroFragment, R.id.accountFragment});
    }

    @Override
    public final int a0() {
        return R.menu.bottom_nav_test_prep;
    }

    @Override
    public final int f0() {
        // The returned id is also a member of the set from V().
        return R.id.tpDashboardFragment;
    }
}
