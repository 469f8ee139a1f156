/*
 * Holds one reassignable url; the default allows a no-argument constructor.
 */
package com.renvalio.compare.network.model.home

data class CHEGRewardPWA(var rewardPwaUrl: String = "")
