/*
 * Opens the house type editor directly by reusing the EditCommunityFragment that the layout puts
 * in fragment_container. It gives that fragment the intent's extras as its arguments, with
 * isEditCommunity set to true.
 */
package com.dorranor.ui.mine.house

import androidx.fragment.app.FragmentContainerView
import com.dorranor.R
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.vm.HouseViewModel

/**
 * 编辑户型
 */
class EditCommunityActivity : BaseToolbarActivity<HouseViewModel>() {
    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_edit_community)
        // The flag is added before the extras are read, so the fragment's arguments include
        // isEditCommunity.
        intent?.putExtra("isEditCommunity", true)
        intent?.extras?.let {
            // The cast needs the layout's fragment_container to hold an EditCommunityFragment by
            // the time addContentRes returns.
            val editCommunityFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as EditCommunityFragment
            editCommunityFragment.arguments = it
        }
    }

    override fun getCenterTitle(): String {
        return resources.getString(R.string.add_my_house_type)
    }
}
