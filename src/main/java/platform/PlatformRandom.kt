package platform

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.RandomBase

/** The platform's per-thread random generator (ThreadLocalRandom). */
class PlatformRandom : RandomBase() {
    override val impl: Random get() = ThreadLocalRandom.current()
}
