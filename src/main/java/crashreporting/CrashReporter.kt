package crashreporting

/**
 * Records non-fatal errors. Crash reporting is not part of the build, so the error goes to the
 * crash-report stand-in (vd.c_2), which writes it to the log.
 */
class CrashReporter private constructor() {
    fun recordException(error: Throwable) {
        vd.c_2.a().b(error)
    }

    companion object {
        @JvmStatic
        val instance: CrashReporter = CrashReporter()
    }
}
