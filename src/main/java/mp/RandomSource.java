package mp;

import java.util.Random;

/**
 * A random number generator: a gives the top bits of a random int, b a random int, c a random
 * int in [from, until). s is the shared default generator.
 */
public abstract class RandomSource {
    public static final RandomSource s = new JavaRandomSource() {
        private final Random random = new Random();

        @Override
        public Random d() {
            return random;
        }
    };

    public abstract int a(int bitCount);

    public int b() {
        return a(32);
    }

    public int c(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        long range = (long) until - from;
        long value = (b() & 0xFFFFFFFFL) % range;
        return (int) (from + value);
    }
}
