/*
 * Flash card display data; the public constructor sets a fixed subtitle and an empty bookmark id.
 */
package app.alvatro.bindings

data class FlashCard private constructor(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val bookmarkId: String
) {
    constructor(title: String, imageUrl: String) : this(title, "CVS | Mitral Valve Disease", imageUrl, "")
}
