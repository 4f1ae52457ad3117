package holder

/**
 * A list row that binds its item and creates new rows for the adapter, under the name the list
 * screens use.
 */
typealias BaseViewHolder = app.ui.adapters.BindingViewHolder
