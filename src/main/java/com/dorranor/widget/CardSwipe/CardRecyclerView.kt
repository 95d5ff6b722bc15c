package com.dorranor.widget.CardSwipe

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView that holds the swipe deck (CardLayoutManager, CardItemTouchHelperCallback). */
class CardRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
