// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// where a CSS rule came from.
package y6;

public enum p_2 {
    Document,
    RenderOptions
}
