package n0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose2.DefaultSave;

import app.ui.focus.DefaultRestore;

public abstract class p_2 {
  public static final int a;

  /**
   * Plain factory; every call returns a new o_2.
   */
  public static final o_2 a(Function2 content, Function1 valueFactory) {
    return new o_2(content, valueFactory);
  }

  static {
    a = 0;
    a(DefaultSave.y, DefaultRestore.w);
  }
}
