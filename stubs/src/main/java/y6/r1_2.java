// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// an SVG element with a viewBox: o viewBox, n preserveAspectRatio, r and s width and height,
// d whether it overflows visibly (null if not set).
package y6;

public class r1_2 {
    public String id;
    public t_2 o;
    public s_2 n;
    public l2_2 r;
    public l2_2 s;
    public Boolean d;
}
