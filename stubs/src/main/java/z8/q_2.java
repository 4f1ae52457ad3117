// Stand-in for an R8-renamed media extractor type used only by app/dialog/DialogHelper.kt: the
// seek map of a stream that cannot seek (C.TIME_UNSET duration for an unknown length).
package z8;

public final class q_2 extends v_2 {
    public q_2(long durationUs) {
        super(durationUs);
    }
}
