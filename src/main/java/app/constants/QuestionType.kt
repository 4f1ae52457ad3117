package app.constants

/** The kind of questions of a test: multiple choice, or descriptive (written) answers. */
enum class QuestionType {
    MCQ,
    DESCRIPTIVE
}
