/*
 * Lists ReqRentEntity posts from HouseViewModel in a RecyclerView, where each row can slide left
 * to reveal a delete area. Deletion is confirmed in a dialog, a tap on a row opens its post, and
 * scrolling to the end pages in more posts. The first emission of reqRentList builds the adapter
 * and wires every handler; later emissions only replace its data, and addOnReqRentList appends
 * pages. Deleting, paging and opening are handed to the public callback properties, so those
 * actions do nothing while the properties are null. EventBus events keep rows in step after
 * changes made elsewhere: a visibility change updates the matching row, and a delete event removes
 * the row whose position was saved in the intent on the last tap.
 */
package com.dorranor.ui.reqrent

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.house.ReqRentListAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.entity.event.EventData
import com.dorranor.utils.LoaderUtils
import com.dorranor.vm.HouseViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.LoaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MyRentPostActivity : BaseToolbarActivity<HouseViewModel>() {

    /**
     * Keys read from the EventData map in onEvent, plus the tag under which the delete
     * confirmation dialog is shown and cancelled.
     */
    companion object{
        const val EVENTBUS_KEY_POST_ID = "postId"
        const val EVENTBUS_KEY_POST_VISIBILITY = "postVisibility"
        const val DIALOG_TAG_CONFIRM_DELETE_POST = "confirmDeletePost"
    }

    /**
     * Arguments are the paging cursor and a completion that takes (status, isNotEmpty). A false
     * status marks the load as failed.
     */
    var onLoadMoreListener: ((String, (Boolean, Boolean) -> Unit) -> Unit)? = null
    /**
     * Receives the post to delete and a completion. Passing true to the completion removes the row
     * at the position stored on the dialog's confirm button, while false leaves the list
     * unchanged.
     */
    var onDeleteItemCallback:((ReqRentEntity, (Boolean) -> Unit) -> Unit)? = null
    /**
     * Invoked when a closed row is tapped, after that row's position has been written to the
     * intent.
     */
    var onRentItemClickListener:((ReqRentEntity) -> Unit)? = null

    /**
     * Runs on the main thread because both branches change adapter data and notify the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data:EventData) {
        when(data.action){
            "eventbus.action.ON_POST_VISIBILITY_CHANGED" -> {
                // Every row whose id equals the event's postId is visited. If the visibility value
                // is missing or is not an Int, the row keeps its isValid value but is still
                // redrawn.
                data.data?.also { map ->
                    (map[EVENTBUS_KEY_POST_ID] as? String)?.also { id ->
                        (findViewById<RecyclerView>(R.id.rv_posts).adapter as? ReqRentListAdapter)?.also { adapter ->
                            adapter.data.forEachIndexed { i, entity ->
                                if(entity.id == id) {
                                    (map[EVENTBUS_KEY_POST_VISIBILITY] as? Int)?.also { visibility ->
                                        entity.isValid = visibility
                                    }
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
            "eventbus.action.ON_RENT_POST_DELETE" -> {
                // The position comes from the intent extra written by the item click handler, so
                // this removes the row most recently opened from this list. The default of -1
                // means no row has been opened, and nothing is removed.
                val position = intent.getIntExtra("position", -1)
                if(position != -1) {
                    (findViewById<RecyclerView>(R.id.rv_posts).adapter as? ReqRentListAdapter)?.also {
                        it.removeAt(position)
                    }
                }
            }
        }
    }

    /**
     * onEvent only receives events while the activity is registered with EventBus, and this flag
     * is what the base class reads for that.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    override fun initContentView() {
        // Base setup runs before this screen's layout is added; that layout provides rv_posts,
        // refresh_layout and mLoaderView, which the rest of the class looks up.
        super.initContentView()
        addContentRes(R.layout.activity_my_rent_post)
    }

    override fun getCenterTitle(): String = resources.getString(R.string.my_rent_post)

    override fun observe(viewModel: HouseViewModel) {
        super.observe(viewModel)
        viewModel.apply {
            reqRentList.observe(this@MyRentPostActivity) { list ->
                findViewById<RecyclerView>(R.id.rv_posts).apply {
                    (adapter as? ReqRentListAdapter)?.apply {
                        // An existing adapter means setup has already run, so a new list only
                        // replaces the data. The list is copied into a new MutableList so that
                        // later removals and appends change the adapter's copy rather than the
                        // observed value.
                        setList(list.toMutableList())
                    }?: run {
                        // Reached on the first emission only. Everything from here to the adapter
                        // assignment is set up once for the RecyclerView.
                        layoutManager = LinearLayoutManager(this@MyRentPostActivity, LinearLayoutManager.VERTICAL, false)
                        val adapter = ReqRentListAdapter(list.toMutableList())
                        // The adapter shows this hint whenever its data is empty, including when
                        // the first emission is an empty list.
                        val emptyHint = View.inflate(this@MyRentPostActivity, R.layout.empty_layout_no_data, null)
                        emptyHint.findViewById<AppCompatTextView>(R.id.tv_state).text = emptyHint.resources.getString(R.string.temporarily_no_data)
                        adapter.setEmptyView(emptyHint)
                        // Swipe-to-reveal: a row's main container and its delete area move
                        // together along X, between 0 (closed) and the dp_m_120 dimension (open).
                        // A touch on a different row first closes the row that is open.
                        addOnItemTouchListener(object: RecyclerView.OnItemTouchListener{
                            //滑过的方向
                            var orientation = 0
                            //当前滑动的item view
                            var onTouchItemView: View? = null
                            // downX and downY mark where the gesture started and decide between
                            // horizontal and vertical; moveX is the last X already applied to the
                            // row.
                            var downX = 0f
                            var moveX = 0f
                            var downY = 0f

                            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                                if(e.action == MotionEvent.ACTION_DOWN) {
                                    //点击所在的item view
                                    val child = adapter.recyclerView.findChildViewUnder(e.x, e.y)
                                    child?.clearAnimation()
                                    val mainContainer = onTouchItemView?.findViewById<ConstraintLayout>(R.id.cl_main_container)
                                    val deleteView = onTouchItemView?.findViewById<LinearLayoutCompat>(R.id.ll_delete)
                                    val translationXs = mainContainer?.translationX?:0f
                                    val translationXd = deleteView?.translationX?:0f
                                    // If the last touched row is still shifted and the new touch
                                    // lands on another row or on no row, the open row is animated
                                    // shut and the gesture is intercepted. Because onTouchItemView
                                    // is cleared first, onTouchEvent ignores the rest of that
                                    // gesture, so the touch does nothing else.
                                    if(0f < abs(translationXs) && child != onTouchItemView) {
                                        onTouchItemView = null
                                        val animator1 = ObjectAnimator.ofFloat(
                                            mainContainer,
                                            "translationX",
                                            translationXs,
                                            0f
                                        )
                                        val animator2 = ObjectAnimator.ofFloat(
                                            deleteView,
                                            "translationX",
                                            translationXd,
                                            0f
                                        )
                                        AnimatorSet().apply {
                                            duration = 150
                                            playTogether(animator1, animator2)
                                        }.start()
                                        return true
                                    }
                                    // Otherwise the touched row becomes the swipe target and the
                                    // start point is recorded. The DOWN is not intercepted, so
                                    // taps and vertical scrolls still reach the list.
                                    onTouchItemView = child
                                    downX = e.rawX
                                    moveX = downX
                                    downY = e.rawY
                                } else if(e.action == MotionEvent.ACTION_MOVE && abs(e.rawX - downX) > abs(e.rawY - downY)) {
                                    // A move is claimed only once its horizontal distance from the
                                    // down point exceeds its vertical distance. For example, a
                                    // drag 40px sideways and 10px down is intercepted, while the
                                    // reverse is left to scrolling. Orientation 0 means the move
                                    // is left of the down point; 1 means at or right of it.
                                    orientation = if(e.rawX < downX) 0 else 1
                                    translateItemView(e)
                                    return true
                                }

                                return false
                            }

                            // Both views shift by the X change since the previous event and are
                            // clamped between the dp_m_120 value and 0, so they stay aligned. For
                            // example, translationX -10 plus a 25px rightward move gives 15, which
                            // min clamps to 0. moveX is updated afterwards so that the next event
                            // adds only its own delta.
                            private fun translateItemView(e: MotionEvent) {
                                onTouchItemView?.findViewById<ConstraintLayout>(R.id.cl_main_container)?.apply {
                                    translationX = min(0f, max(resources.getDimension(R.dimen.dp_m_120), translationX + e.rawX - moveX))
                                }
                                onTouchItemView?.findViewById<LinearLayoutCompat>(R.id.ll_delete)?.apply {
                                    translationX = min(0f, max(resources.getDimension(R.dimen.dp_m_120), translationX + e.rawX - moveX))
                                }
                                moveX = e.rawX
                            }

                            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                                // Without a target row (nothing was under the DOWN, or an open row
                                // was just closed) the intercepted gesture is ignored.
                                onTouchItemView?: return
                                when(e.action) {
                                    MotionEvent.ACTION_MOVE -> {
                                        // Here direction is measured against the previous event
                                        // rather than the down point, so the final movement
                                        // decides whether ACTION_UP opens or closes the row.
                                        orientation = if(e.rawX < moveX) 0 else 1
                                        translateItemView(e)
                                    }
                                    MotionEvent.ACTION_UP -> {
                                        val trContileft = (onTouchItemView?.findViewById<ConstraintLayout>(R.id.cl_main_container))
                                        val trLinlayright = (onTouchItemView?.findViewById<LinearLayoutCompat>(R.id.ll_delete))
                                        // Snaps open when the last move was leftward and the row
                                        // is less than the dp_120 distance out. Snaps shut when
                                        // the last move was rightward and the row is not at 0. A
                                        // missing container counts as fully out when opening and
                                        // as 0 when closing, so neither case animates; in every
                                        // other case the row stays where the clamp left it.
                                        if((orientation == 0 && abs(trContileft?.translationX?:resources.getDimension(R.dimen.dp_120)) < resources.getDimension(R.dimen.dp_120))
                                            || (orientation == 1 && abs(trContileft?.translationX?:0f) > 0f)) {
                                            val animator1 = ObjectAnimator.ofFloat(
                                                trContileft,
                                                "translationX",
                                                trContileft?.translationX?:0f,
                                                if(orientation == 0) resources.getDimension(R.dimen.dp_m_120) else 0f
                                            )
                                            val animator2 = ObjectAnimator.ofFloat(
                                                trLinlayright,
                                                "translationX",
                                                trLinlayright?.translationX?:0f,
                                                if(orientation == 0) resources.getDimension(R.dimen.dp_m_120) else 0f
                                            )
                                            AnimatorSet().apply {
                                                duration = 150
                                                addListener(object: Animator.AnimatorListener{
                                                    override fun onAnimationStart(animator: Animator) {}

                                                    override fun onAnimationEnd(animator: Animator) {
                                                        // The target is kept after opening so that a later
                                                        // rightward drag can close the row. It is released
                                                        // once the row is back at 0.
                                                        if(trContileft?.translationX == 0f) onTouchItemView = null
                                                    }

                                                    override fun onAnimationCancel(animator: Animator) {}

                                                    override fun onAnimationRepeat(animator: Animator) {}
                                                })
                                                playTogether(animator1, animator2)
                                            }.start()
                                        }

                                        // Reset on every ACTION_UP, whether or not an animation
                                        // ran.
                                        downX = 0f
                                        moveX = downX
                                        downY = 0f
                                    }
                                }
                            }

                            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                        })
                        // The adapter calls this with the row's entity and position. Both are
                        // stored as tags on the dialog's confirm button once the dialog exists,
                        // and the click handler reads them back from the clicked button.
                        adapter.onItemDeleteCallback = { data, position ->
                            showCustomDialog(DIALOG_TAG_CONFIRM_DELETE_POST, {
                                // The dialog is 580/750 of the screen width; for example, 1080px
                                // gives 835.2, which is truncated to 835.
                                DialogInstance.Builder(this@MyRentPostActivity)
                                    .setView(R.layout.dialog_jr_general)
                                    .setLayoutParams(
                                        ViewGroup.LayoutParams(
                                            (RuntimeConstant.screenWidth.toFloat() * 580 / 750).toInt(),
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    )
                                    .setOnClickListener(intArrayOf(R.id.btn_confirm, R.id.negative)) {
                                        // Both buttons dismiss the dialog first. Only the confirm
                                        // button then asks onDeleteItemCallback to delete, and if
                                        // no callback is set the dialog simply closes.
                                        cancelDialog(DIALOG_TAG_CONFIRM_DELETE_POST)
                                        if(it.id == R.id.btn_confirm) {
                                            onDeleteItemCallback?.also { callback ->
                                                callback(it.getTag(R.id.data) as ReqRentEntity) { deleted ->
                                                    if(deleted) {
                                                        // The row is removed only after the callback reports
                                                        // success. A failed cast of the stored position, or
                                                        // a removal at a position the list no longer has, is
                                                        // caught, and the list is left as it is.
                                                        try {
                                                            val pos = it.getTag(R.id.num) as Int
                                                            adapter.removeAt(pos)
                                                        } catch (e: Exception) {

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }, {
                                // Adapts the shared dialog layout to this prompt: the title is
                                // hidden, the delete message is shown and the buttons are labelled
                                // cancel and confirm. The view is then returned to
                                // showCustomDialog.
                                it.findViewById<AppCompatTextView>(R.id.message).text = resources.getString(R.string.confirmation_delete_rent_post)
                                it.findViewById<AppCompatTextView>(R.id.title).visibility = View.GONE
                                it.findViewById<AppCompatButton>(R.id.negative).text = resources.getString(R.string.cancel)
                                it.findViewById<AppCompatButton>(R.id.btn_confirm).text = resources.getString(R.string.confirm)

                                it
                            })?.also {
                                (it.findViewById<AppCompatButton>(R.id.btn_confirm)).also { btn ->
                                    btn?.setTag(R.id.data, data)
                                    btn?.setTag(R.id.num, position)
                                }
                            }
                        }
                        // A tap on a shifted row only slides it back to 0 and does not open the
                        // post. A tap on a closed row saves its position in the intent for the
                        // later delete event, then passes the entity to onRentItemClickListener.
                        adapter.setOnItemClickListener { adapter, view, position ->
                            if(view.findViewById<ConstraintLayout>(R.id.cl_main_container).translationX != 0f) {
                                val trContileft = (view.findViewById<ConstraintLayout>(R.id.cl_main_container))
                                val trLinlayright = (view.findViewById<LinearLayoutCompat>(R.id.ll_delete))
                                val animator1 = ObjectAnimator.ofFloat(
                                    trContileft,
                                    "translationX",
                                    trContileft?.translationX?:0f,
                                    0f
                                )
                                val animator2 = ObjectAnimator.ofFloat(
                                    trLinlayright,
                                    "translationX",
                                    trLinlayright?.translationX?:0f,
                                    0f
                                )
                                AnimatorSet().apply {
                                    duration = 150
                                    playTogether(animator1, animator2)
                                }.start()
                            } else {
                                intent?.putExtra("position", position)
                                onRentItemClickListener?.invoke(adapter.getItem(position) as ReqRentEntity)
                            }
                        }
                        val loadMoreModule = adapter.loadMoreModule
                        loadMoreModule.loadMoreView = CustomLoadMoreView()
                        loadMoreModule.setOnLoadMoreListener {
                            onLoadMoreListener?.also { callback ->
                                val start = if(adapter.data.isEmpty()) "" else adapter.data.last().createTime?:""
                                callback(start) { status, isNotEmpty ->
                                    if(status) {
                                        // Success with rows finishes this page and allows another
                                        // load, success without rows ends paging, and any failure
                                        // marks the load as failed.
                                        if(isNotEmpty)
                                            loadMoreModule.loadMoreComplete()
                                        else
                                            loadMoreModule.loadMoreEnd()
                                    } else {
                                        loadMoreModule.loadMoreFail()
                                    }
                                }
                            }
                        }
                        // Assigned last so the adapter reaches the RecyclerView with every
                        // listener attached. The touch listener's adapter.recyclerView lookup
                        // works only after this attachment.
                        this.adapter = adapter
                    }
                }
            }

            // Appends a page to the existing adapter. Before the first reqRentList emission there
            // is no adapter yet, so the page is dropped.
            addOnReqRentList.observe(this@MyRentPostActivity) { list ->
                (findViewById<RecyclerView>(R.id.rv_posts).adapter as? ReqRentListAdapter)?.addData(list)
            }
        }
    }

    /**
     * Pull-to-refresh handling is supplied from outside; the activity registers no refresh
     * listener of its own.
     */
    fun setOnRefreshListener(listener: OnRefreshListener) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(listener)
    }

    /**
     * Shows the loader view; hideLoadView hides the same view through the same LoaderUtils call.
     */
    fun showLoadView() {
        LoaderUtils.setViewVisible(findViewById<LoaderView>(R.id.mLoaderView), true)
    }

    fun hideLoadView() {
        LoaderUtils.setViewVisible(findViewById<LoaderView>(R.id.mLoaderView), false)
    }

}
