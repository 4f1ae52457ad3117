package app.navigation

/** From a session's details to the list of its sessions: the same directions as OpenSessionList. */
typealias ActionSessionDetailsToSessionList = OpenSessionList
