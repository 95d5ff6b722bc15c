package com.dorranor.base

/**
 * The private key that signs the verify-code request (LoginRepository.requestVerifyCode): Base64 of
 * its PKCS#8 form. The key is not part of the code; it comes from the setting `dorranor.signKey`
 * (a system property), and is empty when that is not set.
 */
object SignKey {
    val PRIVATEKEY: String
        get() = System.getProperty("dorranor.signKey", "")
}
