package com.belrozo.videobox.view.btrecycle;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Stands in for an R8-renamed adapter of the meeting SDK's toolbar overflow list
 * (com.belrozo.videobox.view.btrecycle.a_2, not served). a is R8's name for a button's click handler
 * (com/jalvario/styles/StyleClickListener): it records the tapped button.
 */
public class a_2 {
    @Nullable
    private ZmBottomRecyclerItemType lastClicked;

    public static void a(a_2 adapter, ZmBottomRecyclerItemType type, ToolbarRecycleButton button, View view) {
        adapter.lastClicked = type;
    }

    @Nullable
    public ZmBottomRecyclerItemType getLastClicked() {
        return lastClicked;
    }
}
