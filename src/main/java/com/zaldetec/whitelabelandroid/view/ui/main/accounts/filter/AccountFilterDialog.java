/*
 * Shows a bottom sheet of three checkboxes that pick which account states to filter by, and hands
 * the chosen states to a listener taken from the host activity. The caller builds the dialog with
 * newInstance, which packs the checked states into one int argument. onCreate unpacks that int
 * into filterState, and onViewCreated copies filterState onto the checkboxes. onCheckedChanged
 * then writes each toggle back into the same map. Apply passes that map to the listener and
 * dismisses the sheet, while the close icon only dismisses.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.listener.OnFiltersAppliedListener;

import java.util.HashMap;

public class AccountFilterDialog extends BottomSheetDialogFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Stays null unless the host activity is a MainScreenActivity.
     */
    private OnFiltersAppliedListener listener;
    /**
     * Maps each account state key to whether its checkbox is checked; it is rebuilt in onCreate
     * and updated in place by onCheckedChanged.
     */
    private HashMap<Integer, Boolean> filterState;


    private void attachListener() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainScreenActivity) {
            this.listener = ((MainScreenActivity) activity).getAccountsFilter();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox id maps to its state key, and toggles from any other view are ignored.
        switch (buttonView.getId()) {
            case R.id.cbActiveFilter:
                filterState.put(CustomerAccount.State.ACTIVE, isChecked);
                break;
            case R.id.cbBlockedFilter:
                filterState.put(CustomerAccount.State.BLOCKED, isChecked);
                break;
            case R.id.cbClosedFilter:
                filterState.put(CustomerAccount.State.CLOSED, isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterState = new HashMap<>();
        if (getArguments() != null) {
            // A missing value defaults to 0, which restores every state as unchecked.
            final int state = getArguments().getInt(STATE_DATA, 0);
            restoreState(state);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_filter_bottom_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is looked up here rather than stored, so it follows whichever activity
        // currently hosts the dialog.
        attachListener();

        final ImageView ivClose = view.findViewById(R.id.ivClose);
        CheckBox cbActiveFilter = view.findViewById(R.id.cbActiveFilter);
        CheckBox cbBlockedFilter = view.findViewById(R.id.cbBlockedFilter);
        CheckBox cbClosedFilter = view.findViewById(R.id.cbClosedFilter);
        Button bApplyFilter = view.findViewById(R.id.bApplyFilter);


        cbActiveFilter.setChecked(filterState.get(CustomerAccount.State.ACTIVE));
        cbBlockedFilter.setChecked(filterState.get(CustomerAccount.State.BLOCKED));
        cbClosedFilter.setChecked(filterState.get(CustomerAccount.State.CLOSED));

        // The change listeners are set only after the initial setChecked calls, so restoring the
        // state does not run through onCheckedChanged.
        cbActiveFilter.setOnCheckedChangeListener(this);
        cbBlockedFilter.setOnCheckedChangeListener(this);
        cbClosedFilter.setOnCheckedChangeListener(this);

        ViewUtils.setDebouncedClickListener(bApplyFilter, () -> {
            // The listener receives this dialog's own map instance, not a copy.
            listener.onFiltersApplied(filterState);
            dismiss();
        });
        ViewUtils.setDebouncedClickListener(ivClose, this::dismiss);
    }


    // Packs the checked filters into a bitmask: key n sets bit n - 1.
    public static AccountFilterDialog newInstance(HashMap<Integer, Boolean> filterState) {
        final AccountFilterDialog fragment = new AccountFilterDialog();
        final Bundle args = new Bundle();
        int state = 0;
        for (Integer key : filterState.keySet()) {
            if (filterState.get(key)) {
                // The subtraction binds tighter than the shift, so this is 1 << (key - 1); for
                // example, keys 1 and 3 checked give 1 + 4 = 5.
                state += 1 << key - 1;
            }
        }
        args.putInt(STATE_DATA, state);
        fragment.setArguments(args);
        return fragment;
    }

    // Unpacks the bitmask back into keys 1..3.
    private void restoreState(final int state) {
        for (int i = 0; i < 3; i++) {
            // The shift binds tighter than &, so this tests bit i. For example, state 5 restores
            // key 1 as true, key 2 as false and key 3 as true.
            filterState.put(i + 1, (state & 1 << i) != 0);
        }
    }

    /**
     * Bundle key under which newInstance stores the packed bitmask that onCreate reads.
     */
    private static final String STATE_DATA = "state_data";
}
