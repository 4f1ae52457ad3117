package announcements

/**
 * The announcements / sessions data source under the name TPDashboardViewModel uses.
 */
typealias AnnouncementDataSource = app.home.data.SessionsDependencies
