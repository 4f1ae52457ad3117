package com.belrozo.videobox.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.ActivityUtils;

/**
 * Stands in for an R8-renamed fragment of the meeting SDK (com.belrozo.videobox.fragment.f_2, not
 * served). Z3 is R8's name for a link's click handler (com/jalvario/styles/StyleClickListener): it
 * opens the link.
 */
public class f_2 extends Fragment {
    public static void Z3(f_2 fragment, String url, String title, View view) {
        ActivityUtils.openUrl(view.getContext(), url);
    }
}
