/*
 * Wraps a string key by passing it, with the constant 9, to x_2.
 */
package app.fenleto;

import androidx.fragment.app.x_2;

public final class StringKey extends x_2 {
  public StringKey(String key) {
    super(key, 9);
  }
}
