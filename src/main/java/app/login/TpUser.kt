package app.login

/**
 * The test-prep faculty user stored in the test_prep_users table, under the name the OTP screen
 * uses.
 */
typealias TpUser = com.zentatra.medace.data.room.entities.TpUser
