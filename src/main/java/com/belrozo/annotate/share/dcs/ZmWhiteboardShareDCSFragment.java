/*
 * Dialog fragment hosting ZmWhiteboardShareDCSView, the user list used for follow actions. show
 * attaches it under its class-name tag, and dismissDialog finds it by that same tag. onViewCreated
 * closes it at once when no annotation instance exists. Once shown, it closes on the back button
 * or after a list click with a nonzero capability.
 */
package com.belrozo.annotate.share.dcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

public class ZmWhiteboardShareDCSFragment extends BaseDialogFragment {

    private static final String TAG_NAME = ZmWhiteboardShareDCSFragment.class.getName();

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment
     * from saved state.
     */
    public ZmWhiteboardShareDCSFragment() {
    }

    /**
     * The empty bundle is given to shouldShow and then set as arguments; nothing is created when
     * shouldShow returns false.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        if (shouldShow(fragmentManager, TAG_NAME, bundle)) {
            ZmWhiteboardShareDCSFragment portal = new ZmWhiteboardShareDCSFragment();
            portal.setArguments(bundle);
            portal.showNow(fragmentManager, TAG_NAME);
        }
    }

    /**
     * Dismisses only when the tag lookup finds this class; a missing or differently typed fragment
     * is ignored.
     */
    public static void dismissDialog(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment instance = fragmentManager.findFragmentByTag(ZmWhiteboardShareDCSFragment.TAG_NAME);
        if (instance instanceof ZmWhiteboardShareDCSFragment) {
            ((ZmWhiteboardShareDCSFragment) instance).dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_whiteboard_share_dcs_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an annotation instance the dialog dismisses and initView is skipped, so no
        // listeners are wired.
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            dismiss();
            return;
        }
        initView(view);
    }

    private void initView(@NonNull View rootView) {
        if (rootView.getContext() == null) {
            return;
        }
        ZmWhiteboardShareDCSView dcsView = rootView.findViewById(R.id.mZmWhiteboardShareDCSView);
        if (dcsView != null) {
            dcsView.setOnItemClickListener(new ZmWhiteboardShareDCSView.OnItemClickListener() {
                @Override
                public void onClickItem(int capablity) {
                    // Capability 0 only shows the cannot-follow tip in the view, so the dialog
                    // stays open for another choice; every other value closes it.
                    if (capablity != 0) {
                        dismiss();
                    }
                }
            });
        }
        View view = rootView.findViewById(R.id.btnBack);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
