/*
 * Routes view model creation between two factories by class name. Names in classNames go to a
 * HiltViewModelFactory built once in the constructor from the component builder, and all others go
 * to delegate. Both create overloads apply the same test.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import components.ViewModelComponentBuilder;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

/**
 * A {@link ViewModelProvider.Factory} that creates the {@link ViewModel}s whose class names are in
 * {@code classNames} through a {@link HiltViewModelFactory} and delegates all others to
 * {@code delegate}.
 */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
  public final HiltViewModelFactory hiltFactory;
  public final Set<String> classNames;
  public final ViewModelProvider.Factory delegate;

  public DelegatingViewModelFactory(
      Set<String> classNames,
      ViewModelProvider.Factory delegate,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    this.classNames = classNames;
    this.delegate = delegate;
    hiltFactory = new HiltViewModelFactory(viewModelComponentBuilder);
  }

  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    // getName gives the binary name, where a nested class is written Outer$Inner, so entries in
    // classNames must use that form to match.
    String canonicalName = modelClass.getName();

    // Example: with com.zentatra.medace.ui.belrito.BelriToViewModel in the set, hiltFactory builds
    // it; a name absent from the set goes to delegate unchanged.
    if (classNames.contains(canonicalName)) {
      return hiltFactory.create(modelClass, extras);
    } else {
      return delegate.create(modelClass, extras);
    }
  }

  @Override
  public final ViewModel create(Class modelClass) {
    String canonicalName = modelClass.getName();

    if (classNames.contains(canonicalName)) {
      return hiltFactory.create(modelClass);
    } else {
      return delegate.create(modelClass);
    }
  }
}
