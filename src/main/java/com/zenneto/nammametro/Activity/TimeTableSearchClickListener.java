/*
 * Checks the from and to stations typed on the timetable screen. When both names resolve to codes,
 * it queries the train route over SOAP on a new thread and opens the timetable view with the
 * result. A validation failure sets isValidated to true and lastStation to a message, and one
 * dialog at the end shows it. The worker passes its request and parsed responses through static
 * ApplicationClass fields, so concurrent searches would share them.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.zenneto.nammametro.Models.TimeTableModel;
import com.zenneto.nammametro.Networks.filedownload.SoapHttpClient;
import com.zenneto.nammametro.Networks.soapXMLRequests.TrainRouteRequest;
import com.zenneto.nammametro.Networks.soapXMLResponse.TrainRouteResponse;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import androidx.core.app.UiTexts;

public final class TimeTableSearchClickListener implements View.OnClickListener {
    public final TimeTableScreen screen;

    public TimeTableSearchClickListener(TimeTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Debounce: a tap 600 ms after the last accepted click returns here, and lastClickTime is
        // updated only for accepted clicks.
        if (SystemClock.elapsedRealtime() - screen.lastClickTime < 1000) {
            return;
        }
        screen.lastClickTime = SystemClock.elapsedRealtime();

        try {
            // lastStation holds the message shown if validation fails; it is reset to D0 on each
            // accepted click, and the failure flag with it.
            screen.lastStation = UiTexts.selectStations;
            screen.isValidated = false;
            // Time and date are read here on the UI thread, before the worker thread starts.
            final String metroTime = screen.metroTimeView.getText().toString();
            final String metroDate = screen.metroDateView.getText().toString();

            // Without loaded station data no name can be resolved, so this case falls to the
            // selectStations message.
            if (screen.stations != null && !screen.stations.isEmpty() && screen.stationNames != null && !screen.stationNames.isEmpty()) {
                // Trimmed, so spaces around a typed name do not make a known station fail.
                String departureStation = screen.fromStationInput.getText().toString().trim();
                String arrivalStation = screen.toStationInput.getText().toString().trim();

                // The source is checked first, so when both names are unknown only invalidSource
                // is shown.
                if (!TimeTableScreen.isKnownStation(screen, departureStation)) {
                    screen.isValidated = true;
                    screen.lastStation = UiTexts.invalidSource;
                } else if (!TimeTableScreen.isKnownStation(screen, arrivalStation)) {
                    screen.isValidated = true;
                    screen.lastStation = UiTexts.invalidDestination;
                } else {
                    String fromStationCode = TimeTableScreen.getStationCodeForName(screen, departureStation);
                    String toStationCode = TimeTableScreen.getStationCodeForName(screen, arrivalStation);

                    // Codes are looked up apart from the known-name check, and a null from either
                    // lookup gives stationNotFound.
                    if (fromStationCode == null || toStationCode == null) {
                        screen.isValidated = true;
                        screen.lastStation = UiTexts.stationNotFound;
                    } else {
                        // The network call runs on a plain thread, and no reference to it is kept.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ApplicationClass.soapRequest = new TrainRouteRequest(fromStationCode, toStationCode,
                                            AppUtils.convertDateFormat(16, metroDate), metroTime);
                                    String soapRequest = ApplicationClass.soapRequest.buildRequest();
                                    System.out.println(soapRequest);

                                    // Progress is shown only after the request is built and hidden
                                    // as soon as the response arrives, before parsing.
                                    AppUtils.showProgress(screen, UiTexts.loading, true);
                                    ApplicationClass.soapResponse = SoapHttpClient.sendSoapRequest(ApplicationClass.soapRequest.endpoint, soapRequest);
                                    AppUtils.showProgress(screen, UiTexts.loading, false);
                                    ApplicationClass.routeResponse = new TrainRouteResponse();
                                    ApplicationClass.routeResponse = ApplicationClass.routeResponse.parse(ApplicationClass.soapResponse);

                                    // Only status "01" counts as success; any other status shows
                                    // the noTimetable dialog.
                                    if ("01".equals(ApplicationClass.routeResponse.status)) {
                                        screen.timeTable = new TimeTableModel();
                                        System.out.println("First Train: " + ApplicationClass.routeResponse.firstTrain);
                                        System.out.println("LastTrain: " + ApplicationClass.routeResponse.lastTrain);

                                        screen.timeTable.setFromStation(departureStation);
                                        screen.timeTable.setFirstTrain(ApplicationClass.routeResponse.firstTrain);
                                        screen.timeTable.setLastTrain(ApplicationClass.routeResponse.lastTrain);
                                        screen.timeTable.setPlatformNo(ApplicationClass.routeResponse.platformNo);
                                        // nextTrains is comma-separated: null or empty gives an
                                        // empty list, and "a,b" gives ["a","b"] with no trimming.
                                        screen.timeTable.setNextAvailTrains(ApplicationClass.routeResponse.nextTrains == null || ApplicationClass.routeResponse.nextTrains.isEmpty()
                                                ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(ApplicationClass.routeResponse.nextTrains.split(","))));
                                        System.out.println("Platform: " + ApplicationClass.routeResponse.platformNo);

                                        // The inputs are cleared on the UI thread, while the
                                        // activity is started from this worker without waiting for
                                        // that.
                                        screen.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                screen.fromStationInput.getText().clear();
                                                screen.toStationInput.getText().clear();
                                            }
                                        });

                                        Intent intent = new Intent(screen, ViewTimeTable.class);
                                        // Passed as an extra, so TimeTableModel must be Parcelable
                                        // or Serializable for this overload to compile.
                                        intent.putExtra("timetable", screen.timeTable);
                                        screen.startActivity(intent);
                                    } else {
                                        System.out.println("Data not found");
                                        AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, screen, UiTexts.noTimetable, UiTexts.ok, UiTexts.close);
                                    }
                                } catch (Exception e) {
                                    // Any failure in the request hides the progress indicator
                                    // before showing the somethingWentWrong message.
                                    ErrorLogger.logError();
                                    AppUtils.showProgress(screen, UiTexts.loading, false);
                                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, screen, UiTexts.somethingWentWrong, UiTexts.ok, UiTexts.close);
                                }
                            }
                        }).start();
                    }
                }
            } else {
                screen.isValidated = true;
                screen.lastStation = UiTexts.selectStations;
            }

            // Runs right after the thread starts, so it reports only validation failures; the
            // thread shows its own errors.
            if (screen.isValidated) {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, screen, screen.lastStation, UiTexts.ok, UiTexts.close);
            }
        } catch (Exception e) {
            // Errors in the UI-thread part are only logged, and no dialog is shown.
            ErrorLogger.logError();
        }
    }
}
