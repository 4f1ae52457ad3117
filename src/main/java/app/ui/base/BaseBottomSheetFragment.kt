/*
 * Base for bottom sheet screens built on a view binding: onCreateView inflates through the
 * subclass's bindingInflater and calls onBindingCreated, onViewCreated sets the cancel, drag and
 * peek behaviour and then calls initViews, and onDestroyView drops the binding. Subclasses supply
 * the binding factory and initViews, and may override the view model hooks, the progress view and
 * the touch-outside and drag rules. Server errors become a toast or, for two codes, a session
 * clear and a jump to the logout destination. Dismissal always posts true under the "status" key,
 * which BaseFragment.observeDialogResult listens for.
 */
package app.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import api.ViewProvider
import api2.ApiErrorCodes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.login.LoginBottomSheetFragment
import filters.ViewUtils

abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment(), ViewProvider {

    protected var _binding: T? = null

    val binding: T
        /**
         * Renamed on the JVM because the explicit getBinding() below would otherwise clash with
         * this getter's signature; both throw a NullPointerException outside the onCreateView to
         * onDestroyView window.
         */
        @JvmName("requireBinding") get() = _binding!!

    fun getBinding(): T = _binding!!

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    abstract fun initViews()

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    /**
     * Screens name their view model through one of these three; the first non-null one wins.
     */
    open fun getViewModel(): BaseViewModel? = getBaseViewModel() ?: provideViewModel()

    open fun getBaseViewModel(): BaseViewModel? = null

    open fun provideViewModel(): BaseViewModel? = null

    protected open fun onBindingCreated() {}

    // ─── View Binding Setup ───────────────────────────────────────────────────

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_With_Dim
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        // Runs before the view is returned, so before onViewCreated and initViews.
        onBindingCreated()
        return requireNotNull(_binding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ViewUtils.setNavigationResult(this, "status", true)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())

        // The cast holds for the dialog that BottomSheetDialogFragment creates; a subclass
        // returning another dialog from onCreateDialog would throw here.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.isDraggable = isDraggable()
        // AUTO lets the behaviour work out the collapsed height from the sheet and the screen
        // size.
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        initViews()
    }

    // ─── State Handlers ───────────────────────────────────────────────────────


    open fun getProgressBar(): View? = _binding?.root?.findViewById(R.id.progress_bar)

    final override fun getProgressView(): View? = getProgressBar()

    protected open fun isCancelableOnTouchOutside(): Boolean {
        // The login sheet can only be closed by back or by code, neither by an outside tap nor by
        // dragging.
        return this !is LoginBottomSheetFragment
    }

    protected open fun isDraggable(): Boolean {
        return this !is LoginBottomSheetFragment
    }

    /**
     * A null error maps to code 0 and, like any code isCode does not know, keeps the
     * something_went_wrong text.
     */
    fun getErrorMessage(error: ServerError?): String {
        var errorMessage: String = requireContext().getString(R.string.something_went_wrong)

        api2.ApiErrorCodes.isCode((error?.code ?: 0)).let {
            if (it != null) {
                errorMessage = requireContext().getString(it.messageRes)
            }
        }
        return errorMessage
    }

    fun showError(error: ServerError?, defaultMessage: String?) {
        val errorEnum = api2.ApiErrorCodes.isCode(
            error?.code ?: 0
        )

        // If it's an error code we know how to read
        if (errorEnum != null) {
            val code = errorEnum.code
            val messageRes = errorEnum.messageRes

            // Codes 1003 and 1710 clear the session and navigate to doLogout instead of showing a
            // toast. Codes unknown to ApiErrorCodes show the fallback message, if one is given.
            if (code == 1003 || code == 1710) {
                requireContext().getString(messageRes)
                getViewModel()?.clearSession(requireContext())
                // The activity's controller: doLogout is an action of the activity graph, and a sheet
                // of the dashboard's own graph would not find it with its controller.
                val navController = androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                navController.navigate(R.id.doLogout, null, null)
            } else {
                val message = requireContext().getString(messageRes)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        } else if (defaultMessage != null) {
            Toast.makeText(requireContext(), defaultMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // ─── Analytics ─────────────────────────────────────────────────────────────

    fun trackScreen(screenName: String) {
        // Requires the host activity to be MainActivity, or the cast throws.
        val analytics = (requireActivity() as MainActivity).analytics
        val name = screenName.trim()
        // A name such as three spaces trims to empty and pushes nothing; otherwise the untrimmed
        // name is sent.
        if (analytics == null || name.isEmpty()) return
        analytics.pushEvent(screenName, null)
    }
}
