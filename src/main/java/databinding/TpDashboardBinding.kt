package databinding

/**
 * The test-prep home's binding under the name TPDashBoardFragment uses.
 */
typealias TpDashboardBinding = com.zentatra.medace.databinding.FragmentTpDashboardBinding
