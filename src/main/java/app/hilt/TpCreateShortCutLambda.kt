/*
 * Maps a type code to one use-case call on the shortcut view model: 1 creates a shortcut from the
 * given request, 0 loads course details with the fixed arguments LEARN and TP, and any other code
 * fetches home subjects.
 */
package app.hilt

import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel

class TpCreateShortCutLambda(private val viewModel: TpCreateShortcutViewModel, private val type: Int) :
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when(type) {
            1 -> {
                val request = p1 as CreateDeleteShortCutRequest
                viewModel.openEdexUC.createShortCut(request)
            }
            0 -> {
                val courseId = p1 as Int?
                viewModel.courseUC.loadDetails("LEARN", "TP")
            }
            else -> {
                val shortCutId = p1 as String?
                viewModel.homeUC.subjects()
            }
        }
    }
}
