package holders

/** A session card of the session list: the home screen's live tutoring card. */
typealias SessionViewHolder = app.home.cards.LiveTutorSessionDelegate
