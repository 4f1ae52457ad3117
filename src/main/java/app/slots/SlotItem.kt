package app.slots

/**
 * A slot-table piece that support.ValueHelpers.checkArgsThree names as a parameter type.
 */
class SlotItem
