/*
 * Base sticky-list fragment with two view bindings that creates its fragment component lazily and
 * wraps the host context for it. The wrapper is made once, by either onAttach form or by
 * getContext once a host context exists. The inflater, getContext and the default view-model
 * factory then use it. The Activity form of onAttach checks that a repeat attach comes from the
 * same activity, and injection runs once, guarded by injected.
 */
package app.zenlevan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseStickyListFragment;

import checks.ComponentUtils;

import com.zentatra.medace.ui.test.summary.bs.ZenleVan;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Base of {@link ZenleVan} that provides its component and component context.
 */
public abstract class Hilt_ZenleVan<C extends ViewBinding, S extends ViewBinding>
		extends BaseStickyListFragment<C, S>
		implements GeneratedComponentManager<Object> {
	/**
	 * Null until initializeComponentContext first runs with this fragment; kept for the fragment's
	 * life after that.
	 */
	public ContextWrapper componentContext;

	/**
	 * Set together with the wrapper; lets getContext keep returning the wrapper after the host
	 * context becomes null.
	 */
	public boolean contextChecked;

	/**
	 * volatile, so a manager built by one thread is seen complete by others that skip the lock.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// injected makes this block run on the first attach only, whichever onAttach form comes
		// first.
		if (!injected) {
			injected = true;
			ZenleVan_GeneratedInjector injector =
					(ZenleVan_GeneratedInjector) generatedComponent();
			ZenleVan summary = (ZenleVan) this;
			injector.getClass();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper context = componentContext;
		// A null wrapper means no earlier attach; otherwise the wrapper's activity must be the one
		// now given, or the argument check fails.
		ComponentUtils.checkArgument(context == null
				|| FragmentComponentManager.findActivity(context) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not"
						+ " be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			ZenleVan_GeneratedInjector injector =
					(ZenleVan_GeneratedInjector) generatedComponent();
			ZenleVan summary = (ZenleVan) this;
			injector.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the base inflater so inflated views see the component-aware wrapper rather than
		// the plain host context.
		return inflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The first test avoids the lock on later calls; the second, under the lock, keeps the
		// manager from being built twice.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Gives null only before any host context exists and before the Hilt check has run; after
		// that it always returns the wrapper.
		if (super.getContext() == null && !contextChecked) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initializeComponentContext() {
		// The null test makes this a one-time build; a later host context does not replace the
		// wrapper.
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			// Checks the host context from the base class, not the wrapper just built.
			contextChecked = ComponentUtils.isHiltContext(super.getContext());
		}
	}
}
