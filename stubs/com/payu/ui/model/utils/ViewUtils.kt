/* Stand-in for the payment gateway SDK's view helpers (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast

object ViewUtils {
    private const val PRIVACY_URL = "https://payu.in/privacy-policy"
    private var progressDialog: ProgressDialog? = null
    private var context: Context? = null

    /** Keeps the application context for later toasts. */
    @JvmStatic
    fun a(context: Context) {
        this.context = context.applicationContext
    }

    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun showSnackBar(message: String?, icon: Int, activity: Activity?) {
        if (activity != null && message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun dismissSnackBar() {
    }

    fun enableView(view: View?) {
        view?.isEnabled = true
        view?.alpha = 1.0f
    }

    fun disableView(view: View?) {
        view?.isEnabled = false
        view?.alpha = 0.5f
    }

    fun hideSoftKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftKeyboard(activity: Activity) {
        activity.currentFocus?.let { hideSoftKeyboard(it) }
    }

    fun hideSoftKeyboardFromToken(activity: Activity, view: View?) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    @Suppress("DEPRECATION")
    fun showProgressDialog(activity: Activity) {
        hideProgressDialog()
        progressDialog = ProgressDialog(activity).apply {
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun setPayUDialogSettings(view: View?, activity: Activity) {
        view?.visibility = View.VISIBLE
    }

    fun changeProgressBarColor(progressBar: ProgressBar?, color: String?) {
        if (progressBar != null && !color.isNullOrEmpty()) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(color))
        }
    }

    fun openPrivacyUrl(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)))
    }

    fun getToolbar(context: Context, additionalCharge: String?): Any? = additionalCharge
}
