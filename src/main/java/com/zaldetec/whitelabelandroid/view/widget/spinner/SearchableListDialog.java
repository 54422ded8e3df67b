package com.zaldetec.whitelabelandroid.view.widget.spinner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog of SearchableSpinner: a search field over the list of items, filtered as the user types;
 * a tap on an item reports it to the ItemSelectedListener and closes the dialog.
 */
public class SearchableListDialog extends DialogFragment
        implements SearchView.OnQueryTextListener, SearchResultsAdapter.ItemClickListener {

    public interface ItemSelectedListener {
        void onItemSelected(Object item, int position);
    }

    public interface SearchTextChangedListener {
        void onSearchTextChanged(String text);
    }

    /**
     * The spinner's own list, kept by reference: the spinner refills it just before each show.
     */
    private List items = new ArrayList();
    private ItemSelectedListener itemSelectedListener;
    private SearchTextChangedListener searchTextChangedListener;
    private String title;
    private String positiveButtonText;
    private SearchResultsAdapter adapter;

    public static SearchableListDialog newInstance(List items) {
        SearchableListDialog dialog = new SearchableListDialog();
        dialog.items = items;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system restores has lost the spinner's items and listener, so it is
        // closed; the spinner opens a new one on the next tap.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new adapter on every show, so it copies the items as they are now.
        adapter = new SearchResultsAdapter(items);
        adapter.setItemClickListener(this);

        SearchView searchView = new SearchView(getActivity());
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(recyclerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(layout);
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, (dialog, which) -> dismiss());
        }
        return builder.create();
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(item, position);
        }
        dismiss();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        adapter.filter(query);
        if (searchTextChangedListener != null) {
            searchTextChangedListener.onSearchTextChanged(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setOnSearchTextChangedListener(SearchTextChangedListener searchTextChangedListener) {
        this.searchTextChangedListener = searchTextChangedListener;
    }

    public void setPositiveButton(String text) {
        this.positiveButtonText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
