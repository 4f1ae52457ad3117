// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// a CSS rule; c is where it came from.
package y6;

public final class m_2 {
    public final String selector;
    public final p_2 c;

    public m_2(String selector, p_2 c) {
        this.selector = selector;
        this.c = c;
    }
}
