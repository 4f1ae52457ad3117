/*
 * Evaluates one of two exponential formulas picked by kind, also callable as a Function1 on any
 * Number.
 */
package app.animation

class DecayFunction(
    val amplitude: Double,
    val rate: Double,
    val offset: Double,
    val decay: Double,
    val kind:Int) :kotlin.jvm.functions.Function1<Any,Any>{

    /**
     * Kind 0 is e^(offset·x)·(rate·x + amplitude) + decay, which is amplitude + decay at x = 0.
     * Any other kind gives the derivative of amplitude·e^(rate·x) + offset·e^(decay·x), which is
     * amplitude·rate + offset·decay at x = 0.
     */
    fun evaluate(x: Double): Double{
        when (kind){
            0->{
                return Math.exp(offset * x) * (rate * x + amplitude) + decay
            }
            else -> {
                return Math.exp(rate * x) *( amplitude * rate) + Math.exp(decay * x)* (offset * decay)
            }
        }
    }

    /**
     * Both branches widen the input to Double. A non-Number input throws ClassCastException, and
     * the result comes back as a boxed Double.
     */
    override fun invoke(input: Any): Any {
        when(kind){
            0 -> {
                return evaluate((input as Number).toDouble())

            }
            else -> {
                return evaluate((input as Number).toDouble())
            }
        }
    }
}
