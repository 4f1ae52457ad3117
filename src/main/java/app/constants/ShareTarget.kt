package app.constants

/** Where the app's share link goes. */
enum class ShareTarget {
    WHATSAPP,
    EMAIL,
    OTHERS;

    companion object {
        /** Any other app chosen by the user (the same as OTHERS). */
        @JvmField
        val OTHER = OTHERS
    }
}
