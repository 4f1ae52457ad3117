// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// the renderer's drawing state: f the current view port, h whether overflow is visible.
package y6;

public final class z1_2 {
    public Object f;
    public boolean h;
    public t0_2 style;

    public z1_2() {
    }

    public z1_2(z1_2 other) {
        this.f = other.f;
        this.h = other.h;
        this.style = other.style;
    }
}
