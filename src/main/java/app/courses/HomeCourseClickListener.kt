package app.courses

/** Click on a home course card; the same listener as the course list's. */
typealias HomeCourseClickListener = CourseClickListener
