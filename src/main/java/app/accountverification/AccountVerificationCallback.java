/*
 * Routes the results of the account-verification requests back to the fragment, and kind picks
 * which request this handler serves and so which branch onError and onSuccess take. Every branch
 * first hands the result to ErrorHandlingCallback and then acts on the fragment. OTP failures go
 * to showOtpError and a profile failure goes to showError. Successes store a flag, start the
 * resend timer, navigate, or show a toast.
 */
package app.accountverification;

import android.widget.Toast;

import com.zentatra.medace.R;
import com.zentatra.medace.api.ServerError;
import com.zentatra.medace.api.profile.ProfileResponse;
import com.zentatra.medace.ui.account.accountverification.AccountVerificationFragment;

import api.ErrorHandlingCallback;

public final class AccountVerificationCallback extends ErrorHandlingCallback {
    public final int kind;
    public final AccountVerificationFragment fragment;

    public AccountVerificationCallback(AccountVerificationFragment accountVerificationFragment, int kind) {
        super(null, accountVerificationFragment);
        this.kind = kind;
        this.fragment = accountVerificationFragment;
    }

    @Override // api.ErrorHandlingCallback
    public final void onError(ServerError serverError, Object obj, Integer num, Throwable th) {
        // Every kind except 1 shows the failure beside the OTP field. Kind 1 is the profile
        // request, whose result type is ProfileResponse.
        switch (this.kind) {
            case 0:
                super.onError(serverError, obj, num, th);
                this.fragment.showOtpError(serverError);
                return;
            case 1:
                super.onError(serverError, (ProfileResponse) obj, num, th);
                AccountVerificationFragment accountVerificationFragment = this.fragment;
                String str = null;
                // A failure without a throwable passes a null message to showError.
                if (th != null) {
                    str = th.getMessage();
                }
                accountVerificationFragment.showError(serverError, str);
                return;
            case 2:
                super.onError(serverError, obj, num, th);
                this.fragment.showOtpError(serverError);
                return;
            default:
                super.onError(serverError, obj, num, th);
                this.fragment.showOtpError(serverError);
                return;
        }
    }

    @Override // api.ErrorHandlingCallback
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                super.onSuccess(obj);
                // Only a null result is reported, as a short toast (duration 0 is
                // Toast.LENGTH_SHORT) with the something_went_wrong string. A non-null result
                // needs nothing more here.
                if (obj == null) {
                    Toast.makeText(this.fragment.requireContext(), this.fragment.requireContext().getResources().getString(R.string.something_went_wrong), 0).show();
                    return;
                }
                return;
            case 1:
                ProfileResponse profileResponse = (ProfileResponse) obj;
                super.onSuccess(profileResponse);
                if (profileResponse != null) {
                    AccountVerificationFragment accountVerificationFragment = this.fragment;
                    // Stores the account's deletion-request flag under the DELETION_REQUEST key,
                    // so later reads of that preference see the value from this response. A null
                    // response writes nothing.
                    accountVerificationFragment.getBaseViewModel().getPrefs().writeBoolean("DELETION_REQUEST", profileResponse.getDeletionRequest());
                    return;
                }
                return;
            case 2:
                super.onSuccess(obj);
                AccountVerificationFragment accountVerificationFragment2 = this.fragment;
                // A successful call restarts the countdown whatever the response holds, null
                // included.
                accountVerificationFragment2.startResendTimer();
                return;
            default:
                super.onSuccess(obj);
                // Navigation to the delete-account screen happens only when the response is
                // non-null.
                if (obj != null) {
                    androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_account_verification_to_delete_account));
                    return;
                }
                return;
        }
    }

    /** This handler as the observer of a request's results. */
    public final androidx.lifecycle.Observer<Object> getSuccessObserver() {
        return getObserver();
    }
}
