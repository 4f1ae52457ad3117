package course

/**
 * The course use case of the TP subject details: the course list loader.
 */
typealias CourseUC = app.data.live.RepoLiveDataLoader
