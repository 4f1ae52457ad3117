/*
 * Binds a list of announcement items into ViewPager pages by inflating one card per position and
 * filling its texts, countdown, background image and click handlers. instantiateItem adds the
 * inflated root to the container and returns it as the page key, which isViewFromObject compares
 * against and destroyItem removes. TIMER items show a day, hour and minute breakdown of the time
 * until their timestamp, while NOTICE items hide the group and show the first asset's content in
 * the details view. The shared timeLeft field is overwritten by each TIMER page as it is bound,
 * and a countdown timer is started once from the constructor.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import api2.AppUtils
import api2.DateTimeUtils
import callback.PostCallback
import coil.Coil
import com.zentatra.medace.R
import com.zentatra.medace.api.tpannouncements.TpAnnouncementsResponseItem
import filters.hide
import filters.show
import listener.AnnouncementListener
import java.util.Date
import java.util.concurrent.TimeUnit

class AnnouncementPagerAdapter(
    val context: Context,
    val list: List<TpAnnouncementsResponseItem>,
    listener: PostCallback
) : PagerAdapter() {

    /**
     * The constructor's PostCallback is exposed as an AnnouncementListener; this assignment
     * compiles only because PostCallback is a subtype of AnnouncementListener.
     */
    val listener: AnnouncementListener = listener

    /**
     * An empty list yields no pages, so instantiateItem is never called.
     */
    override fun getCount(): Int = list.size

    /**
     * Milliseconds until the timestamp of the most recently bound TIMER item; negative once that
     * time has passed, and 0 until any TIMER page is bound.
     */
    var timeLeft = 0L
    
    init {
        // Runs during construction, before any page exists, so the timer receives the adapter and
        // the timeLeft value held at that moment.
        ActionCountDownTimer(this, timeLeft).start()
    }
    
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the root is added to the container explicitly below;
        // passing the container still lets the card's layout params be resolved.
        val view = inflater.inflate(R.layout.tp_announcement_card, container, false)

        // Finds a required child view and fails with its resource name when the layout lacks it
        fun <T : View> findRequiredView(id: Int): T {
            // The generic cast is erased, so a view of the wrong type at an id fails with
            // ClassCastException at the typed assignment, not here.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val group: Group = findRequiredView(R.id.announcement_group)
        val imageView: ImageView = findRequiredView(R.id.iv_background)
        val tvDate: TextView = findRequiredView(R.id.tv_announcement_date)
        val tvViewDetails: TextView = findRequiredView(R.id.tv_announcement_redirect)
        val tvSubTitle: TextView = findRequiredView(R.id.tv_announcement_sub_title)
        val tvTitle: TextView = findRequiredView(R.id.tv_announcement_title)

        val tvDays: TextView = findRequiredView(R.id.tv_no_of_days)
        val tvDaysSep: TextView = findRequiredView(R.id.tv_no_of_days_separator)
        val tvDaysTag: TextView = findRequiredView(R.id.tv_no_of_days_tag)

        val tvHours: TextView = findRequiredView(R.id.tv_no_of_hours)
        val tvHoursSep: TextView = findRequiredView(R.id.tv_no_of_hours_separator)
        val tvHoursTag: TextView = findRequiredView(R.id.tv_no_of_hours_tag)

        val tvMin: TextView = findRequiredView(R.id.tv_no_of_minutes)
        val tvMinTag: TextView = findRequiredView(R.id.tv_no_of_minutes_tag)

        // Requires the card layout's root to be a ConstraintLayout.
        val root = view as ConstraintLayout
        val item = list[position]

        root.apply {
            // The whole card reports action code 0 and the details text reports 1, each with the
            // same adapter and item.
            setOnClickListener(AnnouncementClickListener(this@AnnouncementPagerAdapter, item, 0))
            tvViewDetails.setOnClickListener(AnnouncementClickListener(this@AnnouncementPagerAdapter, item, 1))

            val annocType = item.annocType
            // Any other annocType leaves the texts as inflated and only sets listeners and the
            // image.
            if (annocType == "TIMER") {
                //Timer Type

                if(item.annocTime != null) {
                    // Reached only with a non-null annocTime; without one, the date and countdown
                    // views keep their inflated text.
                    tvDate.text = DateTimeUtils.formatDate(1000, item.annocTime!!.toLong(), "dd MMMM yyyy")
                    // annocTime is in epoch seconds, so it is scaled to milliseconds to compare
                    // with Date().time.
                    timeLeft = (item.annocTime!!.toLong()*1000) - Date().time
                    var remaining = timeLeft

                    if (remaining > 0) {

                        // Worked example: remaining 93,784,000 ms gives 1 day, leaving 7,384,000
                        // ms, then 2 hours, leaving 184,000 ms, then 3 minutes; the final 4,000 ms
                        // of seconds is dropped, so the card shows 01 02 03.
                        val days: Long = TimeUnit.MILLISECONDS.toDays(remaining)
                        remaining -= TimeUnit.DAYS.toMillis(days)

                        val hours: Long = TimeUnit.MILLISECONDS.toHours(remaining)
                        remaining -= TimeUnit.HOURS.toMillis(hours)

                        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(remaining)
                        remaining -= TimeUnit.MINUTES.toMillis(minutes)

                        // %02d only pads, so counts above 99 days print with more digits.
                        tvDays.text = String.format("%02d", days);
                        tvHours.text = String.format("%02d", hours);
                        tvMin.text = String.format("%02d", minutes);
                    }else{
                        // A time that is now or past shows 00 in every field rather than negative
                        // values.
                        tvDays.text = String.format("%02d", 0);
                        tvHours.text = String.format("%02d", 0);
                        tvMin.text = String.format("%02d", 0);
                    }
                }


                tvTitle.text = item.title
                tvTitle.show()
                tvViewDetails.hide()
                // TIMER titles are limited to the R.integer.one line count, and NOTICE titles to
                // R.integer.two.
                tvTitle.maxLines = tvTitle.context.resources.getInteger(R.integer.one)
            } else if (annocType == "NOTICE") {
                //Notice Type
                group.hide()
                tvTitle.text = item.title
            
                // Reads the first asset, so a NOTICE item needs at least one asset.
                tvViewDetails.text = item.assets[0].content
                // Visibility depends on whether findLinkUrl yields a non-empty result over all
                // assets, not just the first.
                if (AppUtils.findLinkUrl(item.assets).isNotEmpty()) {
                    tvViewDetails.show()
                } else {
                    tvViewDetails.hide()
                }
                tvTitle.maxLines = tvTitle.context.resources.getInteger(R.integer.two)
            }

            // The first asset whose MIME type starts with image/ supplies the background, and any
            // others are ignored.
            val imageAsset = item.assets
                    .find { it.type.startsWith("image/") }
            val content = imageAsset?.content

            // A missing or empty image path becomes the "null" marker, which is then loaded as no data
            val thumb = if (!content.isNullOrEmpty()) {
                "https://media.example/${imageAsset?.content}"
            } else {
                "null"
            }
            // The comparison is case-sensitive. For example, empty content becomes "null" here,
            // then a null imageUrl, so Coil shows the fallback drawable.
            val imageUrl = if (thumb.equals("null", false)) null else thumb

            // Uses Coil's shared loader for this context.
            val imageLoader = imageView.context.let { Coil.imageLoader(it) }
            val requestBuilder = coil.request.ImageRequest.Builder(imageView.context)
            requestBuilder.data(imageUrl)
            requestBuilder.target(imageView)
            // The same background drawable serves as the placeholder while loading, the error
            // image on failure and the fallback for null data, so the card always has a
            // background.
            requestBuilder.placeholder(R.drawable.annoncement_background)
            requestBuilder.error(R.drawable.annoncement_background)
            requestBuilder.transitionFactory(coil.transition.CrossfadeTransition.Factory())
            requestBuilder.fallback(R.drawable.annoncement_background)
            val request = requestBuilder.build()
            (imageLoader as coil.ImageLoader).enqueue(request)

        }

        // The adapter must attach the page itself, and the returned root becomes the key later
        // passed to isViewFromObject and destroyItem.
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root returned by instantiateItem, so the View cast matches what was
        // added.
        container.removeView(`object` as View)
    }

}
