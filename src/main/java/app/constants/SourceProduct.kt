package app.constants

/** The product an analytics event comes from. */
enum class SourceProduct {
    BASIC_SCIENCE,
    TEST_PREP
}
