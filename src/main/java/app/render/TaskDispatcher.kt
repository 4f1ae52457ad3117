/*
 * Runs one of many small actions or decoders chosen by the integer id fixed at construction, each
 * against a single captured receiver typed as Any?. Every branch casts that receiver to the type
 * it expects, so the id and receiver must be paired correctly or invoke throws ClassCastException.
 * Some branches return a value: a packed BigInteger, a view, a ViewModelProvider factory, a dao
 * list or a decode result. Others navigate, send analytics events or launch coroutines, and then
 * fall through to return Unit. Ids 1 and 2 decode images, either a raster image with sampling and
 * EXIF flip or rotation, or an SVG document drawn onto a new bitmap.
 */
package app.render

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import bookmark.BookmarkTask
import com.zentatra.medace.R
import com.zentatra.medace.api.userdelete.DeviceLogoutRequest
import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment
import com.zentatra.medace.ui.common.component.AutoScrollableRecyclerView
import com.zentatra.medace.ui.common.component.PlayerScreenMotionLayout
import com.zentatra.medace.ui.dissection.BSDissectionListFragment
import com.zentatra.medace.ui.dissection.DissectionVideoModulesFragment
import com.zentatra.medace.ui.getstarted.GetStartedFragment
import com.zentatra.medace.ui.login.LoginBottomSheetFragment
import com.zentatra.medace.ui.session.SessionDetailsFragment
import com.zentatra.medace.ui.studyplan.ChapterSelectionBottomSheet
import com.zentatra.medace.ui.studyplan.EditStudyHoursBottomSheetFragment
import com.zentatra.medace.ui.studyplan.StudyPlanContentsBottomSheet
import com.zentatra.medace.ui.studyplan.SubjectsBottomSheetFragment
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment
import com.zentatra.medace.ui.test.TestFragment
import com.zentatra.medace.ui.test.customtest.CTChapterSelectionBottomSheet
import com.zentatra.medace.ui.test.customtest.CTSubjectTopicSelectionFragment
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import com.zentatra.medace.ui.test.mcqs.PelviRenBottomSheetFragment
import com.zentatra.medace.ui.test.mcqs.TimesUpDialogFragment
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestDialogFragment
import com.zentatra.medace.ui.test.subjective.SubjectiveGridListBottomSheetFragment
import com.zentatra.medace.ui.test.subjective.TimesUpSubjectiveDialogFragment
import com.zentatra.medace.ui.test.subjective.dordetro.DordeTroDialogFragment
import com.zentatra.medace.ui.topic.TopicListFragment
import app.di.holder.ServiceHolder
import dissection.DissectionVideoModulesAction
import app.dissection.ActionBSDissectionListFragmentToSubscriptionDetailsFragment
import java.math.BigInteger
import java.util.HashMap
import java.util.Stack
import kotlin.jvm.internal.Lambda
import app.login.DeviceLogoutStateSetter
import onboarding.GetStartedAction
import regex.TrimUtils
import app.transition.AutoScrollHandler
import app.test.navigation.ActionTestFragmentToSubscriptionDetailsFragment
import topic.TopicListAction
import api2.AppUtils
import bookmark.WebViewBookmarkFragment
import kotlin.Pair
import okio.buffer
import xo.p_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements both Lambda and () -> Any?, so one instance per (receiver, id) pair can be handed
 * anywhere a zero-argument callback is expected; the id never changes, so each instance always
 * runs the same branch.
 */
