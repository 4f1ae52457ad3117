package sorting;

/**
 * The draw scope of an indication that can draw the content it decorates (DialogHelper's
 * indication casts its x0.e_2 scope to this and calls b()). b() draws the content.
 */
public interface ContentDrawingScope extends x0.e_2 {
    void b();
}
