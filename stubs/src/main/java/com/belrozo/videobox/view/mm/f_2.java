package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for an R8-renamed helper of the meeting SDK's chat lists (com.belrozo.videobox.view.mm.f_2,
 * not served). c is R8's name for a row's click handler (ui/clicklistener/DispatchClickListener): it
 * records the tapped row's position.
 */
public class f_2 {
    private int lastClickedPosition = RecyclerView.NO_POSITION;

    public static void c(f_2 helper, RecyclerView.ViewHolder holder, View view) {
        helper.lastClickedPosition = holder.getBindingAdapterPosition();
    }

    public int getLastClickedPosition() {
        return lastClickedPosition;
    }
}
