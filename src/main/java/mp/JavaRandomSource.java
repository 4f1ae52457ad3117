/*
 * Draws random ints from a Random that the subclass supplies through d().
 */
package mp;

import java.util.Random;

public abstract class JavaRandomSource extends RandomSource {
  public abstract Random d();

  @Override
  public final int a(int i) {
    // Keeps the top i bits of a random int: i = 3 gives 0 to 7, and i = 0 gives a mask of 0, so
    // the result is 0.
    return (-i >> 31) & (d().nextInt() >>> (32 - i));
  }

  @Override
  public final int b() {
    return d().nextInt();
  }
}
