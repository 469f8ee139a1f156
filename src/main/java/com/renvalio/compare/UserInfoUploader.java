/*
 * Sends a user's profile to the server's changeName endpoint as an encrypted request, for a Kotlin
 * suspend caller.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.api.ProfileApi;
import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.profile.CHEGUserInfo;
import com.renvalio.compare.utils.AesCrypto;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UserInfoUploader {
    public Object uploadUserInfo(CHEGUserInfo info, kotlin.coroutines.Continuation<? super retrofit2.Response<Boolean>> continuation) {
        ProfileApi api = androidx.activity.ApiServiceFactory.create(false, ProfileApi.class);

        String timeStamp;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
            sdf.setLenient(true);
            timeStamp = sdf.format(new Date());
        } catch (Exception e) {
            timeStamp = "";
        }

        // The profile is turned into JSON with Gson and encrypted with AesCrypto, then paired in
        // the request with the 14-digit yyyyMMddHHmmss timestamp.
        String encrypted = AesCrypto.encrypt(new Gson().toJson(info));
        CHEGPostRequest cheggPostRequest = new CHEGPostRequest(timeStamp, encrypted);

        // changeName is a suspend function; this returns its result or Kotlin's suspension marker,
        // and the caller is resumed through continuation.
        return api.changeName(cheggPostRequest, continuation);
    }
}
