package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's OnItemChildClickListener (us.zoom.proguard, not served): a tap on
 * a view inside a row. Screens implement it under the adapter's either name (BaseShareAdapter or
 * BaseQuickAdapter); the first hands on to the second.
 */
public interface OnItemChildClickListener {
    default void onItemChildClick(@NonNull BaseShareAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof BaseQuickAdapter) {
            onItemChildClick((BaseQuickAdapter<?, ?>) adapter, view, position);
        }
    }

    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
