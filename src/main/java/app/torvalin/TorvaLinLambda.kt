/*
 * Provides a zero-argument function object whose behaviour depends on its type number. invoke
 * returns TaggedComponent's simple class name for type 5 and false for type 19; every other type
 * falls through to invoke2 and returns its Unit. invoke2 calls exitProcess(0) for type 2 and for
 * any type it does not list, which among the shared instances means only 29. Types 5 and 19 are
 * also unlisted there, but they never reach invoke2. The companion holds one shared instance for
 * each type from 0 to 29.
 */
package app.torvalin

import app.tagged.TaggedComponent
import kotlin.jvm.internal.Lambda
import kotlin.system.exitProcess

/**
 * Extending Lambda with arity 0 while also implementing () -> Any? lets an instance be passed
 * wherever a no-argument Kotlin function is expected.
 */
class TorvaLinLambda(val type: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> return TaggedComponent::class.java.simpleName
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> {}
            19 -> return false
            20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {}
            else -> {}
        }
        // Every type except 5 and 19 reaches this call, and the Unit from invoke2 becomes the
        // result. For example, INSTANCE_2() ends the process before anything is returned, while
        // INSTANCE_4() returns Unit.
        return invoke2()
    }

    // Types 2 and 29 terminate the process; the others do nothing
    fun invoke2(): Unit {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> exitProcess(0)
            3 -> {}
            4 -> {}
            6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> {}
            20, 21, 22, 23, 24, 25, 26, 27, 28 -> {}
            else -> exitProcess(0)
        }
    }

    companion object {
        /** The log tag of the background page-render tasks, read lazily. */
        @JvmField
        val logTagInitializer: () -> String = { "AsyncTask" }

        /**
         * INSTANCE below aliases this same object, so the two are identical references, not
         * separate instances.
         */
        val INSTANCE_0 = TorvaLinLambda(0)

        /** The shared no-op instance (type 0). */
        val INSTANCE = INSTANCE_0
        val INSTANCE_1 = TorvaLinLambda(1)
        val INSTANCE_2 = TorvaLinLambda(2)
        val INSTANCE_3 = TorvaLinLambda(3)
        val INSTANCE_4 = TorvaLinLambda(4)
        val INSTANCE_5 = TorvaLinLambda(5)
        val INSTANCE_6 = TorvaLinLambda(6)
        val INSTANCE_7 = TorvaLinLambda(7)
        val INSTANCE_8 = TorvaLinLambda(8)
        val INSTANCE_9 = TorvaLinLambda(9)
        val INSTANCE_10 = TorvaLinLambda(10)
        val INSTANCE_11 = TorvaLinLambda(11)
        val INSTANCE_12 = TorvaLinLambda(12)
        val INSTANCE_13 = TorvaLinLambda(13)
        val INSTANCE_14 = TorvaLinLambda(14)
        val INSTANCE_15 = TorvaLinLambda(15)
        val INSTANCE_16 = TorvaLinLambda(16)
        val INSTANCE_17 = TorvaLinLambda(17)
        val INSTANCE_18 = TorvaLinLambda(18)
        val INSTANCE_19 = TorvaLinLambda(19)
        val INSTANCE_20 = TorvaLinLambda(20)
        val INSTANCE_21 = TorvaLinLambda(21)
        val INSTANCE_22 = TorvaLinLambda(22)
        val INSTANCE_23 = TorvaLinLambda(23)
        val INSTANCE_24 = TorvaLinLambda(24)
        val INSTANCE_25 = TorvaLinLambda(25)
        val INSTANCE_26 = TorvaLinLambda(26)
        val INSTANCE_27 = TorvaLinLambda(27)
        val INSTANCE_28 = TorvaLinLambda(28)
        val INSTANCE_29 = TorvaLinLambda(29)
    }
}
