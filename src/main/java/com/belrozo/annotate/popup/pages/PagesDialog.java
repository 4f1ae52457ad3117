/*
 * Dialog form of the page list: it hosts a PagesView and a page indicator, and closes on the close
 * button or after an item tap. onCreateView builds the views. onViewCreated dismisses at once when
 * no annotation instance exists and otherwise registers a LiveData observer, and onDestroyView
 * releases it. refreshCurrentPage is static so PagesPopup reuses it for its own indicator.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.videomeetings.R;

public class PagesDialog extends BaseDialogFragment implements IBasePages {
    /**
     * Used by show to add the fragment and by dismissDialog to find it again.
     */
    public static final String TAG_NAME = PagesDialog.class.getCanonicalName();
    private PagesView mPagesView;
    private TextView tvPageIndicator;
    protected ZmAnnoViewModel mViewModel;
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    /**
     * Does nothing when no fragment carries this tag or the tagged fragment is of another type.
     */
    public static void dismissDialog(@NonNull FragmentActivity activity) {
        Fragment fragment =  activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof PagesDialog) {
            ((PagesDialog) fragment).dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_whiteboard_pages_dialog, parent, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        View btnClose = root.findViewById(R.id.btnClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        mPagesView = root.findViewById(R.id.mPagesView);
        if (mPagesView != null) {
            // afterDataChange is left empty, so among the list's callbacks only an item tap
            // dismisses the dialog.
            mPagesView.setListener(new PagesView.PagesListener() {
                @Override
                public void afterClickItem() {
                    dismiss();
                }

                @Override
                public void afterDataChange() {

                }
            });
        }
        tvPageIndicator = root.findViewById(R.id.tvPageIndicator);
    }

    /**
     * Reads the latest pair from the global annotation instance's view model, not from an observed
     * value, and formats its first and second into the indicator string. Any missing link, whether
     * view, context, instance, view model, LiveData or value, leaves the text unchanged.
     */
    public static void refreshCurrentPage(TextView tvPageIndicator) {
        if (tvPageIndicator == null) {
            return;
        }
        Context context = tvPageIndicator.getContext();
        if (context == null) {
            return;
        }
        ZmAnnotationInstance annot = ZmAnnotationMgr.getInstance();
        if (annot == null) {
            return;
        }
        ZmAnnoViewModel viewModel = annot.getViewModel();
        if (viewModel == null) {
            return;
        }
        LiveData<Pair<Integer, Integer>> liveData = viewModel.getAnnoNewRefreshPageInfo();
        if (liveData == null) {
            return;
        }
        Pair<Integer, Integer> pageInfo = liveData.getValue();
        if (pageInfo == null) {
            return;
        }
        tvPageIndicator.setText(String.format(context.getString(R.string.zm_whiteboard_accessibility_tips_current_page_289013), pageInfo.first, pageInfo.second));
    }

    /**
     * Returns without registering any observer when getContentView or the activity lookup yields
     * null.
     */
    private void reigisterViewModel() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        FragmentActivity fragmentActivity = ActivityUtils.getFragmentActivity(contentView);
        if (fragmentActivity == null) {
            return;
        }
        mViewModel = CloudDocViewModelProvider.getViewModel(fragmentActivity);
        Map<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        // The pair is only checked for null; the text itself is read again by refreshCurrentPage.
        map.put(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pageInfo) {
                if (pageInfo == null) {
                    return;
                }
                refreshCurrentPage(tvPageIndicator);
            }
        });
        // Observers added here are released by unInitLiveDatas in onDestroyView, so each created
        // view registers a fresh set.
        mLiveDataImpl.addObservers(fragmentActivity, fragmentActivity, mViewModel, true, map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLiveDataImpl.unInitLiveDatas();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an annotation instance the dialog closes before any observer is registered.
        ZmAnnotationInstance annot = ZmAnnotationMgr.getInstance();
        if (annot == null) {
            dismiss();
            return;
        }
        reigisterViewModel();
    }

    /**
     * showNow commits the fragment transaction synchronously, so dismissDialog can find the
     * fragment by TAG_NAME right afterwards.
     */
    public void show(FragmentManager manager) {
        showNow(manager, TAG_NAME);
    }
}
