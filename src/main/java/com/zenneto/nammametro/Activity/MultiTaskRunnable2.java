/*
 * Runs one of six tasks chosen by the type field, each casting the target and the single argument
 * to what its branch expects. Type 0 forwards a hash map to a hash-generation listener. Type 1
 * refreshes the QR ticket list from the server and rewrites the local ticket tables. Type 2 starts
 * a search on a fragment's view model, and type 3 passes decoder counters to an audio event
 * dispatcher. Type 4 handles one received RTSP message as a list of lines, matching responses to
 * pending entries by CSeq and rejecting incoming requests. Any other type, including negatives,
 * looks up the advertising id. The locals declared before the switch are shared by the branches.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.SearchFragment;
import com.renvalio.compare.CHEGSearchViewModel;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.payu.base.models.GoogleAdIdInfo;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Runs one of several small tasks, selected by {@code type}, on a target with one argument. */
public final class MultiTaskRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Unlike DispatchRunnable4, the target comes first and the type second. run() casts target and
     * argument per type, so a wrong pairing fails there with a ClassCastException.
     */
    public MultiTaskRunnable2(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.type;
        // Header lines of an RTSP response start at index 1, after the status line at index 0.
        int headerStart = 1;
        CHEGSearchViewModel searchViewModel = null;
        // Shared by the two state checks in the RTSP success switch. Only one of them runs per
        // call, so the false start value holds for each.
        boolean checkResult = false;
        switch (taskType) {
            case 0:
                ((PayUHashGenerationListener) this.target).onHashGenerated((HashMap) this.argument);
                return;
            case 1:
                QrTicketsActivity activity = (QrTicketsActivity) this.target;
                Boolean manual = (Boolean) this.argument;
                ArrayList<TicketModel> tickets = QrTicketsActivity.ticketList;
                activity.getClass();
                try {
                    // Without a network nothing is fetched. The no-internet dialog appears only
                    // when manual equals the activity's manualRefresh value, so other refreshes
                    // end silently.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, true);
                        // fetch returns the parsed response directly, and progress is hidden right
                        // after it so that it is cleared whatever the status.
                        JSONObject response = ApplicationClass.dataManager.fetch(activity.apiClient.qrTicketsRequest());
                        AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, false);
                        if (response.getString("status").equals("OK")) {
                            JSONObject data = response.getJSONObject("data");
                            // A splTkn value in the data, when present, replaces the stored token
                            // before the tickets are saved.
                            if (data.has("splTkn")) {
                                ApplicationClass.preferences.setSplToken(data.getString("splTkn"));
                            }
                            AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, false);
                            // Both ticket tables must be cleared before saving. Because && stops
                            // at the first failure, tickets is not deleted when the qr_tickets
                            // delete fails, and the error message is shown instead of saving.
                            if (ApplicationClass.dbHelper.deleteTable("qr_tickets") && ApplicationClass.dbHelper.deleteTable("tickets")) {
                                QrTicketsActivity.saveTickets(data);
                            } else {
                                AppUtils.showMessage(activity, androidx.core.app.UiTexts.somethingWentWrong);
                            }
                            // This post to the main thread happens whether or not the save ran, so
                            // screen action 5 is queued after every OK response.
                            new Handler(Looper.getMainLooper()).post(new androidx.activity.ScreenActionRunnable(5, activity));
                        } else if (manual.equals(activity.manualRefresh)) {
                            activity.apiClient.handleErrorResponse(activity, response, 9);
                        } else {
                            // A non-OK response without an errorCode key throws JSONException
                            // here, which the catch handles.
                            String errorCode = response.getString("errorCode");
                            if (errorCode.equals("6") || errorCode.equals("13")) {
                                activity.apiClient.handleErrorResponse(activity, response, 10);
                            }
                        }
                    } else if (manual.equals(activity.manualRefresh)) {
                        AppUtils.showStatusDialog(R.drawable.failure, View.GONE, 0, activity, androidx.core.app.UiTexts.noInternet,
                                androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
                    }
                    return;
                } catch (Exception unused) {
                    // Progress may still be showing if the fetch threw, so it is hidden again. The
                    // user sees a message only for a manual refresh.
                    ErrorLogger.logException();
                    AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, false);
                    if (manual.equals(activity.manualRefresh)) {
                        AppUtils.showMessage(activity, androidx.core.app.UiTexts.somethingWentWrong);
                        return;
                    }
                    return;
                }
            case 2:
                // Hands the query string to the fragment's view model to start a search.
                SearchFragment searchFragment = (SearchFragment) this.target;
                String query = (String) this.argument;
                CHEGSearchViewModel currentViewModel = searchFragment.viewModel;
                if (currentViewModel != null) {
                    searchViewModel = currentViewModel;
                }
                searchViewModel.startSearch(query);
                return;
            case 3:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target;
                com.google.android.exoplayer2.decoder.DecoderCounters counters = (com.google.android.exoplayer2.decoder.DecoderCounters) this.argument;
                int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
                // Forwards the decoder counters to the dispatcher's enabled callback.
                dispatcher.enabled(counters);
                return;
            case 4:
                // Handles an incoming RTSP message: either a response to a pending request or a request to reject.
                com.google.android.exoplayer2.source.rtsp.j.b messageListener = (com.google.android.exoplayer2.source.rtsp.j.b) this.target;
                List lines = (List) this.argument;
                // Every message, response or request, is first passed to j.d with the owning
                // object, before its first line is classified.
                com.google.android.exoplayer2.source.rtsp.j.d(messageListener.this$0, lines);
                Pattern statusPattern = com.google.android.exoplayer2.source.rtsp.p.b;
                // A first line matching the status pattern marks a response. Anything else is
                // handled as a request in the else branch below.
                if (statusPattern.matcher((CharSequence) lines.get(0)).matches()) {
                    Matcher statusMatcher = statusPattern.matcher((CharSequence) lines.get(0));
                    com.google.android.exoplayer2.util.Assertions.checkArgument(statusMatcher.matches());
                    String statusText = statusMatcher.group(1);
                    statusText.getClass();
                    // Group 1 of the status match is parsed as the integer status code. This parse
                    // sits outside the try below, so a NumberFormatException leaves run()
                    // uncaught.
                    int statusCode = Integer.parseInt(statusText);
                    // The first empty line ends the headers and must come after the first line.
                    // For lines [status line, "CSeq: 3", "", "v=0"], blankIndex is 2, the headers
                    // are just "CSeq: 3" and the body is "v=0". With no empty line, indexOf gives
                    // -1 and checkArgument throws IllegalArgumentException.
                    int blankIndex = lines.indexOf("");
                    com.google.android.exoplayer2.util.Assertions.checkArgument(blankIndex > 0);
                    List headerLines = lines.subList(headerStart, blankIndex);
                    com.google.android.exoplayer2.source.rtsp.l.a headersBuilder = new com.google.android.exoplayer2.source.rtsp.l.a();
                    headersBuilder.b(headerLines);
                    com.google.android.exoplayer2.source.rtsp.l headers = new com.google.android.exoplayer2.source.rtsp.l(headersBuilder);
                    String separator = com.google.android.exoplayer2.source.rtsp.p.h_2;
                    // Lines after the blank one are joined back with the separator. When nothing
                    // follows the blank line, the body is empty.
                    String body = com.google.common.base.Joiner.on(separator).join(lines.subList(blankIndex + 1, lines.size()));
                    String cSeqText = headers.b("CSeq");
                    cSeqText.getClass();
                    // A response with no CSeq header fails at getClass with a
                    // NullPointerException. The number picks which pending entry this response
                    // answers.
                    int cSeq = Integer.parseInt(cSeqText);
                    com.google.android.exoplayer2.source.rtsp.r request = messageListener.this$0.f.get(cSeq);
                    // Only a CSeq with an entry in f is handled. The entry is removed first, so a
                    // second response with the same CSeq finds nothing and is dropped.
                    if (request != null) {
                        messageListener.this$0.f.remove(cSeq);
                        // The matched entry's method code decides how a 200 response is used and
                        // names the method in failure messages.
                        int method = request.b;
                        try {
                            // Non-200 codes reach the inner switch only when not 401. There 301
                            // and 302 redirect, and every other code falls through to the failure
                            // report after the switch, as does a 401 that is not answered.
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    switch (statusCode) {
                                        case 301:
                                        case 302:
                                            com.google.android.exoplayer2.source.rtsp.j client = messageListener.this$0;
                                            // A redirect resets n_2 to 0 unless it is -1.
                                            if (client.n_2 != -1) {
                                                client.n_2 = 0;
                                            }
                                            String location = headers.b("Location");
                                            // Without a Location header the redirect cannot be
                                            // followed, so an error is reported through a_4 and no
                                            // request is sent.
                                            if (location == null) {
                                                ((com.google.android.exoplayer2.source.rtsp.m.a) messageListener.this$0.a_4).a("Redirection without new location.", null);
                                                return;
                                            } else {
                                                Uri uri = Uri.parse(location);
                                                // h_2 and j_3 are both derived from the new URI. The
                                                // follow-up is built with method code 2, the session
                                                // in k and no extra headers, and is sent to that
                                                // URI.
                                                messageListener.this$0.h_2 = com.google.android.exoplayer2.source.rtsp.p.d(uri);
                                                messageListener.this$0.j_3 = com.google.android.exoplayer2.source.rtsp.p.b(uri);
                                                com.google.android.exoplayer2.source.rtsp.j redirectedClient = messageListener.this$0;
                                                com.google.android.exoplayer2.source.rtsp.j.c sender = redirectedClient.g;
                                                Uri newUri = redirectedClient.h_2;
                                                String sessionId = redirectedClient.k;
                                                sender.getClass();
                                                sender.c(sender.a(2, sessionId, com.google.common.collect.ImmutableMap.of(), newUri));
                                                return;
                                            }
                                    }
                                } else {
                                    com.google.android.exoplayer2.source.rtsp.j authClient = messageListener.this$0;
                                    // A 401 is answered only when j_3 is set and p_3 is false. p_3
                                    // is set true below, so a second 401 falls through to the
                                    // failure report.
                                    if (authClient.j_3 != null && !authClient.p_3) {
                                        String authHeader = headers.b("WWW-Authenticate");
                                        // A 401 without WWW-Authenticate cannot be answered, so a
                                        // ParserException is thrown and caught below.
                                        if (authHeader == null) {
                                            throw com.google.android.exoplayer2.ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        messageListener.this$0.m = com.google.android.exoplayer2.source.rtsp.p.c(authHeader);
                                        // m is assigned the parsed WWW-Authenticate value before
                                        // g.b() runs.
                                        messageListener.this$0.g.b();
                                        messageListener.this$0.p_3 = true;
                                        return;
                                    }
                                }
                                com.google.android.exoplayer2.source.rtsp.j failedClient = messageListener.this$0;
                                String methodName = com.google.android.exoplayer2.source.rtsp.p.e(method);
                                // The failure message is the method name, a space and the status,
                                // so a name X with status 454 reads "X 454". The builder capacity
                                // is only a size hint.
                                String errorMessage = new StringBuilder(methodName.length() + 12).append(methodName).append(" ").append(statusCode).toString();
                                com.google.android.exoplayer2.source.rtsp.j.a(failedClient, new RtspMediaSource.b(errorMessage));
                            } else {
                                // On 200, method codes 1, 3, 7, 8, 9, 11 and 12 need nothing more.
                                // Any code not listed throws IllegalStateException, which the
                                // ParserException catch does not cover.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        // The response body is parsed into a session description
                                        // and handed to messageListener.a.
                                        com.google.android.exoplayer2.source.rtsp.v sessionDescription = com.google.android.exoplayer2.source.rtsp.w.a(body);
                                        messageListener.a(new com.google.android.exoplayer2.source.rtsp.k(sessionDescription));
                                        break;
                                    case 4:
                                        String publicHeader = headers.b("Public");
                                        com.google.common.collect.ImmutableList supportedMethods;
                                        // A missing Public header yields an empty method list,
                                        // which below still lets the code 2 request go out.
                                        if (publicHeader == null) {
                                            supportedMethods = com.google.common.collect.ImmutableList.of();
                                        } else {
                                            com.google.common.collect.ImmutableList.Builder methodBuilder = new com.google.common.collect.ImmutableList.Builder<>();
                                            // The Public value is split on a comma plus at most
                                            // one whitespace character, so "A, B" gives "A" and
                                            // "B". Limit -1 keeps trailing empty tokens, and these
                                            // are converted too.
                                            for (String methodText : publicHeader.split(",\\s?", -1)) {
                                                methodBuilder.add(com.google.android.exoplayer2.source.rtsp.p.a(methodText));
                                            }
                                            supportedMethods = methodBuilder.build();
                                        }
                                        com.google.common.collect.ImmutableList methodSet = com.google.common.collect.ImmutableList.copyOf(supportedMethods);
                                        // When l is already set, nothing more is sent for this
                                        // response.
                                        if (messageListener.this$0.l != null) {
                                            break;
                                        } else {
                                            // An empty list counts as no restriction. A non-empty
                                            // list without code 2 leads to the "DESCRIBE not
                                            // supported." report instead of a request.
                                            if (methodSet.isEmpty() || methodSet.contains(2)) {
                                                com.google.android.exoplayer2.source.rtsp.j describeClient = messageListener.this$0;
                                                com.google.android.exoplayer2.source.rtsp.j.c describeSender = describeClient.g;
                                                Uri describeUri = describeClient.h_2;
                                                String describeSession = describeClient.k;
                                                describeSender.getClass();
                                                describeSender.c(describeSender.a(2, describeSession, com.google.common.collect.ImmutableMap.of(), describeUri));
                                            } else {
                                                ((com.google.android.exoplayer2.source.rtsp.m.a) messageListener.this$0.a_4).a("DESCRIBE not supported.", null);
                                            }
                                            break;
                                        }
                                    case 5:
                                        // checkState demands n_2 == 2 and otherwise throws
                                        // IllegalStateException, which escapes the ParserException
                                        // catch.
                                        if (messageListener.this$0.n_2 == 2) {
                                            checkResult = true;
                                        }
                                        com.google.android.exoplayer2.util.Assertions.checkState(checkResult);
                                        com.google.android.exoplayer2.source.rtsp.j playClient = messageListener.this$0;
                                        // n_2 becomes 1 before any pending position is acted on.
                                        playClient.n_2 = 1;
                                        long pendingPosition = playClient.q;
                                        // Only a set position reaches o().
                                        if (pendingPosition != com.google.android.exoplayer2.C.TIME_UNSET) {
                                            // q is in microseconds and is converted for o(). For
                                            // example, 2,500,000 becomes 2,500 ms.
                                            playClient.o(com.google.android.exoplayer2.util.Util.usToMs(pendingPosition));
                                            break;
                                        } else {
                                            break;
                                        }
                                    case 6:
                                        String rangeHeader = headers.b("Range");
                                        // A missing Range header uses the default t.c, and a
                                        // missing RTP-Info gives an empty list. Both are wrapped
                                        // together and handed to messageListener.b.
                                        com.google.android.exoplayer2.source.rtsp.t timing = rangeHeader == null
                                                ? com.google.android.exoplayer2.source.rtsp.t.c
                                                : com.google.android.exoplayer2.source.rtsp.t.a(rangeHeader);
                                        String rtpInfoHeader = headers.b("RTP-Info");
                                        messageListener.b(new com.google.android.exoplayer2.source.rtsp.q(timing, rtpInfoHeader == null
                                                ? com.google.common.collect.ImmutableList.of()
                                                : com.google.android.exoplayer2.source.rtsp.u.a(messageListener.this$0.h_2, rtpInfoHeader)));
                                        break;
                                    case 10:
                                        String sessionHeader = headers.b("Session");
                                        String transportHeader = headers.b("Transport");
                                        // Session and Transport must both be present, or a
                                        // ParserException is thrown and caught below.
                                        if (sessionHeader != null && transportHeader != null) {
                                            Matcher sessionMatcher = com.google.android.exoplayer2.source.rtsp.p.d.matcher(sessionHeader);
                                            if (!sessionMatcher.matches()) {
                                                throw com.google.android.exoplayer2.ParserException.createForMalformedManifest(sessionHeader, null);
                                            }
                                            // Group 1 of the session match is the id later kept in
                                            // k. Group 2 is optional and only checked to be an
                                            // integer, and its value is not kept. A non-integer
                                            // becomes a ParserException with the
                                            // NumberFormatException as its cause.
                                            String sessionIdValue = sessionMatcher.group(1);
                                            sessionIdValue.getClass();
                                            String timeoutText = sessionMatcher.group(2);
                                            if (timeoutText != null) {
                                                try {
                                                    Integer.parseInt(timeoutText);
                                                } catch (NumberFormatException numberError) {
                                                    throw com.google.android.exoplayer2.ParserException.createForMalformedManifest(sessionHeader, numberError);
                                                }
                                            }
                                            // checkState requires n_2 not to be -1. Then n_2
                                            // becomes 1 and k takes the session id before g() is
                                            // called.
                                            if (messageListener.this$0.n_2 != -1) {
                                                checkResult = true;
                                            }
                                            com.google.android.exoplayer2.util.Assertions.checkState(checkResult);
                                            com.google.android.exoplayer2.source.rtsp.j setupClient = messageListener.this$0;
                                            setupClient.n_2 = 1;
                                            setupClient.k = sessionIdValue;
                                            setupClient.g();
                                            break;
                                        } else {
                                            throw com.google.android.exoplayer2.ParserException.createForMalformedManifest("Missing mandatory session or transport header", null);
                                        }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (com.google.android.exoplayer2.ParserException parseError) {
                            // Every ParserException from the branches above is reported through
                            // j.a, the same route as a failed status.
                            com.google.android.exoplayer2.source.rtsp.j.a(messageListener.this$0, new RtspMediaSource.b(parseError));
                        }
                    }
                } else {
                    // A first line that is not a status line must match the request pattern, or
                    // checkArgument throws IllegalArgumentException. The method and URI are parsed
                    // only to validate them.
                    com.google.android.exoplayer2.source.rtsp.j.c requestSender = messageListener.this$0.g;
                    Matcher requestMatcher = com.google.android.exoplayer2.source.rtsp.p.a_4.matcher((CharSequence) lines.get(0));
                    com.google.android.exoplayer2.util.Assertions.checkArgument(requestMatcher.matches());
                    String requestMethod = requestMatcher.group(1);
                    requestMethod.getClass();
                    com.google.android.exoplayer2.source.rtsp.p.a(requestMethod);
                    String requestUri = requestMatcher.group(2);
                    requestUri.getClass();
                    Uri.parse(requestUri);
                    int requestBlankIndex = lines.indexOf("");
                    com.google.android.exoplayer2.util.Assertions.checkArgument(requestBlankIndex > 0);
                    List requestHeaderLines = lines.subList(1, requestBlankIndex);
                    com.google.android.exoplayer2.source.rtsp.l.a requestHeadersBuilder = new com.google.android.exoplayer2.source.rtsp.l.a();
                    requestHeadersBuilder.b(requestHeaderLines);
                    com.google.android.exoplayer2.source.rtsp.l requestHeaders = new com.google.android.exoplayer2.source.rtsp.l(requestHeadersBuilder);
                    String requestSeparator = com.google.android.exoplayer2.source.rtsp.p.h_2;
                    // The request body is joined but not kept. Only its CSeq is used below.
                    com.google.common.base.Joiner.on(requestSeparator).join(lines.subList(requestBlankIndex + 1, lines.size()));
                    String requestCSeqText = requestHeaders.b("CSeq");
                    requestCSeqText.getClass();
                    // The reply echoes this CSeq, together with the user agent in c and the
                    // session in k.
                    int requestCSeq = Integer.parseInt(requestCSeqText);
                    com.google.android.exoplayer2.source.rtsp.j owningClient = requestSender.this$0;
                    String userAgent = owningClient.c;
                    String currentSession = owningClient.k;
                    com.google.android.exoplayer2.source.rtsp.l.a responseHeadersBuilder = new com.google.android.exoplayer2.source.rtsp.l.a(userAgent,
                            currentSession, requestCSeq);
                    com.google.android.exoplayer2.source.rtsp.l responseHeaders = new com.google.android.exoplayer2.source.rtsp.l(responseHeadersBuilder);
                    com.google.android.exoplayer2.util.Assertions.checkArgument(responseHeaders.b("CSeq") != null);
                    com.google.common.collect.ImmutableList.Builder responseLines = new com.google.common.collect.ImmutableList.Builder<>();
                    // Every incoming request is answered with a 405 status line, followed by one
                    // "name: value" line for each header value.
                    responseLines.add(com.google.android.exoplayer2.util.Util.formatInvariant("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    com.google.common.collect.ImmutableListMultimap headerMap = responseHeaders.a;
                    com.google.common.collect.ImmutableSet keySet = headerMap.keySet();
                    Iterator headerNames = keySet.iterator();
                    while (headerNames.hasNext()) {
                        String headerName = (String) headerNames.next();
                        com.google.common.collect.ImmutableList headerValues = headerMap.get(headerName);
                        for (int index = 0; index < headerValues.size(); index++) {
                            responseLines.add(com.google.android.exoplayer2.util.Util.formatInvariant("%s: %s", headerName, headerValues.get(index)));
                        }
                    }
                    // Two empty strings close the reply after the headers, giving the blank line
                    // that ends the header block.
                    responseLines.add("");
                    responseLines.add("");
                    com.google.common.collect.ImmutableList rejection = responseLines.build();
                    // The rejection lines go to j.d and then to i.d on the owning object.
                    com.google.android.exoplayer2.source.rtsp.j.d(requestSender.this$0, rejection);
                    requestSender.this$0.i.d(rejection);
                    // a_4 is raised past the request's CSeq and never lowered. With a_4 at 3, a
                    // CSeq of 7 makes it 8, while a CSeq of 2 leaves it at 3.
                    requestSender.a_4 = Math.max(requestSender.a_4, requestCSeq + 1);
                }
                return;
            default:
                // Looks up the advertising id and reports the result to the callback.
                Context context = (Context) this.target;
                Function1 callback = (Function1) this.argument;
                try {
                    // getAdvertisingIdInfo blocks, and in Play services it throws
                    // IllegalStateException when called on the main thread. That error and any
                    // other failure land in one of the catches.
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adIdInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
                    callback.invoke(new GoogleAdIdInfo(adIdInfo, true, null));
                    return;
                } catch (IOException ioError) {
                    // Each failure reports null info, false and the exception's message, which may
                    // itself be null.
                    callback.invoke(new GoogleAdIdInfo(null, false, ioError.getMessage()));
                    return;
                } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException playServicesError) {
                    callback.invoke(new GoogleAdIdInfo(null, false, playServicesError.getMessage()));
                    return;
                } catch (com.google.android.gms.common.GooglePlayServicesRepairableException playServicesIssue) {
                    callback.invoke(new GoogleAdIdInfo(null, false, playServicesIssue.getMessage()));
                    return;
                } catch (Throwable error) {
                    callback.invoke(new GoogleAdIdInfo(null, false, error.getMessage()));
                    return;
                }
        }
    }
}
