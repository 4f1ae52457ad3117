package faculty

/**
 * The base of the faculty details screen: a Hilt screen fragment.
 */
typealias FacultyBaseFragment<VB> = app.nav.HiltScreenFragment<VB>
