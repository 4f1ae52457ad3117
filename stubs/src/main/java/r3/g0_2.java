package r3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Stands in for androidx.navigation.NavDirections, whose getArguments() most implementers name
 * a(). An implementer overrides getActionId() and either a() or getArguments(); each default
 * hands on to the other.
 */
public interface g0_2 extends NavDirections {

    default Bundle a() {
        return getArguments();
    }

    @Override
    default Bundle getArguments() {
        return a();
    }
}
