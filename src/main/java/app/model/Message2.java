package app.model;

import java.util.Arrays;
import java.util.List;

/**
 * The path of names that picks the parts of an animation a value callback applies to.
 */
public final class Message2 {
    public final List<String> keys;

    public Message2(String... keys) {
        this.keys = Arrays.asList(keys);
    }
}
