/*
 * View-level component that holds only the singleton component; HiltViewModelMap's view builder
 * returns a new one for each view.
 */
package app.di;

public final class FragmentComponent implements
        app.webview.WebViewInjector,
        dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;

  public FragmentComponent(
      SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

}
