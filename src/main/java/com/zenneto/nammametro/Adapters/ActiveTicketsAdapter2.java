/*
 * Feeds a list of tickets split into sections, one per date: sectionDates sets the section order
 * and ticketsBySection holds the tickets under each date key. The superclass decides when to ask
 * for header, primary and secondary holders. The create methods here inflate and check the row
 * layouts. The bind methods look up the date by section index, then the ticket by its position
 * within that date. Whether a pass row is expanded comes from the static
 * QrTicketsActivity.expandedPosition, so that state belongs to that screen, not to this adapter.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.SectionedRecyclerView.SectionedTicketAdapter;
import com.zenneto.nammametro.Viewholders.ActiveTickets.ActiveTicketViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.ExpandablePassViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.QrTicketsClickListener;
import com.zenneto.nammametro.Viewholders.ActiveTickets.TicketBindingViewHolder;
import com.zenneto.nammametro.databinding.CloudMessengerContinuation;
import com.zenneto.nammametro.databinding.ExpandablePassBinding;
import com.zenneto.nammametro.databinding.UnusedTicketItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ActiveTicketsAdapter2 extends SectionedTicketAdapter {
    public final Context context;
    public final OnTicketClickListener listener;
    public final RecyclerView recyclerView;
    /**
     * Date keys in yyyyMMdd form, in section order; entry i of this list names section i.
     */
    public final List<String> sectionDates;
    /**
     * Tickets for each date key. Every entry of sectionDates needs a key here, or the lookups
     * below fail in requireNonNull with a NullPointerException.
     */
    public final HashMap<String, List<TicketModel>> ticketsBySection;

    @Override
    public int getSectionCount() {
        // This counts map keys, not sectionDates entries, so the two must hold the same dates. If
        // the map has more keys than the list has dates, sectionDates.get runs past the end of the
        // list.
        return ticketsBySection.size();
    }

    @Override
    public int sectionItemCount(int section) {
        String date = sectionDates.get(section);
        List<TicketModel> ticketList = ticketsBySection.get(date);
        // A date with no map entry throws a NullPointerException here instead of yielding a count
        // of zero.
        return Objects.requireNonNull(ticketList).size();
    }

    @Override
    public void onSectionBoundary() {

    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        TicketBindingViewHolder sectionHolder = (TicketBindingViewHolder) holder;

        String date = sectionDates.get(section);
        Context context = this.context;

        // 0 = today, 1 = tomorrow, anything else shows the date itself
        int dayDifference = (int) AppUtils.getDaysDifference(new Date(), AppUtils.parseDate(date, "yyyyMMdd"));
        // The day gap is measured from the current time only when a header is bound, so a header
        // keeps its label until it is bound again.
        if (dayDifference == 0) {
            sectionHolder.binding.title.setText(context.getString(R.string.today));
        } else if (dayDifference == 1) {
            sectionHolder.binding.title.setText(context.getString(R.string.tomorrow));
        } else {
            // Any other gap shows the section date converted from yyyyMMdd to day, full month name
            // and two-digit year.
            sectionHolder.binding.title.setText(AppUtils.formatDateWithLocale(date, "dd MMMM yy", "yyyyMMdd"));
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_tickets_section_header, parent, false);
        // Only the title view is needed. If it is missing, the exception message carries the
        // resource name of R.id.title.
        TextView title = (TextView) ErrorLogger.findChildViewById(view, R.id.title);
        if (title == null) {
            String missingId = view.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This cast needs item_active_tickets_section_header to have a LinearLayout root; any
        // other root throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) view;
        CloudMessengerContinuation binding = new CloudMessengerContinuation(rootLayout, title);
        return new TicketBindingViewHolder(binding);
    }

    @Override
    public RecyclerView.ViewHolder createSecondaryViewHolder(ViewGroup parent) {
        // Secondary rows use the generated UnusedTicketItemBinding; bindItemViewHolder is the
        // method here that casts back to this holder type.
        return new ActiveTicketViewHolder(UnusedTicketItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition) {
        // This expects a holder from createSecondaryViewHolder, the only method here that builds
        // an ActiveTicketViewHolder; any other holder throws ClassCastException.
        ActiveTicketViewHolder ticketHolder = (ActiveTicketViewHolder) holder;

        String date = sectionDates.get(section);
        List<TicketModel> ticketList = ticketsBySection.get(date);

        // relativePosition indexes this date's list, so it must be below
        // sectionItemCount(section). The holder binds itself and receives the adapter's context
        // and listener.
        ticketHolder.bind(Objects.requireNonNull(ticketList).get(relativePosition), context, listener);
    }

    @Override
    public ExpandablePassViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pending_ticket, parent, false);

        // id always holds the resource id being checked. A break leaves the block with id set to
        // the first missing view, which the code after the block reports.
        int id;
        missingView:
        {
            id = R.id.cl_expand_pending;
            // Several views, this one included, are only checked for presence and are not kept.
            // The binding receives only the views stored in local variables.
            if ((ConstraintLayout) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }
            // The root view itself is cast to ConstraintLayout, so the layout's root must be one.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            id = R.id.expandable_layout;
            ExpandableLayout expandableLayout = (ExpandableLayout) ErrorLogger.findChildViewById(view, id);
            if (expandableLayout == null) {
                break missingView;
            }

            id = R.id.imgMetroLogo;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.iv_circle_end;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.iv_circle_start;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.iv_collapse_expand;
            ImageView ivCollapseExpand = (ImageView) ErrorLogger.findChildViewById(view, id);
            if (ivCollapseExpand == null) {
                break missingView;
            }

            id = R.id.iv_icon;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.iv_timer;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.ll_payment_id;
            LinearLayout llPaymentId = (LinearLayout) ErrorLogger.findChildViewById(view, id);
            if (llPaymentId == null) {
                break missingView;
            }

            id = R.id.ll_payment_mode;
            LinearLayout llPaymentMode = (LinearLayout) ErrorLogger.findChildViewById(view, id);
            if (llPaymentMode == null) {
                break missingView;
            }

            id = R.id.ll_purchased_on;
            if ((LinearLayout) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.ll_transaction_id;
            if ((LinearLayout) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.tv_details;
            if ((TextView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.tv_from;
            TextView tvFrom = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvFrom == null) {
                break missingView;
            }

            id = R.id.tv_payment_id_value;
            TextView tvPaymentIdValue = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvPaymentIdValue == null) {
                break missingView;
            }

            id = R.id.tv_payment_mode_value;
            TextView tvPaymentModeValue = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvPaymentModeValue == null) {
                break missingView;
            }

            id = R.id.tv_pending_purchased_on_value;
            TextView tvPendingPurchasedOnValue = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvPendingPurchasedOnValue == null) {
                break missingView;
            }

            id = R.id.tv_to;
            TextView tvTo = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvTo == null) {
                break missingView;
            }

            id = R.id.tv_total_fare;
            TextView tvTotalFare = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvTotalFare == null) {
                break missingView;
            }

            id = R.id.tv_transaction_id_value;
            TextView tvTransactionIdValue = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvTransactionIdValue == null) {
                break missingView;
            }

            id = R.id.view_line;
            if (ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.viewLine;
            if (ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            // rootLayout is passed in the first two argument positions of the binding constructor.
            ExpandablePassBinding binding = new ExpandablePassBinding(rootLayout, rootLayout, expandableLayout,
                    ivCollapseExpand, llPaymentId, llPaymentMode, tvFrom, tvPaymentIdValue, tvPaymentModeValue,
                    tvPendingPurchasedOnValue, tvTo, tvTotalFare, tvTransactionIdValue);

            // The holder also gets the RecyclerView passed to this adapter's constructor.
            return new ExpandablePassViewHolder(binding, recyclerView);
        }
        // Reached only through a break. getResourceName turns the failing id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void bindPrimaryViewHolder(RecyclerView.ViewHolder holder, int headerIndex, int childIndex, int headerRelativePosition) {
        // This expects a holder from createItemViewHolder. headerIndex picks the date section and
        // childIndex picks the ticket within it.
        ExpandablePassViewHolder passHolder = (ExpandablePassViewHolder) holder;

        String date = sectionDates.get(headerIndex);
        List<TicketModel> ticketList = ticketsBySection.get(date);

        TicketModel ticket = Objects.requireNonNull(ticketList).get(childIndex);

        // A row shows expanded only when headerRelativePosition equals the static
        // expandedPosition. To move the expanded row, change that field and bind the rows again.
        boolean isExpanded = headerRelativePosition == QrTicketsActivity.expandedPosition;

        ExpandablePassBinding binding = passHolder.binding;
        // The getSrcName and getDestName values go through getStationNameByCode to get display
        // names.
        binding.tvFrom.setText(AppUtils.getStationNameByCode(ticket.getSrcName()));
        binding.tvTo.setText(AppUtils.getStationNameByCode(ticket.getDestName()));
        // The fare text is the rupee sign, a space, then the fare value.
        binding.tvTotalFare.setText("\u20b9 " + ticket.getTotalFare());
        binding.clPendingTicket.setSelected(isExpanded);
        // The false argument applies the state without animation, so a reused row jumps straight
        // to the correct state.
        binding.expandableLayout.setExpanded(isExpanded, false);
        // validFrom is expected as yyyyMMddHHmmss and is shown as dd-MM-yyyy HH:mm:ss.
        binding.tvPendingPurchasedOnValue.setText(AppUtils.formatDateWithLocale(ticket.getValidFrom(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
        binding.tvTransactionIdValue.setText(ticket.getTransactionId());

        // A payment id of NA in any letter case hides the whole row; any other value is shown.
        // Both branches set visibility because a reused holder may still carry the other state
        // from an earlier ticket. The id must be non-null, since equalsIgnoreCase is called on it.
        if (!ticket.getPaymentId().equalsIgnoreCase("NA")) {
            binding.tvPaymentIdValue.setText(ticket.getPaymentId());
            binding.llPaymentId.setVisibility(View.VISIBLE);
        } else {
            binding.llPaymentId.setVisibility(View.GONE);
        }

        // Payment mode is hidden for NA in any letter case and for the literal 0. For example, a
        // mode of na hides the row, while any other text is shown.
        if (!ticket.getPaymentMode().equalsIgnoreCase("NA") && !ticket.getPaymentMode().equalsIgnoreCase("0")) {
            binding.tvPaymentModeValue.setText(ticket.getPaymentMode());
            binding.llPaymentMode.setVisibility(View.VISIBLE);
        } else {
            binding.llPaymentMode.setVisibility(View.GONE);
        }

        // The expand icon's rotation is reset on every bind so it matches the state just applied.
        AppUtils.rotateExpandIcon(binding.ivCollapseExpand, isExpanded);
        // A new listener is attached on every bind. It captures this row's holder and
        // headerRelativePosition, so a reused holder never reports an earlier row's position.
        binding.clPendingTicket.setOnClickListener(new QrTicketsClickListener(passHolder, headerRelativePosition, 0));
    }

    public ActiveTicketsAdapter2(RecyclerView recyclerView, HashMap<String, List<TicketModel>> tickets, ArrayList<String> ticketDates, FragmentActivity context, OnTicketClickListener listener) {
        // The map and list are kept by reference and also passed to the superclass. Later changes
        // the caller makes to them are seen here, but the adapter must be notified before the list
        // shows them.
        super(tickets, ticketDates);
        this.context = context;
        this.ticketsBySection = tickets;
        this.sectionDates = ticketDates;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    /**
     * The callback passed to each ActiveTicketViewHolder in bindItemViewHolder.
     */
    public interface OnTicketClickListener {
        void onTicketClick(TicketModel ticket);
    }

    /**
     * For a date order kept in any List; the adapter holds its own copy of it.
     */
    public ActiveTicketsAdapter2(RecyclerView recyclerView, HashMap<String, List<TicketModel>> tickets, List<String> ticketDates, FragmentActivity context, OnTicketClickListener listener) {
        // Under Java's overload rules, callers whose list has the static type ArrayList go to the
        // other constructor and keep their list uncopied; only other List types come through here.
        this(recyclerView, tickets, new ArrayList<>(ticketDates), context, listener);
    }
}
