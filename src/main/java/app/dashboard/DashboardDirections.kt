package app.dashboard

/**
 * Directions from the test-prep home.
 */
object DashboardDirections {
    /**
     * To the updates feed: faculty connect ("FC") or recent updates ("RU"), not from a bookmark.
     */
    @JvmStatic
    fun actionDashboardToUpdates(title: String, cameFrom: String): ActionDashboardToUpdates =
        ActionDashboardToUpdates(title, cameFrom, false)
}
