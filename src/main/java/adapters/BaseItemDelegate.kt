package adapters

/**
 * A list row for items of type T with a binding of type VB (the row classes are the app's
 * BindingViewHolder; the type arguments only document the row).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseItemDelegate<T, VB> = app.ui.adapters.BindingViewHolder
