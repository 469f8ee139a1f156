/*
 * Lists purchasable passes in a RecyclerView, one item_pass_layout row each, showing fare, name
 * and rules. Name and rules come from the English fields when the session language is "en" and
 * from the Kannada fields otherwise. selectedPosition decides which row's details are expanded and
 * visible, and checkedPosition decides which radio button is checked. Both start at -1, so nothing
 * is expanded or checked. Each row's item click and radio click get listeners that are given this
 * adapter, the position and the pass.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrPassPurchaseActivity;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class PassesAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PassesModel> passes;
    public PassSelectionListener listener;
    /**
     * Position whose details are expanded and visible; -1 means none.
     */
    public int selectedPosition = -1;
    /**
     * Kept apart from selectedPosition, so a row's checked and expanded states are independent.
     */
    public int checkedPosition = -1;
    /**
     * Passed as the type argument of every radio button's ClickHandler.
     */
    private static final int DEFAULT_TYPE = 0;
    public PassesAdapter(QrPassPurchaseActivity context, List<PassesModel> passes,
                         QrPassPurchaseActivity listener) {
        this.context = context;
        this.passes = passes;
        this.listener = listener;
    }

    public interface PassSelectionListener {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppUtils.updateLocale(context);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pass_layout, parent, false);
        return new PassViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Throws if passes is null; the list is never null-checked.
        return passes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PassViewHolder passViewHolder = (PassViewHolder) holder;
        PassesModel pass = passes.get(position);

        // Set fare
        passViewHolder.fareText.setText("\u20b9 " + pass.getFare());

        List<String> rules;
        // getLanguage() must not return null. Any value other than "en" falls through to the
        // Kannada texts.
        if (ApplicationClass.SessionManager.getLanguage().equals("en")) {
            passViewHolder.passTypeText.setText(pass.getEnglishName());
            rules = pass.getRulesEng();
        } else {
            passViewHolder.passTypeText.setText(pass.getKannadaName());
            rules = pass.getRulesKan();
        }

        StringBuilder ruleStringBuilder = new StringBuilder();
        // Each rule ends with a newline, so rules [a, b] become "a\nb\n". A null rules list throws
        // here.
        for (String rule : rules) {
            ruleStringBuilder.append(rule).append("\n");
        }
        passViewHolder.infoText.setText(ruleStringBuilder.toString());

        // Show details
        passViewHolder.detailText.setText(context.getString(R.string.details));

        // Set expandable state
        boolean isSelected = position == selectedPosition;
        // Applied without animation; the visibility set below also hides unselected rows as GONE.
        passViewHolder.expandableLayout.setExpanded(isSelected, false);
        passViewHolder.radioButton.setChecked(position == checkedPosition);

        // Click listener
        passViewHolder.itemView.setOnClickListener(new PassSelectListener(this,
                position, pass, passViewHolder));

        passViewHolder.expandableLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // The position captured is the one at bind time.
        passViewHolder.radioButton.setOnClickListener(new ClickHandler(position,
                DEFAULT_TYPE,this,
                pass));
    }

    /**
     * Looks up the row's views once per holder, so binding does no view searches.
     */
    public final class PassViewHolder extends RecyclerView.ViewHolder {
        public TextView passTypeText;
        public TextView fareText;
        public TextView infoText;
        public TextView detailText;
        public ExpandableLayout expandableLayout;
        public RadioButton radioButton;

        public PassViewHolder(@NonNull View itemView) {
            super(itemView);
            passTypeText = itemView.findViewById(R.id.pass_type);
            fareText = itemView.findViewById(R.id.pass_fare);
            infoText = itemView.findViewById(R.id.passInfoMsg);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            detailText = itemView.findViewById(R.id.detail);
            radioButton = itemView.findViewById(R.id.pass_radio_button);
        }
    }
}
