package app.common

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with [id] under [root] (ViewBindings' lookup), or null. */
fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
