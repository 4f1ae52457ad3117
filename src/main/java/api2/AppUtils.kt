/*
 * Groups app-wide helpers in one singleton. It holds dashboard flags and two plan lists that live
 * as long as the process, plus formatting and mapping functions and launchers for settings, links,
 * store pages, email and sharing. It also controls the keyboard, darkens web views and runs a
 * card-flip animation. The chosen product is read from a PreferenceStore by getChosenProduct,
 * which isFirstProduct builds on. changeWebViewTheme hands off to applyAlgorithmicDarkening, which
 * prefers the stored UI mode over the system-derived default from currentNightMode. State is held
 * in plain vars and lists on the object, so every caller reads and writes the same values.
 */
package api2

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.c_2
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.constants.ShareTarget
import app.image.asset.MapUtils
import app.nav.ProductType
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zentatra.medace.R
import com.zentatra.medace.api.tpannouncements.Asset
import extensions.disableClipping
import extensions.isSubject
import extensions.logFailure
import java.text.DecimalFormat
import logging.AppLoggerHolder
import validation.EmailPatterns

object AppUtils {
    // App-session flags of the dashboards (reset when the process ends).
    var isSubscriptionExpired = false
    var isTrialExpired = false
    var isTrialBannerDismissed = false

    /** The user removed the free-trial card; the three names are the same flag. */
    var isTrialCardRemoved = false
    /**
     * This and isTrialCardRemoved would both compile to a JVM setter named setTrialCardRemoved, so
     * the JvmName annotations rename these accessors to keep them apart.
     */
    var trialCardRemoved: Boolean
        @JvmName("getTrialCardRemovedFlag") get() = isTrialCardRemoved
        @JvmName("setTrialCardRemovedFlag")
        set(value) { isTrialCardRemoved = value }
    /**
     * A further alias of isTrialCardRemoved; its JVM accessor names differ from the others
     * already, so no renaming is needed.
     */
    var isTrialCardHidden: Boolean
        get() = isTrialCardRemoved
        set(value) { isTrialCardRemoved = value }

    /** The user's plans (TP dashboard and account screen). */
    val items: ArrayList<com.zentatra.medace.api.subscription.subscription.Sub> = ArrayList()

    /** The user's plans as the basic-science dashboard collects them. */
    val appSubscriptions: ArrayList<com.zentatra.medace.api.subscription.subscription.Sub> = ArrayList()

    @JvmStatic
    fun formatNumber(number: Int): String {
        // Inserts the locale's grouping separator every three digits, e.g. 1234567 becomes
        // "1,234,567" in an English locale and -1234 becomes "-1,234".
        val formatter = DecimalFormat("###,###,###")
        return formatter.format(number)
    }

