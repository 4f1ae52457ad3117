package androidx.swiperefreshlayout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a card flip (api2.AppUtils.flipCards): when the flip-in animation is over, both sides take
 * clicks again.
 */
public final class c_2 extends AnimatorListenerAdapter {
    public final View a;

    public final View b;

    public c_2(View left, View right) {
        this.a = left;
        this.b = right;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        a.setClickable(true);
        b.setClickable(true);
    }
}
