package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate holding an untyped value. Subclasses are notified of accepted writes through
 * afterChange.
 */
abstract class ObservableValue(value: Any?) : ReadWriteProperty<Any?, Any?> {

    private var value = value

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // oldValue is captured before the veto check, so both hooks receive the same previous
        // value.
        val oldValue = this.value
        // A veto leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The value is stored before afterChange runs, so reading the property inside afterChange
        // returns the new value.
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"

    /**
     * called before the change of property
     * [property] is the property being changed
     * [oldValue] is the current value
     * [newValue] is the value being set
     * if returned true then change will be allowed else change will be aborted
     */
    open fun beforeChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ): Boolean {
        return true

    }

    /**
     * called after the change of property
     * [property] is the property that was changed
     * [oldValue] is the previous value
     * [newValue] is the value that was set
     */
    abstract fun afterChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    )
}
