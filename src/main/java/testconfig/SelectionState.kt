package testconfig

import android.os.Build
import android.view.View
import app.dashboard.TpDashboardAction
import app.pager.PagerConnector
import app.pelviren.internal.AnswerCheckAction
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestSummary
import com.zentatra.medace.api.pelviren.list.Ref
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.File

/**
 * Shared base of three small families, each overriding only its own group of members:
 * the test offerings (testfilter.*TestConfig: how a test, practice, scheduled or custom test is
 * labelled, filtered and styled), the view pager attachers (app.pager.PagerAttachHelper) and the
 * object allocators (app.reflect.*Allocator). The defaults below are those of a plain test.
 * The companion holds the device root check and the selected chapter row of the test list.
 */
abstract class SelectionState {

    // ─── Test offerings ──────────────────────────────────────────────────────

    open fun getTypeKey(): String = ""

    open fun buildFilters(summary: TestSummary?): ArrayList<TestSummaryFilterModel> = arrayListOf()

    open fun getOfferingType(): TestOfferingType? = null

    open fun getNotVisitedStat(summary: TestSummary?): kotlin.Pair<Any?, Any?> =
        kotlin.Pair(summary?.notVisited?.toString() ?: "0", R.string.not_visited)

    open fun getSpacing(label: String?): Int = 0

    open fun getBottomBarState(): kotlin.Pair<Int, Boolean> = kotlin.Pair(View.VISIBLE, true)

    open fun getZeroFirst(): Int = View.GONE

    open fun getHiddenSecond(): Int = View.VISIBLE

    open fun getZeroSecond(): Int = View.GONE

    open fun getHiddenThird(): Int = View.VISIBLE

    open fun getZeroThird(): Int = View.GONE

    open fun getHiddenFourth(): Int = View.VISIBLE

    open fun getZeroFourth(): Int = View.GONE

    open fun getHiddenVisibility(): Int = View.VISIBLE

    open fun getShownVisibility(): Int = View.GONE

    open fun getTextVisibility(answer: String?): Int = View.GONE

    open fun getEmptyVisibility(first: String?): Int = View.GONE

    open fun isGrandTest(label: String?): Boolean = false

    open fun hasText(answer: String?): Boolean = false

    open fun hasNonBlankText(label: String?): Boolean = false

    open fun isRefPresent(refText: Ref?): Boolean = false

    open fun hasTextValue(answer: String?): Boolean = false

    /** Element 0 tells whether the option matches; then colours and icon of the marking. */
    open fun getCorrectnessStyle(answer: String?, correctAnswer: String): Array<Any> =
        arrayOf(false, R.color.green_2, R.color.green_1, R.drawable.ic_check, R.color.green_3)

    open fun getWrongStyle(answer: String?, userAnswer: String): Array<Any> =
        arrayOf(false, R.color.red_2, R.color.red_1, R.drawable.ic_cross_navigation, R.color.red_3)

    open fun getBackgroundColor(): Int = R.color.black6

    open fun isStatusNonEmpty(answerStatus: String): Boolean = false

    open fun isAnswerNonEmpty(answer: String): Boolean = answer.isNotEmpty()

    /** Runs what a check of the answer leads to; a plain test reveals the answer. */
    open fun runFirstAction(navigation: AnswerCheckAction, reveal: AnswerCheckAction) {
        reveal()
    }

    open fun getNextLabel(isSubmission: Boolean): Int = if (isSubmission) R.string.submit else R.string.next

    // ─── View pager attachers ────────────────────────────────────────────────

    open fun getPagerAdapter(attachable: Any?): Any? = null

    open fun createConnector(attachable: Any?, second: Any?): PagerConnector =
        throw UnsupportedOperationException("not a pager attacher")

    open fun registerObserver(attachable: Any?, second: Any?, connector: TpDashboardAction) {
        throw UnsupportedOperationException("not a pager attacher")
    }

    // ─── Allocators ──────────────────────────────────────────────────────────

    @Throws(Exception::class)
    open fun allocate(t: Class<*>): Any? = throw UnsupportedOperationException("not an allocator")

    /** An allocator makes no instance of an interface or an abstract class. */
    protected fun checkInstantiable(t: Class<*>) {
        val modifiers = t.modifiers
        if (java.lang.reflect.Modifier.isInterface(modifiers) || java.lang.reflect.Modifier.isAbstract(modifiers))
            throw UnsupportedOperationException("Cannot allocate " + t.name + ": it is an interface or an abstract class")
    }

    companion object {
        /** The chapter row selected in the test list; reset when a new list arrives. */
        @JvmField
        var selectedPosition: Int = 0

        private val SU_PATHS = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        /** True when the build is signed with test keys or an su binary is present. */
        @JvmStatic
        fun isDeviceRooted(): Boolean {
            val tags = Build.TAGS
            if (tags != null && tags.contains("test-keys")) return true
            return SU_PATHS.any { File(it).exists() }
        }
    }
}
