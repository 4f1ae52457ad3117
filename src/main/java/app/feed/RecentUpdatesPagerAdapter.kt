/*
 * Makes each page on demand as a full-size ImageView that Coil fills from the asset's imageUrl.
 * The returned view serves as the page key: destroyItem removes that same view, and
 * isViewFromObject compares views against it. The page count is the asset list's size, so an empty
 * list gives a pager with no pages.
 */
package app.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.belrito.Asset

/**
 * The image pages of one feed post: each asset's image fills a page.
 */
class RecentUpdatesPagerAdapter(
    private val context: Context,
    private val assets: List<Asset>
) : PagerAdapter() {

    override fun getCount(): Int = assets.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
        }
        // The placeholder drawable covers both the wait and a failed load.
        imageView.load(assets[position].imageUrl) {
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key returned by instantiateItem is the view, so this cast always holds for pages
        // this adapter made.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
