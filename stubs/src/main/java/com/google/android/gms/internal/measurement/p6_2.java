// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the UTF-8
// helper of the protobuf runtime. a gives the state of a sequence cut off at limit: -1 when it is
// malformed, otherwise a non-zero state that records the bytes seen (0 would mean complete).
package com.google.android.gms.internal.measurement;

public final class p6_2 {
    private p6_2() {
    }

    /** index is the byte after the lead byte; the lead is bytes[index - 1]. */
    public static int a(int index, int limit, byte[] bytes) {
        int lead = bytes[index - 1];
        int state = lead & 0xFF;
        int shift = 8;
        for (int i = index; i < limit; i++) {
            byte b = bytes[i];
            if (b > -65) {
                return -1;
            }
            state |= (b & 0xFF) << shift;
            shift += 8;
        }
        if (lead > -12 && lead < 0 && lead >= -16 + 5) {
            return -1;
        }
        return state;
    }
}
