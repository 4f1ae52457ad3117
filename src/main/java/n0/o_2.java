package n0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds a content function and a value factory together.
 */
public final class o_2 {
  public final Function2 a;
  public final Function1 b;

  public o_2(Function2 content, Function1 valueFactory) {
    this.a = content;
    this.b = valueFactory;
  }
}
