package extensions

import android.content.Context
import android.view.View
import android.widget.ImageView
import coil.load

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Removes the view from the layout (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Removes the view from the layout (GONE).
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Makes the view visible.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Loads the image at the URL into the view (an empty or null URL clears it).
 */
fun loadImage(imageView: ImageView, url: String?, context: Context) {
    imageView.load(url)
}

