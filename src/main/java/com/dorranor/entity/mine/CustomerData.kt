package com.dorranor.entity.mine

/**
 * 用户信息
 */
data class CustomerData(val agreementId: Any,
                        val agreementVersion: String,
                        val birthday: Any,
                        val cardId: Any,
                        val channel: Any,
                        val channelName: Any,
                        val growthValue: Any,
                        val id: Any,
                        val isBindAccount: Any,
                        val isCertification: Any,
                        val isCertificationDesc: Any,
                        val isHavePhone: Any,
                        val isIconBanByGuest: Any,
                        val isIconBanByHouse: Any,
                        val mobile: Any,
                        val phone: Any,
                        val realName: Any,
                        val source: Any,
                        val sourceName: Any)
