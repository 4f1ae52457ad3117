/*
 * Base service that creates its component lazily and, on the first onCreate, fills the subclass's
 * prefsUtils, apiUtils and authService from the singleton component. This happens before the
 * FirebaseMessagingService onCreate runs.
 */
package app.firebase2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zentatra.medace.firebase.MedAceFirebaseService;

import api2.PreferenceStore;
import api2.RequestHeadersProvider;
import app.di.ServiceComponent;
import app.di.SingletonComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base of {@link MedAceFirebaseService} that injects its dependencies when the service is created.
 */
public abstract class Hilt_MedAceFirebaseService extends FirebaseMessagingService implements
    GeneratedComponentManager<Object> {
  /**
   * volatile, so the double-checked creation in generatedComponent hands a fully built manager to
   * other threads.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked test skips locking once the manager exists; the second test under the lock
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // injected keeps the fields from being filled twice if onCreate runs again on the same
    // instance.
    if (!injected) {
      injected = true;
      MedAceFirebaseService_GeneratedInjector injector =
          (MedAceFirebaseService_GeneratedInjector) generatedComponent();
      MedAceFirebaseService service = (MedAceFirebaseService) this;
      // The component must be both the injector type and a ServiceComponent, or one of the casts
      // fails.
      SingletonComponentImpl component = ((ServiceComponent) injector).singletonComponent;
      service.prefsUtils = (PreferenceStore) component.preferenceStoreProvider.get();
      service.apiUtils =
          (RequestHeadersProvider) component.requestHeadersProviderProvider.get();
      service.authService = SingletonComponentImpl.createServiceDependency(component);
    }
    // Injection comes first, so the fields are set before the base onCreate runs.
    super.onCreate();
  }
}