    fun currentNightMode(): Int {
        // Reads the device-wide configuration from Resources.getSystem, not the app's, so an
        // in-app night override does not change the answer; any value other than night-yes,
        // including undefined, maps to MODE_NIGHT_NO.
        return when ((Resources.getSystem().configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES ) {
            true -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_YES
        }
    }

    /**
     * Maps the letters A to D onto choice_0 to choice_3; matching is case-sensitive, so "a" or any
     * other string falls through to the empty string.
     */
    fun optionToChoiceKey(option: String): String {
        when (option) {
            "A" -> return "choice_0"
            "B" -> return "choice_1"
            "C" -> return "choice_2"
            "D" -> return "choice_3"
        }
        return ""
    }

    fun ordinalSuffix(n: Int): String {
        // The last two digits exclude the teens: 11 has last digit 1 but gets "th", while 21 gives
        // "st" and 112 gives "th". Kotlin's % keeps the sign, so -1 yields a remainder of -1 and
        // also gets "th".
        val lastDigit = n % 10
        val lastTwoDigits = n % 100

        return when {
            lastDigit == 1 && (lastTwoDigits != 11) -> "st"
            lastDigit == 2 && (lastTwoDigits != 12) -> "nd"
            lastDigit == 3 && (lastTwoDigits != 13) -> "rd"
            else -> "th"
        }
    }

    fun getChosenProduct(prefsUtils: PreferenceStore): ProductType {
        // Matches the stored name case-insensitively against ProductType. An unknown name falls
        // back to BS, and BS's name is also the default when nothing is stored.
        val product = prefsUtils.readString("PRODUCT_CHOOSEN", ProductType.BS.name)?.let { name ->
            ProductType.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ProductType.BS
        }
        // The let block is skipped when readString returns null, and then the non-null assertion
        // throws.
        return product!!
    }

    /**
     * The test list's flag: true means the basic-science product, false or null test prep.
     */
    @JvmStatic
    fun isBasicScience(flag: Boolean?): Boolean = flag == true

    fun isFirstProduct(prefsUtils: PreferenceStore): Boolean {
        // Used as an expression with no else, this when must cover every ProductType. The result
        // is true only for BS.
        return when (getChosenProduct(prefsUtils)) {
            ProductType.BS -> true
            ProductType.TP -> false
        }
    }

    @DrawableRes
    fun subjectIconRes(subjectName: String?): Int {
        // Branches are tried top to bottom and the first match wins. OBG accepts either of its two
        // names, and a null or unmatched name gets the placeholder drawable.
        return when {
            isSubject("Anatomy", subjectName) -> R.drawable.anatomy
            isSubject("Physiology", subjectName) -> R.drawable.physiology
            isSubject("Biochemistry", subjectName) -> R.drawable.biochemistry
            isSubject("Pathology", subjectName) -> R.drawable.pathology
            isSubject("Microbiology", subjectName) -> R.drawable.microbiology
            isSubject("Pharmacology", subjectName) -> R.drawable.pharmacology
            isSubject("Ophthalmology", subjectName) -> R.drawable.ophthalmology
            isSubject("ENT", subjectName) -> R.drawable.ent
            isSubject("Forensic Medicine", subjectName) -> R.drawable.forensicmedicine
            isSubject("Community Medicine", subjectName) -> R.drawable.communitymedicine
            isSubject("General Medicine", subjectName) -> R.drawable.generalmedicine
            isSubject("General Surgery", subjectName) -> R.drawable.generalsurgery
            isSubject("OBG", subjectName) || isSubject("Obstetrics and Gynaecology", subjectName) -> R.drawable.obstetricsandgynaecology
            isSubject("Paediatrics", subjectName) -> R.drawable.paediatrics
            isSubject("Orthopaedics", subjectName) -> R.drawable.orthopaedics
            isSubject("Radiology", subjectName) -> R.drawable.radiology
            isSubject("Anaesthesia", subjectName) -> R.drawable.anaesthesia
            isSubject("Psychiatry", subjectName) -> R.drawable.psychiatry
            isSubject("Dermatology", subjectName) -> R.drawable.dermatology
            isSubject("Physical Medicine", subjectName) -> R.drawable.physicalmedicine
            isSubject("Dentistry", subjectName) -> R.drawable.dentistry
            isSubject("CRT", subjectName) -> R.drawable.crt
            isSubject("MT", subjectName) -> R.drawable.mt
            isSubject("GT", subjectName) -> R.drawable.gt
            else -> R.drawable.ic_image_placeholder
        }
    }

    fun productCodeFor(product: String?): String {
        // A null or unknown name falls back to BS, so the result is "BS" or "TP".
        return when (ProductType.values().firstOrNull { it.name.equals(product, ignoreCase = true) }
                ?: ProductType.BS) {
            ProductType.BS -> "BS"
            ProductType.TP -> "TP"
            else -> ""
        }
    }

    /**
     * Matching is exact and case-sensitive. "Video" and "Videos" both give VIDEO, and null or any
     * other category gives UNIT.
     */
    fun categoryToType(category: String?): String =
        when (category) {
            "eBooks" -> "EBOOK"
            "Notes" -> "NOTE"
            "QBank" -> "QBANK"
            "Flashcard" -> "FLASHCARD"
            "Video" -> "VIDEO"
            "Videos" -> "VIDEO"
            else -> "UNIT"
        }

    fun openAppSettings(context: Context) {
        // Opens this app's own details page in system settings, addressed through a package: URI
        // built from the context's package name.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }


    fun findLinkUrl(assets: List<Asset>): String {
        // Takes the content of the first asset whose type is exactly "link"; with no such asset,
        // or a null content, the result is an empty string.
        return assets.find { it.type == "link" }?.content ?: ""
    }

    fun isValidEmail(email: String): Boolean {
        // The empty check runs before the regex, and matches() requires the whole string to fit
        // the pattern, not just part of it.
        return (email.isNotEmpty() && EmailPatterns.pattern.matcher(email).matches())
    }

    fun createWrapLayoutManager(context: Context): FlexboxLayoutManager {
        // Items run left to right in rows packed toward the start edge.
        return FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    /**
     * Sets name, email and phone on the chat SDK's user. It then attaches the product type as a
     * user property, registers the user with setUser and finally opens the conversation screen.
     */
    fun updateFreshchatUser(
        context: Context,
        strEmail: String?,
        fullName: String?,
        phoneNumber: String?,
        productType: String?
    ) {
        val user: FreshchatUser = Freshchat.getInstance(context).user
        user.setFirstName(fullName)
        user.setEmail(strEmail)
        // The country code is fixed at +91 whatever number is passed.
        user.setPhone("+91", phoneNumber)


        // User property to check which product user by user.
        val metaMap = MapUtils.singletonHashMap("productType", productType)
        val mFreshchat = Freshchat.getInstance(context)
        mFreshchat.setUserProperties(metaMap)

        mFreshchat.setUser(user)

        Freshchat.showConversations(context)
    }
    fun openUrl(context: Context, link: String) {
        // Both catch clauses only print the stack trace, so when no app can open the link the call
        // returns to the caller without an error.
        try {
            val intent = Intent("android.intent.action.VIEW").apply {
                data = Uri.parse(link)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Rates the application by opening it in the Google Play Store.
     * It first attempt to open the app in the Play Store application.
     * If the Play Store app is not available, it opens the store in a web browser.
     *
     * @param activity The current [FragmentActivity] from which the method is called.
     */
    @JvmStatic
    fun openAppUpdate(activity: android.app.Activity) {
        // Tries the market: scheme first, which only store apps handle. If none is installed, the
        // ActivityNotFoundException is caught and the same listing is opened over http instead.
        val uri = Uri.parse("market://details?id=" + "com.zentatra.medace")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (ex: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.zentatra.medace"))
            )
        }
    }

    @JvmStatic
    fun rateApp(activity: FragmentActivity) {
        val uri = Uri.parse("market://details?id=" + "com.zentatra.medace")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            // Opens the store in its own task and keeps it out of the history.
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        // Uses the same fallback as openAppUpdate, but the fallback intent carries none of the
        // flags added above.
        try {
            activity.startActivity(goToMarket)
        } catch (ex: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.zentatra.medace")
                )
            )
        }
    }

    /**
     * Show keyboard programatically
     *
     * @param context Context
     * @param view    View to focus on opening keyboard
     */
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Targets the focused view inside view rather than view itself; SHOW_IMPLICIT is a request
        // the system may decline.
        imm.showSoftInput(view.findFocus(), InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hide keyboard
     *
     * @param context Context
     * @param view    View
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Relies on the view's window token, so the view must be attached to a window. Flags 0 put
        // no condition on how the keyboard was shown.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sends a support email to the application's support address.
     * The activity parameter is required because it is used to start the email client using an Intent.
     *
     * @param activity The current [FragmentActivity] from which the email should be sent.
     */
    fun sendSupportEmail(activity: FragmentActivity) {
        val emailIntent =
            Intent(Intent.ACTION_SEND).setType("text/plain")
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the recipient address
        // comes from a string resource.
        val gmailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts(
                "mailto",
                activity.getString(R.string.support_manipal_medace_com),
                null
            )
        )
        activity.startActivity(Intent.createChooser(gmailIntent, "Send Email..."))
    }

    /**
     * Share application
     *
     * @param activity Activity
     */
    @JvmStatic
    fun shareApp(activity: FragmentActivity, shareTarget: ShareTarget, shareLink: String?) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"

        val subject = activity.getString(R.string.check_out_medace)
        // The email template receives two arguments, the store link and shareLink; String.format
        // renders a null shareLink as the text "null".
        val emailContent = String.format(
            activity.getString(R.string.email_message_content),
            "https://play.google.com/store/apps/details?id=com.zentatra.medace",
            shareLink
        )
        val otherTargetContent = String.format(
            activity.getString(R.string.other_message_content),
            "https://play.google.com/store/apps/details?id=com.zentatra.medace"
        )

        when (shareTarget) {
            ShareTarget.WHATSAPP -> {
                // Pinning the WhatsApp package makes startActivity throw when that app is absent;
                // the exception is caught and shown as a short toast.
                sendIntent.setPackage("com.whatsapp")
                sendIntent.putExtra(Intent.EXTRA_TEXT, otherTargetContent)
                try {
                    activity.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.whatsapp_application_not_found),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            ShareTarget.EMAIL -> {

                val gmailIntent =
                    Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)).apply {
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, emailContent)
                    }
                activity.startActivity(Intent.createChooser(gmailIntent, "Send Email..."))
            }

            ShareTarget.OTHERS -> {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                sendIntent.putExtra(Intent.EXTRA_TEXT, otherTargetContent)
                // Any app that accepts text/plain can appear in this chooser.
                activity.startActivity(Intent.createChooser(sendIntent, "Choose One"))
            }
        }
    }

