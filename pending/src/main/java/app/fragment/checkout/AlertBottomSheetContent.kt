package app.fragment.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.internal.measurement.l3_2
import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsAlertBottomSheet
import app.theme.AppTheme

/**
 * Compose content for the alert sheet. The dismiss callback is remembered per sheet instance and
 * uses dismissAllowingStateLoss, so it can dismiss even after state is saved.
 */
class AlertBottomSheetContent(
    private val sheet: CheckOutOptionsAlertBottomSheet
) {
    @Composable
    operator fun invoke() {
        AppTheme.ThemedSurface(content = {
            val context = sheet.requireContext()
            val onDismiss = remember(sheet) {
                { _: Any? ->
                    sheet.dismissAllowingStateLoss()
                }
            }
            l3_2.a(context, onDismiss)
        })
    }
}
