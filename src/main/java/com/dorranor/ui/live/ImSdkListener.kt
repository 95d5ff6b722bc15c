/*
 * Receives IM signature-expiry and kicked-offline events and does nothing with them.
 */
package com.dorranor.ui.live

import com.dorranor.ui.live.imLogin.ProfileManager

class ImSdkListener: ProfileManager.IMV2TIMSDKListener {
    override fun onUserSigExpired() {

    }

    override fun onKickedOffline() {

    }
}
