/*
 * Builds an issue-creation request from a contact-us form: the form is serialised to JSON with
 * Gson, encrypted with AesCrypto, and sent with a timestamp through a suspend-style API call.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.api.JiraIssueApi;
import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.contactus.CHEGContactUs;
import com.renvalio.compare.utils.AesCrypto;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class ContactUsSubmitter {
    
    /**
     * Takes a Continuation and returns Object in the Kotlin suspend convention, so the result is
     * either the response or a suspension marker.
     */
    public Object submitContactUs(CHEGContactUs contactUs, Continuation<? super Response<Boolean>> continuation) {
        JiraIssueApi jiraIssueApi = androidx.activity.ApiServiceFactory.create(false,
            JiraIssueApi.class);
        // Formatted as fourteen digits, year down to second, in English locale; it stays empty if
        // formatting fails.
        String timeStamp = "";
        try {
            Locale locale = Locale.ENGLISH;
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", locale);
            simpleDateFormat.setLenient(true);
            timeStamp = simpleDateFormat.format(new Date());
        } catch (Exception unused) {
            // the time stamp stays empty
        }
        String requestJson = AesCrypto.encrypt(new Gson().toJson(contactUs));
        return jiraIssueApi.createJiraIssue(new CHEGPostRequest(timeStamp, requestJson), continuation);
    }
}
