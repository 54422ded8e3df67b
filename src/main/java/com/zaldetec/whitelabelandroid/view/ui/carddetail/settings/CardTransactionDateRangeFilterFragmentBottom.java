/*
 * Two date pickers start at the given dates when those are present, otherwise at the pickers' own
 * defaults. The apply button reads both pickers back into CalendarDate values, passes them to the
 * listener and dismisses the sheet. The listener and the dates are plain fields set by
 * newInstance, not arguments, so only an instance built there has them.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.CalendarDate;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.PinChangeListener;

/**
 * Bottom sheet with a from and a to date for the card's transaction list; applying hands both
 * dates (months zero-based) to the listener and closes the sheet.
 */
public class CardTransactionDateRangeFilterFragmentBottom extends BottomSheetDialogFragment {

    /**
     * May be null; applying then only closes the sheet.
     */
    private PinChangeListener listener;
    private CalendarDate fromDate;
    private CalendarDate toDate;

    /**
     * Either date may be null; that picker then keeps its default date.
     */
    public static CardTransactionDateRangeFilterFragmentBottom newInstance(PinChangeListener listener,
                                                                         CalendarDate fromDate,
                                                                         CalendarDate toDate) {
        CardTransactionDateRangeFilterFragmentBottom fragment = new CardTransactionDateRangeFilterFragmentBottom();
        fragment.listener = listener;
        fragment.fromDate = fromDate;
        fragment.toDate = toDate;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_transaction_date_range_filter_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DatePicker dpFrom = view.findViewById(R.id.dpDateFrom);
        DatePicker dpTo = view.findViewById(R.id.dpDateTo);
        Button btnApply = view.findViewById(R.id.btnApplyDates);

        if (fromDate != null) {
            // CalendarDate's month goes straight into updateDate, which takes a zero-based month,
            // so a stored month of 0 shows January.
            dpFrom.updateDate(fromDate.getYear(), fromDate.getMonth(), fromDate.getDay());
        }
        if (toDate != null) {
            dpTo.updateDate(toDate.getYear(), toDate.getMonth(), toDate.getDay());
        }

        btnApply.setOnClickListener(v -> {
            // The constructor takes day, month, year, the reverse of updateDate;
            // DatePicker.getMonth is zero-based, so picking the fifth of March gives day 5 and
            // month 2.
            CalendarDate from = new CalendarDate(dpFrom.getDayOfMonth(), dpFrom.getMonth(), dpFrom.getYear());
            CalendarDate to = new CalendarDate(dpTo.getDayOfMonth(), dpTo.getMonth(), dpTo.getYear());
            if (listener != null) {
                // The dates are passed in picker order, from then to, exactly as picked.
                listener.onPinChanged(from, to);
            }
            dismiss();
        });
    }
}
