/*
 * Adapts a one-argument function into a lifecycle Observer; equality and hash code follow the
 * wrapped function, so two wrappers around the same function instance compare equal, while
 * anything that is not both an Observer and a FunctionAdapter never does.
 */
package app.topic

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper(
  val kind: Int,
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value as Any?)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    if (other !is FunctionAdapter) return false
    return function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
