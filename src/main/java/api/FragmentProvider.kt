package api

/**
 * The fragment whose activity-scoped view-model store a store provider reads.
 */
typealias FragmentProvider = androidx.fragment.app.Fragment
