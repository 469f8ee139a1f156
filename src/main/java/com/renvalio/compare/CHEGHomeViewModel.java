/*
 * Holds the home screen's observable state as MutableLiveData fields and starts all of its loading
 * work from the constructor. The instance initializer launches nine coroutines in viewModelScope
 * on the IO dispatcher combined with ioContext, and a tenth, HomeViewModelInitializer, with an
 * empty context. Each loader is handed this view model, so it can reach the public repositories
 * and LiveData fields. Because the launches use viewModelScope, clearing the view model cancels
 * any that are still running.
 */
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

public final class CHEGHomeViewModel extends ViewModel {

    /**
     * Each view model creates its own repositories and API service, and the launched loaders can
     * reach them through these public fields.
     */
    public final androidx.core.app.HomeRepository homeRepository = new androidx.core.app.HomeRepository();
    public final com.renvalio.compare.network.api.RedeemApi redeemApi = androidx.activity.ApiServiceFactory.create(false, com.renvalio.compare.network.api.RedeemApi.class);
    public final com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository offersAndAnalyticsRepository = new com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository();

    public final MutableLiveData<List<CHEGCategory>> categories = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGPopularSearch>> popularSearches = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGDeal>> deals = new MutableLiveData<>();
    public final MutableLiveData<List<GiftCard>> giftCards = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingDeals = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingGiftCards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingRewards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();

    public final RenvalioDbHelper preferences = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());

    public final MutableLiveData<Boolean> isLoadingNotifications = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGReward>> rewards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGTrendingCategories>> trendingCategories = new MutableLiveData<>();

    public final MutableLiveData<List<CHEGNotifications>> notifications = new MutableLiveData<>();
    /**
     * Holds a raw Retrofit response with an OkHttp body rather than parsed model objects.
     */
    public final MutableLiveData<retrofit2.Response<okhttp3.ResponseBody>> responseStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingTrending = new MutableLiveData<>();
    /**
     * A standalone Job created with no parent; none of the launches below run under it, since they
     * all use viewModelScope.
     */
    public final kotlinx.coroutines.Job viewModelJob = kotlinx.coroutines.JobKt.Job(null);

    public final MutableLiveData<List<CHEGEasyNav>> easyNavs = new MutableLiveData<>();
    public final MutableLiveData<List<Sections>> sections = new MutableLiveData<>();

    /**
     * Java runs field initializers and the instance block in source order, so this field must stay
     * above the block; if it moved below, ioContext.plus would be called on null.
     */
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

        // Local copies of the scope and the IO dispatcher; later launches fetch the scope again,
        // which returns the same viewModelScope instance.
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();

        // CoroutineStart.DEFAULT schedules each loader at once, so all nine IO loaders run
        // concurrently and may finish in any order.
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> HomeOrderCoroutineKt.getHomeOrder(this, cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PopularSearchCoroutine2(this).invoke(cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new HomeDataLoader(this).loadHomeData(cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new GetRewardPointsCoroutine(this).run(cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> GetTopCategoriesJobKt.getTopCategories(this, cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new TrendingCategoriesLoader(this).load(cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new GetGiftCardsCoroutine2(this).run(cont));

        // Launched like the seven above, with the same context built from ioContext plus the IO
        // dispatcher.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new NotificationListLoader(this).loadNotifications(cont));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioContext.plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new NavTabsFetchCoroutine(this, "").run(cont));

        // With EmptyCoroutineContext this launch adds nothing to the scope's context, so it runs
        // on viewModelScope's own dispatcher, the main thread, without ioContext.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeViewModelInitializer(this));
    }

    /**
     * Logs at info level under the tag "ERR", not at error level.
     */
    public void logError(String message) {
        Log.i("ERR", message);
    }
}
