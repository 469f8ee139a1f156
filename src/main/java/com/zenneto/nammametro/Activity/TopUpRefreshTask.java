package com.zenneto.nammametro.Activity;

/**
 * {@link Runnable} that reloads the top-up cards of {@link TopUpScreen} when
 * its access check passes.
 */
public final class TopUpRefreshTask implements Runnable {

  public final TopUpScreen activity;

  public TopUpRefreshTask(TopUpScreen activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

      // The cards reload only when checkAccess returns true; otherwise this task does nothing.
      boolean sessionValid = activity.apiClient.checkAccess(4, activity);
      if (sessionValid) {
        activity.loadCards();
      }

  }
}
