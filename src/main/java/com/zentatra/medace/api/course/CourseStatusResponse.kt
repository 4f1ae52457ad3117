package com.zentatra.medace.api.course

/**
 * The course status answer as a list of items (Gson fills it like any ArrayList).
 */
class CourseStatusResponse : ArrayList<CourseStatusResponseItem>()
