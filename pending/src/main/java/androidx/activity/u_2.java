package androidx.activity;

import androidx.lifecycle.n0_2;

public interface u_2 extends n0_2 {
   /**
    * Gives the owner's back-press dispatcher to code holding only this interface.
    */
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
