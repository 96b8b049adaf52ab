// Stand-in for the MaterialSearchBar library's search bar view (com.mancj.materialsearchbar): a
// single-line search field (an EditText taking android:hint from the layout) above a suggestion
// list (a RecyclerView showing a SuggestionsAdapter). Focusing the field opens the search and
// shows the suggestions, if any; the keyboard's search action confirms the text; closeSearch
// closes it and hides the list.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

public class MaterialSearchBar extends LinearLayout {

    public interface OnSearchActionListener {
        /** The search was opened (true) or closed (false). */
        void onSearchStateChanged(boolean enabled);

        /** The user pressed the keyboard's search key with this text. */
        void onSearchConfirmed(CharSequence text);

        /**
         * This stub never calls onButtonClicked, unlike the library, which calls it when the
         * navigation, speech or back button is pressed; this bar has no such buttons.
         */
        void onButtonClicked(int buttonCode);
    }

    /** Most rows the suggestion list shows at once; it scrolls for more. */
    private static final int MAX_VISIBLE_ROWS = 4;

    private final EditText searchEdit;
    private final RecyclerView suggestionsList;
    private SuggestionsAdapter<?, ?> adapter;
    private OnSearchActionListener onSearchActionListener;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The bar itself takes the window's initial focus, and focus falls back to it when the
        // search closes, so the field is focused only when the user taps it.
        setFocusableInTouchMode(true);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();

        searchEdit = new EditText(context);
        searchEdit.setHint(hint);
        searchEdit.setSingleLine(true);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setVisibility(GONE);
        addView(suggestionsList, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !searchEnabled) {
                searchEnabled = true;
                updateSuggestionsList();
                if (onSearchActionListener != null) {
                    onSearchActionListener.onSearchStateChanged(true);
                }
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
                if (onSearchActionListener != null) {
                    onSearchActionListener.onSearchConfirmed(getText());
                }
                return true;
            }
            return false;
        });
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.onSearchActionListener = listener;
    }

    /** Shows this adapter's suggestions under the field; the list follows its data changes. */
    public void setCustomSuggestionAdapter(SuggestionsAdapter<?, ?> suggestionsAdapter) {
        this.adapter = suggestionsAdapter;
        suggestionsList.setAdapter(suggestionsAdapter);
        suggestionsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateSuggestionsList();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateSuggestionsList();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateSuggestionsList();
            }
        });
        updateSuggestionsList();
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    /** Empties the suggestion list shown (the adapter keeps its full list to filter again). */
    public void clearSuggestions() {
        if (adapter != null) {
            adapter.clearSuggestions();
        }
    }

    /** Closes the search: the field loses focus, the keyboard and the suggestion list hide. */
    public void closeSearch() {
        if (!searchEnabled) {
            return;
        }
        searchEnabled = false;
        searchEdit.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        updateSuggestionsList();
        if (onSearchActionListener != null) {
            onSearchActionListener.onSearchStateChanged(false);
        }
    }

    /** The list shows while the search is open and has rows, sized by the adapter's row height. */
    private void updateSuggestionsList() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (!searchEnabled || count == 0) {
            suggestionsList.setVisibility(GONE);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int rowHeight = (int) (adapter.getSingleViewHeight() * density);
        suggestionsList.getLayoutParams().height = Math.min(count, MAX_VISIBLE_ROWS) * rowHeight;
        suggestionsList.setVisibility(VISIBLE);
        suggestionsList.requestLayout();
    }
}
