package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin;

import com.zaldetec.whitelabelandroid.util.CalendarDate;

/**
 * Told when a new date range has been chosen for the card's transaction list.
 */
public interface PinChangeListener {
    void onPinChanged(CalendarDate fromDate, CalendarDate toDate);
}
