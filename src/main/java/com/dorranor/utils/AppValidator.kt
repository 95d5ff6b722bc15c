/*
 * True when login info is stored; otherwise jumps to the login page, returning false.
 */
package com.dorranor.utils

object AppValidator {

    fun isLoggedIn(): Boolean {
        // 是否已登录
        val loginInfo = DataStoreUtil.loginInfo
        if (loginInfo != null){
            return true
        }
        // 跳转登录页
        JumpUtils.jumpToLoginPage()
        return false
    }
}
