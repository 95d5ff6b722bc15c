/*
 * Chart marker that, when a point is highlighted, looks up a date label for the point's x position
 * in a list copied at construction. It shows that label as month and day, along with the point's y
 * value as a price line.
 */
package com.dorranor.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.dorranor.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailMarkerView extends MarkerView {

    private TextView mTextDate;
    private TextView mTextPrice;
    /**
     * Private copy of the labels passed in. It stays empty when null is given, so every lookup
     * then fails inside the catch in refreshContent.
     */
    private List<String> list = new ArrayList<>();


    public HouseDetailMarkerView(Context context, ArrayList<String> s) {
        super(context, R.layout.marker_house_detail);
        if (s != null){
            list.clear();
            list.addAll(s);
        }

        mTextDate = findViewById(R.id.textDate);
        mTextPrice = findViewById(R.id.textPrice);

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        try {
            // X is treated as 1-based and truncated to int: x = 3 reads index 2, and a label
            // "5.12" splits into month 5 and day 12. An x below 1 or past the list throws and is
            // caught, leaving both texts as they were.
            String[] split = list.get((int) e.getX() - 1).split("\\.");
            if (split.length == 2) {
                mTextDate.setText(split[0] + "月" + split[1] + "日");
            }
            mTextPrice.setText("本小区均价：" + e.getY() + "万/m²");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        super.refreshContent(e, highlight);
    }
}
