package com.dorranor.ui.live.basic

/** The IM user a live room logs in as: id, nickname, avatar and the user signature. */
class UserModel {
    var userId: String? = null
    var userName: String? = null
    var userAvatar: String? = null
    var userSig: String? = null
}
