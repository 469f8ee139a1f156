package androidx.core.app

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.api.RedeemApi
import com.renvalio.compare.network.model.home.CHEGDeal
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.redeem.CHEGReward
import retrofit2.Response

/**
 * The module's home, offers and rewards repository, and the accessor of its default preferences.
 */
class HomeRepository {
    /** The user's reward points and wallet balance (GetUserRedeemPoints). */
    suspend fun getRedeemPoints(): Response<List<CHEGReward>> {
        return androidx.activity.ApiServiceFactory.create(false, RedeemApi::class.java).getUserRedeemPoints("BMRCL")
    }

    /** The deals of the home screen's deals pager (GetTopBestDeals). */
    suspend fun fetchHomeData(): Response<List<CHEGDeal?>?> {
        return androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java).getTopBestDeals("BMRCL", "")
    }

    /**
     * The offers of a store or campaign (GetRewardDescription): sourceId is the store id, source
     * where it comes from ("store", "offer", "giftcard", ...), rewardId "0" for none.
     */
    suspend fun getRewardDescription(sourceId: String?, source: String?, rewardId: String?): Response<List<CHEGStoreOffers>> {
        return androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java)
            .getRewardDescription("BMRCL", sourceId, rewardId, source)
    }

    companion object {
        /** The app's default SharedPreferences, where the module keeps its flags. */
        @JvmStatic
        fun getDefaultPreferences(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }
    }
}
