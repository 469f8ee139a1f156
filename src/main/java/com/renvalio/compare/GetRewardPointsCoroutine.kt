/*
 * Fetches the user's redeem points through the view model's redeemApi and sends the outcome to one
 * of three nested handlers, each run on the main thread. A returned response goes to
 * RewardPointsSuccessCoroutine, an IOException to RewardPointsErrorCoroutine, and any other
 * exception to RewardPointsExceptionCoroutine. The handlers only write the view model's rewards or
 * call logError, so run must be called from a coroutine.
 */
package com.renvalio.compare

import androidx.core.app.HomeRepository

import com.renvalio.compare.network.model.redeem.CHEGReward

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import java.io.IOException

class GetRewardPointsCoroutine(private val viewModel: CHEGHomeViewModel) {

	suspend fun run() {
		val redeemApi = viewModel.redeemApi
		try {
			val response = redeemApi.getUserRedeemPoints("BMRCL")
			withContext(Dispatchers.Main) {
				RewardPointsSuccessCoroutine(response, viewModel).run()
			}
		} catch (e: IOException) {
			withContext(Dispatchers.Main) {
				RewardPointsErrorCoroutine(viewModel).run()
			}
		} catch (e: Exception) {
			withContext(Dispatchers.Main) {
				RewardPointsExceptionCoroutine(e, viewModel).run()
			}
		}
	}

	private class RewardPointsSuccessCoroutine(
		private val response: Response<List<CHEGReward>>,
		private val viewModel: CHEGHomeViewModel
	) {
		fun run() {
			if (response.isSuccessful) {
				// isSuccessful accepts any 2xx code, but rewards change only on 200. A 204, for
				// example, neither updates the rewards nor logs anything.
				if (response.raw().code == HttpURLConnection.HTTP_OK) {
					// The flag defaults to false, so a missing preference counts as logged out and
					// resets the rewards instead of publishing the body.
					val isLoggedIn = HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext())
						.getBoolean("isLoggedIn", false)
					if (isLoggedIn) {
						viewModel.rewards.value = response.body()
					} else {
						viewModel.rewards.resetValue()
					}
				}
			} else {
				viewModel.logError("Error : " + response.raw().message + " ")
			}
		}
	}

	private class RewardPointsErrorCoroutine(
		private val viewModel: CHEGHomeViewModel
	) {
		fun run() {
			viewModel.logError("Error :")
		}
	}

	private class RewardPointsExceptionCoroutine(
		private val exception: Exception,
		private val viewModel: CHEGHomeViewModel
	) {
		fun run() {
			exception.printStackTrace()
			viewModel.logError("Error :")
		}
	}
}