    /** Lets the web view follow the stored theme (dark pages when the stored mode is night). */
    fun changeWebViewTheme(prefs: PreferenceStore, settings: WebSettings) =
        applyAlgorithmicDarkening(prefs, settings)

    fun applyAlgorithmicDarkening(
        prefsUtils: PreferenceStore,
        settings: WebSettings
    ) {
        // WebViews without algorithmic darkening support return here with their settings
        // unchanged.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            return
        }

        try {
            // The stored mode wins, and currentNightMode's system value is used only when nothing
            // is stored. Modes other than yes or no, such as follow-system, leave the setting as
            // it was.
            val currentNightMode = prefsUtils.readUiMode(currentNightMode())

            when (currentNightMode) {
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                }

                AppCompatDelegate.MODE_NIGHT_NO -> {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
                }

                else -> {
                    // No action needed
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyNightMode(nightMode: Int) {
        // Changes the process-wide default night mode used by every AppCompat activity.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    fun isTablet(context: Context): Boolean {
        // The value comes from whichever resource qualifier folder matches the current device
        // configuration.
        return context.resources.getBoolean(R.bool.isTablet)
    }

    fun flipCards(
        context: Context,
        mLeftView: ViewGroup,
        mRightView: ViewGroup,
        flipReset: Boolean
    ) {
        try {
            disableClipping(mLeftView)
            disableClipping(mRightView)

            val scale = context.resources.displayMetrics.density
            // Camera distance scales with density so the 3D perspective looks alike across
            // screens, e.g. 8000 × 2.0 gives 16000 on a density-2 screen.
            val cameraDist = 8000 * scale
            mLeftView.cameraDistance = cameraDist
            mRightView.cameraDistance = cameraDist

            // flipReset selects the reset pair of animators instead of the forward pair. The left
            // view always gets the flip-out set and the right view the flip-in set.
            val flipOutAnimatorSet = AnimatorInflater.loadAnimator(
                context,
                if (!flipReset) R.animator.flip_out else R.animator.flip_out_reset
            ) as AnimatorSet

            flipOutAnimatorSet.setTarget(mLeftView)
            val flipInAnimatorSet = AnimatorInflater.loadAnimator(
                context,
                if (!flipReset) R.animator.flip_in else R.animator.flip_in_reset
            ) as AnimatorSet

            flipInAnimatorSet.setTarget(mRightView)
            // Both sets start together and both views stop taking clicks for the flip. The
            // listener added to the flip-in set is given both views.
            flipOutAnimatorSet.start()
            flipInAnimatorSet.start()
            mLeftView.isClickable = false
            mRightView.isClickable = false
            flipInAnimatorSet.addListener(c_2(mLeftView, mRightView))
        } catch (e: Exception) {
            // Any failure while inflating, casting or starting the animators is passed to
            // logFailure instead of reaching the caller.
            AppLoggerHolder.logger
            logFailure(this)
        }
    }
}
