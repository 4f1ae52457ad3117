/*
 * Base for bottom sheets that take their dependencies from a Hilt component. The context it hands
 * out is a wrapper created on attach, the component is built lazily under a lock, and ViewModel
 * factories and layout inflaters are routed through that wrapper. onAttach must run first so that
 * getContext and onGetLayoutInflater see the wrapper, and the injected flag keeps the one-time
 * block from running twice.
 */
package app.fragment.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetFragment;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsBottomSheet;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

/**
 * A ViewBinding bottom sheet whose dependencies come from Hilt.
 * @param <T> The ViewBinding type
 */

public abstract class ViewBindingCheckOutFragment<T extends ViewBinding>
    extends BaseBottomSheetFragment<T>
    implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread reading outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Created once; being non-null also tells the Activity overload that an earlier attach
     * happened.
     */
    public ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and sheet types are checked.
            CheckOutOptionsBottomSheetInjector injector = (CheckOutOptionsBottomSheetInjector) generatedComponent();
            CheckOutOptionsBottomSheet checkOutOptionsBottomSheet = (CheckOutOptionsBottomSheet) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper resolves to this same activity; a
        // retained sheet reattached to a different activity fails the check.
        boolean isNull = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        ComponentUtils.checkState(isNull,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Runs after the check, so the check still compares against the earlier wrapper.
        initComponentManager();
        if (!injected) {
            injected = true;
            CheckOutOptionsBottomSheetInjector injector = (CheckOutOptionsBottomSheetInjector) generatedComponent();
            CheckOutOptionsBottomSheet checkOutOptionsBottomSheet = (CheckOutOptionsBottomSheet) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: if two threads both see null, only the first to take the lock
        // creates the manager, and the second finds it already set.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext because this class's getContext calls back into this method
            // and returns the wrapper.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextValid = ComponentUtils.isValidContext(super.getContext());
        }
    }

    public boolean contextValid;

    @Nullable
    @Override
    public final Context getContext() {
        // Null only when no wrapper was set up with a base context; once contextValid has been set
        // true, the wrapper is still returned after the base context goes away.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superProvider = super.getDefaultViewModelProviderFactory();
        return ViewUtils.hiltViewModelFactory(this, superProvider);
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with the wrapped context, so those views see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
