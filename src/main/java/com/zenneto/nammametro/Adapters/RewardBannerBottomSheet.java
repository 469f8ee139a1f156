/*
 * Shows a bottom sheet holding a banner image loaded from a URL, and opens a reward link when the
 * banner card is tapped. The two strings travel in the fragment arguments, so a sheet the system
 * recreates through the empty constructor gets them back in onCreateView. Taps reach
 * ViewClickRouter, built with code 4 and this sheet as its ItemSelectionListener.
 */
package com.zenneto.nammametro.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenneto.nammametro.Activity.ViewClickRouter;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RewardBannerBottomSheet extends BottomSheetDialogFragment implements ItemSelectionListener {

    private String imageUrl;
    public String rewardLink;

    /** For the system, which recreates the sheet from its arguments. */
    public RewardBannerBottomSheet() {
    }

    public RewardBannerBottomSheet(String imageUrl, String rewardLink) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putString("rewardLink", rewardLink);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Read here rather than in the constructor so both construction paths end in the same
        // state. requireArguments throws if the sheet has no arguments, and a missing key yields
        // null.
        imageUrl = requireArguments().getString("imageUrl");
        rewardLink = requireArguments().getString("rewardLink");
        return inflater.inflate(R.layout.layout_reward_banner_bottomsheet,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
       ImageView bannerImageView = view.findViewById(R.id.bannerImage);
       CardView rewardCard = view.findViewById(R.id.rewardCard);

        // Load image using Glide
        Glide.with(requireContext())
                .load(imageUrl)
                .into(bannerImageView);

        rewardCard.setOnClickListener(new ViewClickRouter(4,this));

    }

    /**
     * The id is ignored; any selection opens rewardLink.
     */
    @Override
    public void onItemSelected2(int id) {
        AppUtils.startRequest(requireContext(),rewardLink);
    }
}
