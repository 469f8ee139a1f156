/*
 * Backs an autocomplete dropdown. allItems keeps a full copy of the starting list, and
 * SuggestionFilter narrows it by case-insensitive substring match into visibleItems. getCount and
 * getItem read visibleItems instead of ArrayAdapter's own list.
 */
package com.zenneto.nammametro.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class StationAutoCompleteAdapter extends ArrayAdapter<String> {

    public SuggestionFilter filter;
    public ArrayList<String> allItems = new ArrayList<>();
    public ArrayList<String> visibleItems;

    public StationAutoCompleteAdapter(AppCompatActivity context, ArrayList<String> list) {
        super(context, android.R.layout.simple_dropdown_item_1line, android.R.id.text1, list);
        // visibleItems starts as the caller's own list, which is also passed to ArrayAdapter.
        // allItems is a separate copy, so filtering never loses entries.
        this.visibleItems = list;
        this.allItems = new ArrayList<>(this.visibleItems);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public String getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new SuggestionFilter();

        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter builds each row from getItem, which is overridden here, so the rows show
        // visibleItems.
        return super.getView(position, convertView, parent);
    }

    public class SuggestionFilter extends Filter {

        @Override
        public Filter.FilterResults performFiltering (CharSequence constraint){
            FilterResults filterResults = new FilterResults();
            if (this.hasNoConstraint(constraint)) {
                filterResults.values = new ArrayList<>(allItems);
                filterResults.count = allItems.size();
            } else {
                // Both sides are lower-cased with the default locale, so typing ab matches Cab and
                // ABC but not A B.
                String lowerCaseX = constraint.toString().toLowerCase();
                ArrayList<String> matchedItems = this.extractLowerLetterMatchedStrings(lowerCaseX);
                filterResults.values = matchedItems;
                filterResults.count = matchedItems.size();
            }
            return filterResults;
        }

        private boolean hasNoConstraint (CharSequence constraint){
            return constraint == null || constraint.length() == 0;
        }

        private ArrayList<String> extractLowerLetterMatchedStrings (String lowerCaseX){
            ArrayList<String> matchedItems = new ArrayList<>();
            for (String item : allItems) {
                if (item.toLowerCase().contains(lowerCaseX)) {
                    matchedItems.add(item);
                }
            }
            return matchedItems;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            Object stringList = filterResults.values;

            if (stringList != null) {
                visibleItems = (ArrayList<String>) stringList;
            } else {
                visibleItems = new ArrayList<>();
            }

            // Zero matches invalidates the data set. Any other count notifies a change, so the
            // dropdown redraws from visibleItems.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
