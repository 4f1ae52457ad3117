/*
 * Names one field for encoding by pairing a name with a map of extra properties. Two descriptors
 * are equal only when both the name and the map are equal.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;

  public final Map properties;

  public FieldDescriptor(String str, Map map) {
    this.name = str;
    this.properties = map;
  }

  /**
   * Uses an empty map, so two descriptors made this way with the same name are equal.
   */
  public static FieldDescriptor of(String str) {
    return new FieldDescriptor(str, Collections.emptyMap());
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z2;
    if (this == obj) {
      return true;
    }
    if (obj instanceof FieldDescriptor) {
      FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
      if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
        z2 = true;
      } else {
        z2 = false;
      }
      if (z2) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: a name with hash 2 and a map with hash 5 give 5 + 2 * 31 = 67.
    return this.properties.hashCode() + (this.name.hashCode() * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
    sb.append(this.name);
    sb.append(", properties=");
    // Prints only the map's values, not its keys.
    sb.append(this.properties.values());
    sb.append("}");
    return sb.toString();
  }
}
