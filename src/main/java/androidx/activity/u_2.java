/*
 * A lifecycle owner that also provides its back-pressed dispatcher.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface u_2 extends LifecycleOwner {
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
