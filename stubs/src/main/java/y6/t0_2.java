// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// a style; a() is the default style of the root.
package y6;

public final class t0_2 {
    public static t0_2 a() {
        return new t0_2();
    }
}
