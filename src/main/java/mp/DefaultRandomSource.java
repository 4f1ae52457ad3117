/*
 * Holds no fields, so every instance returns results from the one static generator.
 */
package mp;

import java.io.Serializable;

/**
 * Forwards every call to the shared generator RandomSource.s.
 */
public final class DefaultRandomSource extends RandomSource implements Serializable {
  /**
   * The int argument is ignored and nothing is stored.
   */
  public DefaultRandomSource(int i) {
  }

  @Override
  public final int a(int i) {
    return RandomSource.s.a(i);
  }

  @Override
  public final int b() {
    return RandomSource.s.b();
  }

  @Override
  public final int c(int i, int i2) {
    // RandomSource.c throws IllegalArgumentException when until is not above from.
    return RandomSource.s.c(i, i2);
  }
}
