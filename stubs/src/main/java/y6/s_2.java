// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// preserveAspectRatio of an element (its raw attribute value).
package y6;

public final class s_2 {
    public final String value;

    public s_2(String value) {
        this.value = value;
    }
}
