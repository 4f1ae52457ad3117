package databinding

/**
 * The create-shortcut screen's binding under the name TpCreateShortCutFragment uses; the class is
 * the one TpCreateShortCutBindingInflater builds.
 */
typealias FragmentTpCreateShortCutBinding = com.zentatra.medace.databinding.FragmentTpCreateShortCutBinding
