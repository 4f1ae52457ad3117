/*
 * Holds the views of a list screen with a ConstraintLayout root: title and subtitle text, start
 * and end icons, two buttons, a divider line, the RecyclerView and two nested bindings for loading
 * and progress. It has no inflate or bind method, so the caller finds every view and passes them
 * in constructor order. Each one is stored as given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceButton;

public final class RecyclerScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MedAceButton btnPrimary;

    public final MedAceButton btnSecondary;

    public final AppCompatImageView ivEnd;

    public final AppCompatImageView ivStart;

    /**
     * loading and progressContainer are bindings of included layouts, not views, so their views
     * are reached through each binding's own fields or getRoot.
     */
    public final ProgressBarBinding loading;

    public final ProgressLayoutBinding progressContainer;

    public final RecyclerView recyclerView;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvTitle;

    public final View viewLine;

    public RecyclerScreenBinding(ConstraintLayout rootView,
            MedAceButton btnPrimary, MedAceButton btnSecondary,
            AppCompatImageView ivEnd, AppCompatImageView ivStart,
            ProgressBarBinding loading,
            ProgressLayoutBinding progressContainer, RecyclerView recyclerView,
            AppCompatTextView tvSubtitle, AppCompatTextView tvTitle,
            View viewLine) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.loading = loading;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    public View getRoot() {

        return rootView;
    }
}
