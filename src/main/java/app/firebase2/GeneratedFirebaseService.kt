package app.firebase2

/**
 * The Hilt base of the messaging service under the name the service extends.
 */
typealias GeneratedFirebaseService = Hilt_MedAceFirebaseService
