/*
 * Builds the pager pages from a typed list of BannersItem. Each page is a full-size ImageView that
 * is added to the container, returned as its own key and removed again in destroyItem. Coil loads
 * the banner image, and a tap passes the banner to the listener.
 */
package app.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.BannersItem

/**
 * The banner pages of a subscription details page (the page content's banners): each banner's
 * picture fills a page, and a tap hands the banner to [listener].
 */
class SubscriptionBannerPagerAdapter(
    private val context: Context,
    private val banners: List<BannersItem>,
    private val listener: (Any?) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = banners.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            contentDescription = banner.title
            // The listener is declared as taking Any?, so a receiver must cast the value back to
            // BannersItem.
            setOnClickListener { listener(banner) }
        }
        // The image field can be null, and a banner without one still gets a page that shows the
        // placeholder.
        imageView.load(banner.image?.imageUrl) {
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
