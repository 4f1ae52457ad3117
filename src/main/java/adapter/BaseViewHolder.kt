package adapter

/** A list row holder that binds its view binding and creates the holders of its adapter. */
typealias BaseViewHolder = app.ui.adapters.BindingViewHolder
