/*
 * Declares two key-taking operations, one composing content with a Composer.
 */
package n0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public interface KeyedStateHolder {
  void c(Object key);

  void f(Object key, Function2 content, Composer composer, int changed);
}
