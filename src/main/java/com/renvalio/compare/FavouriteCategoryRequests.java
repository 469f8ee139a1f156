/*
 * Posts a favourite category to UserCategoryApi. The object is serialised to JSON with Gson,
 * encrypted with AesCrypto, and sent with a timestamp id. It follows the suspend convention: it
 * takes a Continuation and returns what the API call returns.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.api.UserCategoryApi;
import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.category.CHEGFavouriteCategory;
import com.renvalio.compare.utils.AesCrypto;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;

public final class FavouriteCategoryRequests {
    public Object postFavouriteCategory(CHEGFavouriteCategory favouriteCategory, Continuation<? super retrofit2.Response<okhttp3.ResponseBody>> continuation) {
        UserCategoryApi api = androidx.activity.ApiServiceFactory.create(false, UserCategoryApi.class);
        // Stays the empty string if formatting throws, and the request is still sent.
        String tId  = "";
        try {
            // Produces fourteen digits, from the four-digit year down to seconds, in the device's
            // local time.
            DateFormat simple = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
            simple.setLenient(true);
            tId = simple.format(new Date());
        } catch (Exception ignore) {
        }
        String encrypt = AesCrypto.encrypt(new Gson().toJson(favouriteCategory));
        CHEGPostRequest payload = new CHEGPostRequest(tId, encrypt);
        return api.insertUserFavouriteCategory(payload, continuation);
    }
}
