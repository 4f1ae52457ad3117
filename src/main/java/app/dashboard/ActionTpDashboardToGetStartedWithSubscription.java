/*
 * Navigation action from the TP dashboard to the get-started-with-subscription destination. It
 * carries one argument, comeFrom, and value equality rests on that argument alone.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zentatra.medace.R;

public final class ActionTpDashboardToGetStartedWithSubscription implements NavDirections {
    public final int comeFrom;

    public ActionTpDashboardToGetStartedWithSubscription() {
        // The only constructor, so every instance carries this same fixed value.
        this.comeFrom = 2785;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle each call, so callers may change it without affecting this action.
        Bundle __result = new Bundle();
        __result.putInt("comeFrom", this.comeFrom);
        return __result;
    }

    @Override
    public int getActionId() {
        // The action id comes from the generated R class; the navigation graph must define it.
        return R.id.action_tpDashboardFragment_to_getStartedWithSubscriptionFragment;
    }

    @Override
    public boolean equals(Object object) {
        // Since comeFrom is always the same constant, any two instances of this class compare
        // equal and share one hash code.
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        ActionTpDashboardToGetStartedWithSubscription that = (ActionTpDashboardToGetStartedWithSubscription) object;
        if (this.comeFrom != that.comeFrom) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.comeFrom);
    }

    @Override
    public String toString() {
        return "ActionTpDashboardFragmentToGetStartedWithSubscriptionFragment(" + "comeFrom=" + this.comeFrom + ")";
    }
}
