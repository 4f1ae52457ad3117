/*
 * Function object that hands a Resource to ValueHelpers.createChecked under the label "it" and
 * returns the result.
 */
package app.ui.shared

import data.resource.Resource
import support.ValueHelpers

object ValueCheckLambda : Function1<Resource<*>, Any?> {
    override fun invoke(resource: Resource<*>): Any? {
        return ValueHelpers.createChecked(resource, "it", resource)
    }
}
