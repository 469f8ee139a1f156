package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.renvalio.compare.network.model.home.CHEGDeal;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;
import com.renvalio.compare.network.model.home.Sections;
import com.renvalio.compare.network.model.notifications.CHEGNotifications;
import com.renvalio.compare.network.model.redeem.CHEGReward;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

import java.util.List;

/**
 * Holds home screen data as LiveData. Building the instance starts every load at once.
 */
public final class CHEGHomeViewModel extends ViewModel {

    public final androidx.core.app.k appRequestHandler = new androidx.core.app.k();
    public final com.zenneto.nammametro.logs.ErrorLogger logger = new com.zenneto.nammametro.logs.ErrorLogger();
    public final com.bumptech.glide.load.data.mediastore.a imageCache = new com.bumptech.glide.load.data.mediastore.a();

    public final MutableLiveData<List<CHEGCategory>> _categories = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGPopularSearch>> _popularSearches = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGDeal>> _latestDeals = new MutableLiveData<>();
    public final MutableLiveData<List<GiftCard>> _giftCards = new MutableLiveData<>();

    public final MutableLiveData<Boolean> _isLoadingHomeData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> _isLoadingLatestDeals = new MutableLiveData<>();
    public final MutableLiveData<Boolean> _isLoadingGiftCards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> _isLoadingRenvalioRewards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> _isRefreshingHomeData = new MutableLiveData<>();

    /**
     * Built from the application context, so the view model holds no Activity.
     */
    public final RenvalioDbHelper preferences = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());

    public final MutableLiveData<Boolean> _isLoadingNotifications = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGReward>> _renvalioRewards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> _isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGTrendingCategories>> _topCategoriesList = new MutableLiveData<>();

    public final MutableLiveData<List<CHEGNotifications>> _notifications = new MutableLiveData<>();
    public final MutableLiveData<retrofit2.a0<okhttp3.c0>> _responseStatus = new MutableLiveData<>();

    public final MutableLiveData<List<CHEGEasyNav>> easyNavs = new MutableLiveData<>();
    public final MutableLiveData<List<Sections>> sections = new MutableLiveData<>();

    public final StackTraceExceptionHandler ioContext = new StackTraceExceptionHandler();

    {
        // Live data instances that are created but not kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();

        preferences.getCheggUserId();

        // Every job runs in viewModelScope, so all are cancelled when the view model is cleared.
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.scheduling.b dispatcher = kotlinx.coroutines.l0.b_3;

        // Each load is launched on its own and none waits for another. The LiveData fields can
        // fill in any order, so observers must handle partial data. ioContext is added to each
        // context.
        androidx.core.util.g.m(viewModelScope, ioContext.plus(dispatcher), new HomeOrderCoroutine(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new PopularSearchCoroutine2(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new HomeDataLoader(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new GetRewardPointsCoroutine(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new GetTopCategoriesJob(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new TrendingCategoriesLoader(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new GetGiftCardsCoroutine2(this, null), 2);

        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new NotificationListLoader(this, null), 2);
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), new NavTabsFetchCoroutine(this, "", null), 2);

        // Unlike the loads above, this one is launched without ioContext or the dispatcher.
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), null, new CategoryOffersUpdateHandler(this, null), 3);
    }

    public static void logError(CHEGHomeViewModel viewModel, String message) {
        Log.i("ERR", message);
    }
}