class TaskDispatcher(private val dispatcher: Any?, private val id: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val version = dispatcher as Version
                // Infix shl and or share one precedence and group left to right, so this is
                // ((major shl 32) or minor) shl 32 or patch. That places major above bit 64, minor
                // in bits 32 to 63 and patch in bits 0 to 31. For 1.2.3 the result is 2^64 +
                // 2·2^32 + 3 = 18446744082299486211, so larger non-negative versions give larger
                // numbers.
                return (BigInteger.valueOf(version.major.toLong()) shl 32 or BigInteger.valueOf(version.minor.toLong()) shl 32 or BigInteger.valueOf(version.patch.toLong()))
            }
            1 -> return decodeImage()
            2 -> return decodeSvg()
            // Runs the dao query directly on whatever thread calls invoke and returns its list.
            3 -> return (dispatcher as ServiceHolder).testPrepUserDao.getTestPrepUsersList()
            4 -> {
                (dispatcher as TorvaLinFragment).trackEvent("callback_request_submitted", HashMap())

            }
            // Launches the bookmark work only when the fragment's web arguments carry a bookmark
            // id; with a null id this branch does nothing and returns Unit.
            5 -> {
                val webViewBookmarkFragment = dispatcher as WebViewBookmarkFragment<*>
                val bookmarkId = webViewBookmarkFragment.bookmarkState.webArgs.bookmarkId
                if (bookmarkId != null) {
                    val webViewModel = webViewBookmarkFragment.webViewModel
                    // Launched in viewModelScope, so the work is cancelled when the view model is
                    // cleared rather than when the fragment view goes away.
                    webViewModel.viewModelScope.launch(block = BookmarkTask(webViewModel, bookmarkId, null) as suspend CoroutineScope.() -> Unit)
                }

            }

            6 -> return AutoScrollHandler(dispatcher as AutoScrollableRecyclerView)
            7 -> return (dispatcher as PlayerScreenMotionLayout).findViewById(R.id.video_view_container)

            8 -> {
                val bsDissectionListFragment = dispatcher as BSDissectionListFragment
                bsDissectionListFragment.findNavController().navigate(
                    ActionBSDissectionListFragmentToSubscriptionDetailsFragment(
                        bsDissectionListFragment.getString(
                            R.string.basic_science
                        )
                    )
                )

            }

            9 -> {
                val dissectionVideoModulesFragment = dispatcher as DissectionVideoModulesFragment
                dissectionVideoModulesFragment.findNavController().navigate(
                    DissectionVideoModulesAction(
                        dissectionVideoModulesFragment.getString(
                            R.string.basic_science
                        )
                    )
                )
            }

            10 -> {
                dispatcher.let {
                    val getStartedFragment = dispatcher as GetStartedFragment
                    // The onboarding flag is written before navigating, so it is already stored
                    // when the next destination reads prefs.
                    dispatcher.viewModel.prefs["IS_ONBOARDING_COMPLETED"] = true
                    getStartedFragment.findNavController().navigate(GetStartedAction(false))
                }
            }

            11 -> {
                dispatcher.let {
                    val loginbottomsheet = dispatcher as LoginBottomSheetFragment
                    val loginViewModel = loginbottomsheet.loginViewModel
                    // The typed phone number is passed through TrimUtils.X1 before it becomes the
                    // DeviceLogoutRequest, so the request carries that result and not the raw
                    // EditText text.
                    val mobileNumber = TrimUtils.X1(loginbottomsheet.binding.phoneNumberEditText.text.toString()).toString()
                    val deviceLogoutRequest = DeviceLogoutRequest(mobileNumber)
                    loginViewModel.viewModelScope.launch(block = DeviceLogoutStateSetter(loginViewModel, deviceLogoutRequest, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            12 -> {
                val sessionDetailFragment = dispatcher as SessionDetailsFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Builds a "package:<this app's package>" URI so the system settings screen opens
                // on this app's details; requireContext throws if the fragment is not attached.
                val uri = Uri.fromParts("package", sessionDetailFragment.requireContext().packageName, null)
                intent.data = uri
                sessionDetailFragment.startActivity(intent)
            }

            // Ids 13 to 16 here, and 20 to 28 below, each return the receiving fragment's
            // defaultViewModelProviderFactory unchanged.
            13 -> return (dispatcher as ChapterSelectionBottomSheet).defaultViewModelProviderFactory
            14 -> return (dispatcher as EditStudyHoursBottomSheetFragment).defaultViewModelProviderFactory
            15 -> return (dispatcher as StudyPlanContentsBottomSheet).defaultViewModelProviderFactory
            16 -> return (dispatcher as SubjectsBottomSheetFragment).defaultViewModelProviderFactory
            17 -> {
                val buySubscriptionFragment = dispatcher as BuySubscriptionFragment
                // Clears the lump-sum selection first, then rebuilds state from the plan that
                // p_2.n1 picks from planList.plans. Each later line repeats that lookup, so a null
                // planList or plans leaves the selection id, orderId and status value null and the
                // cart empty.
                buySubscriptionFragment.removeSelectLumpsumButtons()

                buySubscriptionFragment.updateSelectionStateNew(buySubscriptionFragment.planList?.plans?.let { p_2.n1(it) }?.id)
                // Flips isAutoRenew on every call, so invoking this branch twice restores the
                // original value.
                buySubscriptionFragment.buySubscriptionViewModel.isAutoRenew = !(buySubscriptionFragment.buySubscriptionViewModel.isAutoRenew)
                buySubscriptionFragment.buySubscriptionViewModel.orderId = buySubscriptionFragment.planList?.plans?.let { p_2.n1(it) }?.sku?.google
                buySubscriptionFragment.buySubscriptionViewModel.status.value =
                    (buySubscriptionFragment.planList?.plans?.let { p_2.n1(it) }?.origPrice?.plus(buySubscriptionFragment.buySubscriptionViewModel.retryCount))
                // Clearing before the add keeps cartItems at zero or one entry, whatever it held
                // before.
                buySubscriptionFragment.buySubscriptionViewModel.cartItems.clear()
                buySubscriptionFragment.planList?.plans?.let { p_2.n1(it) }?.id?.let {
                    buySubscriptionFragment.buySubscriptionViewModel.cartItems.add(
                        it
                    )
                }

                buySubscriptionFragment.updatePageDetails()

                val segmentData = HashMap<String, Any?>()
                // All three analytics fields follow the same test: productId 2787 gives the first
                // label of each pair, and any other id, including unset defaults, gives the
                // second.
                segmentData["selected_product"] = if (buySubscriptionFragment.navArgs.productId == 2787)
                    "test_prep" else "basic_sciences"
                segmentData["selected_add_on"] = if (buySubscriptionFragment.navArgs.productId == 2787)
                    "basic_sciences" else "test_prep"
                segmentData["source"] = if (buySubscriptionFragment.navArgs.productId == 2787)
                    "tp_subscription_page" else "bs_subscription_page"
                buySubscriptionFragment.trackEvent("add_on_removed", segmentData)

            }

            18 -> {
                val subscriptionDetailsFragment = dispatcher as SubscriptionDetailsFragment
                subscriptionDetailsFragment.trackEvent("callback_request_submitted", HashMap())
            }

            19 -> {
                val testFragment = dispatcher as TestFragment
                // The destination arguments are chosen by AppUtils.isBasicScience applied to the
                // test view model's isAutoRenew value. A true result sends the basic_science title
                // with 2784, 2786 and "BS"; otherwise the neet_pg_next title goes with 2785, 2787
                // and "TP".
                if (AppUtils.isBasicScience(testFragment.getTestViewModel().isAutoRenew)) {
                    testFragment.findNavController().navigate(
                        ActionTestFragmentToSubscriptionDetailsFragment(
                            testFragment.getString(R.string.basic_science), 2784, 2786, "BS"
                        )
                    )
                } else {
                    testFragment.findNavController().navigate(
                        ActionTestFragmentToSubscriptionDetailsFragment(
                            testFragment.getString(
                                R.string.neet_pg_next
                            ), 2785, 2787, "TP"
                        )
                    )
                }

            }

            20 -> return (dispatcher as CTChapterSelectionBottomSheet).defaultViewModelProviderFactory
            21 -> return (dispatcher as CTSubjectTopicSelectionFragment).defaultViewModelProviderFactory
            22 -> return (dispatcher as CTTestSettingsFragment).defaultViewModelProviderFactory
            23 -> return (dispatcher as PelviRenBottomSheetFragment).defaultViewModelProviderFactory
            24 -> return (dispatcher as TimesUpDialogFragment).defaultViewModelProviderFactory
            25 -> return (dispatcher as SubmitTestDialogFragment).defaultViewModelProviderFactory
            26 -> return (dispatcher as SubjectiveGridListBottomSheetFragment).defaultViewModelProviderFactory
            27 -> return (dispatcher as TimesUpSubjectiveDialogFragment).defaultViewModelProviderFactory
            28 -> return (dispatcher as DordeTroDialogFragment).defaultViewModelProviderFactory
            else -> {
                // Reached by any id outside 0 to 28, including negative ids, so an unexpected id
                // is cast to TopicListFragment here.
                val topicListFragment = dispatcher as TopicListFragment
                topicListFragment.findNavController().navigate(
                    TopicListAction(
                        topicListFragment.getString(R.string.basic_science)
                    )
                )

            }
        }
        // Reached by every branch that does not return its own value.
        return Unit
    }

    /**
     * Decode image.
     */
    private fun decodeImage(): s4.f_2 {
        return when (id) {
            // Only id 1 reaches the bitmap path; every other id is sent to the SVG decoder.
            1 -> decodeBitmap()
            else -> decodeSvg()
        }
    }

    /**
     * Decode the source of [s4.e_2] into a [BitmapDrawable], applying EXIF orientation and sampling.
     */
    private fun decodeBitmap(): s4.f_2 {
        val decoder = dispatcher as s4.e_2
        val options = BitmapFactory.Options()
        val imageSource = decoder.a
        // After each decode step below, the wrapper's s field is checked and, when it is not null,
        // thrown. An error raised while reading the stream therefore surfaces here and not as an
        // empty result.
        val safeSource = s4.b_2(imageSource.b())
        val bufferedSource = safeSource.buffer()

        // Read only the image bounds first.
        options.inJustDecodeBounds = true
        // Reading through peek() leaves the buffered bytes unconsumed, so the full decode later
        // still starts at the first byte of the image.
        BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
        (safeSource.s as Exception?)?.let { throw it }
        options.inJustDecodeBounds = false

        val outMimeType = options.outMimeType
        // Mode 0 never reads EXIF, mode 1 reads it only when the MIME type found by the bounds
        // pass is in s4.l_2.a, and mode 2 always reads it.
        val shouldReadExif = when (q.f_2.d(decoder.d)) {
            0 -> false
            1 -> outMimeType != null && s4.l_2.a.contains(outMimeType)
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        val exifData = if (shouldReadExif) {
            val exif = g3.h_2(s4.j_2(bufferedSource.peek().inputStream()))
            val orientation = exif.d()
            // These follow the EXIF orientation values: 2, 4, 5 and 7 are mirrored, 3 and 4 turn
            // 180, 5 and 8 turn 270, and 6 and 7 turn 90. For example, orientation 7 gives flipped
            // = true and 90 degrees.
            val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
            val rotationDegrees = when (exif.d()) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            s4.i_2(flipped, rotationDegrees)
        } else {
            s4.i_2.c
        }
        (safeSource.s as Exception?)?.let { throw it }

        options.inMutable = false
        val decodeOptions = decoder.b
        val colorSpace = decodeOptions.c
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = decodeOptions.h
        var config = decodeOptions.b
        val rotation = exifData.b
        val isFlipped = exifData.a
        // Transformed bitmaps have to be drawn, so a hardware config can't be used.
        if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // When decodeOptions.g is set, an ARGB_8888 JPEG is downgraded to RGB_565. This runs after
        // the transform check, so a rotated JPEG can still end up RGB_565.
        if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        options.inPreferredConfig =
            if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

        val metadata = imageSource.a()
        val context = decodeOptions.a
        val size = decodeOptions.d
        // When the metadata is an s4.n_2 and tp.x_2.g0(size) holds, no sampling is done; the
        // bitmap is only density-scaled from metadata.v to the screen densityDpi.
        if (metadata is s4.n_2 && tp.x_2.g0(size)) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.v
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            if (outWidth > 0) {
                val outHeight = options.outHeight
                if (outHeight > 0) {
                    // For 90 or 270 degree rotations, width and height are swapped, so the target
                    // size is compared against the image as it will be shown.
                    val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                    val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                    val scale = decodeOptions.e
                    val dstWidth = if (tp.x_2.g0(size)) srcWidth else g5.e_2.e(size.a, scale)
                    val dstHeight = if (tp.x_2.g0(size)) srcHeight else g5.e_2.e(size.b, scale)
                    // highestOneBit rounds each ratio down to a power of two. For a 4000x3000
                    // source and a 1000x1000 target the ratios 4 and 3 become 4 and 2. Mode 0
                    // takes the minimum (2) and mode 1 the maximum (4).
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (q.f_2.d(scale)) {
                        0 -> Math.min(widthSampleSize, heightSampleSize)
                        1 -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A target larger than the source gives a ratio of 0, and highestOneBit(0) is
                    // 0, so the sample size is clamped up to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // Computes the scale still needed after sampling. With sample 2, the 4000x3000
                    // source decodes at 2000x1500, so the width scale is 1000/2000 = 0.5 and the
                    // height scale is 1000/1500 ≈ 0.667. Mode 0 then takes the maximum, 0.667.
                    val widthScale = dstWidth / (srcWidth / sampled)
                    val heightScale = dstHeight / (srcHeight / sampled)
                    var scaleFactor = when (q.f_2.d(scale)) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When decodeOptions.f is set, any factor above 1.0 is clamped to 1.0, which
                    // turns scaling off below.
                    if (decodeOptions.f && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    options.inScaled = scaleFactor != 1.0
                    if (options.inScaled) {
                        // Densities express the remaining scale after sampling.
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, so one side is
                            // pinned at Int.MAX_VALUE and the other derived from the factor to
                            // keep the ratio as precise as an Int allows. For example, 0.667 gives
                            // inDensity = MAX_VALUE and a target of about 0.667·MAX_VALUE.
                            options.inDensity = hb.g_2.C(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = hb.g_2.C(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    // Non-positive bounds mean the bounds pass learned no size, so the image is
                    // decoded as-is with no sampling or scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        // use closes the buffered source once the full decode returns, even if it throws.
        val decoded = bufferedSource.use {
            BitmapFactory.decodeStream(it.inputStream(), null, options)
        }
        (safeSource.s as Exception?)?.let { throw it }
        // A null bitmap without a pending stream error means the bytes were not a decodable image,
        // and checkNotNull turns that into an IllegalStateException.
        var bitmap = checkNotNull(decoded) {
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the" +
                " image data read from the input source (e.g. network, disk, or memory) as it's not encoded" +
                " as a valid image format."
        }
        // Marks the bitmap with the screen density, whichever density-scaling branch was taken
        // above.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // Apply the EXIF flip and rotation.
        if (isFlipped || rotation > 0) {
            // Flips, then rotates, both about the centre. For a 100x50 image rotated 90°, the
            // mapped bounds span x 25..75 and y -25..75. They are then shifted by (-25, 25) so the
            // result lies inside a new 50x100 bitmap.
            val matrix = Matrix()
            val centerX = bitmap.width / 2f
            val centerY = bitmap.height / 2f
            if (isFlipped) {
                matrix.postScale(-1f, 1f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            if (rect.left != 0f || rect.top != 0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            val transformedBitmap = if (rotation == 90 || rotation == 270) {
                // For a 90 or 270 degree turn the new bitmap swaps width and height. When the
                // decoded config is null, ARGB_8888 is used.
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformedBitmap).drawBitmap(bitmap, matrix, s4.k_2.a)
            // The source bitmap is recycled as soon as it has been drawn, and only the transformed
            // copy is kept.
            bitmap.recycle()
            bitmap = transformedBitmap
        }
        val resources = context.resources
        // The second flag is true when the decode was sampled (inSampleSize > 1) or
        // density-scaled.
        return s4.f_2(BitmapDrawable(resources, bitmap), options.inSampleSize > 1 || options.inScaled)
    }

    /**
     * Decode the source of [s4.r_2] into a [BitmapDrawable].
     */
    private fun decodeSvg(): s4.f_2 {
        val decoder = dispatcher as s4.r_2
        // Parses the document with y6.s1_2.d inside use, so the source is closed whether or not
        // parsing succeeds.
        val svg = decoder.a.b().use {
            y6.s1_2.d(it.inputStream())
        }
        // A parse that yields no root document makes the decode fail with
        // IllegalArgumentException.
        val document = svg.a ?: throw IllegalArgumentException("SVG document is empty")
        val documentViewBox = document.o
        val viewBox = if (documentViewBox == null) {
            null
        } else {
            // The document box's c and d are added to a and b to form the RectF's right and bottom
            // edges.
            RectF(documentViewBox.a, documentViewBox.b, documentViewBox.c + documentViewBox.a, documentViewBox.d + documentViewBox.b)
        }

        val svgWidth: Float
        val svgHeight: Float
        // When decoder.c is set and a viewBox exists, the viewBox size is used; otherwise the
        // root's c and d values are used.
        if (decoder.c && viewBox != null) {
            svgWidth = viewBox.width()
            svgHeight = viewBox.height()
        } else {
            if (svg.a == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            svgWidth = svg.a().c
            if (svg.a == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            svgHeight = svg.a().d
        }

        val decodeOptions = decoder.b
        val scale = decodeOptions.e
        val size = decodeOptions.d
        val dstSize = if (tp.x_2.g0(size)) {
            // With no target size, non-positive SVG dimensions fall back to 512 pixels on that
            // axis.
            Pair(if (svgWidth > 0f) svgWidth else 512f, if (svgHeight > 0f) svgHeight else 512f)
        } else {
            Pair(nh.d_2.U0(size.a, scale), nh.d_2.U0(size.b, scale))
        }
        val dstWidth = (dstSize.first as Number).toFloat()
        val dstHeight = (dstSize.second as Number).toFloat()

        val bitmapWidth: Int
        val bitmapHeight: Int
        // Scales the SVG to the target while keeping its aspect ratio. For a 100x50 SVG and a
        // 300x300 target, the ratios are 3 and 6. Mode 0 takes 6, giving 600x300, and mode 1 takes
        // 3, giving 300x150. toInt truncates any fraction.
        if (svgWidth > 0f && svgHeight > 0f) {
            val widthRatio = dstWidth / svgWidth
            val heightRatio = dstHeight / svgHeight
            val multiplier = when (q.f_2.d(decodeOptions.e)) {
                0 -> Math.max(widthRatio, heightRatio)
                1 -> Math.min(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
            bitmapWidth = (multiplier * svgWidth).toInt()
            bitmapHeight = (multiplier * svgHeight).toInt()
        } else {
            // Without a usable intrinsic size, the bitmap takes the target size converted by
            // hb.g_2.D.
            bitmapWidth = hb.g_2.D(dstWidth)
            bitmapHeight = hb.g_2.D(dstHeight)
        }

        // Let the document fill the whole bitmap.
        if (viewBox == null && svgWidth > 0f && svgHeight > 0f) {
            val viewBoxRoot = svg.a ?: throw IllegalArgumentException("SVG document is empty")
            viewBoxRoot.o = y6.t_2(0f, 0f, svgWidth, svgHeight)
        }
        val widthRoot = svg.a ?: throw IllegalArgumentException("SVG document is empty")
        widthRoot.r = y6.l2_2.w("100%")
        val heightRoot = svg.a ?: throw IllegalArgumentException("SVG document is empty")
        heightRoot.s = y6.l2_2.w("100%")

        val config = decodeOptions.b
        val bitmap = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
        )
        an.t_2.x(decodeOptions.l.r.get("coil#css"))
        val canvas = Canvas(bitmap)

        // Draw the SVG to the canvas and return the resulting drawable.
        val renderOptions = de.b_2(5)
        // Defaults the render viewport to the full canvas bounds when the options carry none.
        if (renderOptions.f == null) {
            renderOptions.f = y6.t_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        }
        val renderer = y6.b2_2(canvas)
        renderer.b = svg
        val renderRoot = svg.a
        // The labelled run lets each failed check log and skip drawing. The bitmap is still
        // returned, just blank, when the document or the requested view element is unusable.
        run render@{
            if (renderRoot == null) {
                Log.w("SVGAndroidRenderer", String.format("Nothing to render. Document is empty."))
                return@render
            }
            val viewId = renderOptions.e as String?
            val renderViewBox: y6.t_2?
            val preserveAspectRatio: y6.s_2?
            if (viewId != null) {
                // A view id must name a y6.r1_2 element that has its own viewBox. That viewBox and
                // the element's n value then replace the document's.
                val element = svg.b(viewId)
                if (element == null || element !is y6.r1_2) {
                    Log.w(
                        "SVGAndroidRenderer",
                        String.format("View element with id \"%s\" not found.", renderOptions.e as String?)
                    )
                    return@render
                }
                val elementViewBox = element.o
                if (elementViewBox == null) {
                    Log.w(
                        "SVGAndroidRenderer",
                        String.format("View element with id \"%s\" is missing a viewBox attribute.", renderOptions.e as String?)
                    )
                    return@render
                }
                renderViewBox = elementViewBox
                preserveAspectRatio = element.n
            } else {
                // Without a view id, the options' d and b values take priority, and the root's o
                // and n values are used only when those are null.
                val optionsViewBox = renderOptions.d as y6.t_2?
                renderViewBox = if (optionsViewBox == null) renderRoot.o else optionsViewBox
                var ratio = renderOptions.b as y6.s_2?
                if (ratio == null) {
                    ratio = renderRoot.n
                }
                preserveAspectRatio = ratio
            }

            val css = renderOptions.a as f0.j1_2?
            val hasCss = if (css != null) {
                (css.b?.size ?: 0) > 0
            } else {
                false
            }
            val ruleset = svg.b
            // Non-empty CSS from the render options is added to the document ruleset just for this
            // draw.
            if (hasCss) {
                ruleset.c(renderOptions.a as f0.j1_2)
            }
            // When renderOptions.c is set, a b7.z_2 target is attached to the renderer, holding
            // the element looked up by that id.
            if (renderOptions.c as String? != null) {
                val target = b7.z_2(26, null)
                renderer.g = target
                target.s = svg.b(renderOptions.c as String)
            }

            // Resets the renderer's state and its four stacks before drawing, so nothing from an
            // earlier use of this renderer carries over. A copy of the starting state is pushed as
            // the base of the state stack.
            renderer.c = y6.z1_2()
            renderer.d = Stack()
            renderer.S(renderer.c, y6.t0_2.a())
            val state = renderer.c
            state.f = null
            state.h = false
            renderer.d.push(y6.z1_2(state))
            renderer.f = Stack()
            renderer.e = Stack()
            val rootFlag = renderRoot.d
            if (rootFlag != null) {
                renderer.c.h = rootFlag
            }
            renderer.P()
            // Copies the options' viewport so that resolving the root width and height below does
            // not change renderOptions.f.
            val viewPort = y6.t_2(renderOptions.f as y6.t_2)
            val documentWidth = renderRoot.r
            if (documentWidth != null) {
                // The root lengths set to 100% above are resolved here against the viewport copy,
                // which starts at the canvas size.
                viewPort.c = documentWidth.c(renderer, viewPort.c)
            }
            val documentHeight = renderRoot.s
            if (documentHeight != null) {
                viewPort.d = documentHeight.c(renderer, viewPort.d)
            }
            renderer.G(renderRoot, viewPort, renderViewBox, preserveAspectRatio)
            renderer.O()

            // Drop the rules that were added for this render only.
            val appliedCss = renderOptions.a as f0.j1_2?
            val hadCss = if (appliedCss != null) {
                (appliedCss.b?.size ?: 0) > 0
            } else {
                false
            }
            // Only rules whose source is RenderOptions are removed, so CSS that came from the
            // document itself stays in the ruleset.
            if (hadCss) {
                val ruleSource = y6.p_2.RenderOptions
                val rules = ruleset.b
                if (rules != null) {
                    val iterator = rules.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as y6.m_2).c == ruleSource) {
                            iterator.remove()
                        }
                    }
                }
            }
        }

        val resources = decodeOptions.a.resources
        // The SVG result is always reported with the flag set to true, whatever the bitmap size.
        return s4.f_2(BitmapDrawable(resources, bitmap), true)
    }
}
