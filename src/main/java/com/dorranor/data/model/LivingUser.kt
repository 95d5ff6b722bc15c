/*
 * Holds one user with all fields nullable, with hotNumber stored as a Double.
 */
package com.dorranor.data.model

data class LivingUser(
    val customerId: String?,
    val nickname: String?,
    val avatar: String?,
    val hotNumber: Double?
)
