package helpers

import data.resource.Resource
import data.resource.ResultStatus

/**
 * Builds Resource values for data the screens make themselves.
 */
object ResultHelper {
    /**
     * A successful Resource holding [list], with an optional message.
     */
    @JvmStatic
    fun <T> fromList(list: List<T>, message: String?): Resource<List<T>> =
        Resource(ResultStatus.SUCCESS, list, 200, message)
}
