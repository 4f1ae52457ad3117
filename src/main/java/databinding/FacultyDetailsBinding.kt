package databinding

/**
 * The faculty-details binding under the name FacultyDetailsFragment uses.
 */
typealias FacultyDetailsBinding = com.zentatra.medace.databinding.FragmentFacultyDetailsBinding
