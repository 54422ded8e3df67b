/*
 * Spinner that, when a placeholder attribute is set, shows only that text and reports no selection
 * until the user picks something. A touch opens a search dialog filled from the real adapter's
 * entries after the first. The dialog's choice is mapped back to an adapter position, and on the
 * first pick the real adapter is swapped in before that position is selected. Meanwhile setAdapter
 * keeps the caller's adapter in originalAdapter while the placeholder is displayed.
 */
package com.zaldetec.whitelabelandroid.view.widget.spinner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zaldetec.whitelabelandroid.StyleableAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that lets the user pick its item from a searchable dialog.
 */
public class SearchableSpinner extends AppCompatSpinner implements View.OnTouchListener, SearchableListDialog.ItemSelectedListener {

	// Context.
	private Context context;

	// Whether the user has picked an item yet.
	private boolean selectionMade;

	// Search dialog.
	private SearchableListDialog searchDialog;

	// Adapter.
	private ArrayAdapter originalAdapter;
	/**
	 * One-shot flag that lets setupSpinner install the placeholder adapter without it replacing
	 * originalAdapter.
	 */
	private boolean skipAdapterUpdate;

	// Items.
	private List items;
	private String placeholder;

	public SearchableSpinner(Context context) {
		super(context);
		this.context = context;
		setupSpinner();
	}

	public SearchableSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SearchableSpinner);
		final int N = a.getIndexCount();
		for (int i = 0; i < N; ++i) {
			int attr = a.getIndex(i);
			if (attr == 0) {
				placeholder = a.getString(attr);
			}
		}
		a.recycle();

		setupSpinner();
	}

	public SearchableSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupSpinner();
	}

	private void setupSpinner() {
		items = new ArrayList();
		searchDialog = SearchableListDialog.newInstance(items);
		searchDialog.setItemSelectedListener(this);
		setOnTouchListener(this);
		originalAdapter = (ArrayAdapter) getAdapter();
		if (!TextUtils.isEmpty(placeholder)) {
			ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, new String[]{placeholder});
			skipAdapterUpdate = true;
			setAdapter(adapter);
		}
	}

	@Override
	public Object getSelectedItem() {
		// While the placeholder is shown, reports no item rather than the placeholder text.
		if (!TextUtils.isEmpty(placeholder) && !selectionMade) {
			return null;
		} else {
			return super.getSelectedItem();
		}
	}

	@Override
	public int getSelectedItemPosition() {
		// -1 is AdapterView's invalid position.
		if (!TextUtils.isEmpty(placeholder) && !selectionMade) {
			return -1;
		} else {
			return super.getSelectedItemPosition();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (originalAdapter != null) {
				items.clear();
				// Starts at 1 and skips the adapter's first entry, and onItemSelected adds the 1
				// back. This refills the same list that setupSpinner handed to the dialog.
				for (int i = 1; i < originalAdapter.getCount(); i++) {
					items.add(originalAdapter.getItem(i));
				}
				searchDialog.show(findActivity(context).getFragmentManager(), "TAG");
			}
		}
		// Consuming every touch keeps the default spinner dropdown from opening.
		return true;
	}

	public void setOnSearchTextChangedListener(SearchableListDialog.SearchTextChangedListener listener) {
		searchDialog.setOnSearchTextChangedListener(listener);
	}

	public void setPositiveButton(String text) {
		searchDialog.setPositiveButton(text);
	}

	public void setTitle(String strTitle) {
		searchDialog.setTitle(strTitle);
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (!skipAdapterUpdate) {
			originalAdapter = (ArrayAdapter) adapter;
			// Before the first pick, a caller's adapter is stored while the placeholder stays on
			// screen.
			if (!TextUtils.isEmpty(placeholder) && !selectionMade) {
				super.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, new String[]{placeholder}));
			} else {
				super.setAdapter(adapter);
			}
		} else {
			skipAdapterUpdate = false;
			super.setAdapter(adapter);
		}
	}

	@Override
	public void onItemSelected(Object item, int position) {
		// For example, an item at index 2 of items becomes adapter position 3. indexOf uses
		// equals, so duplicates resolve to the first match and an item not found yields 0.
		int actualPosition = items.indexOf(item) + 1;
		setSelection(actualPosition);
		if (!selectionMade) {
			// Set before setAdapter so the override takes the branch that installs the real
			// adapter.
			selectionMade = true;
			// Swap the placeholder adapter for the real one and select the item again
			setAdapter(originalAdapter);

			setSelection(actualPosition);
		}
	}

	/**
	 * Gets the activity from the given context.
	 *
	 * @param context Context, can be null.
	 * @return The activity related to the given context, null if not found.
	 */
	private Activity findActivity(Context context) {
		if (context == null) {
			return null;
		} else if (context instanceof Activity) {
			return (Activity) context;
		} else if (context instanceof ContextWrapper) {
			// Walks wrapper contexts down to the Activity, whose fragment manager show needs.
			return findActivity(((ContextWrapper) context).getBaseContext());
		}

		return null;
	}

}
