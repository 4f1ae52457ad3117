package app.di

/**
 * The view-model provider under the name the view-model component builds its fields with.
 */
typealias ViewModelBindingProvider = ViewModelProvider
