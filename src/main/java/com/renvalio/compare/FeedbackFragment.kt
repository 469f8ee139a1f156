/*
 * Shows a feedback form with one text field and wires it to a RedeemViewModel through data
 * binding. onCreateView inflates the layout, limits what can be typed, subscribes handler objects
 * to the view model's loading state and response, and opens the soft keyboard on the field.
 * onResume shows the activity's navigation and records a page-view analytics event stamped with
 * the current time, and onPause hides the navigation and the keyboard. The toolbar home item pops
 * the back stack of the hosting activity's fragment manager.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.FormContentBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.RegexInputFilter
import com.renvalio.compare.utils.addTextWatcher
import com.renvalio.compare.utils.disableTextSelection
import com.renvalio.compare.utils.hideKeyboard
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FeedbackFragment : Fragment() {
    lateinit var binding: FormContentBinding
    private var landingActivity: CHEGLandingActivity? = null
    private var fragmentManager: FragmentManager? = null
    lateinit var feedbackViewModel: RedeemViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_feedback,
            container,
            false,
            null
        )
        binding!!.lifecycleOwner = this
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of this screen but not shared with the activity.
        feedbackViewModel = ViewModelProvider(this).get(RedeemViewModel::class.java)
        binding!!.viewModel = feedbackViewModel
        fragmentManager = activity?.supportFragmentManager
        // The host must be a CHEGLandingActivity; any other activity, or none, makes this cast
        // throw.
        landingActivity = (activity as CHEGLandingActivity)
        landingActivity?.setToolbarTitle(
            resources.getString(com.renvalio.compare.R.string.cheg_feedback)
        )
        setHasOptionsMenu(true)
        // Only the listed characters are accepted, at most 150 of them
        binding!!.inputField.filters =
            arrayOf(
                RegexInputFilter("[a-zA-Z0-9.,;:\"\n!#\$%&@'*+/=?^_`{|}~ -]"),
                InputFilter.LengthFilter(150)
            )
        binding!!.inputField.disableTextSelection()
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed even if the fragment instance lives on.
        feedbackViewModel?.loadingState?.observe(viewLifecycleOwner,
            FunctionObserver(FeedbackSubmitHandler(this))
        )
        feedbackViewModel?.response?.observe(viewLifecycleOwner, FunctionObserver(ListResultHandler(this,6)))
        binding!!.inputField.addTextWatcher { FragmentActionLambda(this, 5)(it) }
        // Focus is requested before the keyboard is shown so that the keyboard opens for this
        // field.
        binding!!.inputField.requestFocus()
        val inputManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The result of super is returned whether or not the back stack was popped.
            android.R.id.home -> fragmentManager?.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        landingActivity?.setNavigationVisible(false)
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        landingActivity?.setNavigationVisible(true)
        var date: String
        try {
            val format: DateFormat
            // The pattern gives local time with milliseconds and no time zone, in English digits
            // and names whatever the device locale.
            format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            date = format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            // If formatting fails, the event is still saved, with an empty timestamp.
            date = ""
        }

        AnalyticsTracker.saveEvent(
            CHEGEvents(
                "0", PageName.FEEDBACK_PAGE.page,
                date, EventName.EVENT_NAME_PAGE.type, "",
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Resize mode shrinks the window above the keyboard so the form stays reachable while
        // typing.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the form scrolled to its bottom.
        binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
