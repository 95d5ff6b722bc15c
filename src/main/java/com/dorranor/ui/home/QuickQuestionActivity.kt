/*
 * Shows a questionnaire as a stack of answer cards with a result card underneath, and fills that
 * result card with the agent the view model returns. Each list the observer receives is passed to
 * addAnswerCard, which inflates the result page first and then one card per question from the same
 * layout. All of these views get identical constraints, so they overlap. Picking an answer adds
 * that answer's tags to a list shared by every card, then swings the card off to the left to
 * expose the next one. After the final question, the whole tag list goes to answerQuestion, and
 * its callback fills the result page.
 */
package com.dorranor.ui.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.home.BaseQuestionAnswerAdapter
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.Answer
import com.dorranor.data.model.Questionnaire
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.FindAgentViewModel
import com.gyf.immersionbar.ImmersionBar
import de.hdodenhof.circleimageview.CircleImageView

class QuickQuestionActivity : BaseObservableActivity<FindAgentViewModel>() {

    /**
     * Every non-null questionnaire list builds and adds a complete new set of views. Earlier cards
     * are never removed here, so a second emission stacks new cards on top of the old ones. Null
     * emissions are ignored.
     */
    override fun initObserver() {
        super.initObserver()
        (viewModel as FindAgentViewModel).questionnaires.observe(this) {
            runOnUiThread {
                it?.let {
                    addAnswerCard(it.size, it)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Makes the status bar transparent with dark icons, and sets a white navigation bar with
        // dark icons.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Back navigation returns to FindAgentActivity without making a duplicate. If an instance
        // is already in the application's activity stack, this screen just finishes. Otherwise it
        // starts a new one first and then finishes.
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            MainApplication.instance().stackActivities.forEach {
                if (it is FindAgentActivity) {
                    finish()
                    return@setNavigationOnClickListener
                }
            }
            startActivity(Intent(this, FindAgentActivity::class.java))
            finish()
        }
    }

    /**
     * The base activity inflates this layout, which holds content_view and answer_page, the two
     * views every card is constrained to.
     */
    override fun getContentId(): Int? {
        return R.layout.activity_quick_question
    }


    /**
     * Builds the result page and one card per question inside content_view. Later children draw
     * above earlier ones, so the result page goes in first and stays at the bottom until every
     * card has been swiped away. count is used for the loop and the "last question" check, while
     * questionnaires.size sizes the card array and the "i/n" counter, so the two are expected to
     * match.
     */
    fun addAnswerCard(count: Int, questionnaires: List<Questionnaire>) {
        val evaluationPageView = View.inflate(this, R.layout.page_layout_quick_question, null)

        // The result page comes from the same layout as the question cards, so its question
        // section is hidden and its evaluation section is shown instead.
        evaluationPageView.findViewById<ConstraintLayout>(R.id.cl_question).visibility = View.GONE
        evaluationPageView.findViewById<ConstraintLayout>(R.id.cl_evaluation).visibility = View.VISIBLE

        val tv_tag_1 = evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_1)
        // The cast assumes each tag's background is a GradientDrawable; any other background type
        // throws here. Each tag gets its own tint before any agent data arrives.
        val shape1 = tv_tag_1.background as GradientDrawable
        shape1.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.blue_16_alpha10,
                null
            )
        )
        val tv_tag_2 = evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_2)
        val shape2 = tv_tag_2.background as GradientDrawable
        shape2.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.orange_df_alpha10,
                null
            )
        )
        val tv_tag_3 = evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_3)
        val shape3 = tv_tag_3.background as GradientDrawable
        shape3.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.pink_d1_alpha10,
                null
            )
        )
        val tv_tag_4 = evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_4)
        val shape4 = tv_tag_4.background as GradientDrawable
        shape4.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.green_1a_alpha10,
                null
            )
        )
        val tv_tag_5 = evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_5)
        val shape5 = tv_tag_5.background as GradientDrawable
        shape5.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.blue_16_alpha10,
                null
            )
        )
        val tv_tag_6 = evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_6)
        val shape6 = tv_tag_6.background as GradientDrawable
        shape6.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.yellow_ff_alpha10,
                null
            )
        )
        // These constraints are identical to those given to every question card below: centred
        // horizontally in content_view, placed below answer_page, with the same top and left
        // margins. That is why the result page lies exactly beneath the cards.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.leftToLeft = R.id.content_view
        lp.rightToRight = R.id.content_view
        lp.topToBottom = R.id.answer_page
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.dp_160)
        lp.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_m_35)
        findViewById<ConstraintLayout>(R.id.content_view).addView(
            evaluationPageView,
            lp
        )

        // Collects the tags of every chosen answer across all cards, in the order they were
        // picked. For example, choosing answers tagged [a, b] and then [c] sends [a, b, c].
        val tag_ids = mutableListOf<String>()
        // Slot i - 1 holds the card for question i. The touch handler and the animation listeners
        // use this array to disable and re-enable cards, and they skip slots that are still null.
        val cardViews = arrayOfNulls<View>(questionnaires.size)
        // Cards are added from the last question down, so the first question ends up on top
        for (i in count.downTo(1)) {
            val page = View.inflate(this, R.layout.page_layout_quick_question, null)
            cardViews[i - 1] = page
            // Because the loop counts down, the card for the last question is added first, just
            // above the result page.
            var question = questionnaires[i - 1]
            val rv_answers = page.findViewById<RecyclerView>(R.id.rv_answers)
            page.findViewById<AppCompatTextView>(R.id.tv_question_answer_page).text =
                "$i.${question.title}"
            // The page counter shows the 1-based question number over the total, for example
            // "2/5".
            page.findViewById<AppCompatTextView>(R.id.tv_page_shower).text =
                "$i/${questionnaires.size}"

            rv_answers.layoutManager = LinearLayoutManager(
                this@QuickQuestionActivity,
                RecyclerView.VERTICAL, false
            )

            // On touch down, disable the other cards and the other answers of this card
            val answerAdapter = BaseQuestionAnswerAdapter { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    for (otherView in cardViews) {
                        if (otherView != page) otherView?.isEnabled = false
                        else {
                            for (item in rv_answers.children) {
                                if (item != view) item.isEnabled = false
                            }
                        }
                    }
                }
            }
            rv_answers.adapter = answerAdapter

            answerAdapter.setList(question.itemList)

            answerAdapter.setOnItemClickListener { adapter, view, position ->
                if (view.isSelected) return@setOnItemClickListener
                view.isSelected = true
                (view as AppCompatTextView).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                val answer = adapter.getItem(position) as Answer
                // A null tag list adds nothing, but the card still advances.
                answer.tagList?.let { tag_ids.addAll(it.toMutableList()) }
                // Only the card for the final question (i == count) submits. Its card stays in
                // place until the view model invokes the callback, so the result page is revealed
                // only once agent data exists.
                if (i == count) {
                    (viewModel as FindAgentViewModel).answerQuestion(tag_ids.toTypedArray()) {
                        // Sets result code 3 for whichever activity started this one.
                        setResult(3)
                        runOnUiThread {
                            // This slot is the current page, animated off with the same
                            // rotate-and-slide used for the earlier cards.
                            cardViews[i - 1]?.also { view ->
                                val anim1 = ObjectAnimator.ofFloat(
                                    view,
                                    "rotation", 0f, -45f
                                )
                                // The pivot is the bottom-left corner, read from the measured
                                // height at click time. The card tips 45° counter-clockwise around
                                // that corner while it slides left.
                                view.pivotX = 0f
                                view.pivotY = view.height.toFloat()
                                // Sliding by the card's right edge moves it fully off the left
                                // side. For example, with right = 900 px the translation runs from
                                // 0 to -900.
                                val anim2 =
                                    ObjectAnimator.ofFloat(
                                        view,
                                        "translationX",
                                        0f,
                                        -view.right.toFloat()
                                    )
                                anim2.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(p0: Animator) {
                                    }

                                    override fun onAnimationEnd(p0: Animator) {
                                        // Takes the view out when the slide ends. The AnimatorSet
                                        // listener below performs the same removal when the set
                                        // ends.
                                        findViewById<ConstraintLayout>(R.id.content_view).removeView(
                                            view
                                        )
                                    }

                                    override fun onAnimationCancel(p0: Animator) {
                                    }

                                    override fun onAnimationRepeat(p0: Animator) {
                                    }
                                })
                                val set = AnimatorSet()
                                // Both animations run together for 300 ms after a 200 ms delay, so
                                // the card is gone about half a second after the click.
                                set.startDelay = 200
                                set.duration = 300
                                set.playTogether(anim1, anim2)
                                set.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(p0: Animator) {
                                    }

                                    override fun onAnimationEnd(p0: Animator) {
                                        findViewById<ConstraintLayout>(R.id.content_view).removeView(
                                            view
                                        )
                                        // Re-enables the remaining cards once the swipe finishes.
                                        // This undoes the lock set by the touch handler.
                                        cardViews.forEach { view ->
                                            view?.isEnabled = true
                                        }
                                    }

                                    override fun onAnimationCancel(p0: Animator) {
                                    }

                                    override fun onAnimationRepeat(p0: Animator) {
                                    }
                                })
                                set.start()
                            }
                            // The callback argument is the matched agent; this block fills the
                            // result page with that agent's details.
                            it.also { agent ->
                                evaluationPageView.findViewById<CircleImageView>(R.id.iv_avatar)
                                    .also { avatar ->
                                        Glide.with(this)
                                            .load(agent.agentAvatar)
                                            .placeholder(R.mipmap.mine_person_avatar)
                                            .centerCrop()
                                            .into(avatar)
                                        // Tapping the avatar opens the detail page for that
                                        // agentId.
                                        avatar?.setOnClickListener {
                                            JumpUtils.jumpToBrokerDetail(agent.agentId)
                                        }
                                    }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_agent_name).text =
                                    agent.agentName ?: ""
                                // A null matchedDegree shows "0%". The value is truncated, not
                                // rounded, so 75.6 displays as 75%.
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_compatibility).text =
                                    evaluationPageView.resources.getString(
                                        R.string.compatibility_value,
                                        "${agent.matchedDegree?.toInt() ?: 0}%"
                                    )
                                evaluationPageView.findViewById<View>(R.id.compatibility_bg)
                                    .also { bg ->
                                        val valueView =
                                            evaluationPageView.findViewById<View>(R.id.compatibility_value_bg)
                                        // The filled bar is a share of the background bar's
                                        // measured width, using integer maths. For example, a 600
                                        // px background and a degree of 75.6 give 600 * 75 / 100 =
                                        // 450 px. A null degree gives an empty bar.
                                        val lp = valueView.layoutParams
                                        lp.width =
                                            bg.width * (agent.matchedDegree?.toInt() ?: 0) / 100
                                        valueView.layoutParams = lp
                                    }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_1).also {
                                    // The Nth tag view is shown only when tagStrList has more than
                                    // N-1 entries. With three strings, tags 1–3 are visible and
                                    // tags 4–6 are hidden. A null list hides all six.
                                    it.visibility = if (agent.tagStrList?.size ?: 0 > 0) {
                                        it.text = agent.tagStrList?.get(0) ?: ""
                                        View.VISIBLE
                                    } else View.GONE
                                }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_2).also {
                                    it.visibility = if (agent.tagStrList?.size ?: 0 > 1) {
                                        it.text = agent.tagStrList?.get(1) ?: ""
                                        View.VISIBLE
                                    } else View.GONE
                                }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_3).also {
                                    it.visibility = if (agent.tagStrList?.size ?: 0 > 2) {
                                        it.text = agent.tagStrList?.get(2) ?: ""
                                        View.VISIBLE
                                    } else View.GONE
                                }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_4).also {
                                    it.visibility = if (agent.tagStrList?.size ?: 0 > 3) {
                                        it.text = agent.tagStrList?.get(3) ?: ""
                                        View.VISIBLE
                                    } else View.GONE
                                }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_5).also {
                                    it.visibility = if (agent.tagStrList?.size ?: 0 > 4) {
                                        it.text = agent.tagStrList?.get(4) ?: ""
                                        View.VISIBLE
                                    } else View.GONE
                                }
                                evaluationPageView.findViewById<AppCompatTextView>(R.id.tv_tag_6).also {
                                    it.visibility = if (agent.tagStrList?.size ?: 0 > 5) {
                                        it.text = agent.tagStrList?.get(5) ?: ""
                                        View.VISIBLE
                                    } else View.GONE
                                }
                                evaluationPageView.findViewById<AppCompatButton>(R.id.btn_send_message)
                                    .also {
                                        it.setOnClickListener {
                                            // Messaging requires stored login info. Without it,
                                            // the user is sent to the login page instead. A null
                                            // agentId is passed as an empty brokerId.
                                            if (DataStoreUtil.getLoginInfo() != null) {
                                                val params = HashMap<String, String>()
                                                params["brokerId"] = agent.agentId ?: ""
                                                JumpUtils.jumpToIMDetail(this, params)
                                            } else {
                                                JumpUtils.jumpToLoginPage()
                                            }
                                        }
                                    }
                                evaluationPageView.findViewById<AppCompatButton>(R.id.btn_look_others)
                                    .also {
                                        // Uses the same return-or-start logic as the toolbar's
                                        // navigation button.
                                        it.setOnClickListener {
                                            MainApplication.instance().stackActivities.forEach {
                                                if (it is FindAgentActivity) {
                                                    finish()
                                                    return@setOnClickListener
                                                }
                                            }
                                            startActivity(
                                                Intent(
                                                    this,
                                                    FindAgentActivity::class.java
                                                )
                                            )
                                            finish()
                                        }
                                    }
                            }
                        }
                    }
                } else {
                    // Every card except the last one leaves immediately, with no server call. Its
                    // tags stay in tag_ids until the final submission.
                    val anim1 = ObjectAnimator.ofFloat(
                        page,
                        "rotation", 0f, -45f
                    )
                    page.pivotX = 0f
                    // The pivot and slide distance come from the card's size at click time, which
                    // matches the last-card branch: the rotation is around the bottom-left corner
                    // and the slide equals its right edge.
                    page.pivotY = page.height.toFloat()
                    val anim2 = ObjectAnimator.ofFloat(
                        page,
                        "translationX", 0f, -page.right.toFloat()
                    )
                    val set = AnimatorSet()
                    set.startDelay = 200
                    set.duration = 300
                    set.playTogether(anim1, anim2)
                    set.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            // Removing the card exposes the next question, which was added just
                            // before it and so sits directly beneath it.
                            findViewById<ConstraintLayout>(R.id.content_view).removeView(page)
                            // Clears the touch lock on all remaining cards so the next question
                            // can be answered.
                            cardViews.forEach { view ->
                                view?.isEnabled = true
                            }
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })
                    set.start()
                }
            }
            // Each card gets the same constraints as the result page, so every card sits exactly
            // on top of the one added before it.
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            lp.leftToLeft = R.id.content_view
            lp.rightToRight = R.id.content_view
            lp.topToBottom = R.id.answer_page
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.dp_160)
            lp.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_m_35)
            findViewById<ConstraintLayout>(R.id.content_view).addView(
                page,
                lp
            )
        }
    }
}
