/*
 * Shows pass tickets in a RecyclerView grouped into date sections. sectionDates gives each
 * section's date key in display order, and ticketsByDate maps that key to its tickets; every count
 * and bind method resolves a section index through both. Section headers read the key as yyyyMMdd
 * and print today, tomorrow or a formatted date. Rows come in three holder kinds built from two
 * layouts: expandable pending-pass rows, plain pass rows, and pass rows. Expandable rows take
 * their open state from the static QrPassActivity.expandedPosition. Plain rows work out a validity
 * message from the current time. Pass rows leave their binding to PassTicketViewHolder with the
 * shared PassClickListener.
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

import com.zenneto.nammametro.Activity.ConfirmDialogClickListener;
import com.zenneto.nammametro.Activity.MultiClickListener;
import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.SectionedRecyclerView.SectionedPassTicketAdapter;
import com.zenneto.nammametro.Viewholders.ActiveTickets.ExpandableTicketViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.LottieTicketViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.PassTicketViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.PlainPassViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.QrPassClickListener;
import com.zenneto.nammametro.databinding.ItemPendingPassBinding;
import com.zenneto.nammametro.databinding.UnusedPassItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ActiveTicketsAdapter extends SectionedPassTicketAdapter {
    /**
     * Date key to that section's tickets. The same map object is handed to the superclass in the
     * constructor and is not copied here.
     */
    public final HashMap<String, List<PassTicketModel>> ticketsByDate;
    /**
     * Section keys in display order: index i is section i. Each entry must be a key of
     * ticketsByDate, or the requireNonNull checks throw.
     */
    public final List<String> sectionDates;
    public final Context context;
    /**
     * Handed to every pass row's bind call and to each plain row's enter-details listeners.
     */
    public final PassClickListener clickListener;
    /**
     * Handed to each expandable row holder built in createDefaultViewHolder.
     */
    public final RecyclerView recyclerView;


    /**
     * Keeps the given map and list by reference, so both must hold their final contents before the
     * adapter first counts or binds.
     */
    public ActiveTicketsAdapter(RecyclerView recyclerView,HashMap<String, List<PassTicketModel>> sectionMap,
                                ArrayList<String> sectionTitle,
                                FragmentActivity context,PassClickListener passClickListener) {
        super(sectionMap, sectionTitle);
        this.context = context;
        this.ticketsByDate = sectionMap;
        this.sectionDates = sectionTitle;
        this.clickListener = passClickListener;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates item_pending_pass without attaching it and checks each required child in a fixed
     * order. Only the views the binding needs are kept; the rest are only tested for presence. The
     * root view is cast to ConstraintLayout, so the layout's root must be one.
     */
    @Override
    public final ExpandableTicketViewHolder createDefaultViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_pass, parent, false);
        // Every view of the layout is looked up; the first missing one is reported below
        int missingId = R.id.cl_expand_pending;
        if (ErrorLogger.findChildViewById(view, R.id.cl_expand_pending) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.expandable_layout;
            ExpandableLayout expandableLayout = (ExpandableLayout) ErrorLogger.findChildViewById(view, R.id.expandable_layout);
            if (expandableLayout != null) {
                missingId = R.id.imgMetroLogo;
                if (ErrorLogger.findChildViewById(view, R.id.imgMetroLogo) != null) {
                    missingId = R.id.iv_collapse_expand;
                    ImageView ivCollapseExpand = (ImageView) ErrorLogger.findChildViewById(view, R.id.iv_collapse_expand);
                    if (ivCollapseExpand != null) {
                        missingId = R.id.iv_icon;
                        if (ErrorLogger.findChildViewById(view, R.id.iv_icon) != null) {
                            missingId = R.id.iv_timer;
                            if (ErrorLogger.findChildViewById(view, R.id.iv_timer) != null) {
                                missingId = R.id.ll_payment_id;
                                LinearLayout llPaymentId = (LinearLayout) ErrorLogger.findChildViewById(view, R.id.ll_payment_id);
                                if (llPaymentId != null) {
                                    missingId = R.id.ll_payment_mode;
                                    LinearLayout llPaymentMode = (LinearLayout) ErrorLogger.findChildViewById(view, R.id.ll_payment_mode);
                                    if (llPaymentMode != null) {
                                        missingId = R.id.ll_purchased_on;
                                        if (ErrorLogger.findChildViewById(view, R.id.ll_purchased_on) != null) {
                                            missingId = R.id.ll_transaction_id;
                                            if (ErrorLogger.findChildViewById(view, R.id.ll_transaction_id) != null) {
                                                missingId = R.id.tv_details;
                                                if (ErrorLogger.findChildViewById(view, R.id.tv_details) != null) {
                                                    missingId = R.id.tv_from;
                                                    TextView tvFrom = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_from);
                                                    if (tvFrom != null) {
                                                        missingId = R.id.tv_payment_id_value;
                                                        TextView tvPaymentIdValue = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_payment_id_value);
                                                        if (tvPaymentIdValue != null) {
                                                            missingId = R.id.tv_payment_mode_value;
                                                            TextView tvPaymentModeValue = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_payment_mode_value);
                                                            if (tvPaymentModeValue != null) {
                                                                missingId = R.id.tv_pending_purchased_on_value;
                                                                TextView tvPendingPurchasedOnValue = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_pending_purchased_on_value);
                                                                if (tvPendingPurchasedOnValue != null) {
                                                                    missingId = R.id.tv_to;
                                                                    if (ErrorLogger.findChildViewById(view, R.id.tv_to) != null) {
                                                                        missingId = R.id.tv_total_fare;
                                                                        TextView tvTotalFare = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_total_fare);
                                                                        if (tvTotalFare != null) {
                                                                            missingId = R.id.tv_transaction_id_value;
                                                                            TextView tvTransactionIdValue = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_transaction_id_value);
                                                                            if (tvTransactionIdValue != null) {
                                                                                missingId = R.id.viewLine;
                                                                                if (ErrorLogger.findChildViewById(view, R.id.viewLine) != null) {
                                                                                    // Reached only when all nineteen lookups found their
                                                                                    // view.
                                                                                    ItemPendingPassBinding binding = new ItemPendingPassBinding(root,
                                                                                            root, expandableLayout, ivCollapseExpand, llPaymentId,
                                                                                            llPaymentMode, tvFrom, tvPaymentIdValue, tvPaymentModeValue,
                                                                                            tvPendingPurchasedOnValue, tvTotalFare, tvTransactionIdValue);
                                                                                    // The holder also gets the RecyclerView given to the
                                                                                    // constructor.
                                                                                    return new ExpandableTicketViewHolder(binding,recyclerView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the holder type that bindItemViewHolder casts to; any other holder type there throws
     * ClassCastException.
     */
    @Override
    public final RecyclerView.ViewHolder createPassItemViewHolder(ViewGroup parent) {
        UnusedPassItemBinding binding = UnusedPassItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new PassTicketViewHolder(binding);
    }

    /**
     * Builds a PlainPassViewHolder over the same unused_pass_item layout; bindUniqueItemViewHolder
     * casts to this type and fills its views.
     */
    @Override
    public final PlainPassViewHolder createExpandableItemViewHolder(ViewGroup parent) {
        UnusedPassItemBinding binding = UnusedPassItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new PlainPassViewHolder(binding);

    }

    /**
     * Looks up the ticket at position in the section's list and lets the holder fill itself.
     * position must be below sectionItemCount(section), or List.get throws.
     */
    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder vh, int section, int position) {
        PassTicketViewHolder listItemViewHolder = (PassTicketViewHolder) vh;
        List<PassTicketModel> ticketsList = ticketsByDate.get(sectionDates.get(section));
        // Throws NullPointerException when the section's key has no list in the map.
        Objects.requireNonNull(ticketsList);
        PassTicketModel ticket = ticketsList.get(position);
        listItemViewHolder.bindPassTicket(ticket, context,clickListener);
    }

    /**
     * Fills a plain pass row with the product name from the product id, a validity line, the fare
     * and an enter-details listener.
     */
    @Override
    public final void bindUniqueItemViewHolder(RecyclerView.ViewHolder vh, int section, int position) {
        PlainPassViewHolder listItemViewHolder = (PlainPassViewHolder) vh;
        List<PassTicketModel> ticketsList = ticketsByDate.get(sectionDates.get(section));
        Objects.requireNonNull(ticketsList);
        PassTicketModel passTicketModel = ticketsList.get(position);
        listItemViewHolder.binding.tvEnterDetails.setText(context.getString(R.string.enter_user_detail));
        listItemViewHolder.binding.tvProductName.setText(AppUtils.getProductName(passTicketModel.getProductId()));
        Date now = new Date();
        // Both bounds are parsed with the yyyyMMddHHmmss pattern and compared as Date values
        // against the clock. validTill is also reformatted to dd-MM-yyyy HH:mm:ss for the message.
        Date validFrom = AppUtils.parseDate(passTicketModel.getValidFrom(), "yyyyMMddHHmmss");
        Date validTill = AppUtils.parseDate(passTicketModel.getValidTill(), "yyyyMMddHHmmss");
        // The first four branches show pass_ended and the rest show pass_valid_till, each with
        // validTill as the argument. So reversed bounds, a window not yet begun, a window already
        // passed, or both bounds equal to now read as ended. Any other now from validFrom up to
        // validTill inclusive reads as valid till.
        if (validTill.before(validFrom)) {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_ended,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else if (now.before(validFrom)) {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_ended,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else if (now.after(validTill)) {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_ended,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else if (now.equals(validFrom) && now.equals(validTill)) {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_ended,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else if (now.equals(validFrom) && now.before(validTill)) {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_valid_till,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else if (now.equals(validFrom)) {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_valid_till,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else {
            listItemViewHolder.binding.tvValidity.setText(context.getString(R.string.pass_valid_till,
                    AppUtils.formatDate(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        }
        // Fare text is the rupee sign, a space, then the fare value as StringBuilder appends it.
        listItemViewHolder.binding.tvTotalFare.setText(new StringBuilder("\u20b9 ").append(passTicketModel.getTotalFare()).toString());
        listItemViewHolder.binding.tvEnterDetails.setOnClickListener(new MultiClickListener(clickListener, 3, passTicketModel));
        listItemViewHolder.binding.tvEnterDetails.setOnClickListener(new ConfirmDialogClickListener(clickListener, 3, passTicketModel));
    }

    @Override
    public final void onSectionBoundary() {

    }
    /**
     * Binds an expandable pending-pass row, which is open when itemType equals the static
     * QrPassActivity.expandedPosition. A recycled holder has its selection, open state and arrow
     * reset on every bind, so no state carries over from an earlier row.
     */
    @Override
    public final void bindPrimaryViewHolder(RecyclerView.ViewHolder vh, int section, int position, int itemType) {
        ExpandableTicketViewHolder listItemViewHolder = (ExpandableTicketViewHolder) vh;
        List<PassTicketModel> ticketsList = ticketsByDate.get(sectionDates.get(section));
        Objects.requireNonNull(ticketsList);
        PassTicketModel passTicketModel = ticketsList.get(position);
        boolean isExpanded = itemType == QrPassActivity.expandedPosition;
        listItemViewHolder.binding.tvFrom.setText(AppUtils.getProductName(passTicketModel.getProductId()));
        listItemViewHolder.binding.tvTotalFare.setText(new StringBuilder("\u20b9 ").append(passTicketModel.getTotalFare()).toString());
        listItemViewHolder.binding.clExpandPending.setSelected(isExpanded);
        // The false argument turns animation off, so a rebound row jumps straight to its state.
        listItemViewHolder.binding.expandableLayout.setExpanded(isExpanded, false);
        listItemViewHolder.binding.tvPendingPurchasedOnValue.setText(AppUtils.formatDate(passTicketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
        listItemViewHolder.binding.tvTransactionIdValue.setText(passTicketModel.getTransactionId());
        ItemPendingPassBinding binding = listItemViewHolder.binding;
        // A payment id of NA in any letter case hides the payment id row. getPaymentId must not
        // return null, or equalsIgnoreCase throws.
        if (!passTicketModel.getPaymentId().equalsIgnoreCase("NA")) {
            binding.llPaymentId.setVisibility(View.VISIBLE);
            binding.tvPaymentIdValue.setText(passTicketModel.getPaymentId());
        } else {
            binding.llPaymentId.setVisibility(View.GONE);
        }
        // The payment mode row shows only when the mode is neither NA (any case) nor "0"; a mode
        // of "0" hides it.
        if (!passTicketModel.getPaymentMode().equalsIgnoreCase("NA") && !passTicketModel.getPaymentMode().equalsIgnoreCase("0")) {
            binding.llPaymentMode.setVisibility(View.VISIBLE);
            binding.tvPaymentModeValue.setText(passTicketModel.getPaymentMode());
        } else {
            binding.llPaymentMode.setVisibility(View.GONE);
        }
        AppUtils.setExpandIcon(listItemViewHolder.binding.ivCollapseExpand, isExpanded);
        // A new listener is set on every bind, so it always carries this bind's holder and
        // itemType rather than those of an earlier row.
        listItemViewHolder.binding.clExpandPending.setOnClickListener(new QrPassClickListener(listItemViewHolder, itemType, 0));
    }

    /**
     * Row count of a section is the size of its list. A section key missing from the map throws
     * here, as in the bind methods.
     */
    @Override
    public final int sectionItemCount(int section) {
        List<PassTicketModel> ticketsList = ticketsByDate.get(sectionDates.get(section));
        Objects.requireNonNull(ticketsList);
        return ticketsList.size();
    }

    /**
     * Section count is the map's size, while section indexes are resolved through sectionDates.
     * Every index below this count must therefore exist in sectionDates and name a key of
     * ticketsByDate.
     */
    @Override
    public final int getSectionCount() {
        return ticketsByDate.size();
    }

    /**
     * Header views come from item_active_pass_section_header, whose root is cast to LinearLayout
     * and whose title view is required; a missing title throws with its resource name.
     */
    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_pass_section_header, parent, false);
        TextView title = (TextView) ErrorLogger.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        LinearLayout root = (LinearLayout) view;
        com.airbnb.lottie.model.SectionHeaderBinding binding = new com.airbnb.lottie.model.SectionHeaderBinding(root, 1, title);

        return new LottieTicketViewHolder(binding);
    }


    @Override
    public final void bindHeaderViewHolder(RecyclerView.ViewHolder vh, int section) {
        LottieTicketViewHolder listSectionHeaderViewHolder = (LottieTicketViewHolder) vh;
        // The section key is read as yyyyMMdd, both for the day difference and for the fallback
        // label. The label is written as dd MMMM yy: day, full month name and two-digit year.
        String section_time = sectionDates.get(section);
        // Near dates are shown as "today" / "tomorrow", others as a formatted date
        int daysFromToday = (int) AppUtils.daysBetween(new Date(), AppUtils.parseDate(section_time, "yyyyMMdd"));
        // Only differences of exactly 0 or 1, after the cast to int, get words; every other value
        // uses the formatted date.
        if (daysFromToday == 0) {
            ((TextView) listSectionHeaderViewHolder.binding.title).setText(context.getString(R.string.today));
        } else if (daysFromToday == 1) {
            ((TextView) listSectionHeaderViewHolder.binding.title).setText(context.getString(R.string.tomorrow));
        } else {
            ((TextView) listSectionHeaderViewHolder.binding.title).setText(AppUtils.formatDate(section_time, "dd MMMM yy", "yyyyMMdd"));
        }
    }

    /**
     * Receiver for pass taps, handed on to the pass row holders and to the click listeners built
     * for plain rows.
     */
    public interface PassClickListener{
        void onPassClick(PassTicketModel ticketModel);
    }

    /**
     * For a section order kept in any List; the adapter holds its own copy of it.
     */
    public ActiveTicketsAdapter(RecyclerView recyclerView, HashMap<String, List<PassTicketModel>> sectionMap,
                                List<String> sectionTitle, FragmentActivity context, PassClickListener passClickListener) {
        // Overload resolution picks the ArrayList constructor here as the more specific match, so
        // this call does not recurse into itself.
        this(recyclerView, sectionMap, new ArrayList<>(sectionTitle), context, passClickListener);
    }
}
