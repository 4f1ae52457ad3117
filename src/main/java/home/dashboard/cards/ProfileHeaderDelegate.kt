package home.dashboard.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.DashboardToolBarBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R

/**
 * The top row of the test-prep dashboard: the user's name, the search button and, while the feed
 * loads for the first time, the progress block. The item is a Pair of the name and that
 * first-load flag; a tap on search reports "search_clicked" to the row's listener.
 */
class ProfileHeaderDelegate(binding: DashboardToolBarBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val listener = clickListener as IndexedObjectListener
        val (name, isLoading) = item as Pair<*, *>
        with(viewBinding as DashboardToolBarBinding) {
            nameGroup.root.findViewById<TextView>(R.id.tv_username)?.text = name as? String ?: ""
            progressBar.root.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            ivSearch.setOnClickListener { listener.onItemClick(position, "search_clicked") }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        ProfileHeaderDelegate(DashboardToolBarBinding.inflate(LayoutInflater.from(parent.context), parent))
}
