/*
 * Builds view models by matching the requested class exactly against registered initializers and
 * calling the matching initializer's lambda with the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        var viewModel: VM? = null
        // Every initializer is checked and a later match replaces an earlier one, so the last one
        // registered for a class wins; no match leaves null and raises IllegalArgumentException.
        for (initializer: ViewModelInitializer<*> in initializers) {
            @Suppress("UNCHECKED_CAST")
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? VM
            }
        }
        return viewModel
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}",
            )
    }
}
