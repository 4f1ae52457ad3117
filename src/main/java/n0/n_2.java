package n0;

import app.slots.p2_2;

import app.compose2.c1_2;

public abstract class n_2 {
  /**
   * Created once, at class load, from c1_2.I.
   */
  public static final p2_2 a;

  static {
    c1_2 defaultFactory = c1_2.I;
    a = new p2_2(defaultFactory);
  }
}
