package observers

/** Result of creating or removing the bookmark of a web page: the bookmark response callback. */
internal typealias WebViewResultObserver = bookmark.BookmarkResponseCallback
