/*
 * Supplies an in-memory "AndroidKeyStore" JCA provider for the JVM that Robolectric runs on.
 * install() registers it, then a KeyGenerator for AES from this provider makes a real SunJCE key
 * and files it under the alias from the spec. The keystore engine serves those keys by alias from
 * the same shared map. Nothing is written to disk, so the keys last only while this class is
 * loaded.
 */
package com.zentatra.medace.testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for the JVM that Robolectric runs on, which has none: AES keys
 * generated through it are kept in memory under their alias, so the app's EncryptedSharedPreferences
 * (MasterKey, Tink's Android keystore client) work as on a device.
 */
object FakeAndroidKeyStore {
    /**
     * The map is shared by the store and the generator; synchronization covers the app's
     * background threads using it at the same time.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, Key>())

    /** Registers the provider (again: each Robolectric sandbox has its own classes). */
    fun install() {
        // Security.addProvider does nothing when a provider of that name is present, so the old
        // one is removed first and the new one always takes effect.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(ProviderImpl())
    }

    class ProviderImpl : Provider("AndroidKeyStore", "1.0", "in-memory Android keystore for tests") {
        init {
            // JCA creates these engines by class name through reflection, so the engine classes
            // are public and have no-argument constructors.
            put("KeyStore.AndroidKeyStore", StoreSpi::class.java.name)
            put("KeyGenerator.AES", AesGeneratorSpi::class.java.name)
        }
    }

    class StoreSpi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is recorded, so the current time stands in for any stored alias.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only entries added as Key objects are supported; encoded keys and certificates throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The aliases are copied to a list so that a later change to the map cannot disturb the
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing; the map is the whole keystore.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
    }

    class AesGeneratorSpi : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * AES key size in bits, used unless one of the init calls gives another.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        // The spec is android.security.keystore.KeyGenParameterSpec of the sandbox's classes: read by name.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The spec class comes from the sandbox's Android classes, not this test's class path,
            // so its getters are looked up by name.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val keySize = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            // A size that is not positive means none was given, so the current size is kept.
            if (keySize > 0) size = keySize
        }
        override fun engineGenerateKey(): SecretKey {
            // SunJCE is named so that this lookup does not resolve to this provider's own AES
            // generator.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(size)
            val key = generator.generateKey()
            // A key is kept only when a spec gave an alias. A key from the plain init calls is
            // returned but is never stored.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
