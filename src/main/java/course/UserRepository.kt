package course

import com.zentatra.medace.api.endpoints.CourseService

/**
 * Holds the course endpoint the course calls of this package go through.
 */
class UserRepository(val courseService: CourseService)
