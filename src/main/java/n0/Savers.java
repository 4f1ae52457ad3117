/*
 * Static factory for Saver objects. Loading the class also runs the factory once with the default
 * save and restore functions.
 */
package n0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose2.DefaultSave;

import app.ui.focus.DefaultRestore;

public abstract class Savers {
  public static final int a;

  /**
   * Plain factory; every call returns a new Saver.
   */
  public static final Saver a(Function2 content, Function1 valueFactory) {
    return new Saver(content, valueFactory);
  }

  static {
    a = 0;
    a(DefaultSave.y, DefaultRestore.w);
  }
}
