/*
 * Hosts the community search fragment and the house type fragment in fragment_container and
 * switches between them. The title depends on the source extra and on which fragment is showing.
 * The toolbar back button either closes the screen or goes back from the house type fragment to
 * the search fragment. It finds the fragments by the tags "addCommunity" and the
 * EditCommunityFragment class simple name, and AddCommunityFragment uses the same tags.
 */
package com.dorranor.ui.mine.house

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.data.repository.HouseRepository
import com.dorranor.vm.HouseViewModel

/**
 * 添加我的小区
 */
class AddCommunityActivity : BaseToolbarActivity<HouseViewModel>() {
    companion object{
        /**
         * Result code set by AddCommunityFragment when a community is picked for an ask-for-rent
         * post.
         */
        const val RESULT_CODE_SELECT_COMMUNITY = 2

        const val INTENT_KEY_CITY_CODE = "cityCode"
        /**
         * The extra holds a HouseRepository.SearchType stored as a Serializable.
         */
        const val INTENT_KEY_SOURCE = "source"


    }
    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_add_community)
    }

    override fun initViewListener(viewModel: HouseViewModel) {
        super.initViewListener(viewModel)
        // Tapping the fragment area closes the soft keyboard.
        findViewById<FragmentContainerView>(R.id.fragment_container).setOnClickListener { KeyboardUtils.hideSoftInput(this) }
    }

    override fun getCenterTitle(): String {
        val source = intent.getSerializableExtra(INTENT_KEY_SOURCE)
        // A missing source, or any value other than ASK_FOR_RENT, gives the add_my_community
        // title.
        return if (source is HouseRepository.SearchType) {
            resources.getString(if (source == HouseRepository.SearchType.ASK_FOR_RENT) R.string.search_estate else R.string.add_my_community)
        } else {
            resources.getString(R.string.add_my_community)
        }
    }


    /**
     * Ignores the listener passed in and installs its own back handling.
     */
    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener{
            val addCommunityFragment = supportFragmentManager.findFragmentByTag("addCommunity")
            // When the search fragment is showing, back closes the activity. Otherwise the house
            // type fragment is on top and is hidden again.
            if (addCommunityFragment != null && !addCommunityFragment.isHidden) {
                // 关闭 我的小区 搜索页面
                finish()
            } else {
                // 关闭编辑户型
                val editCommunityFragment = supportFragmentManager.findFragmentByTag(EditCommunityFragment::class.java.simpleName)
                // If either fragment cannot be found, back does nothing.
                if (editCommunityFragment != null && addCommunityFragment != null) {
                    supportFragmentManager.beginTransaction()
                        .runOnCommit { updateCenterTitle() }
                        .hide(editCommunityFragment)
                        .show(addCommunityFragment)
                        .commit()
                }
            }
        }
    }

    /**
     * 刷新标题
     */
    fun updateCenterTitle() {
        // A missing or hidden search fragment gives add_my_house_type, and a visible one gives
        // add_my_community. For example, after select() hides the search fragment, the title
        // becomes add_my_house_type.
        findViewById<AppCompatTextView>(R.id.tv_center_title).text = resources.getString(
            if (supportFragmentManager.findFragmentByTag("addCommunity")?.isHidden != false) R.string.add_my_house_type else R.string.add_my_community)
    }
}
