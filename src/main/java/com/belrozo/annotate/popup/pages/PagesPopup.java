/*
 * Toolbar popup form of the page list, holding a PagesView capped at 60% of the display height, a
 * creation tip and a page indicator. Attaching the content view to a window refreshes the tip's
 * visibility and registers observers for user updates and page info. Detaching releases them, so
 * the observers live only while the popup is attached. Every showAtLocation or update call then
 * scrolls the list through PagesView.scrooToCompantPos.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.toolbarpopup.IToolbarPopup;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.videomeetings.R;

public class PagesPopup extends BaseToolbarPopup implements IBasePages, IToolbarPopup {
    private PagesView mPagesView;
    private TextView tvCreateTip;
    private TextView tvPageIndicator;
    protected ZmAnnoViewModel mViewModel;
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    public PagesPopup(@NonNull Context context) {
        super(context, false);
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        mPagesView = contentView.findViewById(R.id.mPagesView);
        if (mPagesView != null) {
            // For example, a display height of 2000 px gives a maximum of 1200 px; the int cast
            // drops any fraction.
            mPagesView.setMaxHeight((int) (ActivityUtils.getDisplayHeight(context) * 0.6f));
        }
        tvCreateTip = contentView.findViewById(R.id.tvCreateTip);
        if(tvCreateTip != null) {
            // The tip string is formatted with the fixed argument 12.
            tvCreateTip.setText(String.format(context.getString(R.string.zm_whiteboard_accessibility_tips_max_289013), 12));
        }
        tvPageIndicator = contentView.findViewById(R.id.tvPageIndicator);
        // Registering on attach rather than in the constructor sets up observers again each time
        // the popup is shown after being detached.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                refreshPrivilege();
                reigisterViewModel();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mLiveDataImpl.unInitLiveDatas();
            }
        });
    }

    private void refreshPrivilege() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        Context context = contentView.getContext();
        if (context == null) {
            return;
        }
        // The tip is visible only when AnnoUtil.canAddPage returns true; the context lookup above
        // only decides the early return.
        boolean bCanDelete = AnnoUtil.canAddPage();
        if (tvCreateTip != null) {
            tvCreateTip.setVisibility(bCanDelete ? View.VISIBLE : View.GONE);
        }
    }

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
        // A user update can change the result of AnnoUtil.canAddPage, so the tip visibility is
        // recomputed.
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void data) {
                refreshPrivilege();
            }
        });

        map.put(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pageInfo) {
                if (pageInfo == null) {
                    return;
                }
                // Uses the dialog's static helper, which reads the value again from the global
                // annotation view model.
                PagesDialog.refreshCurrentPage(tvPageIndicator);
            }
        });
        mLiveDataImpl.addObservers(fragmentActivity, fragmentActivity, mViewModel, true, map);
    }

    private void scroolToCompantPos() {
        if (mPagesView != null) {
            mPagesView.scrooToCompantPos();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_pages_popup;
    }

    /**
     * Has no effect when the layout has no mPagesView.
     */
    public void setListener(PagesView.PagesListener pagesListener) {
        if (mPagesView != null) {
            mPagesView.setListener(pagesListener);
        }
    }

    @Override
    public void update(int x, int y, int width, int height, boolean isForce) {
        // The scroll runs after the base update, so it works on the popup's new position and size.
        super.update(x, y, width, height, isForce);
        scroolToCompantPos();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The scroll runs after the popup is shown.
        super.showAtLocation(parent, gravity, x, y);
        scroolToCompantPos();
    }

}
