package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's PaddingInfo (us.zoom.proguard, not served): left, top, right and
 * bottom paddings in pixels.
 */
public class PaddingInfo {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddingInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
