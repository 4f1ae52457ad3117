package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.ui.common.component.MedAceButton

/**
 * Binding of fragment_delete_account (deletion requested): the close button. Built by
 * app.fragment.hilt.DeleteAccountBindingFactory.
 */
class FragmentDeleteAccountBinding(
    val rootView: ConstraintLayout,
    val btnClose: MedAceButton
) : ViewBinding {
    override fun getRoot(): View = rootView
}
