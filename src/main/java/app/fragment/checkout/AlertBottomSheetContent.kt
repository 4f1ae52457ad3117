package app.fragment.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.base.CallbackDispatcher
import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsAlertBottomSheet
import app.theme.AppTheme

/**
 * Compose content for the alert sheet. The option callback is remembered per sheet instance: it is
 * the sheet's CallbackDispatcher (27), which posts "continue_clicked" back to the purchase screen or
 * opens the help page, and then dismisses the sheet.
 */
class AlertBottomSheetContent(
    private val sheet: CheckOutOptionsAlertBottomSheet
) {
    @Composable
    operator fun invoke() {
        AppTheme.ThemedSurface(content = {
            val context = sheet.requireContext()
            val onDismiss = remember(sheet) {
                CallbackDispatcher(sheet, 27)
            }
            CheckOutAlert(context, onDismiss)
        })
    }
}
