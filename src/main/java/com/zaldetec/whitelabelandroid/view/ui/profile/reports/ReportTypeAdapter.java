/*
 * Feeds a spinner with report names under a fixed header item "Report type" at position 0. The
 * header can't be picked and shows gray in the drop-down, while real items use black_21.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;
import com.zaldetec.whitelabelandroid.util.ListTransforms;
import com.zaldetec.whitelabelandroid.view.widget.PaddedArrayAdapter;

import java.util.List;

public class ReportTypeAdapter extends PaddedArrayAdapter<String> {

    public ReportTypeAdapter(Context context, List<Report> reports) {
        super(context, android.R.layout.simple_spinner_item, buildSpinnerItems(reports));
    }

    /**
     * Prepends the header, so reports [A, B] give ["Report type", "A", "B"] and spinner position p
     * maps to reports.get(p - 1); the list from ListTransforms.map must accept add.
     */
    private static List<String> buildSpinnerItems(List<Report> reports) {
        List<String> types = ListTransforms.map(reports, Report::getName);
        types.add(0, "Report type");
        return types;
    }

    /**
     * Takes the items as given, so whatever sits at index 0 is treated as the disabled header.
     */
    public ReportTypeAdapter(Context context, String[] objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
    }

    @Override
    public boolean isEnabled(int position) {
        return !(position == 0);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        // Both branches set a color because a recycled row passed in as convertView keeps the
        // color of its previous position.
        tv.setTextColor(position == 0 ? Color.GRAY : ContextCompat.getColor(getContext(), R.color.black_21));
        return view;
    }
}
