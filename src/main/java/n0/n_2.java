package n0;

import app.slots.ProvidedValue;

import app.compose2.NullFactory;

public abstract class n_2 {
  /**
   * Created once, at class load, from NullFactory.I.
   */
  public static final ProvidedValue a;

  static {
    NullFactory defaultFactory = NullFactory.I;
    a = new ProvidedValue(defaultFactory);
  }
}
