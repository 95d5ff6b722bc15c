package com.dorranor.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Request signatures: SHA256withRSA over the UTF-8 bytes of the text, with a PKCS#8 RSA private key.
 */
object SignUtil {

    @JvmStatic
    fun sign(data: String, privateKey: ByteArray): ByteArray {
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(privateKey))
        return Signature.getInstance("SHA256withRSA").run {
            initSign(key)
            update(data.toByteArray())
            sign()
        }
    }

    /** The bytes of a Base64-written key; line breaks in the text are skipped. */
    @JvmStatic
    fun getPrivateKeyBytes(key: String): ByteArray = Base64.decode(key, Base64.DEFAULT)
}
