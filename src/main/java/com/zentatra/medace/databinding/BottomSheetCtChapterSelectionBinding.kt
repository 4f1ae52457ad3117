package com.zentatra.medace.databinding

/**
 * The binding of bottom_sheet_ct_chapter_selection under the name its inflater uses; it is the same class as
 * ChapterSelectionBinding.
 */
typealias BottomSheetCtChapterSelectionBinding = app.binding.ChapterSelectionBinding
