package us.zoom.net

import com.zentatra.medace.testing.AppHarness
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The certificate checks the SDK's network stack asks for: trust of a server chain against the
 * platform's roots, and the revocation check of a chain against its own last certificate.
 * server.der is issued by root.der, a root no platform trusts (both made for this test).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AndroidNetworkLibraryTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    private fun der(name: String): ByteArray = javaClass.getResourceAsStream(name)!!.use { it.readBytes() }

    /** A root the platform trusts, as it is stored there. */
    private fun platformRoot(): ByteArray {
        val store = KeyStore.getInstance(KeyStore.getDefaultType())
        File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { store.load(it, null) }
        return store.aliases().toList().map { store.getCertificate(it) as X509Certificate }
            .first { it.sigAlgName == "SHA256withRSA" && (it.publicKey as RSAPublicKey).modulus.bitLength() >= 2048 }
            .encoded
    }

    @Test
    fun serverChainsAreCheckedForTrustAndRevocation() {
        val chain = arrayOf(der("server.der"), der("root.der"))
        assertEquals(0, AndroidNetworkLibrary.verifyServerCertificates(arrayOf(platformRoot()), "RSA", "live.example.invalid").status)
        assertEquals(-2, AndroidNetworkLibrary.verifyServerCertificates(chain, "RSA", "live.example.invalid").status)
        assertEquals(-5, AndroidNetworkLibrary.verifyServerCertificates(arrayOf(byteArrayOf(1, 2, 3)), "RSA", "live.example.invalid").status)

        // Without a revocation list or responder the chain counts as not revoked.
        assertEquals(0, AndroidNetworkLibrary.verifyServerCertificateRevoked(chain, "RSA", "live.example.invalid").status)
        assertEquals(-5, AndroidNetworkLibrary.verifyServerCertificateRevoked(arrayOf(der("server.der"), byteArrayOf(1)), "RSA", "h").status)
        assertEquals(-1, AndroidNetworkLibrary.verifyServerCertificateRevoked(arrayOf(), "RSA", "h").status)
    }
}
