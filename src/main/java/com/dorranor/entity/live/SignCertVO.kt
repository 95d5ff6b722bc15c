/*
 * Carries one certificate's content, name, numeric type and URL.
 */
package com.dorranor.entity.live

data class SignCertVO(
    /** 证书内容 */
    val certCode: String,
    /** 证书名称 */
    val name: String,
    /**类型 */
    val type: Int,
    val url: String
)
