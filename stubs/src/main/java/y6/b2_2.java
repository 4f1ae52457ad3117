// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// the renderer. b is the document, c the current state with d the state stack, e and f the
// group and matrix stacks, g the render target; S applies a style, P saves and O restores the
// canvas, G lays out the root element in the view port.
package y6;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Stack;

public final class b2_2 {
    private final Canvas canvas;
    public s1_2 b;
    public z1_2 c;
    public Stack<Object> d;
    public Stack<Object> e;
    public Stack<Object> f;
    public Object g;

    public b2_2(Canvas canvas) {
        this.canvas = canvas;
    }

    public void S(z1_2 state, t0_2 style) {
        state.style = style;
    }

    public void P() {
        canvas.save();
    }

    public void O() {
        canvas.restore();
    }

    /**
     * Sets up the view port for the root element: the viewBox is scaled into it (the aspect ratio
     * is kept unless preserveAspectRatio is "none"). Only the root's geometry is handled.
     */
    public void G(r1_2 root, t_2 viewPort, t_2 viewBox, s_2 preserveAspectRatio) {
        c.f = viewPort;
        if (viewBox == null || viewBox.c <= 0f || viewBox.d <= 0f) {
            canvas.translate(viewPort.a, viewPort.b);
            return;
        }
        float scaleX = viewPort.c / viewBox.c;
        float scaleY = viewPort.d / viewBox.d;
        if (preserveAspectRatio == null || !"none".equals(preserveAspectRatio.value)) {
            float scale = Math.min(scaleX, scaleY);
            scaleX = scale;
            scaleY = scale;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(-viewBox.a, -viewBox.b);
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(viewPort.a, viewPort.b);
        canvas.concat(matrix);
    }
}
