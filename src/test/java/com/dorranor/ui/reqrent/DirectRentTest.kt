/*
 * Exercises the direct-rent screens under Robolectric against a backend started for each test,
 * which records the path and body of each request so tests can assert on what was sent. Screens
 * are opened by route name through JumpUtils, as the app's own navigation does, or built from an
 * intent. Activities they start are read back from Robolectric's shadows and built from the
 * captured intent. Network replies arrive on other threads, so every step advances the main looper
 * through run, and waitFor polls between such steps. The text-finding helpers walk only shown
 * views, so text in hidden views never matches.
 */
package com.dorranor.ui.reqrent

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.house.detail.DirectRentBannerAdapter
import com.dorranor.backend.StandInBackend
import com.dorranor.data.repository.HouseRepository
import com.dorranor.ui.houselist.detail.CommentListActivity
import com.dorranor.ui.houselist.detail.CommentReplyActivity
import com.dorranor.ui.houselist.detail.DirectRentDetailActivity
import com.dorranor.ui.houselist.detail.PhotoPreviewActivity
import com.dorranor.ui.houselist.detail.RequestRentDetailActivity
import com.dorranor.ui.mine.house.AddCommunityActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.lastToast
import com.wx.wheelview.widget.WheelView
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.Serializable
import java.time.Duration

