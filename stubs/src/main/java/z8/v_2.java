// Stand-in for an R8-renamed media extractor type used only by app/dialog/DialogHelper.kt: a seek
// map with its duration in microseconds.
package z8;

public class v_2 {
    public final long durationUs;

    public v_2(long durationUs) {
        this.durationUs = durationUs;
    }

    public boolean isSeekable() {
        return false;
    }
}
