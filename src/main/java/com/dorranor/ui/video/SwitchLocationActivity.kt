/*
 * Lets the user pick a city from a sectioned list, a search box with a results list, or the
 * current-location header, and reports the choice through onCitySelectedListener. The view model's
 * LiveData drive the screen: cityList builds the main list, location and locationStatus fill the
 * header text, firstLetterList fills the side letter index, and searchResult fills the search
 * results list. Search text reaches the caller only through the callback given to
 * setAfterSearchBoxChangeListener. The letter index scrolls the main list to the header whose
 * letter matches, so it needs cityList to have emitted first.
 */
package com.dorranor.ui.video

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.adapter.video.BaseCityAdapter
import com.dorranor.adapter.video.SearchCitiesAdapter
import com.dorranor.adapter.video.entity.CitySection
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableActivity
import com.dorranor.entity.home.City
import com.dorranor.ui.login.LoginActivity
import com.dorranor.vm.SwitchLocationViewModel
import com.dorranor.widget.LetterIndexView

class SwitchLocationActivity : BaseObservableActivity<SwitchLocationViewModel>() {

    companion object {
        const val INTENT_KEY_DATA_SOURCE = "dataSource"

        const val RESULT_CODE_ON_PICK_CITY = 0x01

        const val RESULT_CODE_SWITCH_LOCALE = 0x03
    }

    override fun getContentId(): Int? {
        return R.layout.activity_switch_location
    }

    /**
     * Receives the picked city, or null when the current-location header is tapped; while unset,
     * every tap is ignored.
     */
    private var onCitySelectedListener: ((City?) -> Unit)? = null

    fun getOnCitySelectedListener(): ((City?) -> Unit)? {
        return onCitySelectedListener
    }

    fun setOnCitySelectedListener(onCitySelectedListener: ((City?) -> Unit)?) {
        this.onCitySelectedListener = onCitySelectedListener
    }

    fun setOnRegainLocationClickListener(listener: View.OnClickListener) {
        findViewById<AppCompatTextView>(R.id.tv_regain_location).setOnClickListener(listener)
    }

