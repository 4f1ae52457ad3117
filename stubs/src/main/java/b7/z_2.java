// Stand-in for an R8-merged class used in unrelated places by kind. shellb (app/render/TaskDispatcher.kt,
// kind 26): the render target of the SVG renderer, s is the element drawn. belrozo builds it as
// z_2(context, 29) (a media player builder): that area adds what it needs here.
package b7;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public class z_2 {
    public final int kind;
    public final Object owner;
    public Object s;

    public z_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // belrozo (kind 29): the builder of a media player for the context, handing on to ExoPlayer's
    // builder. K and L are two options the renamed code sets without saying which; they are kept
    // as flags and change nothing.
    public boolean optionK;
    public boolean optionL;

    public z_2(Context context, int kind) {
        this(kind, context);
    }

    public z_2 K() {
        optionK = true;
        return this;
    }

    public z_2 L() {
        optionL = true;
        return this;
    }

    /** Builds the media player. */
    public ExoPlayer t() {
        return new ExoPlayer.Builder((Context) owner).build();
    }
}
