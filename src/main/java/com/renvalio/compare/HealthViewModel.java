/*
 * Loads health items and reward points for a device in two background coroutines started by the
 * constructor, and exposes them through LiveData. filterByType narrows the full list in allHealth
 * to items tagged with a type and publishes the result in filteredHealth. reportError raises the
 * error flag. Coroutine failures go to the shared ViewModelErrorHandler, which prints the stack
 * trace.
 */
package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.network.model.health.CHEGHealth;
import com.renvalio.compare.network.model.redeem.CHEGReward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HealthViewModel extends ViewModel {

    public final androidx.core.app.HomeRepository homeRepository;

    public final MutableLiveData<List<CHEGHealth>> healthList;

    public final MutableLiveData<List<CHEGHealth>> filteredHealth;

    public final MutableLiveData<Boolean> errorState;

    public final ArrayList<CHEGHealth> allHealth;

    /**
     * Last type passed to filterByType; starts empty.
     */
    public String filterType;

    public final MutableLiveData<Boolean> loadingState;

    public final MutableLiveData<List<CHEGReward>> rewards;

    public final RenvalioDbHelper repository;

    public final ViewModelErrorHandler errorHandler;

    public final androidx.core.app.HomeRepository homeRepository2;

    public HealthViewModel(String deviceId) {
        this.homeRepository2 = new androidx.core.app.HomeRepository();
        this.homeRepository = new androidx.core.app.HomeRepository();
        this.healthList = new MutableLiveData<>();
        this.filteredHealth = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.allHealth = new ArrayList<>();
        this.filterType = "";
        this.loadingState = new MutableLiveData<>();
        this.rewards = new MutableLiveData<>();

        this.repository = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());

        this.errorHandler = new ViewModelErrorHandler();

        // Both jobs run on the IO dispatcher in viewModelScope, so they are cancelled when the
        // ViewModel is cleared. An exception in either one is passed to errorHandler instead of
        // crashing the app.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                this.errorHandler.plus(Dispatchers.getIO()),
                CoroutineStart.DEFAULT, (scope, continuation) -> new HealthDataFetcher(this, deviceId).fetch(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                this.errorHandler.plus(Dispatchers.getIO()),
                CoroutineStart.DEFAULT, (scope, continuation) -> RewardPointsFetcherKt.getRewardPoints(this, continuation));
    }

    /**
     * LiveData.setValue must run on the main thread, so a caller on a background coroutine has to
     * switch threads before calling this.
     */
    public static final void reportError(HealthViewModel viewModel, String message) {
        viewModel.errorState.setValue(Boolean.TRUE);
        Log.i("ERR", message);
    }

    public final void filterByType(String type) {
        this.filterType = type;
        // "All" in any letter case publishes allHealth itself, so filteredHealth then holds the
        // same list object as allHealth.
        if (kotlin.text.StringsKt.equals(type, "All", true)) {
            this.filteredHealth.setValue(this.allHealth);
        } else {
            MutableLiveData<List<CHEGHealth>> liveData = this.filteredHealth;
            ArrayList<CHEGHealth> sourceList = this.allHealth;
            ArrayList filtered = new ArrayList();

            // Items whose filter list is null or empty never match. For type "gym", an item tagged
            // ["Yoga", "GYM"] is kept because the comparison ignores case. The break after add
            // stops the item from being added twice when several tags match.
            for (Object item : sourceList) {
                ArrayList<String> list = ((CHEGHealth) item).getFilterType();
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();

                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (kotlin.text.StringsKt.equals((String) it.next(), type, true)) {
                            filtered.add(item);
                            break;
                        }
                    }
                }
            }
            liveData.setValue(filtered);
        }
    }
}
