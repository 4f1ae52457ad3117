// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a flag holder
// of the measurement library; f is its shared instance, read to make sure the class is loaded.
package com.google.android.gms.internal.measurement;

public final class s3_2 {
    public static final s3_2 f = new s3_2();

    private s3_2() {
    }
}
