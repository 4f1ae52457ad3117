/*
 * A whiteboard bottom toolbar with zoom-out, zoom-in and percentage controls. Construction
 * inflates the layout, fetches the view model from the host activity, wires clicks and shows 100%.
 * Attaching to a window registers observers on three live-data types: show and hide events for
 * screen type 3 toggle visibility, and scale events rewrite the percentage label. Each click first
 * posts a finish-edit signal, then asks the annotation controller to zoom out, zoom in or reset
 * scale. Detaching releases the observers, and registration needs the view model already fetched
 * during construction.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import compat.ContextCompatHelper;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.LiveDataWrapper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmCloudWhiteBoardBottombar extends ConstraintLayout implements View.OnClickListener {
    /**
     * Observers are registered through this instance on attach and released through the same
     * instance on detach.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    /**
     * Stays null when the host is not a ZMActivity; reigisterViewModel then returns early, so the
     * bar ignores show, hide and scale events.
     */
    protected ZmAnnoViewModel mViewModel;
    private TextView tvPercentage;

    public ZmCloudWhiteBoardBottombar(@NonNull Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardBottombar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmCloudWhiteBoardBottombar(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs on each construction path.
     */
    public ZmCloudWhiteBoardBottombar(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // With no context nothing is inflated, tvPercentage stays null, and updateScale and the
        // click wiring become no-ops.
        if (context == null) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.zm_whiteboard_bottombar, this);
        setBackground(
                ContextCompatHelper.getDrawable(context, R.drawable.zm_whiteboard_common_toolbar_bg));

        // Done before attachment so mViewModel is ready when onAttachedToWindow registers
        // observers.
        initViewModel();

        View zoomOutView = findViewById(R.id.zoomout);
        if (null != zoomOutView) {
            zoomOutView.setOnClickListener(this);
        }

        View zoomInView = findViewById(R.id.zoomin);
        if (null != zoomInView) {
            zoomInView.setOnClickListener(this);
        }

        tvPercentage = findViewById(R.id.percentage);
        if (null != tvPercentage) {
            tvPercentage.setOnClickListener(this);
        }

        // Initial label reads "100%" until the first scale event arrives.
        updateScale(100);
    }

    private void initViewModel() {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(this);
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        // FragmentActivity is a ViewModelStoreOwner, so this cast holds once the ZMActivity check
        // passes.
        mViewModel = CloudDocViewModelProvider.getViewModel((ViewModelStoreOwner) activity);
    }

    private void onShowHideScaleMenu(boolean visible) {
        if (getContext() == null) {
            return;
        }
        // GONE rather than INVISIBLE, so the bar also stops taking layout space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    private void onUpdateScaleFactor(int scaleFactor) {
        updateScale(scaleFactor);
    }

    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(this);
        if (activity == null || mViewModel == null) {
            return;
        }

        // Keyed by live-data type; the manager attaches each observer to the live data of its key.
        HashMap<ZmAnnoLiveDataType, Observer> liveDataList = new HashMap<>();

        Observer<Integer> observerNewShowWnd = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer scrnType) {
                if (scrnType == null) {
                    return;
                }

                // Only screen type 3 affects this bar; other types leave visibility unchanged.
                if (scrnType.equals(3)) {
                    onShowHideScaleMenu(true);
                }
            }
        };

        liveDataList.put(ZmAnnoLiveDataType.AnnoNewShowWnd, observerNewShowWnd);

        Observer<Integer> observerNewHideWnd = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer scrnType) {
                if (scrnType == null) {
                    return;
                }

                if (scrnType.equals(3)) {
                    onShowHideScaleMenu(false);
                }
            }
        };
        liveDataList.put(ZmAnnoLiveDataType.AnnoNewHideWnd, observerNewHideWnd);


        Observer<Integer> observerUpdateScaleFactor = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer sharingId) {
                if (sharingId == null) {
                    return;
                }
                // Despite its name, the value is used as the scale percentage, so 150 shows
                // "150%".
                onUpdateScaleFactor(sharingId);
            }
        };
        liveDataList.put(ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor, observerUpdateScaleFactor);

        // Runs on every attach, paired with unInitLiveDatas in onDetachedFromWindow.
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, liveDataList);
    }

    private void toFinishEdit() {
        // The view model comes from AnnoUtil, not mViewModel; if it or its live data is null,
        // nothing is posted and the zoom action still runs.
        ZmAnnoViewModel viewModel = AnnoUtil.getViewModel();
        if (viewModel != null) {
            LiveDataWrapper<Pair<Boolean, Boolean>> annoNewFinishTextNoteEdit = viewModel.getAnnoNewFinishTextNoteEdit();
            if (annoNewFinishTextNoteEdit != null) {
                // Posts the pair (true, true) before any scale change the caller triggers.
                annoNewFinishTextNoteEdit.setValue(new Pair<>(true, true));
            }
        }
    }

    private void updateScale(int scaleFactor) {
        if (tvPercentage != null) {
            // The doubled percent sign escapes a literal "%", so 75 becomes "75%".
            tvPercentage.setText(String.format("%s%%", scaleFactor));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        int id = v.getId();
        // Every button calls toFinishEdit before its controller action; without an annotation
        // instance only that signal is sent.
        if (id == R.id.zoomout) {
            toFinishEdit();
            if (annotationInstance != null) {
                annotationInstance.getAnnoUIControllerMgr().zoomOut();
            }
        } else if (id == R.id.zoomin) {
            toFinishEdit();
            if (annotationInstance != null) {
                annotationInstance.getAnnoUIControllerMgr().zoomIn();
            }
        } else if (id == R.id.percentage) {
            toFinishEdit();
            if (annotationInstance != null) {
                annotationInstance.getAnnoUIControllerMgr().resetScale();
            }
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the observers added in reigisterViewModel, so a detached bar stops reacting to
        // events.
        mLiveDataImpl.unInitLiveDatas();
    }
}
