/*
 * Holds three SingleLiveEvent flags. triggerRefresh() emits TRUE through setValue, so it must be
 * called on the main thread.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;

import com.renvalio.compare.utils.SingleLiveEvent;

public final class WebViewModel extends ViewModel {
    public final SingleLiveEvent<Boolean> triggerRefresh = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> successFlag = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> errorFlag = new SingleLiveEvent<>();

    public void triggerRefresh() {
        triggerRefresh.setValue(Boolean.TRUE);
    }
}
