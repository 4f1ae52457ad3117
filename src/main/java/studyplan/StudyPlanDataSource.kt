package studyplan

import api2.RequestHeadersProvider
import app.studyplan2.StudyPlanServiceHolder

/**
 * Study-plan data source of the singleton component: the study-plan endpoint holder with the
 * headers provider every call reads its headers from.
 */
class StudyPlanDataSource(val repository: StudyPlanServiceHolder, val apiUtils: RequestHeadersProvider)
