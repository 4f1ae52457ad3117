package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Not GMS: stands in for merged library statics. l(fragment) =
 * androidx.navigation NavHostFragment.findNavController.
 */
public final class f3_2 {

    private f3_2() {
    }

    public static NavController l(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
