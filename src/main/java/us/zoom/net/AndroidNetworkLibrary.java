/*
 * Checks a server certificate chain for revocation through PKIX path validation with OCSP turned
 * on, and separately passes full chain verification to CertificateUtil.verifyChain. Both results
 * are returned as integer status codes wrapped in AndroidCertVerifyResult. The revocation check
 * parses every certificate and treats the last one as the trust anchor. It reports -5 when parsing
 * fails and -7 when the validator says a certificate is revoked. Setup failures and other
 * validation failures return 0.
 */
package us.zoom.net;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.CertificateUtil;

class AndroidNetworkLibrary {
    private static final String TAG = "AndroidNetworkLibrary";

    public AndroidNetworkLibrary() {
    }

    /**
     * authType and host are not used here. Catching Throwable turns every failure into -1,
     * including the IllegalArgumentException thrown below for an empty chain.
     */
    public static AndroidCertVerifyResult verifyServerCertificateRevoked(byte[][] certChain, String authType,
                                                                         String host) {
        try {
            return verifyServerCertificateRevoked(certChain);
        } catch (Throwable e) {
            ZMLog.d(TAG, e, "verifyServerCertificates exception");
            return new AndroidCertVerifyResult(-1);
        }
    }

    public static AndroidCertVerifyResult verifyServerCertificateRevoked(byte[][] certChain) throws KeyStoreException {
        // Only the array and its first element are checked for null here; any later element goes
        // straight to parseCertificate.
        if (certChain == null || certChain.length == 0 || certChain[0] == null) {
                throw new IllegalArgumentException(
                        "Expected non-null and non-empty certificate "
                                + "chain passed as |certChain|. |certChain|="
                                + Arrays.deepToString(certChain));
            }
        X509Certificate[] certs = new X509Certificate[certChain.length];
        try {
            for(int t = 0; t < certChain.length; t++) {
                // A parse failure on any element ends the method with -5 before any path
                // validation is attempted.
                certs[t] = CertificateUtil.parseCertificate(certChain[t]);
            }
        }
        catch (java.security.cert.CertificateException e) {
            return new AndroidCertVerifyResult(-5);
        }
        catch (NoSuchAlgorithmException e) {
            return new AndroidCertVerifyResult(-5);
        }

        // A lone certificate has no separate anchor to validate against, so it returns 0 without
        // any revocation check.
        if (certs.length <= 1) {
            return new AndroidCertVerifyResult(0);
        }

        // The last certificate of the chain serves as the trust anchor.
        X509Certificate rootCert = certs[certs.length -1];
        Set<TrustAnchor> trustAnchors = Collections.singleton(new
                TrustAnchor(rootCert, null));

        CertificateFactory factory = null;
        try {
            factory = CertificateFactory.getInstance("X.509");
        } catch (java.security.cert.CertificateException e) {
            ZMLog.e(TAG, e.getCause(), "CertificateException in X509Util");
            return new AndroidCertVerifyResult(0);
        }
        List<X509Certificate> certList = new ArrayList<>();
        // The anchor is left out of the path. For [leaf, intermediate, root], the path is [leaf,
        // intermediate] and root is the anchor.
        for(int i = 0; i < certs.length - 1; i++){
            certList.add(certs[i]);
        }
        CertPath certPath = null;
        try {
            certPath = factory.generateCertPath(certList);
        } catch (java.security.cert.CertificateException e) {
            ZMLog.e(TAG, e.getCause(), "CertificateException in X509Util");
            return new AndroidCertVerifyResult(0);
        }
        PKIXParameters params = null;
        try {
            params = new PKIXParameters(trustAnchors);
        } catch (InvalidAlgorithmParameterException e) {
            ZMLog.e(TAG, e.getCause(), "InvalidAlgorithmParameterException in X509Util");
            return new AndroidCertVerifyResult(0);
        }
        // ocsp.enable is a Security property for the whole process, so setting it also affects
        // other PKIX validation in the same JVM.
        params.setRevocationEnabled(true);
        Security.setProperty("ocsp.enable", "true");
        CertPathValidator validator = null;
        try {
            validator = CertPathValidator.getInstance("PKIX");
        } catch (NoSuchAlgorithmException e) {
            ZMLog.e(TAG, e.getCause(), "NoSuchAlgorithmException in X509Util");
            return new AndroidCertVerifyResult(0);
        }
        PKIXCertPathValidatorResult result = null;
        try {
        result =
                (PKIXCertPathValidatorResult)validator.validate(certPath,
                        params);
        } catch (InvalidAlgorithmParameterException e) {
            ZMLog.e(TAG, e.getCause(), "InvalidAlgorithmParameterException in X509Util");
            return new AndroidCertVerifyResult(0);
        } catch (CertPathValidatorException e) {
            ZMLog.e(TAG, e.getCause(), "CertPathValidatorException in X509Util");
            String exceptionMsg = e.getMessage();
            // Only an exception whose message starts with this text maps to -7. Expired, untrusted
            // or otherwise invalid paths fall through to 0, the same code a valid path gets.
            if (exceptionMsg != null && exceptionMsg.startsWith("Certificate has been revoked")) {
                return new AndroidCertVerifyResult(-7);
            }
            return new AndroidCertVerifyResult(0);
        }
        if (result != null) {
            return new AndroidCertVerifyResult(0);
        } else {
            // This -7 branch runs only if validate returns null instead of throwing.
            return new AndroidCertVerifyResult(-7);
        }
    }

    /**
     * The int from verifyChain is passed through unchanged; any Throwable raised during
     * verification becomes -1.
     */
    public static AndroidCertVerifyResult verifyServerCertificates(byte[][] certChain, String authType, String host) {
        try {
            int result = CertificateUtil.verifyChain(certChain, authType, host);
            return new AndroidCertVerifyResult(result);
        } catch (Throwable e) {
            ZMLog.d(TAG, e, "verifyServerCertificates exception");
            return new AndroidCertVerifyResult(-1);
        }
    }

}