    /**
     * Each call adds another TextWatcher but replaces the search button's click listener, so
     * calling it twice makes every text change run both callbacks.
     */
    fun setAfterSearchBoxChangeListener(listener: (Editable?) -> Unit) {
        findViewById<AppCompatEditText>(R.id.et_search_city).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty, so the button is disabled and greyed.
                val isEmpty = TextUtils.isEmpty(s?.toString())
                findViewById<AppCompatTextView>(R.id.tv_search).isEnabled = !isEmpty
                findViewById<AppCompatTextView>(R.id.tv_search).setTextColor(
                    ResourcesCompat.getColor(resources, if (isEmpty) R.color.gray_cc else R.color.color2965AF, null)
                )
                // Clearing the box hides the results without calling the listener, so typing never
                // passes empty text to it.
                if (isEmpty) {
                    findViewById<RecyclerView>(R.id.rv_search_cities).visibility = View.GONE
                } else {
                    listener(s)
                }
            }

        })
        // Pressing the button passes the current text and hides the soft keyboard; the IME search
        // action in initViewListener also ends up here.
        findViewById<AppCompatTextView>(R.id.tv_search).setOnClickListener {
            listener(findViewById<AppCompatEditText>(R.id.et_search_city).text)
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun observe(viewModel: SwitchLocationViewModel) {
        super.observe(viewModel)
        // Every emission builds a new layout manager and adapter, so the list's scroll position
        // starts again from the top.
        viewModel.cityList.observe(this) { data ->
            findViewById<RecyclerView>(R.id.rv_cities).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            BaseCityAdapter(data.toMutableList()).let {
                it.setOnItemClickListener { adapter, _, position ->
                    with(adapter.getItem(position) as CitySection) {
                        // Section header rows and rows without a city do nothing when tapped.
                        if (!header && city != null) {
                            onCitySelectedListener?.invoke(city)
                        }
                    }
                }
                findViewById<RecyclerView>(R.id.rv_cities).adapter = it
            }
        }
        viewModel.location.observe(this) {
            if (null != it) {
                // TextUtils.isEmpty treats null and "" alike, so a missing shortName falls back to
                // cityName.
                findViewById<AppCompatTextView>(R.id.tv_locale_city).text = if (TextUtils.isEmpty(it.shortName)) it.cityName else it.shortName
            }
        }
        // Writes to the same view as location, so whichever of the two emits last sets the header
        // text.
        viewModel.locationStatus.observe(this) {
            findViewById<AppCompatTextView>(R.id.tv_locale_city).text = resources.getString(it.stringRes)
        }
        viewModel.firstLetterList.observe(this) {
            if (null != it) {
                // "#" is put in front of the letters so the top of the index maps to the start of
                // the list (see onHit).
                findViewById<LetterIndexView>(R.id.side_view).setIndexes((listOf("#") + it).toTypedArray())
            }
        }
        viewModel.searchResult.observe(this) {
            findViewById<RecyclerView>(R.id.rv_search_cities).also { recyclerView ->
                if (it == null) {
                    recyclerView.visibility = View.GONE
                } else {
                    // Later results swap the existing adapter's data. Only the first non-null
                    // result creates the adapter, its empty view and its click listener.
                    if (recyclerView.adapter is SearchCitiesAdapter) {
                        (recyclerView.adapter as SearchCitiesAdapter).setList(it)
                        recyclerView.visibility = View.VISIBLE
                    } else {
                        recyclerView.visibility = View.VISIBLE
                        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                        SearchCitiesAdapter(it.toMutableList()).let { adapter ->
                            adapter.setEmptyView(View.inflate(this, R.layout.empty_layout_no_search_results, null).also { emptyView ->
                                emptyView.findViewById<AppCompatTextView>(R.id.tv_state).text = emptyView.resources.getString(R.string.statement_no_search_results, "城市")
                            })
                            adapter.setOnItemClickListener { _, _, position -> onCitySelectedListener?.invoke(adapter.getItem(position)) }
                            recyclerView.adapter = adapter
                        }
                    }
                }
            }
        }
    }

    override fun initContentView() {
        super.initContentView()
        immersionBar(R.color.white)
        findViewById<AppCompatEditText>(R.id.et_search_city).also { search ->
            search.clearFocus()
            // Replaces any input filters set in the layout with the single filter from
            // LoginActivity.
            search.filters = arrayOf(LoginActivity.nonTrimFilter)
        }
    }

    override fun initViewListener(viewModel: SwitchLocationViewModel) {
        super.initViewListener(viewModel)
        // Returns true for every editor action, so all of them are consumed; only
        // IME_ACTION_SEARCH triggers a search, through the button's click handler.
        findViewById<AppCompatEditText>(R.id.et_search_city).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findViewById<View>(R.id.search_header).findViewById<AppCompatTextView>(R.id.tv_search).performClick()
            }
            true
        }
        // Passing null tells the listener the user chose the current location instead of a listed
        // city.
        findViewById<View>(R.id.location_header).setOnClickListener{
            onCitySelectedListener?.invoke(null)
        }
        findViewById<AppCompatImageView>(R.id.iv_exit).setOnClickListener {
            finish()
        }
        findViewById<LetterIndexView>(R.id.side_view).setOnTouchingLetterChangedListener(object : LetterIndexView.OnTouchingLetterChangedListener {
            // Shows the touched letter in the large overlay before scrolling; onCancel hides it
            // again.
            override fun onHit(letter: String) {
                findViewById<AppCompatTextView>(R.id.tv_big_letter).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_big_letter).text = letter
                if ("#" == letter) {
                    // The `!!` expects cityList to have emitted, because the layout manager and
                    // adapter are only set in that observer.
                    findViewById<RecyclerView>(R.id.rv_cities).layoutManager!!.also {
                        (it as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                } else {
                    findViewById<RecyclerView>(R.id.rv_cities).adapter!!.also {
                        // A linear scan for the first header whose firstLetter matches. For letter
                        // "B" with data [A-header, Anqing, B-header, …], it scrolls to index 2.
                        for ((index, cityItem) in (it as BaseCityAdapter).data.withIndex()) {
                            if (cityItem.header && cityItem.firstLetter == letter) {
                                findViewById<RecyclerView>(R.id.rv_cities).layoutManager!!.also { layoutManager ->
                                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                                    // Returns from onHit after the first match; when no header
                                    // matches, the list stays where it is.
                                    return
                                }
                            }
                        }
                    }

                }
            }

            override fun onCancel() {
                findViewById<AppCompatTextView>(R.id.tv_big_letter).visibility = View.GONE
            }
        })
    }
}
