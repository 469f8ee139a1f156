/*
 * Maps section titles to ticket lists and exposes them as one flat RecyclerView list in which each
 * section is a header row followed by its tickets. rebuildSectionIndex records each position's
 * section, its index inside the section and whether it is a header. Item counts, view types and
 * binding are then answered from those arrays. The index is rebuilt on attach and on every notify,
 * through the inner observer. View type 4 uses createSecondaryViewHolder and every other
 * non-header type uses createItemViewHolder, while binding runs only for ticket types 1 and 4.
 */
package com.zenneto.nammametro.Utils.SectionedRecyclerView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Viewholders.ActiveTickets.ExpandablePassViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SectionedTicketAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, PN extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * For each flat position: its section, its index in that section's list (0 for headers) and
     * whether it is a header.
     */
    public int[] sectionIndex = null;
    public int[] itemInSection = null;
    public boolean[] isHeader = null;
    public int totalCount = 0;
    public List<String> sectionTitles;
    /**
     * Looked up as dataMap.get(sectionTitles.get(section)); both are the caller's collections, so
     * changes need a notify before they are indexed.
     */
    public HashMap<String, List<TicketModel>> dataMap;

    public SectionedTicketAdapter(HashMap dataMap, ArrayList sectionTitles){
        this.dataMap = dataMap;
        this.sectionTitles = sectionTitles;
        registerAdapterDataObserver(new SectionDataObserver());
    }

    /**
     * Has to stay within the list size for that section and give the same answer in both rebuild
     * passes.
     */
    public abstract int sectionItemCount(int section);

    public abstract int getSectionCount();

    public abstract void onSectionBoundary();

    public abstract void bindItemViewHolder(VH holder, int section, int position);

    public abstract void bindHeaderViewHolder(H holder, int section);

    @NonNull
    public abstract RecyclerView.ViewHolder createSecondaryViewHolder(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return this.totalCount;
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.sectionIndex == null)
            rebuildSectionIndex();
        int section = this.sectionIndex[position];
        int item = this.itemInSection[position];
        if (this.isHeader == null)
            rebuildSectionIndex();
        // -1 marks a section header
        if (this.isHeader[position])
            return -1;
        // Non-header rows use the ticket type as their view type, which onCreateViewHolder then
        // maps to a factory.
        return (dataMap.get(sectionTitles.get(section))).get(item).getTicketType();
    }

    public abstract ExpandablePassViewHolder createItemViewHolder(ViewGroup parent);

    public abstract void bindPrimaryViewHolder(PN holder, int section, int position, int another_position);

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    /**
     * Counts items plus one header per section, allocates the arrays, then fills them section by
     * section. For example, counts 1 and 2 give 5 positions: header, item 0, header, item 0, item
     * 1.
     */
    public final void rebuildSectionIndex() {
        int counter = 0;
        int section_count = getSectionCount();
        for (int i = 0; i < section_count; i++) {
            counter += sectionItemCount(i) + 1;
            onSectionBoundary();
        }
        this.totalCount = counter;
        this.sectionIndex = new int[this.totalCount];
        this.itemInSection = new int[this.totalCount];
        this.isHeader = new boolean[this.totalCount];
        int i = 0;
        int section = getSectionCount();
        for (int j = 0; j < section; j++) {
            this.isHeader[i] = true;
            this.sectionIndex[i] = j;
            this.itemInSection[i] = 0;
            i++;
            for (int k = 0; k < sectionItemCount(j); k++, i++) {
                this.isHeader[i] = false;
                this.sectionIndex[i] = j;
                this.itemInSection[i] = k;
            }
            onSectionBoundary();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recycler) {
        super.onAttachedToRecyclerView(recycler);
        rebuildSectionIndex();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int section = this.sectionIndex[position];
        int item = this.itemInSection[position];
        if (this.isHeader == null) {
            rebuildSectionIndex();
        }
        if (this.isHeader[position]) {
            H headerHolder = (H)holder;
            bindHeaderViewHolder(headerHolder, section);
        } else {
            TicketModel item_data = dataMap.get(sectionTitles.get(section)).get(item);
            // Tickets of any type other than 1 or 4, and null entries, are left unbound.
            if (item_data != null) {
                switch (item_data.getTicketType()) {
                    case 1:
                        // Type 1 rows are created by createItemViewHolder, so PN has to accept an
                        // ExpandablePassViewHolder for this cast.
                        bindPrimaryViewHolder((PN)holder, section, item, position);
                        break;
                    case 4:
                        // Type 4 rows come from createSecondaryViewHolder and are cast to VH.
                        bindItemViewHolder((VH)holder, section, item);
                        break;
                }
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -1) {
            holder = createHeaderViewHolder(parent);
        } else if (viewType == 4) {
            holder = createSecondaryViewHolder(parent);
        } else {
            holder = createItemViewHolder(parent);
        }
        return holder;
    }

    /**
     * Rebuilds the entire index for every kind of notification, whatever range changed.
     */
    public final class SectionDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            SectionedTicketAdapter.this.rebuildSectionIndex();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            SectionedTicketAdapter.this.rebuildSectionIndex();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            SectionedTicketAdapter.this.rebuildSectionIndex();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            SectionedTicketAdapter.this.rebuildSectionIndex();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            SectionedTicketAdapter.this.rebuildSectionIndex();
        }
    }
}
