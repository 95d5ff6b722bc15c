/*
 * Immutable record of two boolean certification flags together with a nested SignCertVO value.
 */
package com.dorranor.entity.live

data class CertificationData(
    val isCert: Boolean,
    val isMinor: Boolean,
    val signCertVO: SignCertVO
)
