/*
 * Handles a tap result from the feedback screen. When the flag is true and the input is not blank,
 * it sends the text as a feedback request in the background, records a click analytics event and
 * disables the continue button; otherwise it shows a field error.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.feedback.CHEGFeedbackRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FeedbackSubmitHandler(private val feedbackFragment: FeedbackFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(clickedS: Boolean) {
        if (clickedS) {
            // The blank check trims, but the request carries the text untrimmed.
            if (feedbackFragment.binding.inputField.text.toString().trim().isNotEmpty()) {
                val feedbackViewModel = feedbackFragment.feedbackViewModel
                val request = CHEGFeedbackRequest(feedbackFragment.binding.inputField.text.toString())
                // Runs on the IO dispatcher in the view model's scope with its errorHandler, so a
                // failure in sendFeedback goes to that handler and the call is cancelled if the
                // view model is cleared.
                feedbackViewModel.viewModelScope.launch(
                    feedbackViewModel.errorHandler + Dispatchers.IO
                ) {
                    sendFeedback(feedbackViewModel, request)
                }
                // timestamp of the click event, empty if it cannot be formatted
                val timestamp = try {
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    format.isLenient = true
                    format.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        ActionId.FEEDBACK.id,
                        PageName.FEEDBACK_PAGE.page,
                        timestamp,
                        EventName.EVENT_NAME_CLICK.type,
                        PageName.BUTTON.page
                    )
                )
                // Keeps the button from sending a second request for the same form.
                feedbackFragment.binding.continueButton.isEnabled = false
            } else {
                feedbackFragment.binding.inputLayout.error = "Please fill the field"
            }
            // Runs on both branches right after launch returns, not when sending finishes.
            feedbackFragment.feedbackViewModel.loadingState.value = false
        }
    }
}
