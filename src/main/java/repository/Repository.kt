package repository

/**
 * The repository a ServiceHolder carries: the general endpoint holder (force-update check).
 */
typealias Repository = general.GeneralServiceHolder
