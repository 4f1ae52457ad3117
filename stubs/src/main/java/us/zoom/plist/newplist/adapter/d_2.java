package us.zoom.plist.newplist.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.proguard.zb3;

/**
 * Stands in for an R8-renamed adapter of the meeting SDK's participant list
 * (us.zoom.plist.newplist.adapter.d_2, not served). a_2 is its row holder; a_2.a is R8's name for a
 * row's click handler (ui/clicklistener/DispatchClickListener), which selects the participant.
 */
public class d_2 {
    private d_2() {
    }

    /** A participant row. */
    public static class a_2 extends RecyclerView.ViewHolder {
        private zb3 selected;

        public a_2(@NonNull View itemView) {
            super(itemView);
        }

        public static void a(a_2 holder, zb3 item, View view) {
            holder.selected = item;
            view.setSelected(true);
        }

        public zb3 getSelected() {
            return selected;
        }
    }
}
