/*
 * Holds a single BookmarkService, set once in the constructor and exposed through a public final
 * field.
 */
package app.bookmark;

import com.zentatra.medace.api.endpoints.BookmarkService;

public final class BookmarkServiceHolder {
    public final BookmarkService bookmarkService;

    public BookmarkServiceHolder(BookmarkService bookmarkService) {
        this.bookmarkService = bookmarkService;
    }
}
