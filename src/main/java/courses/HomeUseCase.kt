package courses

/**
 * The course-list loader under the name TpCreateShortcutViewModel uses.
 */
typealias HomeUseCase = app.data.live.RepoLiveDataLoader
