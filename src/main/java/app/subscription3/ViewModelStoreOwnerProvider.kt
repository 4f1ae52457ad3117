/*
 * Supplies a ViewModelStoreOwner on demand by calling the wrapped provider and casting its result.
 * Every value of type, including anything outside 0 to 21, takes an identical branch, so type
 * never changes the result. A null from the provider is returned as null. A non-null result that
 * is not a ViewModelStoreOwner throws ClassCastException.
 */
package app.subscription3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    val provider: Function0<*>,
    val type: Int,
) : Function0<ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner? {
        // Each branch, including else, does the same call and cast, so any branch can be changed
        // alone without affecting the others.
        return when (type) {
            0 -> {
                provider() as ViewModelStoreOwner?
            }
            1 -> {
                provider() as ViewModelStoreOwner?
            }
            2 -> {
                provider() as ViewModelStoreOwner?
            }
            3 -> {
                provider() as ViewModelStoreOwner?
            }
            4 -> {
                provider() as ViewModelStoreOwner?
            }
            5 -> {
                provider() as ViewModelStoreOwner?
            }
            6 -> {
                provider() as ViewModelStoreOwner?
            }
            7 -> {
                provider() as ViewModelStoreOwner?
            }
            8 -> {
                provider() as ViewModelStoreOwner?
            }
            9 -> {
                provider() as ViewModelStoreOwner?
            }
            10 -> {
                provider() as ViewModelStoreOwner?
            }
            11 -> {
                provider() as ViewModelStoreOwner?
            }
            12 -> {
                provider() as ViewModelStoreOwner?
            }
            13 -> {
                provider() as ViewModelStoreOwner?
            }
            14 -> {
                provider() as ViewModelStoreOwner?
            }
            15 -> {
                provider() as ViewModelStoreOwner?
            }
            16 -> {
                provider() as ViewModelStoreOwner?
            }
            17 -> {
                provider() as ViewModelStoreOwner?
            }
            18 -> {
                provider() as ViewModelStoreOwner?
            }
            19 -> {
                provider() as ViewModelStoreOwner?
            }
            20 -> {
                provider() as ViewModelStoreOwner?
            }
            21 -> {
                provider() as ViewModelStoreOwner?
            }
            else -> {
                provider() as ViewModelStoreOwner?
            }
        }
    }

}
