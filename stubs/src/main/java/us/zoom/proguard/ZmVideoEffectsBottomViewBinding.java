package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's view binding of R.layout.zm_video_effects_bottom_view
 * (us.zoom.proguard, generated code, not served): the tabs and pages of the effects panel and,
 * in container, the switches of the current page's effect and of mirroring.
 */
public final class ZmVideoEffectsBottomViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View container;
    @NonNull
    public final CheckBox featureCheckBox;
    @NonNull
    public final View featureButton;
    @NonNull
    public final View settingsButton;
    @NonNull
    public final CheckBox mirrorCheckBox;

    /**
     * Fields take findViewById results unchecked, so a view missing from the layout leaves its
     * field null in this stub, unlike a generated view binding, which throws NullPointerException
     * naming the missing ID.
     */
    private ZmVideoEffectsBottomViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.pager = rootView.findViewById(R.id.pager);
        this.container = rootView.findViewById(R.id.container);
        this.featureCheckBox = rootView.findViewById(R.id.featureCheckBox);
        this.featureButton = rootView.findViewById(R.id.featureButton);
        this.settingsButton = rootView.findViewById(R.id.settingsButton);
        this.mirrorCheckBox = rootView.findViewById(R.id.mirrorCheckBox);
    }

    @NonNull
    public static ZmVideoEffectsBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_video_effects_bottom_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ZmVideoEffectsBottomViewBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
