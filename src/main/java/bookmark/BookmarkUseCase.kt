package bookmark

/** Bookmark calls (create and delete) of the dissection details. */
typealias BookmarkUseCase = data.bookmark.repo.BookmarkService2
