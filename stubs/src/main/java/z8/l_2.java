// Stand-in for an R8-renamed media extractor type used only by app/dialog/DialogHelper.kt: a seek
// point (time and byte position).
package z8;

public final class l_2 {
    public final long timeUs;
    public final long position;

    public l_2(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
