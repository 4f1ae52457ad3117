// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// a box: a x, b y, c width, d height.
package y6;

public final class t_2 {
    public float a;
    public float b;
    public float c;
    public float d;

    public t_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public t_2(t_2 other) {
        this(other.a, other.b, other.c, other.d);
    }
}
