package flow

/**
 * A value held for a flow; never null (ParcelReader.NULL_VALUE stands for null).
 */
class ValueState(@JvmField val value: Any)
