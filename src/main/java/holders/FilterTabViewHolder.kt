package holders

/** A filter tab (All, Upcoming, Live, Past) of the session list: the home screen's filter tab. */
typealias FilterTabViewHolder = app.home.cards.FilterTabDelegate
