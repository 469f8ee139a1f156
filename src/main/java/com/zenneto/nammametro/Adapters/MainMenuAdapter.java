/*
 * Renders the home menu grid from KeyValueModel rows whose value is an icon drawable resource id
 * and whose key is a numeric menu id. onBindViewHolder parses both, then picks the label text and
 * icon width by menu id. It converts that width from dp to pixels and installs an
 * OptionClickListener carrying the menu id with kind 0. When tapped, that listener forwards the id
 * to this adapter's ItemSelectionListener through onItemSelected2 if AppUtils.shouldHandleClick
 * allows it. Locale is applied before each row is inflated, so layout strings follow the chosen
 * language.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.KeyValueModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppConfig;

import java.util.ArrayList;

public final class MainMenuAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Each entry's value must parse as an int drawable id and its key must be a numeric String;
     * otherwise binding throws NumberFormatException or ClassCastException.
     */
    public ArrayList<KeyValueModel> menuItems;

    /**
     * Receives the menu id, not the row position, because OptionClickListener is built with menuId
     * in its position slot.
     */
    public com.zenneto.nammametro.Interfaces.ItemSelectionListener listener;

    public MainMenuAdapter(Context context, ArrayList<KeyValueModel> list, com.zenneto.nammametro.Interfaces.ItemSelectionListener monitor) {
        this.menuItems = list;
        this.context = context;
        this.listener = monitor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Applied before inflation so the inflated layout resolves resources in the selected
        // language.
        AppUtils.applyLocale(context);
        LayoutInflater LI = LayoutInflater.from(viewGroup.getContext());
        View v = LI.inflate(R.layout.adapter_main_menu,
                viewGroup, false);
        return new MainMenuViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MainMenuViewHolder) holder).iconView.setBackgroundResource(Integer.parseInt(menuItems.get(position).getValue()));
        // The key is cast to String and parsed, so a key such as "8" selects the QR ticket entry
        // below.
        int menuId = Integer.parseInt((String) menuItems.get(position).getKey());
        // Fallback label chosen by the stored language: uiPassNameEng for "en", otherwise
        // uiPassNameKan; only id 11 keeps it, because every other case overwrites menuText.
        String menuText = (ApplicationClass.preferences.getLanguage().equals("en")) ? AppConfig.uiPassNameEng : AppConfig.uiPassNameKan;
        // Width in dp, later scaled by display density; for example 43 dp at density 2.75 gives
        // round(118.25) = 118 px, and 40 dp gives 110 px.
        int imageSize = 40;
        // Ids 6 and 7 keep the 40 dp width; every other id, known or not, uses 43 dp.
        switch (menuId) {
            case 1:
                menuText = UiTexts.menuTopUp;
                imageSize = 43;
                break;
            case 2:
                menuText = UiTexts.menuTimetable;
                imageSize = 43;
                break;
            case 3:
                menuText = UiTexts.menuMap;
                imageSize = 43;
                break;
            case 4:
                menuText = UiTexts.menuFare;
                imageSize = 43;
                break;
            case 5:
                menuText = UiTexts.menuCare;
                imageSize = 43;
                break;
            case 6:
                menuText = UiTexts.menuSupport;
                break;
            case 7:
                menuText = UiTexts.menuFeedback;
                break;
            case 8:
                menuText = UiTexts.menuQrTicket;
                imageSize = 43;
                break;
            case 11:
                imageSize = 43;
                break;
            // Any id without a case, such as 9 or 10, gets a literal placeholder label.
            default:
                menuText = "Default Menu";
                imageSize = 43;
                break;
        }

        ((MainMenuViewHolder) holder).labelText.setText(menuText);
        // Get the LayoutParams of the ImageView
        ViewGroup.LayoutParams layoutParams = ((MainMenuViewHolder) holder).iconView.getLayoutParams();

        // Convert the size from dp to pixels
        int scaledSizeInPixels = Math.round(imageSize * ((MainMenuViewHolder) holder).iconView.getContext().getResources().getDisplayMetrics().density);

        // Set the new width
        layoutParams.width = scaledSizeInPixels;

        // Apply the updated LayoutParams
        ((MainMenuViewHolder) holder).iconView.setLayoutParams(layoutParams);

        (((MainMenuViewHolder) holder).cardLayout).setOnClickListener(new OptionClickListener(this, menuId, 0));
    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    /**
     * Inner class that finds the card, icon and label views once per inflated row so binding only
     * updates them.
     */
    public final class MainMenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cardLayout;
        public ImageView iconView;
        public TextView labelText;

        public MainMenuViewHolder(View itemView) {
            super(itemView);
            // The card layout, not the whole item view, receives the click listener set in
            // onBindViewHolder.
            cardLayout = itemView.findViewById(R.id.cardview_home_pane);
            iconView = itemView.findViewById(R.id.image_menu_icon);
            labelText = itemView.findViewById(R.id.text_menu_label);
        }
    }
}
