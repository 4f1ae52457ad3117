/*
 * Base application that owns the application component manager. On its first onCreate it takes the
 * preference store from the singleton component and puts it into the concrete app subclass's prefs
 * field, then calls Application.onCreate.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.measurement.SingletonComponentSupplier;
import com.zentatra.medace.app.MedAceApp;

import api2.PreferenceStore;

public abstract class HiltBaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {


  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new SingletonComponentSupplier(
              this,
              12));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes the lookup run only once, even if onCreate is entered again.
    if (!injected) {
      injected = true;
      // The casts require the generated component to be the SingletonComponentImpl, and this
      // object to be the app subclass; otherwise a ClassCastException is thrown.
      AppComponent appComponent = (AppComponent) this.generatedComponent();
      ((MedAceApp) this).prefs = (PreferenceStore) ((SingletonComponentImpl) appComponent).serviceProvider0.get();
    }
    super.onCreate();
  }
}
