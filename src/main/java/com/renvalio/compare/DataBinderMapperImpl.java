/*
 * Maps Android layout resource ids to the view-binding classes that wrap an inflated view of that
 * layout, for the androidx data binding library. The static initializer fills layoutCodes, which
 * turns each layout id into a private code from 1 to 184 before any method runs. getDataBinder
 * looks up that code, requires the root view to carry a tag, and picks one of four blocks of 50
 * codes. The block's switch compares the tag with the exact "layout/<name>_0" string and then
 * builds the matching binding class. getLayoutId works the other way, from a tag string back to a
 * layout id, and convertBrIdToString turns a BR variable id into a field name.
 */
package com.renvalio.compare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.databinding.AccountFragmentBinding;
import com.renvalio.compare.databinding.ActivateCardBindingImpl;
import com.renvalio.compare.databinding.AmountInputBinding;
import com.renvalio.compare.databinding.AnnouncementBannerBinding;
import com.renvalio.compare.databinding.AnnouncementBinding;
import com.renvalio.compare.databinding.BannerBinding;
import com.renvalio.compare.databinding.BannerBinding2;
import com.renvalio.compare.databinding.BannerPagerBinding;
import com.renvalio.compare.databinding.BestDealFilterBinding;
import com.renvalio.compare.databinding.BestDealItemBinding;
import com.renvalio.compare.databinding.BestDealsBinding;
import com.renvalio.compare.databinding.BestSellerItemBinding;
import com.renvalio.compare.databinding.BestSellersFilterItemBinding;
import com.renvalio.compare.databinding.BottomSheetPagerBinding;
import com.renvalio.compare.databinding.CardDetailBindingImpl;
import com.renvalio.compare.databinding.CashbackItemBinding;
import com.renvalio.compare.databinding.CategoriesBinding;
import com.renvalio.compare.databinding.CategoryFilterItemBindingImpl;
import com.renvalio.compare.databinding.CategoryItemBinding4;
import com.renvalio.compare.databinding.CategoryItemBinding6;
import com.renvalio.compare.databinding.CategoryListBinding;
import com.renvalio.compare.databinding.CategoryListBindingImpl;
import com.renvalio.compare.databinding.SearchPredictionItemBinding;
import com.renvalio.compare.databinding.CheckableItemBinding;
import com.renvalio.compare.databinding.CheckoutBinding;
import com.renvalio.compare.databinding.FilterItemBinding;
import com.renvalio.compare.databinding.CountLayoutBindingImpl;
import com.renvalio.compare.databinding.CloPagerBindingImpl;
import com.renvalio.compare.databinding.CompareFilterBinding2;
import com.renvalio.compare.databinding.ContactFormBindingImpl;
import com.renvalio.compare.databinding.ContactUsBindingImpl;
import com.renvalio.compare.databinding.CountViewBindingImpl;
import com.renvalio.compare.databinding.CouponCopyBinding;
import com.renvalio.compare.databinding.CouponDetailBinding;
import com.renvalio.compare.databinding.CouponFilterItemBindingImpl;
import com.renvalio.compare.databinding.CouponItemBinding;
import com.renvalio.compare.databinding.CouponLayoutBinding;
import com.renvalio.compare.databinding.CouponListBinding;
import com.renvalio.compare.databinding.CouponTermsBinding;
import com.renvalio.compare.databinding.CouponsDialogBinding;
import com.renvalio.compare.databinding.DialogMessageBinding;
import com.renvalio.compare.databinding.DiscountFilterBinding2;
import com.renvalio.compare.databinding.DiscountFilterBinding4;
import com.renvalio.compare.databinding.DiscountsBinding;
import com.renvalio.compare.databinding.EarningsSummaryBinding;
import com.renvalio.compare.databinding.EasyNavBinding2;
import com.renvalio.compare.databinding.EasyNavItemBinding2;
import com.renvalio.compare.databinding.EmptyResultBindingImpl;
import com.renvalio.compare.databinding.EmptyResultListBinding;
import com.renvalio.compare.databinding.ErrorImageBinding;
import com.renvalio.compare.databinding.ErrorLayoutBinding;
import com.renvalio.compare.databinding.FeedbackBinding;
import com.renvalio.compare.databinding.FilterPanelBinding;
import com.renvalio.compare.databinding.FilterPanelBinding2;
import com.renvalio.compare.databinding.FilterSearchBinding;
import com.renvalio.compare.databinding.FilterSheetBinding;
import com.renvalio.compare.databinding.GiftCardAmountBinding;
import com.renvalio.compare.databinding.GiftCardDetailBinding;
import com.renvalio.compare.databinding.GiftCardDetailBindingImpl;
import com.renvalio.compare.databinding.GiftCardFilterItemBinding;
import com.renvalio.compare.databinding.GiftCardHistoryBinding2;
import com.renvalio.compare.databinding.GiftCardHistoryItemBinding;
import com.renvalio.compare.databinding.GiftCardItemBinding3;
import com.renvalio.compare.databinding.GiftCardItemBindingImpl2;
import com.renvalio.compare.databinding.GiftCardListBinding;
import com.renvalio.compare.databinding.GiftCardRecyclerBinding;
import com.renvalio.compare.databinding.GiftCardRewardsBinding;
import com.renvalio.compare.databinding.GiftCardSearchBinding;
import com.renvalio.compare.databinding.GiftCardItemBindingImpl;
import com.renvalio.compare.databinding.GiftCardItemBinding4;
import com.renvalio.compare.databinding.GiftCardsActivityBindingImpl;
import com.renvalio.compare.databinding.HealthFilterItemBinding;
import com.renvalio.compare.databinding.HealthSiteBinding;
import com.renvalio.compare.databinding.HomeBinding;
import com.renvalio.compare.databinding.HomeScreenBinding;
import com.renvalio.compare.databinding.HowToRedeemBindingImpl;
import com.renvalio.compare.databinding.InterstitialBannerBinding;
import com.renvalio.compare.databinding.LocalOfferCardBinding;
import com.renvalio.compare.databinding.LocalOfferItemBinding;
import com.renvalio.compare.databinding.MainActivityBinding2;
import com.renvalio.compare.databinding.MainTabsBinding;
import com.renvalio.compare.databinding.MoreInfoBinding;
import com.renvalio.compare.databinding.MyBrandCardsBindingImpl;
import com.renvalio.compare.databinding.OfferCardBinding2;
import com.renvalio.compare.databinding.NameDialogBinding;
import com.renvalio.compare.databinding.CategoryItemBinding2;
import com.renvalio.compare.databinding.NoResultPageBinding;
import com.renvalio.compare.databinding.NotificationDialogBindingImpl;
import com.renvalio.compare.databinding.OfferCardBinding;
import com.renvalio.compare.databinding.OfferDetailBinding;
import com.renvalio.compare.databinding.OfferDetailBinding3;
import com.renvalio.compare.databinding.OfferDetailBindingImpl;
import com.renvalio.compare.databinding.OfferDetailsBinding;
import com.renvalio.compare.databinding.OfferDialogBinding;
import com.renvalio.compare.databinding.OfferItemBinding;
import com.renvalio.compare.databinding.OfferItemBindingImpl;
import com.renvalio.compare.databinding.OfferTextBinding;
import com.renvalio.compare.databinding.OffersPageBindingImpl;
import com.renvalio.compare.databinding.OffersSectionBinding;
import com.renvalio.compare.databinding.OrderDetailBindingImpl;
import com.renvalio.compare.databinding.PagerScreenBinding;
import com.renvalio.compare.databinding.ParentContainerBinding;
import com.renvalio.compare.databinding.ParentContainerBinding2;
import com.renvalio.compare.databinding.PaymentHistoryBinding;
import com.renvalio.compare.databinding.PopularSearchItemBindingImpl;
import com.renvalio.compare.databinding.PopularSearchItemBindingImpl2;
import com.renvalio.compare.databinding.ProductItemBinding2;
import com.renvalio.compare.databinding.ProductItemBindingImpl;
import com.renvalio.compare.databinding.RecentSearchItemBinding;
import com.renvalio.compare.databinding.RedeemAmountBindingImpl;
import com.renvalio.compare.databinding.RedeemFailureDialogBinding;
import com.renvalio.compare.databinding.RedeemFragmentBinding;
import com.renvalio.compare.databinding.EasyNavItemBinding;
import com.renvalio.compare.databinding.RedeemPointsBinding;
import com.renvalio.compare.databinding.RedeemStepsBindingImpl;
import com.renvalio.compare.databinding.RedeemTermsBinding;
import com.renvalio.compare.databinding.RegisterBindingImpl;
import com.renvalio.compare.databinding.ResultListBinding;
import com.renvalio.compare.databinding.RewardBinding;
import com.renvalio.compare.databinding.RewardDetailsBinding;
import com.renvalio.compare.databinding.RewardRateBinding;
import com.renvalio.compare.databinding.RewardRateBinding2;
import com.renvalio.compare.databinding.PopUpBindingImpl;
import com.renvalio.compare.databinding.RewardsBinding;
import com.renvalio.compare.databinding.RewardsInfoBinding;
import com.renvalio.compare.databinding.RewardsWebBinding;
import com.renvalio.compare.databinding.RupeeTermsBinding;
import com.renvalio.compare.databinding.ScratchCardBinding3;
import com.renvalio.compare.databinding.ScratchCardBinding4;
import com.renvalio.compare.databinding.ScratchCardBindingImpl;
import com.renvalio.compare.databinding.SearchBarBinding;
import com.renvalio.compare.databinding.SearchBinding2;
import com.renvalio.compare.databinding.SearchFilterBindingImpl;
import com.renvalio.compare.databinding.SearchFragmentBinding;
import com.renvalio.compare.databinding.SearchFragmentBinding2;
import com.renvalio.compare.databinding.SearchFragmentBinding3;
import com.renvalio.compare.databinding.SearchResultsActivityBinding;
import com.renvalio.compare.databinding.SearchPageBinding;
import com.renvalio.compare.databinding.SearchPageBinding2;
import com.renvalio.compare.databinding.SearchResultItemBinding;
import com.renvalio.compare.databinding.SearchResultItemBinding2;
import com.renvalio.compare.databinding.SearchScreenBindingImpl;
import com.renvalio.compare.databinding.SendAsGiftBinding;
import com.renvalio.compare.databinding.SendGiftBinding;
import com.renvalio.compare.databinding.ShoppingTripItemBinding;
import com.renvalio.compare.databinding.OrderItemBindingImpl;
import com.renvalio.compare.databinding.SignUpBinding;
import com.renvalio.compare.databinding.SingleRecyclerBinding;
import com.renvalio.compare.databinding.SortDiscountsBindingImpl;
import com.renvalio.compare.databinding.SortOptionsBinding;
import com.renvalio.compare.databinding.StoreCardDetailBinding;
import com.renvalio.compare.databinding.StoreCashbackBinding;
import com.renvalio.compare.databinding.CheckImageBinding;
import com.renvalio.compare.databinding.GiftCardItemBindingImpl3;
import com.renvalio.compare.databinding.StoreCardBinding3;
import com.renvalio.compare.databinding.StoreItemBinding4;
import com.renvalio.compare.databinding.OfferCardBindingImpl;
import com.renvalio.compare.databinding.StoreRewardsBinding;
import com.renvalio.compare.databinding.StoreCardBinding2;
import com.renvalio.compare.databinding.StoreRewardBinding;
import com.renvalio.compare.databinding.StoresBinding;
import com.renvalio.compare.databinding.StoresListBinding;
import com.renvalio.compare.databinding.TabPagerBinding;
import com.renvalio.compare.databinding.TabPagerBinding4;
import com.renvalio.compare.databinding.TabPagerBinding5;
import com.renvalio.compare.databinding.TabbedPagerBinding;
import com.renvalio.compare.databinding.TermsBindingImpl;
import com.renvalio.compare.databinding.TermsDialogBindingImpl;
import com.renvalio.compare.databinding.ToolbarBinding;
import com.renvalio.compare.databinding.PopularSearchItemBinding;
import com.renvalio.compare.databinding.PaymentHistoryItemBinding;
import com.renvalio.compare.databinding.TrendingCategoryItemBinding;
import com.renvalio.compare.databinding.TrendingProductItemBindingImpl;
import com.renvalio.compare.databinding.TrendingBinding;
import com.renvalio.compare.databinding.TrendingProductsBinding;
import com.renvalio.compare.databinding.SingleTextBinding;
import com.renvalio.compare.databinding.TrendingStoresBinding;
import com.renvalio.compare.databinding.TrendingCategoryBinding2;
import com.renvalio.compare.databinding.TutorialBinding;
import com.renvalio.compare.databinding.TutorialsBinding;
import com.renvalio.compare.databinding.VoucherItemBinding;
import com.renvalio.compare.databinding.VouchersBinding;
import com.renvalio.compare.databinding.WebPageBinding;
import com.renvalio.compare.databinding.WebViewToolbarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper. The data binding library asks it for a ViewDataBinding
 * when a layout is inflated or bound. It returns null for layouts it does not know, which lets
 * other mappers answer for them. The pairing of each layout with a binding class lives only in the
 * switch cases below. The class names do not follow the layout names (for example,
 * fragment_cheg_health builds SearchPageBinding), so look up the case for a layout instead of
 * inferring it from a class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids from LayoutIds and values are the codes 1 to 184 that the
     * switches use. The field is public and static, so bindFragmentLayout callers and getLayoutId
     * read the same table. A layout that is not in the table reads back as 0 through
     * SparseIntArray.get. Every check in this class relies on that 0 default to mean "not handled
     * here".
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The initial capacity of 184 equals the number of put calls below, so the array does not
        // need to grow while the table is filled. Adding a layout still works past this size
        // because SparseIntArray grows as needed. The capacity is only a sizing hint, not a limit.
        SparseIntArray sparseIntArray = new SparseIntArray(184);
        // The field is assigned before the puts. The puts go through the local variable, which
        // points to the same object, so the table is complete once class initialization ends.
        // Nothing else writes to layoutCodes after this block.
        layoutCodes = sparseIntArray;
        // The codes follow the order of these put calls, from 1 to 184 with no gaps. getDataBinder
        // splits codes into groups of 50 by arithmetic, so a code must land in the group whose
        // switch has its case. Renumbering an entry means moving its case to the matching switch,
        // or getDataBinder returns null for it. If two LayoutIds constants had the same value, the
        // later put would overwrite the earlier code.
        sparseIntArray.put(LayoutIds.activity_cheg_account_info, 1);
        sparseIntArray.put(LayoutIds.activity_cheg_landing, 2);
        sparseIntArray.put(LayoutIds.activity_cheg_web_view, 3);
        sparseIntArray.put(LayoutIds.activity_chegmy_payment_history_detail_dialog, 4);
        sparseIntArray.put(LayoutIds.bottomsheet_cheg_one_stop_shopping, 5);
        sparseIntArray.put(LayoutIds.cheg_coupon_offer_item, 6);
        sparseIntArray.put(LayoutIds.cheg_giftcard_offer, 7);
        sparseIntArray.put(LayoutIds.cheg_include_home_deal, 8);
        sparseIntArray.put(LayoutIds.cheg_include_home_top_category, 9);
        sparseIntArray.put(LayoutIds.cheg_include_layout_easy_nav, 10);
        sparseIntArray.put(LayoutIds.cheg_item_clo, 11);
        sparseIntArray.put(LayoutIds.cheg_item_easy_nav, 12);
        sparseIntArray.put(LayoutIds.cheg_item_reward, 13);
        sparseIntArray.put(LayoutIds.cheg_layout_loading, 14);
        sparseIntArray.put(LayoutIds.cheg_my_brand_card_item, 15);
        sparseIntArray.put(LayoutIds.cheg_offer_item, 16);
        sparseIntArray.put(LayoutIds.cheg_purchased_brandcard_item, 17);
        sparseIntArray.put(LayoutIds.cheg_reward_rate_item, 18);
        sparseIntArray.put(LayoutIds.cheg_rewards_term_item, 19);
        sparseIntArray.put(LayoutIds.cheg_search_bar, 20);
        sparseIntArray.put(LayoutIds.cheg_sl_item, 21);
        sparseIntArray.put(LayoutIds.cheg_sl_recent_search_item, 22);
        sparseIntArray.put(LayoutIds.cheg_sl_similar_search_item, 23);
        sparseIntArray.put(LayoutIds.cheg_terms_and_conditions_item, 24);
        sparseIntArray.put(LayoutIds.cheg_terms_of_use_item, 25);
        sparseIntArray.put(LayoutIds.cheg_tool_bar, 26);
        sparseIntArray.put(LayoutIds.custom_dialog_layout, 27);
        sparseIntArray.put(LayoutIds.fragment_c_h_e_g_redeem_amount_bottom_sheet, 28);
        sparseIntArray.put(LayoutIds.fragment_c_h_e_g_voucher, 29);
        sparseIntArray.put(LayoutIds.fragment_c_h_e_gocal_offer_detailed, 30);
        sparseIntArray.put(LayoutIds.fragment_cheg_all_cl_place_offers, 31);
        sparseIntArray.put(LayoutIds.fragment_cheg_all_clo, 32);
        sparseIntArray.put(LayoutIds.fragment_cheg_announcement_banner, 33);
        sparseIntArray.put(LayoutIds.fragment_cheg_announcement_banner_tab, 34);
        sparseIntArray.put(LayoutIds.fragment_cheg_banner, 35);
        sparseIntArray.put(LayoutIds.fragment_cheg_banner_tab, 36);
        sparseIntArray.put(LayoutIds.fragment_cheg_best_deal, 37);
        sparseIntArray.put(LayoutIds.fragment_cheg_best_deal_filter, 38);
        sparseIntArray.put(LayoutIds.fragment_cheg_best_deal_offer, 39);
        sparseIntArray.put(LayoutIds.fragment_cheg_c_l_o_detail, 40);
        sparseIntArray.put(LayoutIds.fragment_cheg_c_l_o_info, 41);
        sparseIntArray.put(LayoutIds.fragment_cheg_category_filter, 42);
        sparseIntArray.put(LayoutIds.fragment_cheg_category_list, 43);
        sparseIntArray.put(LayoutIds.fragment_cheg_category_tabs_home, 44);
        sparseIntArray.put(LayoutIds.fragment_cheg_choose_gift_card_bottom_sheet, 45);
        sparseIntArray.put(LayoutIds.fragment_cheg_clo_activate_bottom_sheet, 46);
        sparseIntArray.put(LayoutIds.fragment_cheg_clo_filter, 47);
        sparseIntArray.put(LayoutIds.fragment_cheg_clo_place, 48);
        sparseIntArray.put(LayoutIds.fragment_cheg_clo_tabs, 49);
        // Code 50 is the last code of group 0, because (50 - 1) / 50 = 0. Its case is in the final
        // switch of getDataBinder, not in bindFragmentLayout.
        sparseIntArray.put(LayoutIds.fragment_cheg_contact_us, 50);
        // Code 51 starts group 1, because (51 - 1) / 50 = 1. Codes 51 to 100 are built by
        // bindFragmentLayout rather than by the inline switches in getDataBinder.
        sparseIntArray.put(LayoutIds.fragment_cheg_coupon, 51);
        sparseIntArray.put(LayoutIds.fragment_cheg_coupon_offer_bottomsheet, 52);
        sparseIntArray.put(LayoutIds.fragment_cheg_coupon_type_bottom_sheet, 53);
        sparseIntArray.put(LayoutIds.fragment_cheg_deal_coupon, 54);
        sparseIntArray.put(LayoutIds.fragment_cheg_deep_link_wrapper, 55);
        sparseIntArray.put(LayoutIds.fragment_cheg_disclaimer, 56);
        sparseIntArray.put(LayoutIds.fragment_cheg_enter_redeem_amount_bottom_sheet, 57);
        sparseIntArray.put(LayoutIds.fragment_cheg_exclusive_deals, 58);
        sparseIntArray.put(LayoutIds.fragment_cheg_feedback, 59);
        sparseIntArray.put(LayoutIds.fragment_cheg_gc_fail, 60);
        sparseIntArray.put(LayoutIds.fragment_cheg_gc_notify_bottomsheet, 61);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_buy_now, 62);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_category_filter, 63);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_detail, 64);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_history, 65);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_list, 66);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_order, 67);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_search, 68);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_terms, 69);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_terms_tab_dialog, 70);
        sparseIntArray.put(LayoutIds.fragment_cheg_gift_card_wrapper_bottom_sheet, 71);
        sparseIntArray.put(LayoutIds.fragment_cheg_giftcard, 72);
        sparseIntArray.put(LayoutIds.fragment_cheg_giftcard_processing_dialog, 73);
        sparseIntArray.put(LayoutIds.fragment_cheg_health, 74);
        sparseIntArray.put(LayoutIds.fragment_cheg_home, 75);
        sparseIntArray.put(LayoutIds.fragment_cheg_home_pop_up, 76);
        sparseIntArray.put(LayoutIds.fragment_cheg_my_brands_card_bottom_sheet, 77);
        sparseIntArray.put(LayoutIds.fragment_cheg_my_c_l_o, 78);
        sparseIntArray.put(LayoutIds.fragment_cheg_my_clo_offer_pager, 79);
        sparseIntArray.put(LayoutIds.fragment_cheg_my_gift_card_detail_dialog, 80);
        sparseIntArray.put(LayoutIds.fragment_cheg_notification_pop_up, 81);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_bottomsheet, 82);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_detail, 83);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_discount_dialog, 84);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_pager, 85);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_price_filter_dialog, 86);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_search, 87);
        sparseIntArray.put(LayoutIds.fragment_cheg_offer_terms_condition, 88);
        sparseIntArray.put(LayoutIds.fragment_cheg_offers, 89);
        sparseIntArray.put(LayoutIds.fragment_cheg_offers_list, 90);
        sparseIntArray.put(LayoutIds.fragment_cheg_other_amount_bottom_shet, 91);
        sparseIntArray.put(LayoutIds.fragment_cheg_overview, 92);
        sparseIntArray.put(LayoutIds.fragment_cheg_pay, 93);
        sparseIntArray.put(LayoutIds.fragment_cheg_payment_history, 94);
        sparseIntArray.put(LayoutIds.fragment_cheg_pending_shopping_info_pop_up, 95);
        sparseIntArray.put(LayoutIds.fragment_cheg_profile, 96);
        sparseIntArray.put(LayoutIds.fragment_cheg_register_dialog, 97);
        sparseIntArray.put(LayoutIds.fragment_cheg_reward, 98);
        sparseIntArray.put(LayoutIds.fragment_cheg_reward_rate, 99);
        // Code 100 is the last code of group 1, because (100 - 1) / 50 = 1, so bindFragmentLayout
        // still handles it. Code 101 on the next line gives 100 / 50 = 2 and moves into the group
        // 2 switch.
        sparseIntArray.put(LayoutIds.fragment_cheg_reward_redeem, 100);
        sparseIntArray.put(LayoutIds.fragment_cheg_reward_tab_bottom_sheet, 101);
        sparseIntArray.put(LayoutIds.fragment_cheg_rewards_terms, 102);
        sparseIntArray.put(LayoutIds.fragment_cheg_save_gc_bottom_sheet, 103);
        sparseIntArray.put(LayoutIds.fragment_cheg_scratch_card, 104);
        sparseIntArray.put(LayoutIds.fragment_cheg_scratch_card_bottom_sheet, 105);
        sparseIntArray.put(LayoutIds.fragment_cheg_scratched_giftcard, 106);
        sparseIntArray.put(LayoutIds.fragment_cheg_search, 107);
        sparseIntArray.put(LayoutIds.fragment_cheg_search_animation_dialog, 108);
        sparseIntArray.put(LayoutIds.fragment_cheg_send_gc_bottom_sheet, 109);
        sparseIntArray.put(LayoutIds.fragment_cheg_store, 110);
        sparseIntArray.put(LayoutIds.fragment_cheg_store_filter, 111);
        sparseIntArray.put(LayoutIds.fragment_cheg_store_offer, 112);
        sparseIntArray.put(LayoutIds.fragment_cheg_store_offers, 113);
        sparseIntArray.put(LayoutIds.fragment_cheg_store_pager, 114);
        sparseIntArray.put(LayoutIds.fragment_cheg_store_reward, 115);
        sparseIntArray.put(LayoutIds.fragment_cheg_store_search, 116);
        sparseIntArray.put(LayoutIds.fragment_cheg_t_c, 117);
        sparseIntArray.put(LayoutIds.fragment_cheg_terms_of_use, 118);
        sparseIntArray.put(LayoutIds.fragment_cheg_top_store, 119);
        sparseIntArray.put(LayoutIds.fragment_cheg_trending_categories, 120);
        sparseIntArray.put(LayoutIds.fragment_cheg_trending_sort_bottom_sheet, 121);
        sparseIntArray.put(LayoutIds.fragment_cheg_trending_store, 122);
        sparseIntArray.put(LayoutIds.fragment_cheg_tutorial, 123);
        sparseIntArray.put(LayoutIds.fragment_cheg_user_detail, 124);
        sparseIntArray.put(LayoutIds.fragment_cheg_web_view_bottom_sheet, 125);
        sparseIntArray.put(LayoutIds.fragment_clo_offer_pager, 126);
        sparseIntArray.put(LayoutIds.item_cheg_best_deal_filter_type, 127);
        sparseIntArray.put(LayoutIds.item_cheg_best_deal_filters, 128);
        sparseIntArray.put(LayoutIds.item_cheg_best_deal_offer, 129);
        sparseIntArray.put(LayoutIds.item_cheg_best_seller_filter_type, 130);
        sparseIntArray.put(LayoutIds.item_cheg_best_seller_filter_values, 131);
        sparseIntArray.put(LayoutIds.item_cheg_category, 132);
        sparseIntArray.put(LayoutIds.item_cheg_category_filter, 133);
        sparseIntArray.put(LayoutIds.item_cheg_category_list, 134);
        sparseIntArray.put(LayoutIds.item_cheg_coupon_type_filter, 135);
        sparseIntArray.put(LayoutIds.item_cheg_coupons, 136);
        sparseIntArray.put(LayoutIds.item_cheg_featured_category_banner, 137);
        sparseIntArray.put(LayoutIds.item_cheg_gift_card_filter, 138);
        sparseIntArray.put(LayoutIds.item_cheg_gift_card_filter_type, 139);
        sparseIntArray.put(LayoutIds.item_cheg_gift_card_history, 140);
        sparseIntArray.put(LayoutIds.item_cheg_gift_card_list, 141);
        sparseIntArray.put(LayoutIds.item_cheg_health, 142);
        sparseIntArray.put(LayoutIds.item_cheg_health_filters, 143);
        sparseIntArray.put(LayoutIds.item_cheg_home_clo, 144);
        sparseIntArray.put(LayoutIds.item_cheg_home_popular_search, 145);
        sparseIntArray.put(LayoutIds.item_cheg_home_top_gift_cards, 146);
        sparseIntArray.put(LayoutIds.item_cheg_offer_discount, 147);
        sparseIntArray.put(LayoutIds.item_cheg_offer_discount_price_filter, 148);
        sparseIntArray.put(LayoutIds.item_cheg_payment_history, 149);
        sparseIntArray.put(LayoutIds.item_cheg_popular_search, 150);
        // Code 151 starts group 3, because 150 / 50 = 3. Group 3 covers codes 151 to 184 here. A
        // code up to 200 would also fall in group 3 but would find no case in that switch.
        sparseIntArray.put(LayoutIds.item_cheg_redeem, 151);
        sparseIntArray.put(LayoutIds.item_cheg_scratch_card, 152);
        sparseIntArray.put(LayoutIds.item_cheg_search_best_seller, 153);
        sparseIntArray.put(LayoutIds.item_cheg_search_gift_card, 154);
        sparseIntArray.put(LayoutIds.item_cheg_search_offers, 155);
        sparseIntArray.put(LayoutIds.item_cheg_search_store, 156);
        sparseIntArray.put(LayoutIds.item_cheg_search_trending_products, 157);
        sparseIntArray.put(LayoutIds.item_cheg_shopping_trips, 158);
        sparseIntArray.put(LayoutIds.item_cheg_store, 159);
        sparseIntArray.put(LayoutIds.item_cheg_store_filter, 160);
        sparseIntArray.put(LayoutIds.item_cheg_store_gift_cards, 161);
        sparseIntArray.put(LayoutIds.item_cheg_store_list, 162);
        sparseIntArray.put(LayoutIds.item_cheg_store_offers, 163);
        sparseIntArray.put(LayoutIds.item_cheg_top_search_suggestion, 164);
        sparseIntArray.put(LayoutIds.item_cheg_transaction_history, 165);
        sparseIntArray.put(LayoutIds.item_cheg_trending_categories, 166);
        sparseIntArray.put(LayoutIds.item_cheg_trending_category_product, 167);
        sparseIntArray.put(LayoutIds.item_cheg_trending_store, 168);
        sparseIntArray.put(LayoutIds.item_cheg_trending_sub_category, 169);
        sparseIntArray.put(LayoutIds.item_cheg_voucher, 170);
        sparseIntArray.put(LayoutIds.item_clo_filter, 171);
        sparseIntArray.put(LayoutIds.item_clo_filter_type, 172);
        sparseIntArray.put(LayoutIds.item_my_clo, 173);
        sparseIntArray.put(LayoutIds.item_search_giftcard, 174);
        sparseIntArray.put(LayoutIds.layout_cheg_empty_result, 175);
        sparseIntArray.put(LayoutIds.layout_cheg_error_page, 176);
        sparseIntArray.put(LayoutIds.rewards_activitated_dialog_layout, 177);
        sparseIntArray.put(LayoutIds.search_item_cheg_category, 178);
        sparseIntArray.put(LayoutIds.search_item_cheg_nav_category, 179);
        sparseIntArray.put(LayoutIds.search_item_cheg_offer, 180);
        sparseIntArray.put(LayoutIds.search_item_cheg_product, 181);
        sparseIntArray.put(LayoutIds.search_item_cheg_recent_search, 182);
        sparseIntArray.put(LayoutIds.search_item_cheg_store, 183);
        // Code 184 is the highest code in the table, and the 184 put calls match the capacity
        // given to the constructor. A new layout added after it would get code 185 in group 3, and
        // it needs a case in the group 3 switch of getDataBinder.
        sparseIntArray.put(LayoutIds.search_list_cheg_fragment, 184);
    }

    /**
     * Builds the binding for codes 51 to 100, that is group 1. The code argument must be a value
     * from layoutCodes, not a raw layout id. Passing the layout id of fragment_cheg_home instead
     * of its code 75 would miss every case. This method does not check the tag for null itself; a
     * null tag fails the string comparison and reaches the exception. Codes outside 51 to 100 give
     * null.
     */
    public static ViewDataBinding bindFragmentLayout(DataBindingComponent component, View view, int code, Object tag) {
        switch (code) {
            // The literal is the receiver of equals, so a null tag or a tag that is not a String
            // returns false without a NullPointerException. In both cases control reaches the
            // throw. The tag must match exactly, including the "layout/" prefix and the "_0"
            // suffix. A root view whose tag ends in another suffix is rejected, not bound.
            case 51:
                if ("layout/fragment_cheg_coupon_0".equals(tag)) {
                    // The binding is built from the component and the root view. The view must
                    // already be inflated from fragment_cheg_coupon, because the tag check above
                    // is the only link between the code and the view.
                    return new CouponLayoutBinding(component, view);
                }
                // Throws an IllegalArgumentException when the view's tag does not name this
                // layout. The message comes from ErrorLogger.concat with the fixed text and the
                // received tag, so the log shows which tag arrived. The case never falls through
                // to the next case, because every branch either returns or throws.
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_coupon is invalid. Received: ", tag));
            case 52:
                if ("layout/fragment_cheg_coupon_offer_bottomsheet_0".equals(tag)) {
                    return new CouponsDialogBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_coupon_offer_bottomsheet is invalid. Received: ", tag));
            case 53:
                if ("layout/fragment_cheg_coupon_type_bottom_sheet_0".equals(tag)) {
                    return new FilterPanelBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_coupon_type_bottom_sheet is invalid. Received: ", tag));
            case 54:
                if ("layout/fragment_cheg_deal_coupon_0".equals(tag)) {
                    return new BottomSheetPagerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_deal_coupon is invalid. Received: ", tag));
            case 55:
                if ("layout/fragment_cheg_deep_link_wrapper_0".equals(tag)) {
                    return new ParentContainerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_deep_link_wrapper is invalid. Received: ", tag));
            case 56:
                if ("layout/fragment_cheg_disclaimer_0".equals(tag)) {
                    return new DialogMessageBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_disclaimer is invalid. Received: ", tag));
            case 57:
                if ("layout/fragment_cheg_enter_redeem_amount_bottom_sheet_0".equals(tag)) {
                    // Code 57 builds RedeemAmountBindingImpl, a class whose name ends in Impl,
                    // while most cases build classes without that suffix. The class named here is
                    // the one this layout gets, whatever its name. Changing the class means
                    // editing only this case.
                    return new RedeemAmountBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_enter_redeem_amount_bottom_sheet is invalid. Received: ", tag));
            case 58:
                if ("layout/fragment_cheg_exclusive_deals_0".equals(tag)) {
                    return new OffersSectionBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_exclusive_deals is invalid. Received: ", tag));
            case 59:
                if ("layout/fragment_cheg_feedback_0".equals(tag)) {
                    return new FeedbackBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_feedback is invalid. Received: ", tag));
            case 60:
                if ("layout/fragment_cheg_gc_fail_0".equals(tag)) {
                    return new RedeemFailureDialogBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gc_fail is invalid. Received: ", tag));
            case 61:
                if ("layout/fragment_cheg_gc_notify_bottomsheet_0".equals(tag)) {
                    return new ContactFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gc_notify_bottomsheet is invalid. Received: ", tag));
            case 62:
                if ("layout/fragment_cheg_gift_card_buy_now_0".equals(tag)) {
                    return new CheckoutBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_buy_now is invalid. Received: ", tag));
            case 63:
                if ("layout/fragment_cheg_gift_card_category_filter_0".equals(tag)) {
                    return new FilterSheetBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_category_filter is invalid. Received: ", tag));
            case 64:
                if ("layout/fragment_cheg_gift_card_detail_0".equals(tag)) {
                    return new RedeemStepsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_detail is invalid. Received: ", tag));
            case 65:
                if ("layout/fragment_cheg_gift_card_history_0".equals(tag)) {
                    return new GiftCardHistoryBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_history is invalid. Received: ", tag));
            case 66:
                if ("layout/fragment_cheg_gift_card_list_0".equals(tag)) {
                    return new PagerScreenBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_list is invalid. Received: ", tag));
            case 67:
                if ("layout/fragment_cheg_gift_card_order_0".equals(tag)) {
                    return new GiftCardDetailBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_order is invalid. Received: ", tag));
            case 68:
                if ("layout/fragment_cheg_gift_card_search_0".equals(tag)) {
                    return new GiftCardsActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_search is invalid. Received: ", tag));
            case 69:
                if ("layout/fragment_cheg_gift_card_terms_0".equals(tag)) {
                    return new RedeemTermsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_terms is invalid. Received: ", tag));
            case 70:
                if ("layout/fragment_cheg_gift_card_terms_tab_dialog_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_terms_tab_dialog is invalid. Received: ", tag));
            case 71:
                if ("layout/fragment_cheg_gift_card_wrapper_bottom_sheet_0".equals(tag)) {
                    return new ParentContainerBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_gift_card_wrapper_bottom_sheet is invalid. Received: ", tag));
            case 72:
                if ("layout/fragment_cheg_giftcard_0".equals(tag)) {
                    return new GiftCardListBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_giftcard is invalid. Received: ", tag));
            case 73:
                if ("layout/fragment_cheg_giftcard_processing_dialog_0".equals(tag)) {
                    return new TutorialsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_giftcard_processing_dialog is invalid. Received: ", tag));
            case 74:
                // Code 74 links fragment_cheg_health to SearchPageBinding. The pairing comes from
                // this case alone, not from the names. Code 89 below builds SearchPageBinding2 for
                // fragment_cheg_offers, a different class.
                if ("layout/fragment_cheg_health_0".equals(tag)) {
                    return new SearchPageBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_health is invalid. Received: ", tag));
            case 75:
                if ("layout/fragment_cheg_home_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_home is invalid. Received: ", tag));
            case 76:
                if ("layout/fragment_cheg_home_pop_up_0".equals(tag)) {
                    return new InterstitialBannerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_home_pop_up is invalid. Received: ", tag));
            case 77:
                if ("layout/fragment_cheg_my_brands_card_bottom_sheet_0".equals(tag)) {
                    return new MyBrandCardsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_my_brands_card_bottom_sheet is invalid. Received: ", tag));
            case 78:
                if ("layout/fragment_cheg_my_c_l_o_0".equals(tag)) {
                    return new ResultListBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_my_c_l_o is invalid. Received: ", tag));
            case 79:
                if ("layout/fragment_cheg_my_clo_offer_pager_0".equals(tag)) {
                    return new TabPagerBinding5(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_my_clo_offer_pager is invalid. Received: ", tag));
            case 80:
                if ("layout/fragment_cheg_my_gift_card_detail_dialog_0".equals(tag)) {
                    return new StoreCardDetailBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_my_gift_card_detail_dialog is invalid. Received: ", tag));
            case 81:
                if ("layout/fragment_cheg_notification_pop_up_0".equals(tag)) {
                    return new NotificationDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_notification_pop_up is invalid. Received: ", tag));
            case 82:
                if ("layout/fragment_cheg_offer_bottomsheet_0".equals(tag)) {
                    return new RewardsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_bottomsheet is invalid. Received: ", tag));
            case 83:
                if ("layout/fragment_cheg_offer_detail_0".equals(tag)) {
                    return new CouponDetailBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_detail is invalid. Received: ", tag));
            case 84:
                if ("layout/fragment_cheg_offer_discount_dialog_0".equals(tag)) {
                    return new SortDiscountsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_discount_dialog is invalid. Received: ", tag));
            case 85:
                if ("layout/fragment_cheg_offer_pager_0".equals(tag)) {
                    return new MainTabsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_pager is invalid. Received: ", tag));
            case 86:
                if ("layout/fragment_cheg_offer_price_filter_dialog_0".equals(tag)) {
                    return new DiscountsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_price_filter_dialog is invalid. Received: ", tag));
            case 87:
                if ("layout/fragment_cheg_offer_search_0".equals(tag)) {
                    return new SearchFragmentBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_search is invalid. Received: ", tag));
            case 88:
                if ("layout/fragment_cheg_offer_terms_condition_0".equals(tag)) {
                    return new TermsDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offer_terms_condition is invalid. Received: ", tag));
            case 89:
                if ("layout/fragment_cheg_offers_0".equals(tag)) {
                    return new SearchPageBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offers is invalid. Received: ", tag));
            case 90:
                if ("layout/fragment_cheg_offers_list_0".equals(tag)) {
                    return new EmptyResultListBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_offers_list is invalid. Received: ", tag));
            case 91:
                // The literal spells the layout as fragment_cheg_other_amount_bottom_shet.
                // Matching is exact, so the tag written on the root view of that layout must use
                // the same spelling. If one side is renamed without the other, this case throws
                // instead of binding.
                if ("layout/fragment_cheg_other_amount_bottom_shet_0".equals(tag)) {
                    return new AmountInputBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_other_amount_bottom_shet is invalid. Received: ", tag));
            case 92:
                if ("layout/fragment_cheg_overview_0".equals(tag)) {
                    // Code 92 links fragment_cheg_overview to ScratchCardBinding4. Codes 104, 105
                    // and 152 build other ScratchCard classes. When changing one of these screens,
                    // find the right class through its code here.
                    return new ScratchCardBinding4(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_overview is invalid. Received: ", tag));
            case 93:
                if ("layout/fragment_cheg_pay_0".equals(tag)) {
                    // Code 93 links fragment_cheg_pay to WebPageBinding. Code 3 links
                    // activity_cheg_web_view to WebViewToolbarBinding, and code 125 links
                    // fragment_cheg_web_view_bottom_sheet to RewardsWebBinding. These are three
                    // separate pairings.
                    return new WebPageBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_pay is invalid. Received: ", tag));
            case 94:
                if ("layout/fragment_cheg_payment_history_0".equals(tag)) {
                    return new PaymentHistoryBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_payment_history is invalid. Received: ", tag));
            case 95:
                if ("layout/fragment_cheg_pending_shopping_info_pop_up_0".equals(tag)) {
                    return new MoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_pending_shopping_info_pop_up is invalid. Received: ", tag));
            case 96:
                if ("layout/fragment_cheg_profile_0".equals(tag)) {
                    return new AccountFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_profile is invalid. Received: ", tag));
            case 97:
                if ("layout/fragment_cheg_register_dialog_0".equals(tag)) {
                    return new RegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_register_dialog is invalid. Received: ", tag));
            case 98:
                if ("layout/fragment_cheg_reward_0".equals(tag)) {
                    return new EarningsSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_reward is invalid. Received: ", tag));
            case 99:
                if ("layout/fragment_cheg_reward_rate_0".equals(tag)) {
                    return new RewardRateBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_reward_rate is invalid. Received: ", tag));
            case 100:
                if ("layout/fragment_cheg_reward_redeem_0".equals(tag)) {
                    // Code 100 is the last case of this method. It builds RedeemPointsBinding for
                    // fragment_cheg_reward_redeem. A layout given code 101 or higher is handled in
                    // getDataBinder instead.
                    return new RedeemPointsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_reward_redeem is invalid. Received: ", tag));
        }
        // Reached for any code without a case here, for example 50 or 101. getDataBinder sends
        // only codes 51 to 100 to this method, so through that path the null comes only from a
        // direct call with another code.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list is sized for the single dependency it holds. It is built as a raw ArrayList and
        // returned as List<DataBinderMapper>.
        ArrayList arrayList = new ArrayList(1);
        // Adds the mapper from androidx.databinding.library.baseAdapters. Binding lookups can then
        // reach layouts and BR ids declared by that library as well as this module's layouts. A
        // new instance is created on each call.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table reads as 0, the default of SparseIntArray.get. Every
        // stored code is 1 or more, so 0 always means "not this mapper's layout".
        int code = layoutCodes.get(layoutId);
        // Returns null before calling getTag. A view from a layout this mapper does not handle is
        // not checked for a tag, which leaves it free for another mapper.
        if (code <= 0) {
            return null;
        }
        // The tag is read once and passed to every comparison below. For a known layout, the tag
        // string is what confirms that the view really came from that layout.
        Object tag = view.getTag();
        // A known layout whose root view has no tag cannot be matched, so a RuntimeException is
        // thrown at this point. A tag that is present but wrong goes on and fails later with an
        // IllegalArgumentException, so each error type points to a different problem.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Codes are handled in blocks of 50 per switch
        int group = (code - 1) / 50;
        // Group 0 skips this whole block and drops to the switch at the end of the method. Groups
        // 1, 2 and 3 are handled inside the block, and any other group returns null at its end.
        if (group != 0) {
            if (group == 1) {
                // Group 1 (codes 51 to 100) goes to the static helper with the tag already read.
                // Whatever the helper returns or throws passes straight back to the caller.
                return bindFragmentLayout(component, view, code, tag);
            }
            if (group == 2) {
                // Codes 101 to 150 each have a case here. For those codes this switch always
                // returns or throws and never falls out of the switch. If a code in this group had
                // no case, control would pass the group 3 test and return null.
                switch (code) {
                    case 101:
                        // Code 101 builds RewardDetailsBinding for
                        // fragment_cheg_reward_tab_bottom_sheet, and the tag must be that layout's
                        // name with the "_0" suffix. Code 102, for fragment_cheg_rewards_terms,
                        // builds StoreRewardsBinding, so neighboring codes do not share binding
                        // families.
                        if ("layout/fragment_cheg_reward_tab_bottom_sheet_0".equals(tag)) {
                            return new RewardDetailsBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_reward_tab_bottom_sheet is invalid. Received: ", tag));
                    case 102:
                        if ("layout/fragment_cheg_rewards_terms_0".equals(tag)) {
                            return new StoreRewardsBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_rewards_terms is invalid. Received: ", tag));
                    case 103:
                        if ("layout/fragment_cheg_save_gc_bottom_sheet_0".equals(tag)) {
                            return new SendAsGiftBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_save_gc_bottom_sheet is invalid. Received: ", tag));
                    case 104:
                        if ("layout/fragment_cheg_scratch_card_0".equals(tag)) {
                            // Code 104 links fragment_cheg_scratch_card to HomeScreenBinding,
                            // while code 75 (fragment_cheg_home) builds HomeBinding. Go by the
                            // case table, not by the class name.
                            return new HomeScreenBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_scratch_card is invalid. Received: ", tag));
                    case 105:
                        if ("layout/fragment_cheg_scratch_card_bottom_sheet_0".equals(tag)) {
                            return new ScratchCardBinding3(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_scratch_card_bottom_sheet is invalid. Received: ", tag));
                    case 106:
                        if ("layout/fragment_cheg_scratched_giftcard_0".equals(tag)) {
                            return new GiftCardRecyclerBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_scratched_giftcard is invalid. Received: ", tag));
                    case 107:
                        if ("layout/fragment_cheg_search_0".equals(tag)) {
                            return new SearchFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_search is invalid. Received: ", tag));
                    case 108:
                        if ("layout/fragment_cheg_search_animation_dialog_0".equals(tag)) {
                            return new SearchBarBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_search_animation_dialog is invalid. Received: ", tag));
                    case 109:
                        if ("layout/fragment_cheg_send_gc_bottom_sheet_0".equals(tag)) {
                            return new SendGiftBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_send_gc_bottom_sheet is invalid. Received: ", tag));
                    case 110:
                        if ("layout/fragment_cheg_store_0".equals(tag)) {
                            return new StoresListBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store is invalid. Received: ", tag));
                    case 111:
                        if ("layout/fragment_cheg_store_filter_0".equals(tag)) {
                            return new SearchFilterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store_filter is invalid. Received: ", tag));
                    case 112:
                        if ("layout/fragment_cheg_store_offer_0".equals(tag)) {
                            return new RewardsInfoBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store_offer is invalid. Received: ", tag));
                    case 113:
                        if ("layout/fragment_cheg_store_offers_0".equals(tag)) {
                            return new StoreCashbackBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store_offers is invalid. Received: ", tag));
                    case 114:
                        if ("layout/fragment_cheg_store_pager_0".equals(tag)) {
                            return new TabbedPagerBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store_pager is invalid. Received: ", tag));
                    case 115:
                        if ("layout/fragment_cheg_store_reward_0".equals(tag)) {
                            return new RedeemFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store_reward is invalid. Received: ", tag));
                    case 116:
                        if ("layout/fragment_cheg_store_search_0".equals(tag)) {
                            return new SearchScreenBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_store_search is invalid. Received: ", tag));
                    case 117:
                        if ("layout/fragment_cheg_t_c_0".equals(tag)) {
                            // Code 117 links fragment_cheg_t_c to OfferDetailBinding3. Codes 41,
                            // 46 and 83 link other offer and coupon layouts to
                            // OfferDetailBindingImpl, OfferDetailBinding and CouponDetailBinding.
                            // Each code needs its own class, and only this switch states which
                            // one.
                            return new OfferDetailBinding3(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_t_c is invalid. Received: ", tag));
                    case 118:
                        if ("layout/fragment_cheg_terms_of_use_0".equals(tag)) {
                            return new NoResultPageBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_terms_of_use is invalid. Received: ", tag));
                    case 119:
                        if ("layout/fragment_cheg_top_store_0".equals(tag)) {
                            return new StoresBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_top_store is invalid. Received: ", tag));
                    case 120:
                        if ("layout/fragment_cheg_trending_categories_0".equals(tag)) {
                            return new TrendingProductsBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_trending_categories is invalid. Received: ", tag));
                    case 121:
                        if ("layout/fragment_cheg_trending_sort_bottom_sheet_0".equals(tag)) {
                            return new SortOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_trending_sort_bottom_sheet is invalid. Received: ", tag));
                    case 122:
                        if ("layout/fragment_cheg_trending_store_0".equals(tag)) {
                            return new TrendingStoresBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_trending_store is invalid. Received: ", tag));
                    case 123:
                        if ("layout/fragment_cheg_tutorial_0".equals(tag)) {
                            return new TutorialBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_tutorial is invalid. Received: ", tag));
                    case 124:
                        if ("layout/fragment_cheg_user_detail_0".equals(tag)) {
                            return new NameDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_user_detail is invalid. Received: ", tag));
                    case 125:
                        if ("layout/fragment_cheg_web_view_bottom_sheet_0".equals(tag)) {
                            return new RewardsWebBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_web_view_bottom_sheet is invalid. Received: ", tag));
                    case 126:
                        // Code 126 compares against fragment_clo_offer_pager, which has no "cheg"
                        // in its name. The comparison still uses the full literal, so the tag must
                        // be exactly "layout/fragment_clo_offer_pager_0".
                        if ("layout/fragment_clo_offer_pager_0".equals(tag)) {
                            return new CloPagerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_clo_offer_pager is invalid. Received: ", tag));
                    case 127:
                        if ("layout/item_cheg_best_deal_filter_type_0".equals(tag)) {
                            // Code 127 is the first item_ layout. Codes 127 to 174 are list-item
                            // layouts by name, and they are bound through the same tag check as
                            // the fragment layouts. This mapper does not treat items and screens
                            // differently.
                            return new BestDealFilterBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_best_deal_filter_type is invalid. Received: ", tag));
                    case 128:
                        if ("layout/item_cheg_best_deal_filters_0".equals(tag)) {
                            return new BestDealItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_best_deal_filters is invalid. Received: ", tag));
                    case 129:
                        if ("layout/item_cheg_best_deal_offer_0".equals(tag)) {
                            return new OfferCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_best_deal_offer is invalid. Received: ", tag));
                    case 130:
                        if ("layout/item_cheg_best_seller_filter_type_0".equals(tag)) {
                            return new CountViewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_best_seller_filter_type is invalid. Received: ", tag));
                    case 131:
                        if ("layout/item_cheg_best_seller_filter_values_0".equals(tag)) {
                            return new BestSellersFilterItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_best_seller_filter_values is invalid. Received: ", tag));
                    case 132:
                        if ("layout/item_cheg_category_0".equals(tag)) {
                            return new CategoryItemBinding4(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_category is invalid. Received: ", tag));
                    case 133:
                        if ("layout/item_cheg_category_filter_0".equals(tag)) {
                            return new CategoryFilterItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_category_filter is invalid. Received: ", tag));
                    case 134:
                        if ("layout/item_cheg_category_list_0".equals(tag)) {
                            return new CategoryItemBinding6(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_category_list is invalid. Received: ", tag));
                    case 135:
                        if ("layout/item_cheg_coupon_type_filter_0".equals(tag)) {
                            return new CouponFilterItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_coupon_type_filter is invalid. Received: ", tag));
                    case 136:
                        if ("layout/item_cheg_coupons_0".equals(tag)) {
                            return new OfferDetailsBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_coupons is invalid. Received: ", tag));
                    case 137:
                        if ("layout/item_cheg_featured_category_banner_0".equals(tag)) {
                            return new BannerBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_featured_category_banner is invalid. Received: ", tag));
                    case 138:
                        if ("layout/item_cheg_gift_card_filter_0".equals(tag)) {
                            return new CheckableItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_gift_card_filter is invalid. Received: ", tag));
                    case 139:
                        if ("layout/item_cheg_gift_card_filter_type_0".equals(tag)) {
                            return new GiftCardFilterItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_gift_card_filter_type is invalid. Received: ", tag));
                    case 140:
                        if ("layout/item_cheg_gift_card_history_0".equals(tag)) {
                            return new GiftCardHistoryItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_gift_card_history is invalid. Received: ", tag));
                    case 141:
                        if ("layout/item_cheg_gift_card_list_0".equals(tag)) {
                            // Code 141 builds GiftCardItemBindingImpl2. Codes 146, 154, 161 and
                            // 174 build GiftCardItemBinding3, GiftCardItemBindingImpl,
                            // GiftCardItemBindingImpl3 and GiftCardItemBinding4. These five
                            // classes are separate, so a change to one gift-card item layout
                            // affects only the class its own code builds.
                            return new GiftCardItemBindingImpl2(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_gift_card_list is invalid. Received: ", tag));
                    case 142:
                        if ("layout/item_cheg_health_0".equals(tag)) {
                            return new HealthSiteBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_health is invalid. Received: ", tag));
                    case 143:
                        if ("layout/item_cheg_health_filters_0".equals(tag)) {
                            return new HealthFilterItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_health_filters is invalid. Received: ", tag));
                    case 144:
                        if ("layout/item_cheg_home_clo_0".equals(tag)) {
                            return new LocalOfferCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_home_clo is invalid. Received: ", tag));
                    case 145:
                        if ("layout/item_cheg_home_popular_search_0".equals(tag)) {
                            return new PopularSearchItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_home_popular_search is invalid. Received: ", tag));
                    case 146:
                        if ("layout/item_cheg_home_top_gift_cards_0".equals(tag)) {
                            return new GiftCardItemBinding3(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_home_top_gift_cards is invalid. Received: ", tag));
                    case 147:
                        if ("layout/item_cheg_offer_discount_0".equals(tag)) {
                            return new DiscountFilterBinding2(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_offer_discount is invalid. Received: ", tag));
                    case 148:
                        if ("layout/item_cheg_offer_discount_price_filter_0".equals(tag)) {
                            return new DiscountFilterBinding4(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_offer_discount_price_filter is invalid. Received: ", tag));
                    case 149:
                        if ("layout/item_cheg_payment_history_0".equals(tag)) {
                            return new OfferTextBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_payment_history is invalid. Received: ", tag));
                    case 150:
                        if ("layout/item_cheg_popular_search_0".equals(tag)) {
                            return new PopularSearchItemBindingImpl2(component, view);
                        }
                        // Code 150 is the last case in group 2, because 149 / 50 = 2. Code 151
                        // gives 3 and is handled by the next switch.
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_popular_search is invalid. Received: ", tag));
                }
            }
            // Group 3 covers codes 151 to 184, the last code in layoutCodes. The test is reached
            // after the group 2 switch only when group is not 2, because codes 101 to 150 all
            // return or throw inside that switch.
            if (group == 3) {
                switch (code) {
                    case 151:
                        if ("layout/item_cheg_redeem_0".equals(tag)) {
                            // Code 151 links item_cheg_redeem to EasyNavItemBinding, while code 12
                            // (cheg_item_easy_nav) builds EasyNavItemBinding2. Look up the binding
                            // for a layout by its code.
                            return new EasyNavItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_redeem is invalid. Received: ", tag));
                    case 152:
                        if ("layout/item_cheg_scratch_card_0".equals(tag)) {
                            return new ScratchCardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_scratch_card is invalid. Received: ", tag));
                    case 153:
                        if ("layout/item_cheg_search_best_seller_0".equals(tag)) {
                            return new BestSellerItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_search_best_seller is invalid. Received: ", tag));
                    case 154:
                        if ("layout/item_cheg_search_gift_card_0".equals(tag)) {
                            return new GiftCardItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_search_gift_card is invalid. Received: ", tag));
                    case 155:
                        if ("layout/item_cheg_search_offers_0".equals(tag)) {
                            return new OfferItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_search_offers is invalid. Received: ", tag));
                    case 156:
                        if ("layout/item_cheg_search_store_0".equals(tag)) {
                            return new StoreCardBinding2(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_search_store is invalid. Received: ", tag));
                    case 157:
                        if ("layout/item_cheg_search_trending_products_0".equals(tag)) {
                            return new TrendingBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_search_trending_products is invalid. Received: ", tag));
                    case 158:
                        if ("layout/item_cheg_shopping_trips_0".equals(tag)) {
                            return new OrderItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_shopping_trips is invalid. Received: ", tag));
                    case 159:
                        if ("layout/item_cheg_store_0".equals(tag)) {
                            return new StoreCardBinding3(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_store is invalid. Received: ", tag));
                    case 160:
                        if ("layout/item_cheg_store_filter_0".equals(tag)) {
                            return new CheckImageBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_store_filter is invalid. Received: ", tag));
                    case 161:
                        if ("layout/item_cheg_store_gift_cards_0".equals(tag)) {
                            return new GiftCardItemBindingImpl3(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_store_gift_cards is invalid. Received: ", tag));
                    case 162:
                        if ("layout/item_cheg_store_list_0".equals(tag)) {
                            return new StoreItemBinding4(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_store_list is invalid. Received: ", tag));
                    case 163:
                        if ("layout/item_cheg_store_offers_0".equals(tag)) {
                            return new OfferCardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_store_offers is invalid. Received: ", tag));
                    case 164:
                        if ("layout/item_cheg_top_search_suggestion_0".equals(tag)) {
                            return new PopularSearchItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_top_search_suggestion is invalid. Received: ", tag));
                    case 165:
                        if ("layout/item_cheg_transaction_history_0".equals(tag)) {
                            return new PaymentHistoryItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_transaction_history is invalid. Received: ", tag));
                    case 166:
                        if ("layout/item_cheg_trending_categories_0".equals(tag)) {
                            return new TrendingCategoryItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_trending_categories is invalid. Received: ", tag));
                    case 167:
                        if ("layout/item_cheg_trending_category_product_0".equals(tag)) {
                            return new TrendingProductItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_trending_category_product is invalid. Received: ", tag));
                    case 168:
                        if ("layout/item_cheg_trending_store_0".equals(tag)) {
                            return new SingleTextBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_trending_store is invalid. Received: ", tag));
                    case 169:
                        if ("layout/item_cheg_trending_sub_category_0".equals(tag)) {
                            return new TrendingCategoryBinding2(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_trending_sub_category is invalid. Received: ", tag));
                    case 170:
                        if ("layout/item_cheg_voucher_0".equals(tag)) {
                            return new VoucherItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_cheg_voucher is invalid. Received: ", tag));
                    case 171:
                        if ("layout/item_clo_filter_0".equals(tag)) {
                            return new FilterItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_clo_filter is invalid. Received: ", tag));
                    case 172:
                        if ("layout/item_clo_filter_type_0".equals(tag)) {
                            return new CountLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_clo_filter_type is invalid. Received: ", tag));
                    case 173:
                        if ("layout/item_my_clo_0".equals(tag)) {
                            return new OfferCardBinding2(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_my_clo is invalid. Received: ", tag));
                    case 174:
                        if ("layout/item_search_giftcard_0".equals(tag)) {
                            return new GiftCardItemBinding4(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for item_search_giftcard is invalid. Received: ", tag));
                    case 175:
                        if ("layout/layout_cheg_empty_result_0".equals(tag)) {
                            return new EmptyResultBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for layout_cheg_empty_result is invalid. Received: ", tag));
                    case 176:
                        if ("layout/layout_cheg_error_page_0".equals(tag)) {
                            return new ErrorLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for layout_cheg_error_page is invalid. Received: ", tag));
                    case 177:
                        // The literal spells the layout as rewards_activitated_dialog_layout. The
                        // tag on that layout's root view must use the same spelling, or code 177
                        // throws.
                        if ("layout/rewards_activitated_dialog_layout_0".equals(tag)) {
                            return new PopUpBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for rewards_activitated_dialog_layout is invalid. Received: ", tag));
                    case 178:
                        if ("layout/search_item_cheg_category_0".equals(tag)) {
                            return new SearchPredictionItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_item_cheg_category is invalid. Received: ", tag));
                    case 179:
                        if ("layout/search_item_cheg_nav_category_0".equals(tag)) {
                            return new CategoryItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_item_cheg_nav_category is invalid. Received: ", tag));
                    case 180:
                        if ("layout/search_item_cheg_offer_0".equals(tag)) {
                            return new OfferItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_item_cheg_offer is invalid. Received: ", tag));
                    case 181:
                        if ("layout/search_item_cheg_product_0".equals(tag)) {
                            return new ProductItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_item_cheg_product is invalid. Received: ", tag));
                    case 182:
                        if ("layout/search_item_cheg_recent_search_0".equals(tag)) {
                            return new RecentSearchItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_item_cheg_recent_search is invalid. Received: ", tag));
                    case 183:
                        if ("layout/search_item_cheg_store_0".equals(tag)) {
                            return new StoreRewardBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_item_cheg_store is invalid. Received: ", tag));
                    case 184:
                        if ("layout/search_list_cheg_fragment_0".equals(tag)) {
                            // Code 184, the highest code, builds SearchResultsActivityBinding for
                            // search_list_cheg_fragment. A layout added after it gets code 185,
                            // still in group 3, and needs a new case in this switch or
                            // getDataBinder returns null for it.
                            return new SearchResultsActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException(ErrorLogger.concat("The tag for search_list_cheg_fragment is invalid. Received: ", tag));
                }
            }
            // Returns null for a group above 3, or for a group 3 code without a case, for example
            // 185 to 200. The current table has no such codes, so this is reached only if the
            // table and the switches fall out of step.
            return null;
        }
        // Group 0, codes 1 to 50, is handled after the block because the block returns for every
        // other group. A code in this group without a case would reach default and return null.
        switch (code) {
            case 1:
                if ("layout/activity_cheg_account_info_0".equals(tag)) {
                    // Code 1 builds SignUpBinding for activity_cheg_account_info. Codes 1 to 4 are
                    // the activity_ layouts in the table, and they are bound through the same tag
                    // check as fragments and items.
                    return new SignUpBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for activity_cheg_account_info is invalid. Received: ", tag));
            case 2:
                if ("layout/activity_cheg_landing_0".equals(tag)) {
                    return new MainActivityBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for activity_cheg_landing is invalid. Received: ", tag));
            case 3:
                if ("layout/activity_cheg_web_view_0".equals(tag)) {
                    return new WebViewToolbarBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for activity_cheg_web_view is invalid. Received: ", tag));
            case 4:
                if ("layout/activity_chegmy_payment_history_detail_dialog_0".equals(tag)) {
                    return new OrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for activity_chegmy_payment_history_detail_dialog is invalid. Received: ", tag));
            case 5:
                if ("layout/bottomsheet_cheg_one_stop_shopping_0".equals(tag)) {
                    return new CashbackItemBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for bottomsheet_cheg_one_stop_shopping is invalid. Received: ", tag));
            case 6:
                if ("layout/cheg_coupon_offer_item_0".equals(tag)) {
                    return new CouponCopyBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_coupon_offer_item is invalid. Received: ", tag));
            case 7:
                if ("layout/cheg_giftcard_offer_0".equals(tag)) {
                    return new GiftCardRewardsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_giftcard_offer is invalid. Received: ", tag));
            case 8:
                if ("layout/cheg_include_home_deal_0".equals(tag)) {
                    return new BestDealsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_include_home_deal is invalid. Received: ", tag));
            case 9:
                if ("layout/cheg_include_home_top_category_0".equals(tag)) {
                    return new CategoriesBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_include_home_top_category is invalid. Received: ", tag));
            case 10:
                if ("layout/cheg_include_layout_easy_nav_0".equals(tag)) {
                    return new EasyNavBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_include_layout_easy_nav is invalid. Received: ", tag));
            case 11:
                if ("layout/cheg_item_clo_0".equals(tag)) {
                    return new LocalOfferItemBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_item_clo is invalid. Received: ", tag));
            case 12:
                if ("layout/cheg_item_easy_nav_0".equals(tag)) {
                    return new EasyNavItemBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_item_easy_nav is invalid. Received: ", tag));
            case 13:
                if ("layout/cheg_item_reward_0".equals(tag)) {
                    return new ShoppingTripItemBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_item_reward is invalid. Received: ", tag));
            case 14:
                if ("layout/cheg_layout_loading_0".equals(tag)) {
                    // Code 14 links cheg_layout_loading to ErrorImageBinding, while code 176 links
                    // layout_cheg_error_page to ErrorLayoutBinding. The class for a layout comes
                    // from this table, not from a shared name.
                    return new ErrorImageBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_layout_loading is invalid. Received: ", tag));
            case 15:
                if ("layout/cheg_my_brand_card_item_0".equals(tag)) {
                    return new GiftCardDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_my_brand_card_item is invalid. Received: ", tag));
            case 16:
                if ("layout/cheg_offer_item_0".equals(tag)) {
                    return new CouponItemBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_offer_item is invalid. Received: ", tag));
            case 17:
                if ("layout/cheg_purchased_brandcard_item_0".equals(tag)) {
                    return new CardDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_purchased_brandcard_item is invalid. Received: ", tag));
            case 18:
                if ("layout/cheg_reward_rate_item_0".equals(tag)) {
                    return new RewardRateBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_reward_rate_item is invalid. Received: ", tag));
            case 19:
                if ("layout/cheg_rewards_term_item_0".equals(tag)) {
                    return new CouponTermsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_rewards_term_item is invalid. Received: ", tag));
            case 20:
                if ("layout/cheg_search_bar_0".equals(tag)) {
                    return new SearchBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_search_bar is invalid. Received: ", tag));
            case 21:
                if ("layout/cheg_sl_item_0".equals(tag)) {
                    return new SearchResultItemBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_sl_item is invalid. Received: ", tag));
            case 22:
                if ("layout/cheg_sl_recent_search_item_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_sl_recent_search_item is invalid. Received: ", tag));
            case 23:
                if ("layout/cheg_sl_similar_search_item_0".equals(tag)) {
                    return new SearchResultItemBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_sl_similar_search_item is invalid. Received: ", tag));
            case 24:
                if ("layout/cheg_terms_and_conditions_item_0".equals(tag)) {
                    return new TermsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_terms_and_conditions_item is invalid. Received: ", tag));
            case 25:
                if ("layout/cheg_terms_of_use_item_0".equals(tag)) {
                    return new RupeeTermsBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_terms_of_use_item is invalid. Received: ", tag));
            case 26:
                if ("layout/cheg_tool_bar_0".equals(tag)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for cheg_tool_bar is invalid. Received: ", tag));
            case 27:
                if ("layout/custom_dialog_layout_0".equals(tag)) {
                    return new RewardBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for custom_dialog_layout is invalid. Received: ", tag));
            case 28:
                if ("layout/fragment_c_h_e_g_redeem_amount_bottom_sheet_0".equals(tag)) {
                    return new HowToRedeemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_c_h_e_g_redeem_amount_bottom_sheet is invalid. Received: ", tag));
            case 29:
                if ("layout/fragment_c_h_e_g_voucher_0".equals(tag)) {
                    return new VouchersBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_c_h_e_g_voucher is invalid. Received: ", tag));
            case 30:
                // The literal spells the layout as fragment_c_h_e_gocal_offer_detailed, and the
                // root-view tag must match it character for character. Code 28 and code 29 follow
                // the same fragment_c_h_e_g_ naming in their literals.
                if ("layout/fragment_c_h_e_gocal_offer_detailed_0".equals(tag)) {
                    return new ActivateCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_c_h_e_gocal_offer_detailed is invalid. Received: ", tag));
            case 31:
                if ("layout/fragment_cheg_all_cl_place_offers_0".equals(tag)) {
                    return new CategoryListBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_all_cl_place_offers is invalid. Received: ", tag));
            case 32:
                if ("layout/fragment_cheg_all_clo_0".equals(tag)) {
                    return new CouponListBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_all_clo is invalid. Received: ", tag));
            case 33:
                if ("layout/fragment_cheg_announcement_banner_0".equals(tag)) {
                    return new AnnouncementBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_announcement_banner is invalid. Received: ", tag));
            case 34:
                if ("layout/fragment_cheg_announcement_banner_tab_0".equals(tag)) {
                    return new AnnouncementBannerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_announcement_banner_tab is invalid. Received: ", tag));
            case 35:
                if ("layout/fragment_cheg_banner_0".equals(tag)) {
                    return new BannerBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_banner is invalid. Received: ", tag));
            case 36:
                if ("layout/fragment_cheg_banner_tab_0".equals(tag)) {
                    return new BannerPagerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_banner_tab is invalid. Received: ", tag));
            case 37:
                if ("layout/fragment_cheg_best_deal_0".equals(tag)) {
                    return new OffersPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_best_deal is invalid. Received: ", tag));
            case 38:
                if ("layout/fragment_cheg_best_deal_filter_0".equals(tag)) {
                    return new CompareFilterBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_best_deal_filter is invalid. Received: ", tag));
            case 39:
                if ("layout/fragment_cheg_best_deal_offer_0".equals(tag)) {
                    return new SingleRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_best_deal_offer is invalid. Received: ", tag));
            case 40:
                if ("layout/fragment_cheg_c_l_o_detail_0".equals(tag)) {
                    return new OfferDialogBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_c_l_o_detail is invalid. Received: ", tag));
            case 41:
                if ("layout/fragment_cheg_c_l_o_info_0".equals(tag)) {
                    return new OfferDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_c_l_o_info is invalid. Received: ", tag));
            case 42:
                if ("layout/fragment_cheg_category_filter_0".equals(tag)) {
                    return new FilterSearchBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_category_filter is invalid. Received: ", tag));
            case 43:
                if ("layout/fragment_cheg_category_list_0".equals(tag)) {
                    return new CategoryListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_category_list is invalid. Received: ", tag));
            case 44:
                if ("layout/fragment_cheg_category_tabs_home_0".equals(tag)) {
                    return new GiftCardSearchBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_category_tabs_home is invalid. Received: ", tag));
            case 45:
                if ("layout/fragment_cheg_choose_gift_card_bottom_sheet_0".equals(tag)) {
                    return new GiftCardAmountBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_choose_gift_card_bottom_sheet is invalid. Received: ", tag));
            case 46:
                if ("layout/fragment_cheg_clo_activate_bottom_sheet_0".equals(tag)) {
                    return new OfferDetailBinding(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_clo_activate_bottom_sheet is invalid. Received: ", tag));
            case 47:
                if ("layout/fragment_cheg_clo_filter_0".equals(tag)) {
                    return new FilterPanelBinding2(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_clo_filter is invalid. Received: ", tag));
            case 48:
                if ("layout/fragment_cheg_clo_place_0".equals(tag)) {
                    return new SearchFragmentBinding3(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_clo_place is invalid. Received: ", tag));
            case 49:
                if ("layout/fragment_cheg_clo_tabs_0".equals(tag)) {
                    return new TabPagerBinding4(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_clo_tabs is invalid. Received: ", tag));
            case 50:
                if ("layout/fragment_cheg_contact_us_0".equals(tag)) {
                    // Code 50 is the last case in group 0. The next code, 51, is handled by
                    // bindFragmentLayout.
                    return new ContactUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ErrorLogger.concat("The tag for fragment_cheg_contact_us is invalid. Received: ", tag));
            // For codes 1 to 50 this default cannot be reached, because each has a case above. It
            // returns null if a group 0 code ever lacks a case, in the same way as the null
            // returns of the other groups.
            default:
                return null;
        }
    }

    /** The layout id for a root tag "layout/<name>_0", or 0 for a layout this mapper does not bind. */
    @Override
    public int getLayoutId(String tag) {
        // Example inputs and results: "layout/fragment_cheg_home_0" passes this check, while
        // "layout/fragment_cheg_home_1" fails on the suffix and returns 0. A null tag returns 0
        // before any string method is called. "layout/" and "_0" cannot overlap, so a tag that
        // passes has at least 9 characters.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Index 7 is the length of "layout/", and length minus 2 drops "_0". For example,
            // "layout/fragment_cheg_home_0" becomes "fragment_cheg_home", which is then looked up
            // as a public field of LayoutIds. getInt(null) reads the static int value. "layout/_0"
            // gives an empty name, and getField then throws NoSuchFieldException.
            int layoutId = LayoutIds.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field can exist in LayoutIds without being one of this mapper's 184 layouts.
            // layoutCodes decides the answer, so such a tag gives 0 just like an unknown name. The
            // id is returned only when getDataBinder would also find a code for it.
            return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A name with no matching public field, or a field whose value cannot be read, gives
            // 0. That is the same result as a badly formed tag, so the caller sees only "not
            // handled here".
            return 0;
        }
    }

    /** The name of a BR variable id, as the field of BR that holds it. */
    @Override
    public String convertBrIdToString(int localId) {
        // Scans the public fields of BR and returns the name of the first field whose int value
        // equals localId. If two fields held the same value, the one returned would depend on the
        // order getFields gives, which the code does not set.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                // getInt(null) reads a static field without an instance. The value is compared
                // with the id asked for, and the search stops at the first match.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An unreadable field ends the whole search with null, even if a later field would
                // have matched. The caller cannot tell this case apart from an id that is not in
                // BR.
                return null;
            }
        }
        // Returned when no BR field holds localId, for example an id from another module's BR
        // class.
        return null;
    }

    /**
     * Overload for layouts bound from several root views. For its own layouts this mapper never
     * builds such a binding. It only checks that a tag is present and then returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The check fires only when the array is not empty, the layout is one of the 184 in
        // layoutCodes, and the first view has no tag. The length test comes first, so an empty
        // array returns null without reading views[0]. A layout this mapper does not know returns
        // null whatever the views carry.
        if (views.length != 0 && layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Reached when the first view has a tag, when the layout is unknown, or when the array is
        // empty. In all three cases no binding is built here.
        return null;
    }
}
