/*
 * Abstract fragment base that connects a fragment to Hilt. It builds one FragmentComponentManager
 * lazily and wraps the fragment's context in a ContextWrapper the first time one is needed. Either
 * onAttach overload prepares that wrapper first and then runs injection once. Layout inflation and
 * the default ViewModel factory are routed through the same fragment component.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;
import app.util.ComponentUtils;

import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortCutFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Created under fragmentComponentManagerLock with a second null check; volatile so a thread
     * that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    public boolean injected = false;

    // Hilt injection runs only once per instance
    private void injectFragment() {
        // injected is set before the component is fetched, so a second onAttach does not repeat
        // this.
        if (!this.injected) {
            this.injected = true;
            TpCreateShortCutFragmentInjector injector = (TpCreateShortCutFragmentInjector) generatedComponent();
            TpCreateShortCutFragment fragment = (TpCreateShortCutFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.fragmentComponentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    private final void initializeComponentContext() {
        // Built once per instance; disableGetContextFix is read from the same base context at that
        // moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix not disabled, null is returned; once disabled, the
        // existing wrapper is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat onAttach is allowed only with the activity the existing wrapper belongs to; any
        // other activity fails checkState with this message.
        ComponentUtils.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater InflaterInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper built for this fragment, so views it inflates get
        // that context.
        return InflaterInContext.cloneInContext(FragmentComponentManager.createContextWrapper(InflaterInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return ViewUtils.getFragmentFactory(this, superFactory);
    }
}
