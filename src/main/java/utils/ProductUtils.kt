package utils

/** Product helpers (the product the user chose, ...), the same as api2.AppUtils. */
typealias ProductUtils = api2.AppUtils
