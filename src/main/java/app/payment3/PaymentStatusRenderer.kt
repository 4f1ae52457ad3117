/*
 * Fills the payment status screen for one outcome when invoked as a no-argument function. The type
 * selects one of three private helpers. Each helper sets the same four views from drawable and
 * string resources: the status icon, the status title, the message and the button label. The icon
 * is loaded asynchronously through Coil while the texts are set immediately, so the image can
 * appear after the text.
 */
package app.payment3

import android.widget.ImageView
import app.binding.PaymentStatusBinding
import coil.Coil
import coil.request.ImageRequest
import com.zentatra.medace.R
import com.zentatra.medace.ui.subscription.paymentStatus.PaymentStatusFragment
import kotlin.jvm.internal.Lambda

/** Shows the payment outcome chosen by [type]: 0 success, 1 failure, anything else pending. */
class PaymentStatusRenderer(
    val binding: PaymentStatusBinding,
    val fragment: PaymentStatusFragment,
    val type: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = render()

    fun render() {
        // Every branch overwrites all four views, so a later invocation with another type fully
        // replaces the earlier state.
        when (type) {
            0 -> {
                showSuccess()
            }

            1 -> {
                showFailed()
            }

            else -> {
                showPending()
            }
        }
    }

    private fun showSuccess() {
        binding.ivPaymentStatus
            .showWithDrawable(R.drawable.ic_payment_success)
        // fragment.getString needs the fragment attached to a context; called while detached it
        // throws IllegalStateException.
        binding.tvPaymentStatus
            .text = fragment.getString(R.string.payment_success)
        binding.tvMessage.text = fragment.getString(R.string.congrats_you_ve_successfully_purchased_the_product_start_learning)
        binding.btnNext.text = fragment.getString(R.string.start_learning)
    }

    private fun showPending() {
        binding.ivPaymentStatus
            .showWithDrawable(R.drawable.ic_processing)
        binding.tvPaymentStatus
            .text = fragment.getString(R.string.payment_pending)
        binding.tvMessage.text = fragment.getString(R.string.payment_pending_description)
        binding.btnNext.text = fragment.getString(R.string.close)
    }

    private fun showFailed() {
        binding.ivPaymentStatus
            .showWithDrawable(R.drawable.ic_payment_failed)
        binding.tvPaymentStatus
            .text = fragment.getString(R.string.payment_failed)
        binding.tvMessage.text = fragment.getString(R.string.unable_to_process_your_payment_please_try_again)
        binding.btnNext.text = fragment.getString(R.string.try_again)
    }
}

/** Loads the drawable into this view through the shared image loader. */
private fun ImageView.showWithDrawable(drawableRes: Int) {
    // Uses Coil's singleton loader for this view's context. enqueue returns at once, and the
    // drawable is set on this view when the request completes.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(drawableRes)
        .target(this)
        .build()
    imageLoader.enqueue(request)
}
