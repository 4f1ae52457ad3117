package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stands in for the meeting SDK's QR-code scan fragment us.zoom.proguard.z41 (not served): shows the
 * title passed as ARG_TITLE_TEXT above an empty scan area; there is no camera scanning. A code handed
 * to {@link #onQrCodeScanned(String)} is returned to the caller as the activity result
 * (RESULT_OK, extra {@link #RESULT_QR_CODE}) and the activity finishes.
 */
public class z41 extends Fragment {
    public static final String ARG_TITLE_TEXT = "ARG_TITLE_TEXT";
    public static final String RESULT_QR_CODE = "qr_code";

    @Nullable
    private TextView titleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(getTitleText());
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View scanArea = new View(inflater.getContext());
        root.addView(scanArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        titleView = title;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleView = null;
    }

    /** The title from the arguments, or an empty string. */
    @NonNull
    public String getTitleText() {
        Bundle args = getArguments();
        String text = args != null ? args.getString(ARG_TITLE_TEXT) : null;
        return text != null ? text : "";
    }

    /** The title view while the view exists. */
    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    /** Returns the scanned code to the caller and closes the screen. */
    public void onQrCodeScanned(@NonNull String code) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_QR_CODE, code);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
