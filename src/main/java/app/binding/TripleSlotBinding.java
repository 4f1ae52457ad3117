/*
 * Groups three nested share-slot bindings under one ConstraintLayout root. Each slot is reachable
 * under two field names that hold one shared reference. Construction through inflate is handed off
 * entirely to an external inflater object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The app share screen (fragment_app_share): three share options under one root. firstSlot,
 * secondSlot and thirdSlot are slot1, slot2 and slot3. Inflated by
 * app.base.FragmentAppShareBindingInflater.
 */
public final class TripleSlotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Nullable
    public final ShareSlotBinding firstSlot;

    @Nullable
    public final ShareSlotBinding secondSlot;

    @Nullable
    public final ShareSlotBinding thirdSlot;

    @NonNull
    public final ShareSlotBinding slot1;

    @NonNull
    public final ShareSlotBinding slot2;

    @NonNull
    public final ShareSlotBinding slot3;

    public TripleSlotBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShareSlotBinding firstSlot, @NonNull ShareSlotBinding secondSlot,
            @NonNull ShareSlotBinding thirdSlot) {
        this.rootView = rootView;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        // slot1 and firstSlot hold the same reference, as do slot2 and secondSlot, and slot3 and
        // thirdSlot. All six fields are final, so neither name can later point elsewhere.
        this.slot1 = firstSlot;
        this.slot2 = secondSlot;
        this.slot3 = thirdSlot;
    }

    @NonNull
    public static TripleSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds no lookup or attach logic of its own. parent and attachToParent take effect only as
        // the delegated inflater handles them.
        return app.base.FragmentAppShareBindingInflater.INSTANCE.invoke(inflater, parent,
                attachToParent);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root that contains all three slots.
        return rootView;
    }
}
