package welrirel

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InstructionItemBinding

/** The instruction row itself (its root), under the name the adapter uses. */
val InstructionItemBinding.rootLayout: ConstraintLayout
    get() = rootView
