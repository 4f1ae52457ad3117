package sessiondetails

/** Arguments of the session details screen. */
typealias StaticPageNavAction = app.navigation.SessionDetailsFragmentArgs
