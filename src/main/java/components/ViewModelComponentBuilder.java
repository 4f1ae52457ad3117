package components;

/**
 * Builds the view-model component of one view model. HiltViewModelFactory (app.viewmodel.factory)
 * fills the implementation's handle and registry, then builds the component from its fields.
 */
public interface ViewModelComponentBuilder {
}
