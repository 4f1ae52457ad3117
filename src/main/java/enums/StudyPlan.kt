package enums

/**
 * The kinds of study-plan items, named as the server sends them: practice question bank, previous
 * year questions, video.
 */
@Suppress("EnumEntryName")
enum class StudyPlan {
    pqb,
    pyq,
    video
}
