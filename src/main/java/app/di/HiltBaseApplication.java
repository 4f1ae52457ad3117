package app.di;

import android.app.Application;

import com.google.android.gms.internal.measurement.SingletonComponentSupplier;
import com.zentatra.medace.app.MedAceApp;

import api2.PreferenceStore;

public abstract class HiltBaseApplication extends Application implements kn.b_2 {


  public final dagger.hilt.android.internal.managers.g_2 componentManager =
      new dagger.hilt.android.internal.managers.g_2(
          new SingletonComponentSupplier(
              this,
              12));

  @Override
  public final Object G3() {
    return componentManager.G3();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag limits injection to one run, before super.onCreate(), so prefs is set first. The
    // cast means this class only works when the instance is a MedAceApp.
    if (!injected) {
      injected = true;
      AppComponent appComponent = (AppComponent) this.G3();
      ((MedAceApp) this).prefs = (PreferenceStore) ((SingletonComponentImpl) appComponent).serviceProvider0.get();
    }
    super.onCreate();
  }
}
