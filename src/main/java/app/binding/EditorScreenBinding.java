/*
 * Holds direct references to the views of an editor screen whose root is a ConstraintLayout, so
 * callers can reach the rich text editor, the play list, the scroll container, the submit group
 * and the two text labels without repeated lookups. It has no inflate or bind method of its own,
 * so whoever builds it must pass every view already found. The constructor stores each argument as
 * given, nulls included.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceRichEditTextView;

public final class EditorScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ItemMultiBinding includeHeader;

    /**
     * The toolbar and the submit report area both use SharedViewBinding, so each one's getRoot
     * result depends on the kind it was built with.
     */
    public final SharedViewBinding includeToolbar;

    public final MedAceRichEditTextView mrEditor;

    public final RelativeLayout relativeContainer;

    public final RecyclerView rvPlayList;

    public final NestedScrollView scrollMain;

    public final Group submitGroup;

    public final SharedViewBinding submitReportLayout;

    public final TextView tvExam;

    public final TextView tvSubExam;

    public EditorScreenBinding(ConstraintLayout rootView,
            ItemMultiBinding includeHeader, SharedViewBinding includeToolbar,
            MedAceRichEditTextView mrEditor, RelativeLayout relativeContainer,
            RecyclerView rvPlayList, NestedScrollView scrollMain,
            Group submitGroup, SharedViewBinding submitReportLayout,
            TextView tvExam, TextView tvSubExam) {
        this.rootView = rootView;
        this.includeHeader = includeHeader;
        this.includeToolbar = includeToolbar;
        this.mrEditor = mrEditor;
        this.relativeContainer = relativeContainer;
        this.rvPlayList = rvPlayList;
        this.scrollMain = scrollMain;
        this.submitGroup = submitGroup;
        this.submitReportLayout = submitReportLayout;
        this.tvExam = tvExam;
        this.tvSubExam = tvSubExam;
    }

    @Override
    public View getRoot() {

        // Returns the screen's ConstraintLayout root; the included bindings keep their own roots,
        // reachable through their getRoot.
        return rootView;
    }
}
