package databinding

/**
 * The create-note dialog's binding under the name the note dialog imports.
 */
typealias DialogCreateNotesBinding = com.zentatra.medace.databinding.DialogCreateNotesBinding
