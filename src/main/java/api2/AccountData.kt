package api2

/**
 * Account details LoginViewModel keeps for the login session; the singleton component creates it
 * empty.
 */
class AccountData
