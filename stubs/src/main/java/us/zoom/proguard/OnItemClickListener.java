package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's OnItemClickListener (us.zoom.proguard, not served): a tap on a
 * row of a BaseShareAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseShareAdapter<?, ?> adapter, @NonNull View view, int position);
}
