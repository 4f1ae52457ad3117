package r

/**
 * Draws a component's indication (pressed or focused feedback) around its content; e draws into
 * the given content draw scope.
 */
interface IndicationDrawer {
    fun e(scope: x0.e_2)
}
