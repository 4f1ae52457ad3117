package databinding

/**
 * The app share screen's binding under the name its inflater uses.
 */
typealias FragmentAppShareBinding = app.binding.TripleSlotBinding
