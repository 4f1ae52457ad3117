/*
 * Builds a bundle that holds a title string from the fragment's resources under ARG_TITLE_TEXT,
 * then hands it to SimpleActivity.a together with this class's name and the caller's request code.
 */
package app.qrscan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.proguard.z41;
import us.zoom.videomeetings.R;

public class QrScanLauncher extends z41 {
    public static void showAsActivity(Fragment fragment, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TITLE_TEXT", fragment.getResources().getString(R.string.zm_qr_scan_code_289199));
        SimpleActivity.a(fragment, QrScanLauncher.class.getName(), bundle, requestCode, 3, false, 0);
    }
}
