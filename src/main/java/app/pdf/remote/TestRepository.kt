package app.pdf.remote

import com.zentatra.medace.api.endpoints.TestService

/**
 * Holds the test service: the tests of a course (GET learn/api/v1/course/test/{course_id}).
 */
class TestRepository(val service: TestService)
