package prinovex

/** Clicks of the TP subject details lists (0: topic-state filter, 1: chapter topic). */
typealias BindingClickListener = app.prinovex.SubjectDetailsClickListener
