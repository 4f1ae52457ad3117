package com.zentatra.medace.ui.bookmark

/** The bookmark the sheet creates (POST med-orch/api/v1/bookmarks). */
typealias BookmarkQueryRequest = com.zentatra.medace.api.bookmark.CreateBookmarkRequest
