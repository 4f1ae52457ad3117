/*
 * Pairs a two-argument function a with a one-argument value factory b.
 */
package n0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Saver {
  public final Function2 a;
  public final Function1 b;

  public Saver(Function2 content, Function1 valueFactory) {
    this.a = content;
    this.b = valueFactory;
  }
}
