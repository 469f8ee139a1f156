/*
 * Gives typed access to the views of one row built from R.layout.item_cancelled_ticket. It follows
 * the same path as the pass row: the static inflate inflates without attaching, looks up a fixed
 * list of ids, and throws with the name of the first id that comes back null. It returns a binding
 * only when every lookup succeeds. Compared with the pass row it also keeps the destination text
 * view under tvTo and toText, and it checks extra ids such as iv_circle_start, iv_circle_end and
 * ll_ticket_cancelled_msg. The ticket container clTicket is exposed both as ticketLayout and as
 * passLayout, so code using the pass binding's field name reaches it too.
 */
package com.zenneto.nammametro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.logs.ErrorLogger;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The constructor performs no checks, so the guarantee that all fields are non-null holds only for
 * instances produced by inflate.
 */
public final class CancelledTicketItemBinding {
    /**
     * Container of the ticket summary; both ticketLayout and passLayout refer to this same view.
     */
    public final ConstraintLayout clTicket;
    
    public final ExpandableLayout expandableLayout;
    
    public final ImageView ivCollapseExpand;
    
    public final ImageView ivRefundInitiated;
    
    public final ImageView ivRefundRequested;
    
    public final ImageView ivRefundStatus;
    
    public final LinearLayout llPaymentId;
    
    public final LinearLayout llPaymentMode;
    
    public final TextView tvFrom;
    
    public final TextView tvInfo;
    
    public final TextView tvPaymentIdValue;
    
    public final TextView tvPaymentModeValue;
    
    public final TextView tvPurchasedOnValue;
    
    public final TextView tvRefundAmount;
    
    public final TextView tvRefundFailedMessage;
    
    public final TextView tvRefundIdValue;
    
    public final TextView tvRefundInitiatedOn;
    
    public final TextView tvRefundRequestedOn;
    
    public final TextView tvRefundStatus;
    
    public final TextView tvRefundStatusOn;
    
    /**
     * Present here but not in the pass binding; it is passed to the constructor between
     * tvRefundStatusOn and tvTotalFare, so that slot must not be skipped when building an instance
     * by hand.
     */
    public final TextView tvTo;
    
    public final TextView tvTotalFare;
    
    public final TextView tvTransactionIdValue;
    
    public final View viewLine2;
    
    public final View viewLine3;
    
    /**
     * Root of the row; inflate casts the inflated view to LinearLayout, so the layout's top
     * element must be a LinearLayout or a ClassCastException is thrown first.
     */
    public final LinearLayout rootView;
    
    // The same views under the names the holders and adapters use.
    public final ImageView collapseExpandIcon;
    /**
     * Every alias is final and copied from its matching field, so pairs such as fromText and
     * tvFrom or toText and tvTo are always the same view object.
     */
    public final TextView fromText;
    public final TextView infoText;
    public final LinearLayout paymentIdLayout;
    public final TextView paymentIdValue;
    public final LinearLayout paymentModeLayout;
    public final TextView paymentModeValue;
    public final TextView purchasedOnValue;
    public final TextView refundAmount;
    public final TextView refundFailedMessage;
    public final TextView refundIdValue;
    public final ImageView refundInitiatedIcon;
    public final TextView refundInitiatedOn;
    public final ImageView refundRequestedIcon;
    public final TextView refundRequestedOn;
    public final TextView refundStatus;
    public final ImageView refundStatusIcon;
    public final TextView refundStatusOn;
    public final TextView totalFare;
    public final TextView transactionIdValue;
    public final TextView toText;
    public final ConstraintLayout ticketLayout;
    /**
     * Same reference as ticketLayout and clTicket; it lets code written against the passLayout
     * name work on ticket rows unchanged.
     */
    public final ConstraintLayout passLayout;

