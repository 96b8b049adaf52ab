// Stand-in for the MaterialSearchBar library's SuggestionsAdapter (com.mancj.materialsearchbar):
// the base RecyclerView adapter of a search bar's suggestion list. It holds the suggestions shown
// (suggestions) and the full list they were set from (suggestions_clone), which a subclass's
// Filter narrows from; subclasses bind the rows and give the row height the bar sizes the list by.
package com.mancj.materialsearchbar.adapter;

import android.view.LayoutInflater;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuggestionsAdapter<S, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> implements Filterable {

    protected List<S> suggestions = new ArrayList<>();
    protected List<S> suggestions_clone = new ArrayList<>();
    private final LayoutInflater inflater;

    public SuggestionsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public abstract void onBindSuggestionHolder(S suggestion, V holder, int position);

    /** Height of one row, in dp. */
    public abstract int getSingleViewHeight();

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    /** Shows these suggestions and keeps a copy of them as the full list to filter from. */
    public void setSuggestions(List<S> suggestions) {
        this.suggestions = suggestions;
        this.suggestions_clone = new ArrayList<>(suggestions);
        notifyDataSetChanged();
    }

    /** Empties the list shown; the full list stays for later filtering. */
    public void clearSuggestions() {
        suggestions = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        onBindSuggestionHolder(suggestions.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
