// Stand-in for an R8-merged class used in unrelated places by kind. shellb (app/render/TaskDispatcher.kt,
// kind 26): the render target of the SVG renderer, s is the element drawn. belrozo builds it as
// z_2(context, 29) (a media player builder): that area adds what it needs here.
package b7;

public class z_2 {
    public final int kind;
    public final Object owner;
    public Object s;

    public z_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
