/*
 * Sends a recent-course update request with the given parameters through the holder's service.
 */
package app.di.holder

import com.zentatra.medace.api.recentCourse.RecentCourseRequest

public suspend fun updateRecentCourse(
  repository: ServiceHolder,
  params: Map<String, String>,
  recentCourseRequest: RecentCourseRequest,
) = repository.openEdexService.updateRecentCourse(params, recentCourseRequest)
