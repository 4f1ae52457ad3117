package loading;

/**
 * Reads the style of a font entry.
 */
public interface LoadingCallback {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
