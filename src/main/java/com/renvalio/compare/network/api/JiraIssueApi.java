package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * API for Jira operations
 */
public interface JiraIssueApi {
    /**
     * Creates a new Jira issue.
     * 
     * @param body The request body containing Jira issue details
     * @param cont Continuation for coroutine support
     * @return Response containing a boolean result
     */
    @POST("CreatIssueInJiraServiceDesk")
    Object createJiraIssue(@Body CHEGPostRequest body, Continuation<? super Response<Boolean>> cont);
}
