package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsClient
import api.ViewProvider
import api2.ApiErrorCodes
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.ui.test.mcqs.TimesUpDialogFragment
import java.util.HashMap

/**
 * Dialog base whose binding, like the bottom sheet's, lives only between onCreateView and
 * onDestroyView.
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(), ViewProvider {

    protected var _binding: T? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: T
        @JvmName("requireBinding") get() = _binding!!

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    fun getBinding(): T = _binding!!

    abstract fun initViews()

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    /**
     * Screens name their view model through one of these three; the first non-null one wins.
     */
    open fun getViewModel(): BaseViewModel? = getBaseViewModel() ?: provideViewModel()

    open fun getBaseViewModel(): BaseViewModel? = null

    open fun provideViewModel(): BaseViewModel? = null
    // ─── Lifecycle ────────────────────────────────────────────────────────────

    final override fun getTheme(): Int {
        return R.style.InfoDialogTheme
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TimesUpDialogFragment can be closed neither by back nor by an outside tap. Every other
        // subclass can be, unless it overrides these.
        this.setCancelable(isDialogCancelable())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        initViews()
    }

    // ─── State Handlers ───────────────────────────────────────────────────────


    open fun getProgressBar(): View? = _binding?.root?.findViewById(R.id.progress_bar)

    final override fun getProgressView(): View? = getProgressBar()

    protected open fun isDialogCancelable(): Boolean {
        return if (this is TimesUpDialogFragment) {
            false
        } else {
            true
        }
    }

    protected open fun isCanceledOnTouchOutside(): Boolean {
        return if (this is TimesUpDialogFragment) {
            false
        } else {
            true
        }
    }


    fun showError(error: ServerError?, defaultMessage: String?) {
        val errorEnum = api2.ApiErrorCodes.isCode(
            error?.code ?: 0
        )

        // If it's an error code we know how to read
        if (errorEnum != null) {
            val code = errorEnum.code
            val messageRes = errorEnum.messageRes

            // Codes 1003 and 1710 log out here, as in the fragment and bottom sheet bases.
            // Other known codes show a toast, and unknown codes show the server description or the
            // default message.
            if (code == 1003 || code == 1710) {
                val message = requireContext().getString(messageRes)
                getViewModel()?.clearSession(requireContext())
                // The activity's controller: doLogout is an action of the activity graph, and a dialog
                // of the dashboard's own graph would not find it with its controller.
                val navController = androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                navController.navigate(R.id.doLogout, null, null)
            } else {
                val message = requireContext().getString(messageRes)
                context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        } else {
            (error?.errorDescription ?: defaultMessage)?.let { msg ->
                context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    // ─── Analytics ─────────────────────────────────────────────────────────────

    fun trackEvent(
        eventName: String,
        parameters: Map<String, Any?> = hashMapOf()
    ) {
        // The event is dropped without notice when getInstance returns null.
        val analytics = AnalyticsClient.getInstance(requireContext(), null)
        analytics?.let { it.pushEvent(eventName, parameters) }
    }


}
