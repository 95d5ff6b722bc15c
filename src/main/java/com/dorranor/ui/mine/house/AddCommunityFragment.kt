/*
 * First step of adding a community: pick one from the search results or from the nearby list. The
 * picked community is either returned to the caller or passed to EditCommunityFragment. The
 * fragment binds to the view model's LiveData for the city name, the nearby section and the search
 * results. The host wires up the search box and the city selector through two public methods.
 * Those methods and observe all read from requireView(), so they work only while the view exists.
 */
package com.dorranor.ui.mine.house

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorranor.R
import com.dorranor.adapter.house.BaseSearchCommunityAdapter
import com.dorranor.base.BaseObservableFragment
import com.dorranor.data.model.HttpSearchCommunity
import com.dorranor.data.repository.HouseRepository
import com.dorranor.databinding.FragmentAddCommunityBinding
import com.dorranor.vm.HouseViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 添加我的小区, first step: search the communities of a city, or take one of the nearby ones, then
 * set its house type in EditCommunityFragment. Opened to pick the community of an ask-for-rent post
 * (source ASK_FOR_RENT), the picked community goes back to the caller instead.
 */
class AddCommunityFragment : BaseObservableFragment<HouseViewModel>() {
    /**
     * Created with the fragment rather than the view, so it keeps its data if the view is rebuilt.
     */
    private val searchAdapter = BaseSearchCommunityAdapter()

    override fun getLayoutResId() = R.layout.fragment_add_community

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAddCommunityBinding.bind(view)
        binding.rvSearchCommunities.layoutManager = LinearLayoutManager(context)
        binding.rvSearchCommunities.adapter = searchAdapter
        // Search result clicks and nearby chip clicks both end up in select().
        searchAdapter.setOnItemClickListener { _, _, position -> select(searchAdapter.data[position]) }
    }

    override fun observe(viewModel: HouseViewModel) {
        super.observe(viewModel)
        // Binds to the existing view again instead of keeping a field, which is why observe must
        // run after onViewCreated.
        val binding = FragmentAddCommunityBinding.bind(requireView())
        viewModel.siteName.observe(this) { binding.clSearchBox.tvCityName.text = it }
        viewModel.nearbyVisibility.observe(this) { binding.clNearbyCommunities.visibility = it }
        viewModel.nearbyCommunities.observe(this) { list ->
            binding.flexBox.removeAllViews()
            list.forEach { community ->
                binding.flexBox.addView(TextView(context).apply {
                    text = community.estateName
                    setOnClickListener { select(community) }
                })
            }
        }
        viewModel.searchCommunityResults.observe(this) { searchAdapter.setList(it) }
    }

    /**
     * Each call adds one more watcher, and earlier watchers are not removed.
     */
    fun addSearchBoxTextWatcher(afterTextChanged: (Editable?) -> Unit) {
        requireView().findViewById<EditText>(R.id.et_community_name).doAfterTextChanged(afterTextChanged)
    }

    fun setOnCitySelectorClickListener(listener: View.OnClickListener) {
        requireView().findViewById<View>(R.id.ll_city_selector).setOnClickListener(listener)
    }

    /**
     * For an ask-for-rent source, select() returns estateId and estateName with
     * RESULT_CODE_SELECT_COMMUNITY and closes the activity. Otherwise it opens the house type step
     * for the picked community.
     */
    private fun select(community: Parcelable) {
        val activity = requireActivity()
        if (activity.intent.getSerializableExtra(AddCommunityActivity.INTENT_KEY_SOURCE) == HouseRepository.SearchType.ASK_FOR_RENT) {
            val search = community as HttpSearchCommunity
            activity.setResult(AddCommunityActivity.RESULT_CODE_SELECT_COMMUNITY,
                Intent().putExtra("estateId", search.estateId).putExtra("estateName", search.estateName))
            activity.finish()
            return
        }
        // The picked community goes to the house type fragment as a Parcelable argument under
        // KEY_COMMUNITY.
        val edit = EditCommunityFragment().apply { arguments = bundleOf(EditCommunityFragment.KEY_COMMUNITY to community) }
        // The search fragment is hidden, not replaced, so the activity's back handler can show it
        // again. The tag must match the activity's lookup. runOnCommit refreshes the title once
        // the fragment is hidden, so it reads add_my_house_type.
        parentFragmentManager.beginTransaction()
            .runOnCommit { (activity as? AddCommunityActivity)?.updateCenterTitle() }
            .hide(this)
            .add(R.id.fragment_container, edit, EditCommunityFragment::class.java.simpleName)
            .commit()
    }
}
