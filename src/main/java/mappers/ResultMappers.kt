package mappers

import api.OnceValue
import data.resource.Resource

/**
 * Maps each Resource of an API flow to a one-time value for the screen observing it: every call
 * result is delivered once (OnceValue.take()).
 */
object ResultMappers {
    private val toOnceValue: (Any?) -> Any? = { OnceValue(it as Resource<*>) }

    @JvmField val courseStatus = toOnceValue
    @JvmField val homeDashboard = toOnceValue
    @JvmField val resumeLearning = toOnceValue
    @JvmField val liveTutorLectures = toOnceValue
    @JvmField val webinars = toOnceValue
    @JvmField val CREATE_BOOKMARK_RESULT = toOnceValue
    @JvmField val DELETE_BOOKMARK_RESULT = toOnceValue
    @JvmField val BOOKMARK_LIST = toOnceValue
    @JvmField val PROFILE_DETAILS = toOnceValue
}
