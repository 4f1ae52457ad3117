package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Three optional progress-bar slots under one root. Each may be null, so check it before use.
 * There is no inflate or bind here.
 */
public final class TripleSlotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Nullable
    public final ProgressBarBinding firstSlot;

    @Nullable
    public final ProgressBarBinding secondSlot;

    @Nullable
    public final ProgressBarBinding thirdSlot;

    public TripleSlotBinding(@NonNull ConstraintLayout rootView,
            @Nullable ProgressBarBinding firstSlot, @Nullable ProgressBarBinding secondSlot,
            @Nullable ProgressBarBinding thirdSlot) {
        this.rootView = rootView;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
