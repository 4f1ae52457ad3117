package us.zoom.net;

/**
 * Stands in for the meeting SDK's us.zoom.net.AndroidCertVerifyResult (not served): the status of a
 * certificate check handed back to the native network stack (0 = trusted, negative = failure).
 */
public class AndroidCertVerifyResult {
    private final int status;

    public AndroidCertVerifyResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isTrusted() {
        return status == 0;
    }
}
