/*
 * Keeps the HomeScreen passed at construction in a public final field and declares no methods of
 * its own.
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Adapters.RewardsAdapter;

/**
 * {@link RewardsAdapter.RewardsActionListener} implementation bound to
 * {@link HomeScreen}.
 */
public final class HomeScreenItemListener implements RewardsAdapter.RewardsActionListener {

  public final HomeScreen host;

  public HomeScreenItemListener(HomeScreen host) {
    this.host = host;
  }

}
