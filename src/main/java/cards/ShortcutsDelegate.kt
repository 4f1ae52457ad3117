package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.HorizontalLayoutBinding
import app.listener.ShortcutClickListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.model.UserShortCuts
import filters.ViewUtils
import home.dashboard.cards.TextChipAdapter

/**
 * The shortcuts row of the test-prep home. The item is a pair of a title and the user's shortcuts
 * (UserShortCuts); tapping one reports it to the ShortcutClickListener.
 */
class ShortcutsDelegate(binding: HorizontalLayoutBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as ShortcutClickListener
        val shortcuts = ((item as Pair<*, *>).second as List<*>?).orEmpty().filterIsInstance<UserShortCuts>()
        with(viewBinding as HorizontalLayoutBinding) {
            ViewUtils.hide(studyPlanHeaderGroup)
            rvHorizontal.layoutManager =
                LinearLayoutManager(rvHorizontal.context, LinearLayoutManager.HORIZONTAL, false)
            // A long press asks to delete the shortcut (only pinned courses can be deleted).
            rvHorizontal.adapter = TextChipAdapter(shortcuts, { (it as UserShortCuts).title }, { index, shortcut ->
                listener.onShortcutDeleteRequest(index, shortcut as UserShortCuts)
            }) { index, shortcut ->
                listener.onShortcutClick(index, shortcut as UserShortCuts)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        ShortcutsDelegate(HorizontalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent))
}
