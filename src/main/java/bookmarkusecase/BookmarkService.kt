package bookmarkusecase

/** Bookmark calls of the BS bookmark list. */
typealias BookmarkService = data.bookmark.repo.BookmarkService2
