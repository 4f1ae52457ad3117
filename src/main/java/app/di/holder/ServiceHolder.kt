package app.di.holder

/**
 * The OpenEdex holder under the name the suspending calls of this package take it by.
 */
typealias ServiceHolder = openedex.OpenEdexServiceHolder
