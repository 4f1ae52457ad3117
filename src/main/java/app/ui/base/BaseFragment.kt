package app.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsClient
import api.ViewProvider
import api2.ApiErrorCodes
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.ui.MainActivity
import compat.ContextCompatHelper
import filters.ViewUtils
import java.util.HashMap
import androidx.navigation.fragment.NavHostFragment

/**
 * Base Fragment — the foundation for all fragments in the application.
 *
 *  How to use:
 *  Simply extend this class and pass your ViewBinding class as the generic type :
 *
 *  class MyFragment : BaseFragment<FragmentMyFragmentBinding>() { ... }
 *
 *  Accessible from any subclass:
 *  getBinding()    — Binding instance
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), ViewProvider {
    /**
     * Unlike the dialog bases, the binding is kept until onDestroy. The same view hierarchy is
     * reused when the fragment comes back from the back stack.
     */
    protected var _binding: VB? = null

    /**
     * Throws before the first onCreateView or after onDestroy.
     */
    val binding: VB
        @JvmName("requireBinding") get() = _binding!!

    /**
     * Throws before the first onCreateView or after onDestroy.
     */
    fun getBinding(): VB {
        return this._binding!!
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────
    fun setToolbarBackButton(show: Boolean) {

        // Assumes the host is MainActivity. Any other activity causes a ClassCastException.
        val appCompatActivity = requireActivity() as MainActivity

        val actionBar = appCompatActivity.getSupportActionBar()
        if (actionBar != null) {
            actionBar.show()
            actionBar.setDisplayHomeAsUpEnabled(show)
            actionBar.setDisplayShowHomeEnabled(show)

            if (show) {
                (requireActivity() as MainActivity).getToolbar().setNavigationIcon(
                    ContextCompatHelper.getDrawable(
                        requireContext(),
                        getIconRes(R.drawable.ic_navigation_icon)
                    )
                )
                (requireActivity() as MainActivity).getToolbar().setNavigationOnClickListener {
                    // If G() returns true the click is consumed. Otherwise the press goes to the
                    // activity's back dispatcher.
                    if (NavHostFragment.findNavController(this).navigateUp()) return@setNavigationOnClickListener
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    fun setupToolbar() {
        ViewUtils.resetToolbar((requireActivity() as MainActivity).getToolbar())
    }

    abstract fun initViews()

    /**
     * Screens name their view model through one of these three; the first non-null one wins.
     */
    open fun getViewModel(): BaseViewModel? = getBaseViewModel() ?: provideViewModel()

    open fun getBaseViewModel(): BaseViewModel? = null

    open fun provideViewModel(): BaseViewModel? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    fun showError(error: ServerError?, defaultMessage: String?) {
        val errorEnum = ApiErrorCodes.isCode(
            error?.code ?: 0
        )

        if (errorEnum != null) {
            val messageRes = errorEnum.messageRes
            val code = errorEnum.code

            // Codes 1003 and 1710 log out. Other known codes show a toast with their resource
            // message.
            if (code != 1003 && code != 1710) {
                val message = requireContext().getString(messageRes)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            } else {
                requireContext().getString(messageRes)
                logout()
            }
        } else {
            // For an unknown or null error, the fallback order is the server description, then the
            // caller's default, then the generic string.
            val message = error?.errorDescription ?: defaultMessage
                ?: requireContext().getString(R.string.something_went_wrong)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    fun logout() {
        getViewModel()?.clearSession(requireContext())
        val lmsVm = (requireActivity() as MainActivity).lmsViewModel
        // Save the remaining LMS time and stop the running timer
        if (lmsVm.countDownTimer != null) {
            val remainingTime = lmsVm.remainingTime
            val prefs = lmsVm.getPreferenceHelper().prefs
            val editor = prefs.edit()
            editor.putLong("LMS_REMAINING_TIME", remainingTime)
            editor.commit()
            lmsVm.countDownTimer?.cancel()
            lmsVm.countDownTimer = null
            lmsVm.timerPaused = true
        }
        // The activity's controller: doLogout is an action of the activity graph, and a screen of
        // the dashboard's own graph would not find it with its controller.
        val navController = androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        navController.navigate(R.id.doLogout, null, null)
    }
    open fun getIconRes(defaultRes: Int): Int {
        return defaultRes
    }

    protected fun addBackPressedCallback(onBackPressed: () -> Unit) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Because it is enabled from the start, it takes back presses ahead of callbacks added
        // earlier.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }

    open fun getProgressBar(): View? {
        return _binding?.root?.findViewById(R.id.progress_bar)
    }

    final override fun getProgressView(): View? = getProgressBar()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so getViewModel must work without the binding.
        this.setStatusBarColor(R.color.day_night_white8_black7)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation. Inflation and initViews therefore happen once per
        // fragment instance, and later calls return the same root.
        if (_binding == null) {
            _binding = bindingInflater.invoke(inflater, container, false)
            initializing = true
            initViews()        // will run EXACTLY once
            initializing = false
        }

        return requireNotNull(_binding).root
    }

    /** True while initViews runs. */
    private var initializing = false

    /**
     * While initViews runs, the view's lifecycle is the fragment's: the view is kept and initViews
     * runs once, so the observers and callbacks it ties to the view must outlast the view's first
     * onDestroyView, or the screen loses them when it is shown again.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner =
        if (initializing) this else super.getViewLifecycleOwner()

    override fun onDestroy() {
        super.onDestroy()
        // Released only when the fragment itself is destroyed, not in onDestroyView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every subclass locks the activity to portrait each time its view is created.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    fun setStatusBarColor(colorRes: Int) {
        val activity = requireActivity()
        val viewModel = getViewModel()
        ViewUtils.applyStatusBarColor(activity, colorRes, viewModel?.getColorCode())
    }

    /**
     * Gives the status bar the plain screen colour (white, dark icons) while the destination
     * [destinationId] is the one on top; the dashboard screens set their own colour.
     */
    fun updateStatusBar(destinationId: Int) {
        val current = runCatching {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination?.id
        }.getOrNull()
        if (current != null && current != destinationId) return
        val window = activity?.window ?: return
        window.statusBarColor = android.graphics.Color.WHITE
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = true
    }

    fun observeDialogResult(destinationId: Int) {
        // The callback is empty, so the "status" result from destinationId is consumed but
        // ignored.
        ViewUtils.observeNavigationResult(this, destinationId, "status") { }
    }

    // ─── Analytics ─────────────────────────────────────────────────────────────

    fun trackEvent(
        eventName: String,
        parameters: Map<String, Any?> = hashMapOf()
    ) {
        val analytics = AnalyticsClient.getInstance(requireContext(), null)
        analytics?.let { it.pushEvent(eventName, parameters) }
    }

    fun trackEventData(
        eventName: Map<String, Any?>
    ) {
        val analytics = AnalyticsClient.getInstance(requireContext(), null)
        analytics?.pushData(eventName)
    }

    companion object {


        /**
         * This flag is shared by all BaseFragment subclasses and instances for the life of the
         * process.
         */
        private var initialized = false        // persists across fragment lifecycle
        fun isInitialized(): Boolean {
            return initialized
        }

        fun setInitialized(value: Boolean) {
            initialized = value
        }
    }

    fun logEvent(screenName: String) {
        val analytics = AnalyticsClient.getInstance(requireContext(), null)
        val name = screenName.trim()
        // Only the blank check uses the trimmed name. The untrimmed screenName is pushed.
        if (analytics == null || name.isEmpty()) return
        analytics.pushEvent(screenName, null)
    }

    protected fun setToolbarIcon(iconRes: Int) {
        (requireActivity() as MainActivity).getToolbar().setNavigationIcon(
            ContextCompatHelper.getDrawable(
                requireContext(),
                iconRes
            )
        )
    }


    open fun onFragmentResumed() {
        // Default: Do nothing. Child fragments may override this.
    }

    fun setToolbarTitle(title: String, subtitle: String) {
        ViewUtils.prepareTitleBar((requireActivity() as MainActivity).getToolbar())
        val toolbar = (requireActivity() as MainActivity).binding.toolbar
        toolbar.title = title
        toolbar.subtitle = subtitle
    }


}
