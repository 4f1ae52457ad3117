package app.render

/**
 * A semantic version, major.minor.patch.
 */
class Version(val major: Int, val minor: Int, val patch: Int) {
    override fun toString(): String = "$major.$minor.$patch"
}
