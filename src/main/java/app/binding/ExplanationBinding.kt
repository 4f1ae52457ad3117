package app.binding

/**
 * The MCQ-of-the-day binding under the name MCQFragment and DispatchClickListener use.
 */
typealias ExplanationBinding = FragmentMcqBinding
