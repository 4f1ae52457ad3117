package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stands in for the meeting SDK's BaseQuickAdapter (us.zoom.proguard, not served): the same list
 * adapter as BaseShareAdapter under its other name.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends BaseShareAdapter<T, VH> {
    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
