/*
 * Shows the community search screen: adds its layout below the base toolbar content and uses the
 * search-estate string as the centered title.
 */
package com.dorranor.ui.reqrent

import com.dorranor.R
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.vm.HouseViewModel

/**
 * 描述：搜索小区Activity
 */
class SearchCommunityActivity : BaseToolbarActivity<HouseViewModel>() {

    /**
     * 添加布局
     */
    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_search_community)
    }

    /**
     * 返回搜索小区
     */
    override fun getCenterTitle(): String =resources.getString(R.string.search_estate)
}
