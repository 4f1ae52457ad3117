package us.zoom.proguard;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stands in for the meeting SDK's CertificateUtil (us.zoom.proguard, not served): parses DER
 * certificates and checks a server chain against the platform's trusted roots.
 * verifyChain results: 0 trusted, -1 no trust manager, -2 not trusted, -5 unparsable chain.
 */
public final class CertificateUtil {
    private CertificateUtil() {
    }

    public static X509Certificate parseCertificate(byte[] der) throws CertificateException, NoSuchAlgorithmException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der));
    }

    public static int verifyChain(byte[][] certChain, String authType, String host) throws KeyStoreException, NoSuchAlgorithmException {
        if (certChain == null || certChain.length == 0) {
            return -5;
        }
        X509Certificate[] chain = new X509Certificate[certChain.length];
        try {
            for (int i = 0; i < certChain.length; i++) {
                chain[i] = parseCertificate(certChain[i]);
            }
        } catch (CertificateException e) {
            return -5;
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        if (trustManager == null) {
            return -1;
        }
        try {
            trustManager.checkServerTrusted(chain, authType == null || authType.isEmpty() ? "RSA" : authType);
            return 0;
        } catch (CertificateException | IllegalArgumentException e) {
            return -2;
        }
    }
}
