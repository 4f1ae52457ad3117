package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's view binding of R.layout.zm_mm_reminders (us.zoom.proguard,
 * generated code, not served): the reminders screen's title bar, tabs, list and empty view.
 */
public final class MmRemindersBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View panelTitleBar;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final View btnClose;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView reminderList;
    /** The same list, by the name the reminders' scroll collector reads it. */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View progressBar;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView emptySubtitle;

    /**
     * Unlike a binding generated by Android view binding, which throws a NullPointerException
     * naming the missing ID when a required view is absent, this constructor stores whatever
     * findViewById returns, so a missing view leaves its field null.
     */
    private MmRemindersBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.panelTitleBar = rootView.findViewById(R.id.panelTitleBar);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.btnClose = rootView.findViewById(R.id.btnClose);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.reminderList = rootView.findViewById(R.id.reminderList);
        this.recyclerView = this.reminderList;
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.emptyTitle = rootView.findViewById(R.id.emptyTitle);
        this.emptySubtitle = rootView.findViewById(R.id.emptySubtitle);
    }

    @NonNull
    public static MmRemindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_reminders, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MmRemindersBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
