/*
 * Base fragment that creates its fragment component lazily and wraps the host context for it.
 * getContext, the layout inflater and the default view-model factory all go through the
 * component-aware versions. The wrapper is built once, on attach or on the first getContext after
 * a context exists, and is kept from then on. The Activity form of onAttach rejects a second
 * attach to a different activity. Injection on attach runs at most once, guarded by injected, and
 * only fetches and casts the component.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import checks.ComponentUtils;

import com.zentatra.medace.ui.notification.NotificationFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
/**
 * Base of {@link NotificationFragment} that provides its component and component context.
 */
public abstract class Hilt_NotificationFragment<VB extends ViewBinding> extends BaseFragment<VB>
		implements GeneratedComponentManager<Object> {
	/**
	 * Wrapper around the host context built by initializeComponentContext; null until then and
	 * never replaced after.
	 */
	public android.content.ContextWrapper componentContext;

	/**
	 * Whether the host context was a Hilt context when the wrapper was built; getContext reads it.
	 */
	public boolean contextChecked;

	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only while there is no host context and contextChecked is false; when
		// contextChecked is true, the stored wrapper is returned even if the host context is gone.
		if (super.getContext() == null && !contextChecked) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public final void onAttach(Context context) {
		// The base attach runs first, so super.getContext() is available when the wrapper is
		// built.
		super.onAttach(context);
		initializeComponentContext();
		if (!injected) {
			injected = true;
			NotificationFragment_GeneratedInjector injector =
					(NotificationFragment_GeneratedInjector) generatedComponent();
			NotificationFragment fragment = (NotificationFragment) this;
			// Only the component's type is checked here; no field of the fragment is set.
			injector.getClass();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper context = componentContext;
		// Passes on a first attach (no wrapper yet) or a repeat attach to the same activity; a
		// different activity fails with the message below.
		ComponentUtils.checkArgument(context == null
				|| FragmentComponentManager.findActivity(context) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not"
						+ " be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			NotificationFragment_GeneratedInjector injector =
					(NotificationFragment_GeneratedInjector) generatedComponent();
			NotificationFragment fragment = (NotificationFragment) this;
			injector.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated for this fragment get a context wrapped for this fragment's component.
		return inflater.cloneInContext(
				dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked creation: the volatile field lets later calls skip the lock, and the
		// inner test stops two threads from both building a manager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void initializeComponentContext() {
		// Built only once; later calls keep the wrapper around the first host context.
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
			// Reads the host context from super.getContext, not the wrapper, so the Hilt check
			// looks at the host itself.
			contextChecked = ComponentUtils.isHiltContext(super.getContext());
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The base factory is handed to ViewUtils.createViewModelFactory, and the factory it
		// returns is used instead.
		return ViewUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
