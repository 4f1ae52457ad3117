package app.feed

import android.widget.ImageView
import android.widget.TextView
import app.binding.SubscriptionPriceBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

/*
 * Names RecentUpdatesAdapter uses for the content part of an image post (the SubscriptionPriceBinding
 * built with dots, barrier, bookmark, count, like, date, description, video player and pager).
 */

val SubscriptionPriceBinding.dotsIndicator: DotsIndicator
    get() = firstView as DotsIndicator

val SubscriptionPriceBinding.ivBookmark: ImageView
    get() = dividerTop as ImageView

val SubscriptionPriceBinding.ivCount: TextView
    get() = addOnPriceText

val SubscriptionPriceBinding.ivLike: ImageView
    get() = secondaryText as ImageView

val SubscriptionPriceBinding.tvDate: TextView
    get() = originalPriceText

val SubscriptionPriceBinding.tvDesc: TextView
    get() = primaryText

val SubscriptionPriceBinding.videoViewContainer: MedAceVideoPlayer
    get() = extraText as MedAceVideoPlayer

val SubscriptionPriceBinding.viewPager: AutoScrollViewPager
    get() = dividerBottom as AutoScrollViewPager
