/*
 * Feeds the search bar's drop-down with district suggestions. The filter narrows the inherited
 * suggestions_clone list by a case-insensitive name match, stores the result as the inherited
 * suggestions list and refreshes the view. Each row shows one district's name and, when tapped,
 * passes that district's latitude and longitude to the listener given at construction. Binding and
 * clicks both read suggestions, so a click reports the district at its position in the latest
 * filtered result.
 */
package com.cytelix.nrm.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelix.nrm.R;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomDistrictSuggestionsAdapter extends SuggestionsAdapter<District, CustomDistrictSuggestionsAdapter.DistrictSuggestionHolder> {

    /**
     * Every holder's onClick calls this listener, so it must be non-null by the time a row is
     * tapped.
     */
    DistrictClickListener districtClickListener;

    public CustomDistrictSuggestionsAdapter(LayoutInflater inflater, DistrictClickListener districtClickListener) {
        super(inflater);
        this.districtClickListener = districtClickListener;
    }

    @Override
    public void onBindSuggestionHolder(District suggestion, DistrictSuggestionHolder holder, int position) {
        holder.districtName.setText(suggestion.getName());
    }

    @Override
    public int getSingleViewHeight() {
        return 80;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String newConstraint = constraint.toString();
                // Built apart from suggestions, which the main thread keeps reading while this
                // worker thread filters.
                List<District> filtered;

                // An empty query shows every district: suggestions_clone is passed on as is, not
                // copied.
                if (newConstraint.isEmpty()) {
                    filtered = suggestions_clone;
                } else {
                    filtered = new ArrayList<>();
                    // Both sides are lowercased, so a query "PUR" matches a district named
                    // "Jaipur".
                    for (District district : suggestions_clone) {
                        // Case-insensitive substring match on the district name
                        if (district.getName().toLowerCase().contains(
                                newConstraint.toLowerCase()))
                            filtered.add(district);
                    }
                }
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // Android runs this on the main thread after filtering, and replacing suggestions
                // here changes which district each adapter position maps to.
                suggestions = (ArrayList<District>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public DistrictSuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistrictSuggestionHolder(getLayoutInflater().inflate(R.layout.single_district_layout, parent, false));
    }

    public class DistrictSuggestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView districtName;

        public DistrictSuggestionHolder(View itemView) {
            super(itemView);
            districtName = itemView.findViewById(R.id.district);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the district at the holder's current position in the filtered list and
            // passes its latitude, then its longitude.
            districtClickListener.onDistrictClicked(suggestions.get(getAdapterPosition()).getLat(), suggestions.get(getAdapterPosition()).getLong());
        }
    }
}
