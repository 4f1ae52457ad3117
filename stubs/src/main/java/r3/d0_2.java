package r3;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

/**
 * Stands in for NavDeepLinkBuilder's PermissiveNavigatorProvider: a navigator provider that only
 * builds graphs (for inflating one outside an activity), answering every destination type with a
 * navigator that creates plain destinations and never navigates.
 */
public final class d0_2 extends NavigatorProvider {
    private final Navigator<NavDestination> mDestNavigator = new Navigator<NavDestination>() {
        @Override
        public NavDestination createDestination() {
            return new NavDestination("permissive");
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
            throw new IllegalStateException("navigate is not supported");
        }

        @Override
        public boolean popBackStack() {
            throw new IllegalStateException("popBackStack is not supported");
        }
    };

    public d0_2() {
        addNavigator(new NavGraphNavigator(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Navigator<?>> T getNavigator(String name) {
        try {
            return super.getNavigator(name);
        } catch (IllegalStateException e) {
            return (T) mDestNavigator;
        }
    }
}