    /**
     * Parameters follow the field order, with tvTo between tvRefundStatusOn and tvTotalFare;
     * values are stored as given, so a caller other than inflate is responsible for passing real,
     * correctly typed views.
     */
    public CancelledTicketItemBinding(LinearLayout rootView, ConstraintLayout clTicket, ExpandableLayout expandableLayout, ImageView ivCollapseExpand, ImageView ivRefundInitiated, ImageView ivRefundRequested, ImageView ivRefundStatus, LinearLayout llPaymentId, LinearLayout llPaymentMode, TextView tvFrom, TextView tvInfo, TextView tvPaymentIdValue, TextView tvPaymentModeValue, TextView tvPurchasedOnValue, TextView tvRefundAmount, TextView tvRefundFailedMessage, TextView tvRefundIdValue, TextView tvRefundInitiatedOn, TextView tvRefundRequestedOn, TextView tvRefundStatus, TextView tvRefundStatusOn, TextView tvTo, TextView tvTotalFare, TextView tvTransactionIdValue, View viewLine2, View viewLine3) {
        this.rootView = rootView;
        this.clTicket = clTicket;
        this.expandableLayout = expandableLayout;
        this.ivCollapseExpand = ivCollapseExpand;
        this.ivRefundInitiated = ivRefundInitiated;
        this.ivRefundRequested = ivRefundRequested;
        this.ivRefundStatus = ivRefundStatus;
        this.llPaymentId = llPaymentId;
        this.llPaymentMode = llPaymentMode;
        this.tvFrom = tvFrom;
        this.tvInfo = tvInfo;
        this.tvPaymentIdValue = tvPaymentIdValue;
        this.tvPaymentModeValue = tvPaymentModeValue;
        this.tvPurchasedOnValue = tvPurchasedOnValue;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundFailedMessage = tvRefundFailedMessage;
        this.tvRefundIdValue = tvRefundIdValue;
        this.tvRefundInitiatedOn = tvRefundInitiatedOn;
        this.tvRefundRequestedOn = tvRefundRequestedOn;
        this.tvRefundStatus = tvRefundStatus;
        this.tvRefundStatusOn = tvRefundStatusOn;
        this.tvTo = tvTo;
        this.tvTotalFare = tvTotalFare;
        this.tvTransactionIdValue = tvTransactionIdValue;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        // The aliases read fields set above; Java's definite-assignment rules forbid reading a
        // blank final through this before it is assigned, so this group must stay below the plain
        // assignments.
        this.collapseExpandIcon = this.ivCollapseExpand;
        this.fromText = this.tvFrom;
        this.infoText = this.tvInfo;
        this.paymentIdLayout = this.llPaymentId;
        this.paymentIdValue = this.tvPaymentIdValue;
        this.paymentModeLayout = this.llPaymentMode;
        this.paymentModeValue = this.tvPaymentModeValue;
        this.purchasedOnValue = this.tvPurchasedOnValue;
        this.refundAmount = this.tvRefundAmount;
        this.refundFailedMessage = this.tvRefundFailedMessage;
        this.refundIdValue = this.tvRefundIdValue;
        this.refundInitiatedIcon = this.ivRefundInitiated;
        this.refundInitiatedOn = this.tvRefundInitiatedOn;
        this.refundRequestedIcon = this.ivRefundRequested;
        this.refundRequestedOn = this.tvRefundRequestedOn;
        this.refundStatus = this.tvRefundStatus;
        this.refundStatusIcon = this.ivRefundStatus;
        this.refundStatusOn = this.tvRefundStatusOn;
        this.totalFare = this.tvTotalFare;
        this.transactionIdValue = this.tvTransactionIdValue;
        this.toText = this.tvTo;
        this.ticketLayout = this.clTicket;
        // Gives the ticket container the same field name the pass binding uses, so one field name
        // serves both row types.
        this.passLayout = this.clTicket;
    }
    
