package databinding

/**
 * The product shell's binding under the name ParentDashboardFragment uses.
 */
typealias ParentDashboardBinding = com.zentatra.medace.databinding.FragmentParentDashboardBinding
