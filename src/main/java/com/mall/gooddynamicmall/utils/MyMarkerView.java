/*
 * Shows a popup when a chart point is highlighted. It reads the date and trading volume from the
 * income list, and the rate from the index list, at the point's x position, formats both numbers
 * as whole numbers, and places the popup centred above the point. Both lists are read at the same
 * index, so they must line up entry for entry.
 */
package com.mall.gooddynamicmall.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homemaininterface.date.CompositeIndexBean;
import com.mall.gooddynamicmall.homemaininterface.date.IncomeBean;

import java.text.DecimalFormat;
import java.util.List;

/*
交易量与收益率:MPAndroidChart插件,MakerView显示
 */
public class MyMarkerView extends MarkerView {
    private TextView tvTradingVolume;
    private TextView tvTime;
    private View inflated;
    private TextView tvGains;
    private List<IncomeBean> incomeBeanList;
    private List<CompositeIndexBean> shanghai;
    /**
     * The "##0" pattern drops all decimals after rounding: 12.6 shows as "13" and 0.4 as "0".
     */
    private DecimalFormat format=new DecimalFormat("##0");
    private String[] data;

    public MyMarkerView(Context context,List<IncomeBean> incomeBeanList,List<CompositeIndexBean> shanghai) {
        super(context, R.layout.custom_marker_view);
        data=data;
        tvTradingVolume= (TextView) findViewById(R.id.tv_trading_volume);
        tvGains= (TextView) findViewById(R.id.tv_gains);
        tvTime= (TextView) findViewById(R.id.tv_time);
        this.incomeBeanList=incomeBeanList;
        this.shanghai=shanghai;

    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates x, so entries are expected to use whole-number x values equal to list
        // positions; x = 3.0 reads element 3 of each list.
        int index= (int) e.getX();
        tvTime.setText(incomeBeanList.get(index).getTradeDate());
        tvTradingVolume.setText(format.format(incomeBeanList.get(index).getValue()));
        tvGains.setText(format.format(shanghai.get(index).getRate()));
        // Called after the text changes so MarkerView can re-measure and lay out the popup for the
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the popup left by half its width and up by its full height. A 200×80 view gets
        // (-100, -80), which puts its bottom centre on the point.
        return new MPPointF(-(getWidth() /2), -getHeight());
    }
}
