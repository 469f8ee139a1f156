/*
 * Registers the profile on the thread that runs it, with a progress dialog shown around the
 * request. It needs the fragment to be attached and the network to be up, and otherwise it stops
 * early. On an OK status it stores the session token when one is sent, the name, the e-mail and
 * the registered flag, and then hands off to the main thread to leave the screen. Any exception
 * hides the progress and shows a toast.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

/**
 * Sends the user's name and e-mail (requestType 106). On success the account counts as registered,
 * the details are stored and the sign-in host goes to the home screen (a profile edit just closes).
 * A refused request goes to handleErrorResponse with code 2, which UserDetailsFragment maps back
 * to a resend.
 */
public final class RegisterUserRunnable implements Runnable {
    /**
     * Gives the activity and networkHelper, and receives the reply in profileJson.
     */
    public final UserDetailsFragment fragment;
    public final String name;
    public final String email;

    public RegisterUserRunnable(UserDetailsFragment fragment, String name, String email) {
        this.fragment = fragment;
        this.name = name;
        this.email = email;
    }

    @Override
    public void run() {
        final Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so nothing happens and no message is shown.
        if (activity == null) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            // The negative button is hidden (View.GONE) and the positive one acts on value 0.
            AppUtils.showDialogOnMainThread(com.zenneto.nammametro.R.drawable.failure, View.GONE, 0, activity, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            return;
        }
        try {
            // showProgress posts itself to the main thread, so it can be called from here.
            AppUtils.showProgress(activity, UiTexts.loading, true);
            // The reply is kept on the fragment, so the fragment can read it after this runnable
            // ends.
            fragment.profileJson = ApplicationClass.jsonParser.postJsonWithRetry(fragment.networkHelper.buildProfileRequest(name, email));
            AppUtils.showProgress(activity, UiTexts.loading, false);
            // A missing status key or a null reply throws, which lands in the catch below.
            if (fragment.profileJson.getString("status").equals("OK")) {
                Object data = fragment.profileJson.opt("data");
                // The stored session id is replaced only when data is an object that carries
                // splTkn. Otherwise the old id stays.
                if (data instanceof JSONObject && ((JSONObject) data).has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(((JSONObject) data).getString("splTkn"));
                }
                ApplicationClass.sessionManager.setUserName(name);
                ApplicationClass.sessionManager.setUserEmail(email);
                ApplicationClass.sessionManager.editor.putBoolean("registered", true);
                // commit writes synchronously, so the flag is on disk before the screen changes.
                ApplicationClass.sessionManager.editor.commit();
                // Starting activities and popping fragments must run on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HomeScreen.updateUserName();
                        if (activity instanceof RegisterScreen) {
                            Intent intent = new Intent(activity, HomeScreen.class);
                            // CLEAR_TOP together with finish means back from home does not return
                            // to sign-in.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity instanceof HomeScreen) {
                            ((HomeScreen) activity).getSupportFragmentManager().popBackStackImmediate();
                        } else {
                            activity.finish();
                        }
                    }
                });
            } else {
                fragment.networkHelper.handleErrorResponse(activity, fragment.profileJson, 2);
            }
        } catch (Exception e) {
            // The progress is hidden again because the exception may come before the line that
            // hides it.
            ErrorLogger.logError();
            AppUtils.showProgress(activity, UiTexts.loading, false);
            AppUtils.showFailure(activity, UiTexts.somethingWentWrong);
        }
    }
}
