/*
 * Keeps process-wide state in static fields: the application context, the activity that receives
 * callbacks, and an app token. init stores the context and clears saved session keys.
 * launchRenvalio then records where the launch came from in default preferences, stamps the launch
 * time, fires the beat callback on the current activity and starts CHEGLandingActivity.
 * applicationContext throws until init has run, so every path that writes preferences depends on
 * it.
 */
package com.renvalio.compare

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.renvalio.compare.utils.Marker
import com.renvalio.compare.utils.Task
import org.json.JSONObject
import java.util.Locale

/**
 * init must run before launchRenvalio or applicationContext, or applicationContext throws
 * IllegalStateException.
 */
class RenvalioApplication {

    @Keep
    companion object {
        @JvmField
        var appContext: Context? = null

        /**
         * chegBeatCallBack and chegPaymentCallBack cast this field, so when it is not null it must
         * implement Task or Marker for the matching call, or the cast throws ClassCastException.
         */
        @JvmField
        var currentActivity: Activity? = null

        @JvmField
        var appToken: String = ""

        /**
         * Store the application context and clear the stored session data.
         *
         * @param context The application context to store.
         */
        fun init(context: Context) {
            // The application context is kept rather than the passed context, so an Activity given
            // here is not held by the static field.
            appContext = context.applicationContext
            if (applicationContext() != null) {
                try {
                    // Each init drops the stored session and tokens.
                    // Failures are ignored.
                    applicationContext().getSharedPreferences("RenvalioPref", Context.MODE_PRIVATE)
                        .edit()
                        .remove("app_session")
                        .remove("refresh_token")
                        .remove("token")
                        .remove("r_pay_cred")
                        .apply()
                } catch (_: Exception) { }
            }
        }

        fun launchRenvalio(
            context: Context?, userId: String?, sesson_id: String? = "",
            Payload: String? = ""
        ) {
            // Leaves currentActivity as an earlier call set it, so callbacks go to that activity
            // or to none.
            navigateToTutorial(context, userId, sesson_id, Payload)
        }

        fun launchRenvalio(
            context: Context?, userId: String?, sesson_id: String? = "",
            Payload: String? = "", mActivity: Activity?
        ) {
            // Stored before navigating, so chegBeatCallBack inside navigateToTutorial already sees
            // this activity.
            currentActivity = mActivity
            navigateToTutorial(context, userId, sesson_id, Payload)
        }

        fun setAppToken(app_token: String) {
            appToken = app_token
        }

        fun getAppToken(): String {
            return appToken
        }

        /**
         * Retrieve the stored application context.
         *
         * @return The application context, if available.
         * @throws IllegalStateException if the context is not initialized.
         */
        fun applicationContext(): Context {
            appContext?.let {
                return it
            } ?: throw IllegalStateException("Context not initialized")
        }

        private fun navigateToTutorial(context: Context?, userId: String?, sesson_id: String?, Payload: String?) {
            // Runs first, so a malformed payload throws before the launch time is written or any
            // activity starts.
            setLoginStatus(Payload)
            // Milliseconds since the epoch, saved under current_time.
            val connectionTime = System.currentTimeMillis()
            PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(applicationContext()).edit()
            PreferencesHolder.editor?.putLong("current_time", connectionTime)
            PreferencesHolder.editor?.apply()
            //Call beat back
            chegBeatCallBack()?.demoMethod()

            // The beat callback above runs only when currentActivity is set. The intent is built
            // on the application context, and FLAG_ACTIVITY_NEW_TASK is what lets a non-Activity
            // context start an activity.
            val intent = Intent(appContext, CHEGLandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // userId is sent under the key bankId.
            intent.putExtra("bankId", userId)
            intent.putExtra("Payload", Payload)
            intent.putExtra("sessionId", sesson_id)
            // With a null context nothing starts, even though the preferences were already written
            // and the callback already ran.
            context?.startActivity(intent)
        }

        private fun setLoginStatus(payload: String?) {
            // For example, {"Component":"health"} sets both isLoggedIn and isFromHealth to true.
            // {"Component":"renvalio"} in any letter case, an empty payload and a null payload
            // only set isFromHealth to false and leave isLoggedIn as it was.
            if (payload != null && payload.isNotEmpty()) {
                // A non-empty payload must be a JSON object with a "Component" key, or
                // JSONException leaves launchRenvalio.
                var jsonObject = JSONObject(payload)
                val component = jsonObject.getString("Component")
                if (!component.uppercase(Locale.ROOT).equals("RENVALIO", true)) {
                    //from health call
                    PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(applicationContext()).edit()
                    PreferencesHolder.editor?.putBoolean("isLoggedIn", true)
                    PreferencesHolder.editor?.apply()
                    PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(applicationContext()).edit()
                    PreferencesHolder.editor?.putBoolean("isFromHealth", true)
                    PreferencesHolder.editor?.apply()
                } else {
                    PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(applicationContext()).edit()
                    PreferencesHolder.editor?.putBoolean("isFromHealth", false)
                    PreferencesHolder.editor?.apply()
                }
            } else {
                PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(applicationContext()).edit()
                PreferencesHolder.editor?.putBoolean("isFromHealth", false)
                PreferencesHolder.editor?.apply()
            }
        }

        /**
         * The cast is to a nullable type, so a null currentActivity yields null and the safe call
         * in navigateToTutorial is skipped.
         */
        fun chegBeatCallBack(): Task? = currentActivity as Task?

        fun chegPaymentCallBack(): Marker? = currentActivity as Marker?
    }
}
