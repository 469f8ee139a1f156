/*
 * Routes a callback value to one of several screens, chosen by the id given at construction, with
 * target holding the receiving object. Ids 0 and 1 pass a list to applyList, which replaces a
 * fragment's stored list and redraws it. Id 2 advances a loading bar, 3 applies a best-deal filter
 * selection and 4 opens an offer link. Any other id takes card BIN details from the PayU SDK and
 * posts an EMI calculation request. Each branch casts target and the argument to the types it
 * expects, so a mismatched id and target throws.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.search.CHEGRecentSearch
import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.utils.UiUtils
import com.payu.base.models.BinBaseDetails
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.SdkUiInitializer

class UiUpdateLambda(private val id: Int, private val target: Any) :
  Function1<Any?, Unit> {

  // Id 0 fills the gift card banners, any other id fills the recent searches
  fun applyList(list: List<*>?) {
    when (id) {
      0 -> {
        val fragment = target as GiftCardListFragment
        // Clearing first makes repeated calls replace the banners rather than append to them. A
        // null list fails on the cast below, unlike the search branch, which tolerates null.
        fragment.banners.clear()
        fragment.banners.addAll(list as List<CHEGBanner>)
        GiftCardListFragment::class.simpleName
        UiUtils.showPageWithBanners(R.id.frameBanner,
          fragment.childFragmentManager,
          BannerPage.GIFTCARD.page,
          fragment.banners)
      }

      else -> {
        val fragment = target as SearchFragment
        // The list is cleared even when the new one is null, so a null input empties the stored
        // recent searches without touching the view.
        fragment.recentSearches.clear()
        if (list != null) {
          fragment.recentSearches.addAll(list as List<CHEGRecentSearch>)
          if (fragment.recentSearches.isEmpty()) {
            fragment.binding.thirdRecyclerView.visibility = View.GONE
          } else {
            // A fresh adapter is built on every non-empty update. Row taps go to
            // RecentSearchClickHandler, and the other row action goes to SearchActionLambda with
            // id 1.
            fragment.recentSearchAdapter = RecentSearchAdapter(
              BindingViewModel(RecentSearchClickHandler(fragment), 2),
              ActionWrapper(SearchActionLambda(1, fragment), 0))
            // The adapter starts empty, receives the trimmed query from the search box, and only
            // then gets the real list. For example, "  shoes " becomes "shoes".
            fragment.recentSearchAdapter.submitList(ArrayList())
            fragment.binding.thirdRecyclerView.adapter = fragment.recentSearchAdapter
            val adapter = fragment.recentSearchAdapter
            val text = fragment.binding.includeBinding.searchInput.text
            adapter.searchQuery = text?.trim().toString()
            adapter.notifyDataSetChanged()
            fragment.recentSearchAdapter.submitList(fragment.recentSearches)
          }
        }
      }
    }
  }

  override fun invoke(it: Any?) {
    when (id) {
      0 -> applyList(it as List<*>?)
      1 -> applyList(it as List<*>?)
      2 -> {
        (target as SearchResultsFragment).binding.loadingProgress.progress = it as Int
        // The bar hides only when the value reaches max exactly. With max 100, a value of 100
        // hides it, while 99 keeps it shown.
        if ((target as SearchResultsFragment).binding.loadingProgress.max == it) {
          (target as SearchResultsFragment).binding.loadingProgress.visibility = View.GONE
        }
      }
      3 -> {
        val type = it as CHEGBestDealFilterType
        val t = target as BestDealFilterFragment
        // Every type is deselected before the first one with the chosen name is selected. If no
        // name matches, none stays selected.
        for (i in 0 until t.filterTypes.size) {
          t.filterTypes.get(i).isSelected = false
        }
        t.filterTypes.find { s -> s.filterName == type.filterName }?.isSelected = true
        t.typeAdapter.notifyDataSetChanged()
        t.selectedFilters.clear()
        // The shown filters are rebuilt from allFilters, keeping those whose filterType equals the
        // chosen name.
        val selected =
          t.allFilters.filter { filter -> filter.filterType == type.filterName }
        t.selectedFilters.addAll(selected)
        t.filterAdapter.notifyDataSetChanged()
      }

      // A null offer makes this branch do nothing.
      4 -> (it as CHEGOffer?)?.let { offer ->
        val t = target as ExclusiveDealsFragment
        // A missing browserType becomes an empty string before the offer link is opened.
        t.offerType = offer.browserType ?: ""
        BestDealFragment::class.simpleName
        LinkNavigator.Launcher.openOfferLink(t,
          offer,
          R.id.parentContainer,
          t.activityFragmentManager,
          t.offerType)
      }

      else -> {
        val cardBinInfo = it as BinBaseDetails?
        (target as com.payu.ui.viewmodel.o).onCardBinInfo(cardBinInfo?.getCardBinInfo())
        // Spaces are stripped from the card number, for example "1234 5678" becomes "12345678".
        val cardNo = (target as com.payu.ui.viewmodel.o).b1.replace(" ", "")
        var amountStr =
          SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.getAmount()?.toDoubleOrNull() ?: 0.0

        (target as com.payu.ui.viewmodel.o).K0.value =
          CalculateEmiRequest(amountInRupees = amountStr,
            cardToken = null,
            cardNumber = cardNo,
            bankCode = com.payu.ui.viewmodel.o.j((target as com.payu.ui.viewmodel.o)))
      }
    }
  }
}