    /**
     * Builds the binding for one ticket row. Each step stores the id before its lookup, so after a
     * break id names the view that failed, and the exception message is built from it.
     */
    public static CancelledTicketItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so LayoutInflater returns the layout's own root and uses parent
        // only for layout parameters; a null parent is allowed here.
        View rootView = inflater.inflate(R.layout.item_cancelled_ticket, parent, false);
        int id = R.id.cl_expand;
        // Labeled block giving a single failure exit: a break anywhere inside jumps past the
        // return to the throw after the block.
        missingId: {
        // The cast expects a ConstraintLayout; a view of another type raises ClassCastException,
        // while a null result passes the cast and reaches the check below.
        ConstraintLayout clExpand = (ConstraintLayout) ErrorLogger.findChildViewById(rootView, id);
        if (clExpand == null) break missingId;
        
        id = R.id.cl_refund_status;
        ConstraintLayout clRefundStatus = (ConstraintLayout) ErrorLogger.findChildViewById(rootView, id);
        if (clRefundStatus == null) break missingId;
        
        id = R.id.cl_ticket;
        ConstraintLayout clTicket = (ConstraintLayout) ErrorLogger.findChildViewById(rootView, id);
        if (clTicket == null) break missingId;
        
        id = R.id.expandable_layout;
        ExpandableLayout expandableLayout = (ExpandableLayout) ErrorLogger.findChildViewById(rootView, id);
        if (expandableLayout == null) break missingId;
        
        id = R.id.imgMetroLogo;
        ImageView imgMetroLogo = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (imgMetroLogo == null) break missingId;
        
        // The circle images and the other ids not handed to the constructor are still required: a
        // null for any of them aborts inflation just like a missing stored view.
        id = R.id.iv_circle_end;
        ImageView ivCircleEnd = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (ivCircleEnd == null) break missingId;
        
        id = R.id.iv_circle_start;
        ImageView ivCircleStart = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (ivCircleStart == null) break missingId;
        
        id = R.id.iv_collapse_expand;
        ImageView ivCollapseExpand = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (ivCollapseExpand == null) break missingId;
        
        id = R.id.iv_refund_initiated;
        ImageView ivRefundInitiated = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (ivRefundInitiated == null) break missingId;
        
        id = R.id.iv_refund_requested;
        ImageView ivRefundRequested = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (ivRefundRequested == null) break missingId;
        
        id = R.id.iv_refund_status;
        ImageView ivRefundStatus = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (ivRefundStatus == null) break missingId;
        
        id = R.id.ll_cancelled_on;
        LinearLayout llCancelledOn = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llCancelledOn == null) break missingId;
        
