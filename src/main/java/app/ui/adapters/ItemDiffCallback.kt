/*
 * Adapts two comparison lambdas to DiffUtil's item callback, and either lambda may return null to
 * fall back to equals.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Any>(
    private val itemsSameCheck: (T, T) -> Boolean?,
    private val contentsSameCheck: ((T, T) -> Boolean?)
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val checkResult = itemsSameCheck(oldItem, newItem)
        // A null answer means the lambda gives no verdict, so the items are compared with equals
        // instead.
        if (checkResult == null) {
            return newItem == oldItem
        }
        return checkResult
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        val checkResult = contentsSameCheck(oldItem, newItem)
        if (checkResult == null) {
            return newItem == oldItem
        }
        return checkResult
    }
}
