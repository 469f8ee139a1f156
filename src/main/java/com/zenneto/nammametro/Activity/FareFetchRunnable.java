/*
 * Fetches metadata for one type id on a background thread and shows progress around the request.
 * When the reply has status OK, it runs the matching file download and waits for it to finish.
 * Type id "2" then loads fare data. On any exception it hides progress, shows a failure message
 * and still loads fare data for "2".
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import androidx.core.app.UiTexts;

import org.json.JSONObject;

public final class FareFetchRunnable implements Runnable {
    public final FareCalculator calculator;
    public final String requestName;
    public final String typeId;
    public final String label;

    public FareFetchRunnable(FareCalculator calculator, String requestName, String typeId, String label) {
        this.calculator = calculator;
        this.requestName = requestName;
        this.typeId = typeId;
        this.label = label;
    }

    @Override
    public final void run() {
        try {
            AppUtils.showProgress(calculator, UiTexts.loading, true);
            // The parsed reply is stored on the calculator, not locally, so other code that reads
            // pendingJson sees it.
            calculator.pendingJson = ApplicationClass.jsonParser.parseObject(
                    calculator.networkClient.buildRequest(requestName, typeId));
            AppUtils.showProgress(calculator, UiTexts.loading, false);

            if (calculator.pendingJson.getString("status").equals("OK")) {
                JSONObject targetJson = calculator.pendingJson.getJSONObject("data");
                String modifiedOn = targetJson.getString("modified_on");
                synchronized (calculator) {
                    // get() blocks this thread until the download's doInBackground and
                    // onPostExecute finish. Holding the calculator's monitor serialises this with
                    // other code that synchronises on the same calculator.
                    new FileDownloadTask(calculator, label, typeId, modifiedOn).execute(new Void[0]).get();
                }
            }

            // On the normal path only type "2" loads fare data; other type ids stop after the
            // download.
            if ("2".equals(typeId)) {
                calculator.loadFareData(typeId);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.showProgress(calculator, UiTexts.loading, false);
            AppUtils.showFailure(calculator, UiTexts.somethingWentWrong);
            calculator.loadFareData("2");
        }
    }
}
