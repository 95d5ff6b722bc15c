/*
 * Callable that marks the fragment as heading to real-name verification, records the current time,
 * and opens the topic page with the certificate data.
 */
package com.dorranor.ui.mine

import com.dorranor.entity.live.CertificationData
import com.dorranor.entity.mine.RealNameVerifiedData
import com.dorranor.utils.JumpUtils

internal class MineFragmentCertificationAction(private val fragment: MineFragment, private val data: CertificationData): () -> Unit {
    override fun invoke() {
        fragment.isToRealName = true
        fragment.toRealNameTime = System.currentTimeMillis()
        // A null certCode or name is sent as an empty string, while type and url are copied as
        // they are.
        JumpUtils.jumpToTopicPage(
            RealNameVerifiedData(
                type = data.signCertVO.type,
                url = data.signCertVO.url,
                certCode = data.signCertVO.certCode ?: "",
                name = data.signCertVO.name ?: ""
            )
        )
    }
}
