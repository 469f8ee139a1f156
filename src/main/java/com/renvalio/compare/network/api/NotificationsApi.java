package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.notifications.CHEGNotifications;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Notifications API
 */
public interface NotificationsApi {
    /**
     * Updates the status of a notification.
     * 
     * @param notificationId The ID of the notification to update
     * @param cont Continuation for coroutine support
     * @return Response containing the response body
     */
    @POST("UpdateNotificationStatus")
    Object updateNotificationStatus(@Query("Id") Integer notificationId, Continuation<? super Response<ResponseBody>> cont);
    
    /**
     * Fetches all notifications for the specified bank.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of notifications
     */
    @GET("GetNotifications")
    Object getNotifications(@Query("bankName") String bName, Continuation<? super Response<List<CHEGNotifications>>> cont);
}
