package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's view binding of R.layout.zm_video_effects (us.zoom.proguard,
 * generated code, not served): the tile list of one effects page. The pages name the same list b,
 * recyclerView and horizontalListView.
 */
public final class ZmVideoEffectsBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView b;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView horizontalListView;

    private ZmVideoEffectsBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        this.b = rootView;
        this.recyclerView = rootView;
        this.horizontalListView = rootView;
    }

    @NonNull
    public static ZmVideoEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.zm_video_effects, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ZmVideoEffectsBinding(root);
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
