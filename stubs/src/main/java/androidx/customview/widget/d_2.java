package androidx.customview.widget;

import androidx.core.widget.NestedScrollView;

/**
 * Stands in for androidx.core.widget.NestedScrollView.OnScrollChangeListener without its
 * nullability annotations (navigation.NavigationUtils overrides it with a nullable view):
 * onScrollChange reports a scroll of the view.
 */
public interface d_2 {
    void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
