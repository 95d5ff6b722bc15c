/*
 * Builds a city list with letter headers and a tappable index column, all in code. The host calls
 * the setters, and initViews turns allCities and letters into rows. RowAdapter draws rows as it
 * scrolls. initViews returns early until onCreateView has made the views, and onViewCreated calls
 * it once they exist. The host can call it again after changing the data to rebuild both the list
 * and the index.
 */
package com.example.basecomponent.cityPicker

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basecomponent.cityPicker.adapter.OnPickListener
import com.example.basecomponent.cityPicker.model.City

/**
 * City list of the basecomponent module: the cities under a header for each letter, and a letter index
 * at the right edge that scrolls to its letter. A tap on a city reports it to the OnPickListener.
 * The host gives the listener, the cities and the letters (in index order), then calls initViews().
 */
class CityPickerFragment : Fragment() {
    /**
     * The listener is read at tap time, so it can be set or replaced at any point.
     */
    private var listener: OnPickListener? = null
    /**
     * onPick reports a city's position in this list, not its row in the adapter.
     */
    private var allCities: List<City> = emptyList()
    private var letters: List<String> = emptyList()
    private var cityList: RecyclerView? = null
    private var letterIndex: LinearLayout? = null
    /** Letter headers (String) and cities (City), in the order shown. */
    private val rows = ArrayList<Any>()

    fun setOnPickerListener(listener: OnPickListener?) {
        this.listener = listener
    }

    fun setAllCities(cities: List<City>?) {
        allCities = cities ?: emptyList()
    }

    fun setLetters(letters: List<String>?) {
        this.letters = letters ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        cityList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RowAdapter()
        }
        letterIndex = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        return FrameLayout(context).apply {
            addView(cityList, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(letterIndex, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    /** Lays out the rows and the index from the cities and letters given so far. */
    fun initViews() {
        val index = letterIndex ?: return
        // Cities are grouped by letterOf. A city with no pinyin fields falls under "#".
        val groups = allCities.groupBy { letterOf(it) }
        rows.clear()
        index.removeAllViews()
        // The given letters come first, then any group letter they lack, sorted. Letters with no
        // cities are skipped. For example, letters [A, B, C] with one A city, one B city and one
        // city without pinyin give rows A, city, B, city, #, city. The header row of B is 2, and C
        // gets no index entry.
        for (letter in letters + (groups.keys - letters.toSet()).sorted()) {
            val cities = groups[letter] ?: continue
            // headerRow is captured before the header is added, so it is that header's adapter
            // position. The index tap uses it to bring the header to the top.
            val headerRow = rows.size
            rows.add(letter)
            rows.addAll(cities)
            index.addView(TextView(index.context).apply {
                text = letter
                setPadding(dp(8), dp(2), dp(8), dp(2))
                setOnClickListener {
                    (cityList?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(headerRow, 0)
                }
            })
        }
        // The rows are rebuilt as a whole, so the adapter is told that everything changed.
        cityList?.adapter?.notifyDataSetChanged()
    }

    private fun letterOf(city: City): String {
        // firstPin is preferred, and pinyin is used when it is null or empty. A firstPin of "bj"
        // gives "B".
        val pin = if (city.firstPin.isNullOrEmpty()) city.pinyin else city.firstPin
        return if (pin.isNullOrEmpty()) "#" else pin.substring(0, 1).uppercase()
    }

    /**
     * This converts dp to pixels and truncates. At density 3, dp(8) is 24 px.
     */
    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        // View type 1 is a city and 0 is a letter header. onCreateViewHolder styles the row from
        // this, so each holder is reused only for rows of its own kind.
        override fun getItemViewType(position: Int) = if (rows[position] is City) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (viewType == 1) {
                    // Both row kinds leave 32 dp of right padding so their text is not hidden
                    // behind the index column.
                    setPadding(dp(16), dp(12), dp(32), dp(12))
                    setTextColor(Color.parseColor("#333333"))
                } else {
                    setPadding(dp(16), dp(4), dp(32), dp(4))
                    setTextColor(Color.parseColor("#999999"))
                    setBackgroundColor(Color.parseColor("#F5F5F5"))
                }
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text = holder.itemView as TextView
            if (row is City) {
                text.text = row.name
                // indexOf finds the first element of allCities equal to this row's city, which
                // gives the position passed to onPick.
                text.setOnClickListener { listener?.onPick(allCities.indexOf(row), row) }
            } else {
                text.text = row as String
                // Header rows have no pick action.
                text.setOnClickListener(null)
            }
        }
    }
}
