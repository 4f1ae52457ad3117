package dashboard

/**
 * The result handler of the test-prep home's requests, under the name TPDashBoardFragment uses.
 */
typealias DashboardObserver = app.dashboard.TpDashboardResponseHandler
