package app.binding

/**
 * One chapter row of the current study plan under the name that screen uses; it is the same class
 * as binding.ChapterBinding, which its view holder reads.
 */
typealias ChapterItemBinding = binding.ChapterBinding
