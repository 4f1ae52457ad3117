package parcel

/**
 * Reading helpers; NULL_VALUE stands for a null value where null cannot be stored.
 */
object ParcelReader {
    @JvmField
    val NULL_VALUE = Any()
}
