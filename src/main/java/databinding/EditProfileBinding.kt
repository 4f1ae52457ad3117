package databinding

/**
 * The edit-profile binding under the name EditProfileFragment uses.
 */
typealias EditProfileBinding = app.binding.EditProfileBinding
