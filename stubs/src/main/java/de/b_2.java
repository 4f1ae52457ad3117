// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of
// app/render/TaskDispatcher.kt: render options. a CSS rules (f0.j1_2), b preserveAspectRatio,
// c target element id, d viewBox, e view element id, f view port.
package de;

public final class b_2 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public b_2(int kind) {
        this.kind = kind;
    }
}