/** Direct rent: the post list, publishing, my posts, the two post details, comments, community search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DirectRentTest {
    /**
     * Assigned in start and closed in stop, so each test reads only the requests it caused.
     */
    private lateinit var backend: StandInBackend
    /**
     * Rent endpoints share this prefix; tests append a name such as getRentDirectPage or an id
     * path such as deleteById/p1.
     */
    private val rent = "/gateway.house-app.example/app/rent/DirectLookFor/"
    /**
     * Comment endpoints are matched under this prefix, which differs from the rent one.
     */
    private val comment = "/gateway.house.example/app/comment/info/"

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun theListFiltersByKindAndOpensEachKindOfPost() {
        // The cast throws if the route opens anything other than AskRentListActivity.
        val list = route("DirectRentListVC") as AskRentListActivity
        // Both a whole-lease row and a request row must be on screen before the filter is used.
        waitFor { shown(list, "整租·阳光两居") && shown(list, "求租·求租一居") }

        list.findViewById<View>(R.id.tv_whole_lease).performClick()
        // last reads the newest body, so the first unfiltered page request cannot satisfy this
        // wait.
        waitFor { last(rent + "getRentDirectPage").contains("\"kindList\":[1]") }

        click(list, "求租·求租一居")
        // Each nextStartedActivity call consumes one intent, so the later read returns the
        // whole-lease detail started by the second click.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(RequestRentDetailActivity::class.java.name, detail.component?.className)
        assertEquals("q1", detail.getStringExtra("houseId"))
        click(list, "整租·阳光两居")
        assertEquals(DirectRentDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }

    @Test
    fun theSortIsShownAndItsChoiceSortsTheList() {
        val list = route("DirectRentListVC") as AskRentListActivity
        waitFor { shown(list, "整租·阳光两居") }
        click(list, "排序")
        click(list, "租金从低到高")
        // The body is matched as raw JSON text, so the sort object must appear with exactly this
        // key order and no spaces.
        waitFor { last(rent + "getRentDirectPage").contains("\"orderByVO\":{\"sorting\":1,\"type\":\"price\"}") }
    }

    @Test
    fun aFilteredRowShowsOnlyItsOwnPostsTags() {
        val list = route("DirectRentListVC") as AskRentListActivity
        waitFor { shown(list, "近地铁") }
        list.findViewById<View>(R.id.btn_filter_district).performClick()
        // Lets the district dropdown open and lay out before its entry is looked up.
        run(300)
        click(list, "工业园区")
        click(list, "确定")
        // Waits for the filtered reply: the whole-lease row must be gone and the request row still
        // present.
        waitFor { !shown(list, "整租·阳光两居") && shown(list, "求租·求租一居") }
        // 求租一居 has no tags: its row, which showed 阳光两居, drops 近地铁.
        assertFalse(shown(list, "近地铁"))
    }

    @Test
    fun aWholeLeaseIsPublishedOnlyOnceEveryRequiredFieldIsSet() {
        // The rent type goes in as a Serializable extra, which is how the form learns which kind
        // of post it is building.
        val form = open(PublishRentActivity::class.java, "publishType" to HouseRepository.RentType.WHOLE_LEASE)
        type(form, R.id.et_title, "阳光两居")
        form.findViewById<View>(R.id.tv_landlord).performClick()
        type(form, R.id.et_rent, "3000")
        type(form, R.id.et_area, "80")
        type(form, R.id.et_mobile, "13800000000")
        // Given no texts, choose confirms a dialog on its initial selection; the body later
        // expects payment 1, room 1 and orientation 2 from these rows.
        choose(form, R.id.cl_pay_method, R.id.tv_confirm)
        choose(form, R.id.cl_house_type, R.id.btn_confirm)
        choose(form, R.id.cl_orientation, R.id.btn_confirm)
        // Tapping 床 and 衣柜 before confirming is what the body later reports as disposal [3,4].
        choose(form, R.id.cl_housing_allocation, R.id.tv_confirm, "床", "衣柜")
        choose(form, R.id.cl_tenant_expectation, R.id.btn_confirm)
        assertEquals("1室0厅0卫", form.findViewById<TextView>(R.id.tv_house_type).text.toString())
        // The community comes back as estateId e1, which the body must carry.
        pickCommunity(form)
        // The photo's upload reply supplies the uuid-1 that the body's image list must contain.
        addPhoto(form)

        val publish = form.findViewById<View>(R.id.btn_publish)
        // Every other required field is set by now, so the description alone keeps publish
        // disabled.
        assertFalse("no description yet", publish.isEnabled)
        type(form, R.id.et_housing_description, "采光好")
        // The button's enabled state is checked again after the looper has run, not right after
        // the text change.
        waitFor { publish.isEnabled }
        publish.performClick()
        waitFor { last(rent + "addEntireTenancy").isNotEmpty() }
        val body = last(rent + "addEntireTenancy")
        // Each fragment is a plain substring check on the JSON body, so the order of the fields
        // does not matter.
        listOf("\"saveType\":1", "\"title\":\"阳光两居\"", "\"estateId\":\"e1\"", "\"payment\":1", "\"room\":1",
            "\"orientation\":2", "\"disposal\":[3,4]", "\"image\":[\"uuid-1\"]")
            .forEach { assertTrue(body, body.contains(it)) }
    }

    @Test
    fun theOrientationChosenOnTheWheelIsSelectedAgainWhenItsDialogReopens() {
        val form = open(PublishRentActivity::class.java, "publishType" to HouseRepository.RentType.WHOLE_LEASE)
        // Re-reads the latest dialog on each call, so the second lookup sees whatever dialog
        // reopening the row shows.
        fun wheel() = ShadowDialog.getLatestDialog().findViewById<WheelView<String>>(R.id.wheel_view)
        form.findViewById<View>(R.id.cl_orientation).performClick()
        run(300)
        // Index 1 is the wheel's second entry.
        wheel().selection = 1 // 北
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        run(100)
        form.findViewById<View>(R.id.cl_orientation).performClick()
        run(300)
        assertEquals("北", wheel().selectionItem)
    }

    @Test
    fun aSharedRoomIsPublishedWithTheRoomItRents() {
        val form = open(PublishRentActivity::class.java, "publishType" to HouseRepository.RentType.HOUSE_SHARING)
        type(form, R.id.et_title, "合租主卧")
        form.findViewById<View>(R.id.tv_subtenant).performClick()
        type(form, R.id.et_rent, "1500")
        type(form, R.id.et_mobile, "13800000000")
        type(form, R.id.et_housing_description, "近地铁")
        choose(form, R.id.cl_pay_method, R.id.tv_confirm)
        choose(form, R.id.cl_house_type, R.id.btn_confirm)
        // The room chosen here is sent as housePart 1, which is checked below.
        choose(form, R.id.cl_renting_room, R.id.btn_confirm)
        choose(form, R.id.cl_housing_allocation, R.id.tv_confirm, "床")
        choose(form, R.id.cl_tenant_expectation, R.id.btn_confirm)
        pickCommunity(form)
        addPhoto(form)

        val publish = form.findViewById<View>(R.id.btn_publish)
        waitFor { publish.isEnabled }
        publish.performClick()
        waitFor { last(rent + "addJointRent").isNotEmpty() }
        val body = last(rent + "addJointRent")
        listOf("\"customerType\":2", "\"payment\":1", "\"housePart\":1", "\"disposal\":[3]")
            .forEach { assertTrue(body, body.contains(it)) }
    }

    @Test
    fun aRequestForRentIsPublishedOnceItsHouseExpectationIsChosen() {
        val form = open(PublishRentActivity::class.java, "publishType" to HouseRepository.RentType.ASK_FOR_RENT)
        type(form, R.id.et_title, "求租一居")
        type(form, R.id.et_min_rent, "2000")
        type(form, R.id.et_max_rent, "3000")
        type(form, R.id.et_mobile, "13800000000")
        // 整租 is the type asserted on the row and sent later as lookForType [1].
        choose(form, R.id.cl_rent_seeking_type, R.id.btn_confirm, "整租")
        assertEquals("整租", form.findViewById<TextView>(R.id.tv_rent_seeking_type).text.toString())
        choose(form, R.id.cl_intended_area, R.id.btn_confirm, "姑苏区", "观前")
        choose(form, R.id.cl_check_in_time, R.id.tv_confirm)
        choose(form, R.id.cl_number_of_residents, R.id.btn_confirm)
        val publish = form.findViewById<View>(R.id.btn_publish)
        // All other fields are set, so the missing house expectation alone keeps publish disabled.
        assertFalse("no house expectation yet", publish.isEnabled)

        choose(form, R.id.cl_housing_allocation2, R.id.tv_confirm, "空房")
        assertEquals("空房", form.findViewById<TextView>(R.id.tv_housing_allocation2).text.toString())
        waitFor { publish.isEnabled }
        publish.performClick()
        waitFor { last(rent + "addDemandForHouseRent").isNotEmpty() }
        val body = last(rent + "addDemandForHouseRent")
        // rentStart takes the typed minimum rent, 2000.
        listOf("\"lookForType\":[1]", "\"houseExpectation\":[4]", "\"residence\":1", "\"rentStart\":2000")
            .forEach { assertTrue(body, body.contains(it)) }
    }

    @Test
    fun myPostsListReopensADraftAndDeleteAPost() {
        // Built one lifecycle step at a time so the listener is cleared after create and before
        // the rest of the lifecycle runs.
        val screen = Robolectric.buildActivity(MyRentPostActivity::class.java).create()
        screen.get().onLoadMoreListener = null // the stand-in answers every page alike: the list keeps to the first
        val posts = screen.start().postCreate(null).resume().visible().get()
        waitFor { shown(posts, "整租·阳光两居") && shown(posts, "整租·未完成的整租") }

        click(posts, "整租·未完成的整租")
        // The draft opens for a result only after its detail request returns, so the test peeks
        // without consuming the intent until it appears.
        waitFor { shadowOf(posts).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(posts).nextStartedActivityForResult.intent
        assertEquals(PublishRentActivity::class.java.name, edit.component?.className)
        // The rent type is compared with the enum itself, so the intent must carry the value as a
        // Serializable.
        assertEquals(HouseRepository.RentType.WHOLE_LEASE, edit.getSerializableExtra("publishType"))
        // The draft's detail is fetched by id before the form opens.
        assertTrue(backend.sent().any { it.path == rent + "getDetailById/d1" })
        val draft = Robolectric.buildActivity(PublishRentActivity::class.java, edit).setup().get()
        // The form fills its fields from the fetched detail after it is built, so the area is
        // awaited.
        waitFor { draft.findViewById<TextView>(R.id.et_area).text.toString() == "80" }

        // Row 0 is the published 阳光两居 post; its delete asks for confirmation in a dialog.
        row(posts, R.id.rv_posts, 0).findViewById<View>(R.id.ll_delete).performClick()
        run(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // The delete request and the row's removal are awaited together.
        waitFor { backend.sent().any { it.path == rent + "deleteById/p1" } && !shown(posts, "整租·阳光两居") }
    }

    @Test
    fun aLandlordPostShowsItsContactCardAndShareSheet() {
        // A token is saved first so this detail runs with it set.
        DataStoreUtil.saveToken("token-1")
        val detail = route("DirectRentDetailVC", "houseId" to "p1")
        waitFor { shown(detail, "整租·阳光两居") && shown(detail, "星湖街1号") }

        detail.findViewById<View>(R.id.mLayoutContact).performClick()
        // The contact card shows the mobile number masked.
        waitFor { shown(detail, "138****0000") }

        detail.findViewById<View>(R.id.iv_share).performClick()
        run(300)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_wechat_friends) != null)
        // 分享海报 draws the poster above the sheet's cells; 保存到本地 saves it to the album; 微信好友 then shares it
        // (no WeChat here: nothing is sent).
        assertPosterAboveTheCells()
        // Storage permissions are granted before the poster is saved; the MediaStore query below
        // then finds exactly one image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_poster).performClick()
        // use closes the cursor after the count is read.
        RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { assertEquals(1, it.count) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_wechat_friends).performClick()
        run(300)
        // Closes the share sheet before the owner's more menu is opened.
        ShadowDialog.getLatestDialog().dismiss()

        // The owner's more menu (dialog_live_more) lists 隐藏 and 删除 with a height; 隐藏 hides the post.
        detail.findViewById<View>(R.id.mImageRight).performClick()
        run(300)
        // views walks only shown views, so this finds the menu's 隐藏 only once the menu is on
        // screen; a zero height would mean it is not laid out.
        val hide = views(detail).first { it is TextView && it.text.toString() == "隐藏" }
        assertTrue(hide.height > 0 && shown(detail, "删除"))
        hide.performClick()
        // Hiding sends updateIsValid for this post's id.
        waitFor { backend.sent().any { it.path == rent + "updateIsValid/p1" } }
    }

    @Test
    fun aRequestPostShowsWhatTheTenantLooksFor() {
        DataStoreUtil.saveToken("token-1")
        val detail = route("DirectRentQZDetailVC", "houseId" to "q1")
        waitFor { shown(detail, "求租·求租一居") && shown(detail, "李女士") }

        detail.findViewById<View>(R.id.mLayoutContact).performClick()
        waitFor { shown(detail, "138****0000") }
        // Her number is not open (isMobileOpen 0): the card shows the 隐私保护 mark, with its picture.
        val mark = detail.findViewById<ImageView>(R.id.iv_privacy_protection)
        // The mark must be visible, have a picture and have a non-zero width after layout.
        assertTrue(mark.isShown && mark.drawable != null && mark.width > 0)
        detail.findViewById<View>(R.id.iv_share).performClick()
        run(300)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_wechat_friends) != null)
        assertPosterAboveTheCells()
    }

    @Test
    fun aSharedRoomPostShowsTheRoomItRents() {
        DataStoreUtil.saveToken("token-1")
        val list = route("DirectRentListVC") as AskRentListActivity
        waitFor { shown(list, "合租·朝南次卧") }
        click(list, "合租·朝南次卧")
        // The detail is built from the intent the list started, with whatever extras the row put
        // on it.
        val detail = Robolectric.buildActivity(DirectRentDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val room = detail.findViewById<TextView>(R.id.mTextHouseRoom)
        // The room field is shown only for a shared-room post, so being shown is part of the
        // check.
        waitFor { shown(detail, "合租·朝南次卧") && room.isShown && room.text.toString() == "次卧" }

        detail.findViewById<View>(R.id.mLayoutContact).performClick()
        waitFor { shown(detail, "137****0000") }
    }

    @Test
    fun aPostsPhotosPageThroughAndOpenInThePreview() {
        val detail = route("DirectRentDetailVC", "houseId" to "p1")
        val index = detail.findViewById<TextView>(R.id.mTextBannerIndex)
        // The index reads page/total; three photos start at 1/3.
        waitFor { index.isShown && index.text.toString() == "1/3" }
        val banner = detail.findViewById<Banner<String, DirectRentBannerAdapter>>(R.id.mHouseBannerView)
        banner.currentItem = 1
        // Lets the page change settle; item 1 must then read 2/3.
        run(300)
        assertEquals("2/3", index.text.toString())

        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tap starts the preview through the application's queue, not the detail activity's,
        // so it is read from the application shadow.
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhotoPreviewActivity::class.java.name, open.component?.className)
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java, open).setup().get()
        // The preview opens on the page that was tapped, 2 of 3.
        assertEquals("2/3", preview.findViewById<TextView>(R.id.mTextPhotoPagination).text.toString())
        waitFor { views(preview).any { it.id == R.id.mImagePhotoView && (it as ImageView).drawable != null } }
        // The preview loads that page's image from the file server path.
        assertTrue(backend.sent().any { it.path == "/file-server.homeapp.example/rent/p1-2.png" })
    }

    @Test
    fun myPostsShowTheirReviewAndHiddenStatesAndReopenEachKindOfDraft() {
        val screen = Robolectric.buildActivity(MyRentPostActivity::class.java).create()
        // The listener is cleared before start, as in the other my-posts test.
        screen.get().onLoadMoreListener = null
        val posts = screen.start().postCreate(null).resume().visible().get()
        waitFor { shown(posts, "整租·未完成的整租") }
        // Scrolls first because rows off screen have no view holder and row would throw on it.
        fun rowAt(i: Int): View {
            posts.findViewById<RecyclerView>(R.id.rv_posts).scrollToPosition(i)
            run(100)
            return row(posts, R.id.rv_posts, i)
        }
        // Returns null for a hidden view, so a state label that is present but hidden fails the
        // assertion.
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
        assertEquals("审核中", text(rowAt(2), R.id.tv_examine_state))
        assertEquals("审核失败", text(rowAt(3), R.id.tv_examine_state))
        assertEquals("已隐藏", text(rowAt(4), R.id.tv_hide_mark))

        rowAt(2).performClick()
        val review = shadowOf(posts).nextStartedActivityForResult.intent
        // The default 2 differs from the expected 1, so a missing status extra fails the check.
        assertEquals(1, review.getIntExtra("status", 2))
        val detail = Robolectric.buildActivity(DirectRentDetailActivity::class.java, review).setup().get()
        waitFor { shown(detail, "整租·湖景一居") }
        // An under-review post opens without its share button.
        assertFalse(detail.findViewById<View>(R.id.iv_share).isShown)

        // Each draft click opens the form for a result, and the form is built from that intent.
        fun draft(i: Int): PublishRentActivity {
            rowAt(i).performClick()
            waitFor { shadowOf(posts).peekNextStartedActivityForResult() != null }
            return Robolectric.buildActivity(PublishRentActivity::class.java, shadowOf(posts).nextStartedActivityForResult.intent).setup().get()
        }
        // Row 6 is a shared-room draft and row 7 a request draft; each form must restore its own
        // fields.
        val shared = draft(6)
        waitFor { shared.findViewById<TextView>(R.id.tv_renting_room).text.toString() == "次卧" }
        val request = draft(7)
        waitFor { request.findViewById<TextView>(R.id.tv_rent_seeking_type).text.toString() == "合租" }
        assertEquals("2000", request.findViewById<TextView>(R.id.et_min_rent).text.toString())
    }

    @Test
    fun oneOwnRequestPostIsHiddenThenDeleted() {
        DataStoreUtil.saveToken("token-1")
        val detail = route("DirectRentQZDetailVC", "houseId" to "q2")
        val more = detail.findViewById<View>(R.id.mImageRight)
        waitFor { shown(detail, "求租·求租两居") && more.isShown }

        more.performClick()
        run(300)
        click(detail, "隐藏")
        // Hiding sends updateIsValid and shows a toast; both are awaited.
        waitFor { backend.sent().any { it.path == rent + "updateIsValid/q2" } && lastToast() == "该租帖已转为私密" }
        more.performClick()
        run(300)
        // Reopening the menu now offers 取消隐藏 in place of 隐藏.
        assertTrue(shown(detail, "取消隐藏"))
        detail.findViewById<View>(R.id.mTextReport).performClick() // the menu's 删除 (her own comment's row shows one too)
        run(300)
        click(detail, "确定")
        // A confirmed delete sends deleteById and finishes the detail screen.
        waitFor { backend.sent().any { it.path == rent + "deleteById/q2" } && detail.isFinishing }
    }

    private fun assertPosterAboveTheCells() {
        ShadowChoreographer.setPaused(true) // frames on the looper's clock: a poster that fits is laid out again each frame
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.iv_poster).performClick()
        // run(500) covers eleven 50 ms slices, enough for the poster to be drawn and laid out.
        run(500)
        // Index 1 of the on-screen location is the top edge in pixels.
        val poster = IntArray(2).also { sheet.findViewById<View>(R.id.scroll_container).getLocationOnScreen(it) }
        val cells = IntArray(2).also { sheet.findViewById<View>(R.id.cl_share_items).getLocationOnScreen(it) }
        val height = sheet.findViewById<View>(R.id.scroll_container).height
        // The poster must have a height and its bottom edge may not pass the top of the share
        // cells.
        assertTrue("poster $height high at ${poster[1]}, cells at ${cells[1]}", height > 0 && poster[1] + height <= cells[1])
    }

    @Test
    fun commentsArePostedRepliedToAndDeleted() {
        DataStoreUtil.saveToken("token-1")
        val list = route("DirectRentMessageVC", "houseId" to "p1") as CommentListActivity
        // The list's first comment must be shown before the reply box is used.
        waitFor { shown(list, "采光怎么样") }

        type(list, R.id.mEditCommentContent, "想看房")
        val send = list.findViewById<TextView>(R.id.mTextCommentSend)
        // The send button must read 发送 and have a width, so it is laid out and can be tapped.
        assertTrue(send.text.toString() == "发送" && send.width > 0)
        send.performClick()
        waitFor { last(comment + "publishComments").contains("想看房") }
        // A top-level comment is sent with the post id as its target.
        assertTrue(last(comment + "publishComments").contains("\"target\":\"p1\""))
        // A like goes out for its own comment only.
        rowWith(list, R.id.mCommentRecyclerView, "采光怎么样").findViewById<View>(R.id.mLayoutCommentLike).performClick()
        waitFor { last("/gateway.house.example/app/comment/like/click").contains("\"commentsId\":\"c1\"") }

        // Opening all replies starts CommentReplyActivity with the comment's id as mainId.
        rowWith(list, R.id.mCommentRecyclerView, "采光怎么样").findViewById<View>(R.id.mLayoutAllReply).performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommentReplyActivity::class.java.name, open.component?.className)
        assertEquals("c1", open.getStringExtra("mainId"))
        val replies = Robolectric.buildActivity(CommentReplyActivity::class.java, open).setup().get()
        waitFor { shown(replies, "很好") }
        type(replies, R.id.mEditCommentContent, "同问")
        replies.findViewById<View>(R.id.mTextCommentSend).performClick()
        waitFor { last(comment + "publishComments").contains("同问") }
        // A reply sent from that screen carries the main comment's id c1.
        assertTrue(last(comment + "publishComments").contains("c1"))

        // The page-request count is taken before the delete, so the reload can be proven by an
        // increase.
        val pages = backend.sent().count { it.path == comment + "getCommentsInfoByPage" }
        rowWith(list, R.id.mCommentRecyclerView, "采光怎么样").findViewById<View>(R.id.mTextComment).performClick()
        run(100) // the tapped comment shows its menu: 复制 删除 (own comment)
        val delete = rowWith(list, R.id.mCommentRecyclerView, "采光怎么样").findViewById<View>(R.id.mTextCommentAlertDelete)
        assertTrue(delete.isShown)
        delete.performClick()
        waitFor { last(comment + "deleteComments").contains("\"commentsId\":\"c1\"") }
        // The list reloads after a delete.
        waitFor { backend.sent().count { it.path == comment + "getCommentsInfoByPage" } > pages }
        // A reply's text opens its menu: 回复 and 举报 under another's reply, 删除 under one's own.
        rowWith(replies, R.id.mReplyRecyclerView, "回复@访客：离地铁近吗").findViewById<View>(R.id.mTextCommentContent).performClick()
        run(100)
        val other = rowWith(replies, R.id.mReplyRecyclerView, "回复@访客：离地铁近吗")
        assertTrue(other.findViewById<View>(R.id.mTextCommentReport).isShown && !other.findViewById<View>(R.id.mTextCommentDelete).isShown)
        // Replying to another user's reply makes the next send carry that reply's id, r2.
        other.findViewById<View>(R.id.mTextCommentReply).performClick()
        type(replies, R.id.mEditCommentContent, "几号线")
        replies.findViewById<View>(R.id.mTextCommentSend).performClick()
        waitFor { last(comment + "publishComments").contains("几号线") }
        assertTrue(last(comment + "publishComments").contains("r2"))
        rowWith(replies, R.id.mReplyRecyclerView, "回复@访客：很好").findViewById<View>(R.id.mTextCommentContent).performClick()
        run(100)
        rowWith(replies, R.id.mReplyRecyclerView, "回复@访客：很好").findViewById<View>(R.id.mTextCommentDelete).performClick()
        // Deleting sends r1 only; the replies typed in this test stay until deleted one by one.
        waitFor { last(comment + "deleteComments").contains("r1") }
        // Only that reply goes; the new ones stay, and each goes alone.
        waitFor { !shown(replies, "很好") }
        assertTrue(shown(replies, "同问"))
        rowWith(replies, R.id.mReplyRecyclerView, "回复@访客：同问").findViewById<View>(R.id.mTextCommentContent).performClick()
        run(100)
        rowWith(replies, R.id.mReplyRecyclerView, "回复@访客：同问").findViewById<View>(R.id.mTextCommentDelete).performClick()
        waitFor { !shown(replies, "同问") }
        assertTrue(shown(replies, "几号线"))
    }

    @Test
    fun anotherUsersCommentOffersCopyNotDelete() {
        val list = route("DirectRentMessageVC", "houseId" to "p2") as CommentListActivity
        waitFor { shown(list, "可以养猫吗") }
        val row = rowWith(list, R.id.mCommentRecyclerView, "可以养猫吗")
        // For another user's comment the copy entry is shown and the delete entry is not.
        assertTrue(row.findViewById<View>(R.id.mTextCommentCopy).isShown && !row.findViewById<View>(R.id.mTextCommentDelete).isShown)
    }

    @Test
    fun theFormPicksItsCommunityInTheCommunitySearch() {
        val form = open(PublishRentActivity::class.java, "publishType" to HouseRepository.RentType.WHOLE_LEASE)
        form.findViewById<View>(R.id.cl_community).performClick()
        // The form asks for a community through AddCommunityActivity for a result.
        val search = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(AddCommunityActivity::class.java.name, search.component?.className)
        // The source is ASK_FOR_RENT even though the form here is a whole-lease post.
        assertEquals(HouseRepository.SearchType.ASK_FOR_RENT, search.getSerializableExtra("source"))

        val screen = Robolectric.buildActivity(AddCommunityActivity::class.java, search).setup().get()
        type(screen, R.id.et_community_name, "金鸡")
        // Typing the name triggers the search request with that text, and the match appears in the
        // list.
        waitFor { last("/gateway.house-app.example/app/my/home/estate/list/get/search").contains("金鸡") && shown(screen, "金鸡湖花园") }
        click(screen, "金鸡湖花园")
        // Picking a row sets result code 2; pickCommunity hands the form the same code.
        assertEquals(2, shadowOf(screen).resultCode)

        // The result is fed back into the form by hand, as the system would on return.
        shadowOf(form).receiveResult(search, 2, shadowOf(screen).resultIntent)
        waitFor { form.findViewById<TextView>(R.id.tv_community_name).text.toString() == "金鸡湖花园" }
    }

    /**
     * An empty string when nothing was sent keeps contains checks false, so waitFor polls instead
     * of throwing.
     */
    private fun last(path: String) = backend.bodiesTo(path).lastOrNull() ?: ""

    /** Opens the form row's dialog, taps the given texts in it, then its confirm button. */
    private fun choose(form: Activity, row: Int, confirm: Int, vararg texts: String) {
        form.findViewById<View>(row).performClick()
        // Lets the dialog appear before its views are searched.
        run(300)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Texts are matched exactly and tapped in the order given.
        texts.forEach { clickIn(dialog, it) }
        dialog.findViewById<View>(confirm).performClick()
        run(100)
    }

    /** The 小区 row's community search answers 金鸡湖花园 (e1). */
    private fun pickCommunity(form: Activity) {
        form.findViewById<View>(R.id.cl_community).performClick()
        // Code 2 with estateId and estateName is the result shape that AddCommunityActivity
        // returns.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, 2,
            Intent().putExtra("estateId", "e1").putExtra("estateName", "金鸡湖花园"))
    }

    /** The add tile asks for storage, then the picker's photo is uploaded. */
    private fun addPhoto(form: PublishRentActivity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Calls the form's pick callback directly instead of tapping the add tile; if the callback
        // is null, no picker is started and the next line finds no intent.
        form.onPickPhotoCallback?.invoke()
        run(100)
        // A small temp file gives the picker result a real file Uri to upload.
        val photo = File.createTempFile("room", ".jpg").apply { writeBytes(ByteArray(16)) }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        waitFor { backend.bodiesTo("/gateway.house.example/app/customer/upload").isNotEmpty() }
        // Lets the upload reply reach the form before the next step.
        run(300)
    }

    /** Starts the screen a route name opens, as the app's channels and RN pages do. */
    private fun route(name: String, vararg params: Pair<String, String>): Activity {
        // dealWithNativeParams starts the activity through the application, so its intent is read
        // from the application shadow.
        JumpUtils.dealWithNativeParams(name, mapOf(*params), Bundle())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <A : Activity> open(type: Class<A>, vararg extras: Pair<String, Serializable>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper for ms of app time, giving the network threads real time too. */
    private fun run(ms: Long) {
        // 0..ms step 50 takes ms/50+1 slices: run(300) advances 350 ms of looper time and sleeps
        // 70 ms in real time.
        for (t in 0..ms step 50) {
            // The real sleep gives network threads time to post their replies before the looper
            // runs.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 checks, each followed by run(50), which is 100 ms of looper time; that gives
        // about ten seconds of app time before failing.
        for (i in 0 until 100) {
            if (condition()) return
            run(50)
        }
        // The recorded requests go into the failure message to show what had been sent when the
        // wait gave up.
        throw AssertionError("timed out; sent=" + backend.sent())
    }

    private fun views(screen: Activity) = views(screen.window.decorView)

    private fun views(root: View): List<View> {
        val out = ArrayList<View>()
        fun collect(v: View) {
            // A hidden view's children are skipped too, so text under a hidden parent never counts
            // as shown.
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    private fun shown(screen: Activity, text: String) =
        views(screen).any { it is TextView && it.text.toString().contains(text) }

    private fun click(screen: Activity, text: String) = clickIn(screen.window.decorView, text)

    private fun clickIn(root: View, text: String) {
        // Needs an exact text match and throws if no shown TextView has it.
        var v: View = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs to the first clickable ancestor, since rows often take the click rather than
        // their label; if none is clickable, the root is clicked.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        run(300)
    }

    /**
     * The !! throws if no view holder exists at that position, for example when the row is off
     * screen.
     */
    private fun row(screen: Activity, list: Int, position: Int): View =
        screen.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun rowWith(screen: Activity, list: Int, text: String): View {
        val rv = screen.findViewById<RecyclerView>(list)
        // Only rows attached to the RecyclerView are searched, and hidden text inside a row still
        // matches, unlike views.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { row ->
            fun has(v: View): Boolean = v is TextView && v.text.toString() == text ||
                    v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) }
            has(row)
        }
    }

    private fun type(screen: Activity, id: Int, text: String) {
        // Setting the text runs the field's TextWatchers as typing would; the looper then runs so
        // the screen can react.
        screen.findViewById<TextView>(id).text = text
        run(100)
    }
}
