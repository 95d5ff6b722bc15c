/*
 * Centered popup that tells the user they joined a topic and won a reward. The reward's goods name
 * from the given TopicPKGoodsBean goes into the title. The hint text is fixed and does not change
 * with the bean.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dorranor.R
import com.dorranor.entity.TopicPKGoodsBean
import com.lxj.xpopup.core.CenterPopupView

class TopicJoinSuccessDialog(
    context: Context, private var topicPKGoodsBean: TopicPKGoodsBean
) : CenterPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // Puts a fixed congratulation prefix before the goods name. A null name would show as
        // "null" after the prefix.
        findViewById<TextView>(R.id.mTextTopicGoodsName).text = "恭喜获得" + topicPKGoodsBean.goodsName
        findViewById<TextView>(R.id.mTextTopicGoodsHint).text = "金砖可用于京日小镇兑换哦~"
    }

    private fun initListener() {
        findViewById<TextView>(R.id.mTextTopicGoodsConfirm).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.mImageClose).setOnClickListener(this)
    }

    /**
     * Both the confirm button and the close icon only dismiss, so neither one leads to another
     * action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mTextTopicGoodsConfirm -> {
                dismiss()
            }
            R.id.mImageClose -> {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_topic_join_success
    }

}
