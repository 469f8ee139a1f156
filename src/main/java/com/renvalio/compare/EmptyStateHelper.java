/*
 * Fills an empty-state view set for a named screen case. Every recognized type string sets the
 * given image resource and message on whichever of the image and text views is non-null. Only the
 * shopping-trips case also reveals the action text and gives it a click listener built from this
 * helper and the fragment manager. Unknown type strings reach the default and leave all views
 * untouched.
 */
package com.renvalio.compare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class EmptyStateHelper {

    // Method to set the empty state based on the type
    public final void setEmptyState(int imageRes, String emptyStateType, String emptyStateMessage, TextView actionText, TextView emptyStateText, ImageView emptyStateImage, androidx.fragment.app.FragmentManager fragmentManager) {
        // A switch on a String uses equals after a hash lookup. A null emptyStateType therefore
        // throws NullPointerException before any case is checked. Matching is case-sensitive, so
        // "No_Coupons" reaches the default.
        switch (emptyStateType) {
            case "no_offers_list":
                // Each view is null-checked on its own, so a caller may pass only the image view
                // or only the text view. A null image view still lets the message be set.
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "no_best_deals":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "no_clo_offers":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "no_clo":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "no_coupons":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "no_stores_list":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "no_trending_categories":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;

            case "no_terms_conditions":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;

            case "empty_gift_card_history":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            // This case matches only the exact string written here, so callers must pass the same
            // spelling.
            case "empty_sratch_cards":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;

            case "empty_payment_history":
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                break;
            case "empty_shopping_trips":
                // Show empty state for a shopping trips list
                if (emptyStateImage != null) {
                    emptyStateImage.setImageResource(imageRes);
                }
                if (emptyStateText != null) {
                    emptyStateText.setText(emptyStateMessage);
                }
                // Only this case touches actionText. If the same views are later reused for
                // another type, an action made visible here stays visible.
                if (actionText != null) {
                    actionText.setVisibility(View.VISIBLE);
                }
                if (actionText != null) {
                    // The listener gets this helper, the constant 2 and the fragment manager. A
                    // null fragmentManager is passed through as is.
                    actionText.setOnClickListener(new com.zenneto.nammametro.Activity.ActivityActionClickListener(this, 2, fragmentManager));
                }
                break;
            default:
                break;
        }
    }
}
