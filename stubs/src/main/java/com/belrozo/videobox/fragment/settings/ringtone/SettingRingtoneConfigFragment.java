package com.belrozo.videobox.fragment.settings.ringtone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.proguard.l3_2;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment (not served): the
 * phone module's ringtone settings. HeaderHolder.a is R8's name for a header row's click handler
 * (ui/clicklistener/DispatchClickListener), which folds or unfolds the section.
 */
public class SettingRingtoneConfigFragment extends Fragment {

    /** A section header row. */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        private boolean expanded = true;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }

        public static void a(HeaderHolder holder, l3_2.d_2 header, View view) {
            holder.expanded = !holder.expanded;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }
}
