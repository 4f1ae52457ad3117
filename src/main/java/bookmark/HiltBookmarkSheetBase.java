/*
 * Attaches a dependency component and a wrapped Context to a bottom-sheet fragment base whose
 * instances are cast to BookMarkBottomSheet. On attach, the wrapper is built from the base context
 * on first use. Then, once per instance, the component and the sheet are cast without injecting
 * anything. The component manager is created lazily under a per-instance lock, and getContext,
 * onGetLayoutInflater and the default ViewModel factory expose the wrapper or hand the fragment to
 * helpers.
 */
package bookmark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.bookmark.BookMarkBottomSheet;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBookmarkSheetBase<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Typed as FragmentContextWrapper, so both places that create it cast the result of
     * createContextWrapper, which throws ClassCastException if another Context type comes back.
     */
    public FragmentContextWrapper componentManager;
    public boolean contextWrapperDisabled;
    /**
     * volatile so that threads reading it without the lock see a manager that was fully built
     * inside the lock.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public final Object lock = new Object();
    /**
     * Guards the cast block in both onAttach overloads; it is set before the casts, so a failing
     * cast still leaves it true and the block is not retried.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected; the casts only check the component and fragment types
            BookMarkBottomSheetInjector injector = (BookMarkBottomSheetInjector) generatedComponent();
            BookMarkBottomSheet sheet = (BookMarkBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentManager;
        // The first attach has no wrapper and always passes; after that, attaching to a different
        // activity fails this check.
        ComponentUtils.require(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            BookMarkBottomSheetInjector injector = (BookMarkBottomSheetInjector) generatedComponent();
            BookMarkBottomSheet sheet = (BookMarkBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                // Second check under the lock, so two threads that both saw null create only one
                // manager.
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // The disabled flag is read from the same base context in the same first call, and
            // neither field is recomputed later.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = ComponentUtils.isWrapperDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context yields null unless the wrapper is disabled, in which case the cached
        // or newly built wrapper is returned.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment and the superclass factory go to ViewUtils.createHiltFactory, whose result
        // replaces the default factory.
        return ViewUtils.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapper built from the inflater itself, so layouts inflated
        // for this sheet resolve against that wrapper rather than the plain inflater context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
