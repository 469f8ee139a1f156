/*
 * Lists the reward terms of a store offer passed in the arguments under "reward_list". The title
 * shows the offer title, a styled terms link sits under it, and the offer's brand description
 * entries fill a RewardsTermsAdapter list. The offer is read in onAttach and every use checks for
 * null, so a missing argument shows empty views. Creating the view saves a branding page analytics
 * event, and tapping the link or the icon dismisses the sheet.
 */
package com.renvalio.compare;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvalio.compare.databinding.ListScreenBinding;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom sheet that lists the reward terms of a store offer.
 */
public final class RewardTermsBottomSheet extends BottomSheetDialogFragment {
    /**
     * STYLE_NORMAL comes from DialogFragment.
     */
    public static final int DEFAULT_STYLE =  STYLE_NORMAL;
    public CHEGStoreOffers rewardOffer;
    public RewardsTermsAdapter adapter;
    public ListScreenBinding binding;
    public RewardTermsBottomSheet(){
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Stays null when the key is missing, and each later read checks for that.
            rewardOffer = args.getParcelable("reward_list");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment style must be set before its dialog exists, so this belongs in onCreate.
        setStyle(DEFAULT_STYLE, StyleResourceIds.tcDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is returned from onCreateView rather than attached to container here.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_cheg_rewards_terms, container, false, null);
        binding.titleText.setText(rewardOffer != null ? rewardOffer.getOfferTitle() : null);
        binding.subtitleText.setText(Html.fromHtml("Rewards <font color=\"#009AEE\"><u>Terms  &amp; Conditions</u></font>"));
        // The terms link closes the sheet instead of opening anything.
        binding.subtitleText.setOnClickListener(v -> dismiss());
        binding.iconImage.setOnClickListener(v -> dismiss());
        adapter = new RewardsTermsAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The brand description list, or null when there is no offer, goes to the adapter.
        adapter.submitList(rewardOffer != null ? rewardOffer.getBrandDescription() : null);

        String siteId = rewardOffer != null ? rewardOffer.getSiteId() : null ;
        String pageName = PageName2.BRANDING_PAGE.getPage();
        String clientTimeStamp;
        try {
            // Locale.ENGLISH fixes digit and text form; the pattern gives local time to
            // milliseconds with no zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            format.setLenient(true);
            clientTimeStamp = format.format(new Date());
        } catch (Exception e) {
            Log.e("Exception", String.valueOf(e));
            // A formatting failure is logged and the event goes out with an empty timestamp.
            clientTimeStamp = "";
        }
        String evenName = EventName.EVENT_NAME_PAGE.getType();
        String clickComponent = PageName.STORE.getPage();

        // Fields in order are siteId, the branding page name, the timestamp, the page event type
        // and the store component.
        AnalyticsTracker.saveEvent( new CHEGEvents(siteId, pageName, clientTimeStamp, evenName, clickComponent));


        return binding.getRoot();
    }

}
