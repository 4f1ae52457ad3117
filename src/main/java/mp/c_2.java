package mp;

import java.io.Serializable;

/**
 * Forwards every call to the shared generator d_2.s.
 */
public final class c_2 extends d_2 implements Serializable {
  public c_2(int i) {
  }

  @Override
  public final int a(int i) {
    return d_2.s.a(i);
  }

  @Override
  public final int b() {
    return d_2.s.b();
  }

  @Override
  public final int c(int i, int i2) {
    return d_2.s.c(i, i2);
  }
}