        id = R.id.ll_payment_id;
        LinearLayout llPaymentId = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llPaymentId == null) break missingId;
        
        id = R.id.ll_payment_mode;
        LinearLayout llPaymentMode = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llPaymentMode == null) break missingId;
        
        id = R.id.ll_purchased;
        LinearLayout llPurchased = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llPurchased == null) break missingId;
        
        id = R.id.ll_refund_id;
        LinearLayout llRefundId = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llRefundId == null) break missingId;
        
        id = R.id.ll_refund_staus;
        LinearLayout llRefundStaus = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llRefundStaus == null) break missingId;
        
        id = R.id.ll_ticket_cancelled_msg;
        LinearLayout llTicketCancelledMsg = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llTicketCancelledMsg == null) break missingId;
        
        id = R.id.ll_transaction_id;
        LinearLayout llTransactionId = (LinearLayout) ErrorLogger.findChildViewById(rootView, id);
        if (llTransactionId == null) break missingId;
        
        id = R.id.tv_cancelled_on_value;
        TextView tvCancelledOnValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvCancelledOnValue == null) break missingId;
        
        // tv_details is cast to ImageView, so the layout must place that id on an ImageView.
        id = R.id.tv_details;
        ImageView tvDetails = (ImageView) ErrorLogger.findChildViewById(rootView, id);
        if (tvDetails == null) break missingId;
        
        id = R.id.tv_from;
        TextView tvFrom = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvFrom == null) break missingId;
        
        id = R.id.tv_info;
        TextView tvInfo = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvInfo == null) break missingId;
        
        id = R.id.tv_payment_id_value;
        TextView tvPaymentIdValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvPaymentIdValue == null) break missingId;
        
        id = R.id.tv_payment_mode_value;
        TextView tvPaymentModeValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvPaymentModeValue == null) break missingId;
        
        id = R.id.tv_purchased_on_value;
        TextView tvPurchasedOnValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvPurchasedOnValue == null) break missingId;
        
        id = R.id.tv_refund_amount;
        TextView tvRefundAmount = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundAmount == null) break missingId;
        
        id = R.id.tv_refund_failed_message;
        TextView tvRefundFailedMessage = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundFailedMessage == null) break missingId;
        
        id = R.id.tv_refund_id_value;
        TextView tvRefundIdValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundIdValue == null) break missingId;
        
        id = R.id.tv_refund_initiated;
        TextView tvRefundInitiated = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundInitiated == null) break missingId;
        
        id = R.id.tv_refund_initiated_on;
        TextView tvRefundInitiatedOn = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundInitiatedOn == null) break missingId;
        
        id = R.id.tv_refund_requested;
        TextView tvRefundRequested = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundRequested == null) break missingId;
        
        id = R.id.tv_refund_requested_on;
        TextView tvRefundRequestedOn = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundRequestedOn == null) break missingId;
        
        id = R.id.tv_refund_status;
        TextView tvRefundStatus = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundStatus == null) break missingId;
        
        id = R.id.tv_refund_status_on;
        TextView tvRefundStatusOn = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundStatusOn == null) break missingId;
        
        id = R.id.tv_refund_status_value;
        TextView tvRefundStatusValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvRefundStatusValue == null) break missingId;
        
        // Unlike the pass row, the result here is kept and passed on as tvTo, so toText is
        // non-null in every binding inflate returns.
        id = R.id.tv_to;
        TextView tvTo = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvTo == null) break missingId;
        
        id = R.id.tv_total_fare;
        TextView tvTotalFare = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvTotalFare == null) break missingId;
        
        id = R.id.tv_transaction_id_value;
        TextView tvTransactionIdValue = (TextView) ErrorLogger.findChildViewById(rootView, id);
        if (tvTransactionIdValue == null) break missingId;
        
        // The line views are fetched as plain View, so their widget type does not matter; only a
        // null result fails. Note that view_line and viewLine are distinct ids.
        id = R.id.view_line;
        View viewLine = ErrorLogger.findChildViewById(rootView, id);
        if (viewLine == null) break missingId;
        
        id = R.id.viewLine1;
        View viewLine1 = ErrorLogger.findChildViewById(rootView, id);
        if (viewLine1 == null) break missingId;
        
        id = R.id.view_line_2;
        View viewLine2 = ErrorLogger.findChildViewById(rootView, id);
        if (viewLine2 == null) break missingId;
        
        id = R.id.view_line_3;
        View viewLine3 = ErrorLogger.findChildViewById(rootView, id);
        if (viewLine3 == null) break missingId;
        
        // A null here reports R.id.viewLine as the missing id, the same id checked under the local
        // viewLine.
        id = R.id.viewLine;
        View viewLine4 = ErrorLogger.findChildViewById(rootView, id);
        if (viewLine4 == null) break missingId;
        
        // Reached only when every lookup returned non-null; arguments follow the constructor's
        // parameter order rather than the lookup order, so a new view has to be added in both
        // places consistently.
        return new CancelledTicketItemBinding((LinearLayout) rootView, clTicket, expandableLayout,
                ivCollapseExpand, ivRefundInitiated, ivRefundRequested, ivRefundStatus, llPaymentId,
                llPaymentMode, tvFrom, tvInfo, tvPaymentIdValue, tvPaymentModeValue,
                tvPurchasedOnValue, tvRefundAmount, tvRefundFailedMessage, tvRefundIdValue,
                tvRefundInitiatedOn, tvRefundRequestedOn, tvRefundStatus, tvRefundStatusOn, tvTo,
                tvTotalFare, tvTransactionIdValue, viewLine2, viewLine3);
        }
        // id still holds the failing id. Example: if cl_ticket yields null, id equals
        // R.id.cl_ticket, and getResourceName gives a name of the form package:id/cl_ticket for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller can hold a binding with missing
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same object as the rootView field; it is what the attaching overload adds to parent.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the two-argument inflate, which never attaches, and then adds the root when
     * attachToParent is true. parent must be non-null in that case, and a missing view throws
     * before any addView call.
     */
    public static CancelledTicketItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        CancelledTicketItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
