/*
 * Builds a contact form screen. It inflates a data-bound layout, sets up a toolbar with a tinted
 * back arrow, reads an optional profile from the launching intent, and limits each input field
 * with a character pattern and a length cap. Submission is handed to a click listener, and two
 * LiveData streams on the view model report the outcome back to the form. The profile decides
 * whether the topic dropdown and the support phone number appear. Opening the screen records a
 * page event, and every user touch stores the current time in preferences and runs the
 * application's heartbeat callback.
 */
package com.renvalio.compare.contactus

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.HomeRepository
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ActionClickListener3
import com.zenneto.nammametro.Activity.ActionClickListener5
import com.zenneto.nammametro.Activity.ViewClickRouter
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.ColorResourceIds
import com.renvalio.compare.DataViewModel
import com.renvalio.compare.DrawableResources
import com.renvalio.compare.EventName
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.PageName2
import com.renvalio.compare.PreferencesHolder
import com.renvalio.compare.StringResourceIds
import com.renvalio.compare.databinding.FormBinding2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.profile.CHEGProfile
import com.renvalio.compare.utils.RegexInputFilter
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CHEGContactUsActivity : AppCompatActivity() {

    lateinit var viewModel: DataViewModel
    /**
     * Assigned first in onCreate, so calling setSubmitEnabled before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding2
    /**
     * Stays null when the intent has no "profile" extra or it holds null; later uses go through ?.
     * so a null profile hides the phone row and leaves the topic layout as the layout file
     * declares it.
     */
    var profile: CHEGProfile? = null
    var extras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.fragment_cheg_contact_us)
        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        // The lifecycle owner lets LiveData-bound layout expressions update, and
        // executePendingBindings applies them before the views are configured below.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        //set support action bar
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setHomeAsUpIndicator(DrawableResources.cheg_ic_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        binding.toolbarLayout.titleView.text = resources.getString(StringResourceIds.cheg_contact_us)
        // Read after the home-as-up setup so it returns the back drawable; it is null-checked
        // because a toolbar may have no navigation icon.
        val actionBarUpArrow = binding.toolbarLayout.toolbar.navigationIcon
        if (actionBarUpArrow != null) {
            // SRC_ATOP paints chegBlack only over the arrow's opaque pixels, so the icon keeps its
            // shape.
            actionBarUpArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(this, ColorResourceIds.chegBlack), BlendModeCompat.SRC_ATOP
            )
        }

        //obtaining data from the intent
        extras = intent.extras
        if (extras != null) {
            // A missing key or a null parcelable leaves profile unchanged at null; the first
            // getParcelable only tests for null, and the second one assigns.
            if (extras!!.containsKey("profile")) {
                if (extras!!.getParcelable<Parcelable?>("profile") != null) {
                    profile = extras!!.getParcelable("profile")
                }
            }
        }

        //setting regex and filter for text field
        binding.nameInput.filters = arrayOf(
                RegexInputFilter("[a-zA-Z' ]"),
                InputFilter.LengthFilter(40)
        )
        binding.emailInput.filters = arrayOf(
                RegexInputFilter("[a-zA-Z0-9!#\$%&'*+-/=?^_`{|}~.@]"),
                InputFilter.LengthFilter(320)
        )
        // Only ASCII digits are accepted, with at most 10 characters.
        binding.phoneInput.filters = arrayOf(
                RegexInputFilter("[0-9]"),
                InputFilter.LengthFilter(10)
        )
        // Summary and message accept the same characters, including space and newline, and differ
        // only in their caps of 150 and 320.
        binding.summaryInput.filters = arrayOf(
                RegexInputFilter("[a-zA-Z0-9.,;:\"\n!#\$%&@'*+/=?^_`{|}~ -]"),
                InputFilter.LengthFilter(150)
        )
        binding.messageInput.filters = arrayOf(
                RegexInputFilter("[a-zA-Z0-9.,;:\"\n!#\$%&@'*+/=?^_`{|}~ -]"),
                InputFilter.LengthFilter(320)
        )

        //disabling text selection
        UiUtils.disableTextSelection(binding.nameInput)
        UiUtils.disableTextSelection(binding.emailInput)
        UiUtils.disableTextSelection(binding.phoneInput)
        UiUtils.disableTextSelection(binding.summaryInput)
        UiUtils.disableTextSelection(binding.messageInput)

        //setting off error
        UiUtils.addTextWatcher(binding.nameInput) { binding.nameInputLayout.error = "" }
        // Each watcher clears only its own layout's error, so a validation message disappears once
        // the user edits that field.
        UiUtils.addTextWatcher(binding.emailInput){binding.emailInputLayout.error=""}
        UiUtils.addTextWatcher(binding.phoneInput) { binding.phoneInputLayout.error = "" }
        UiUtils.addTextWatcher(binding.summaryInput) { binding.summaryInputLayout.error = "" }
        UiUtils.addTextWatcher(binding.messageInput) { binding.messageInputLayout.error = "" }

        //onClick to submit button
        binding.submitButton.setOnClickListener(ActionClickListener3(5,this))

        //observing viewModel
        viewModel.loadingData.observe(this, Observer<Boolean> { success ->
            setSubmitEnabled(true)
            // The button is re-enabled before branching, so it becomes usable again whether the
            // send succeeded or failed.
            if (success) {
                UiUtils.showSnackbar(binding.rootLayout, resources.getString(StringResourceIds.cheg_contactUsSuccessMsg))

                // The safe call skips a field whose editable text is null.
                binding.emailInput.getText()?.clear()
                binding.nameInput.getText()?.clear()
                binding.messageInput.getText()?.clear()
                binding.summaryInput.getText()?.clear()
                binding.phoneInput.getText()?.clear()
            } else {
                UiUtils.showToast(this, resources.getString(StringResourceIds.cheg_contactUsErrorMsg))
            }
        })
        viewModel.errorData.observe(this, Observer<Boolean> { showError ->
            if (showError) {
                // A false value leaves the button state unchanged.
                setSubmitEnabled(true)
                UiUtils.showToast(this, resources.getString(StringResourceIds.default_error_msg))
            }
        })

        // There are three cases. If topicsArray is null, the topic layout keeps its declared
        // visibility. If it is empty, the layout is hidden. Otherwise its items fill the dropdown.
        if (profile?.topicsArray != null) {
            if (!profile!!.topicsArray!!.isEmpty()) {
                val subjectAdapter = ArrayAdapter<String?>(this, android.R.layout.simple_dropdown_item_1line, profile!!.topicsArray!!)
                binding.topicDropdown.setAdapter(subjectAdapter)
                binding.topicDropdown.setOnClickListener(ActionClickListener5(4,this))
                // With no key listener the field cannot be typed into, so a topic can only be
                // picked from the list.
                binding.topicDropdown.setKeyListener(null)
            } else {
                binding.topicLayout.visibility = View.GONE
            }
        }
        // The number text and its icon are shown or hidden together, and only a non-empty number
        // shows them.
        if (profile?.phoneNumber != null && !profile!!.phoneNumber!!.isEmpty()) {
            binding.phoneNumberText.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
            binding.phoneNumberText.text = profile!!.phoneNumber
        } else {
            binding.phoneNumberText.visibility = View.GONE
            binding.imageView.visibility = View.GONE
        }

        //onClick to phone number
        binding.phoneNumberText.setOnClickListener(ViewClickRouter(8, this))


        //generate event

        val currentPageName = PageName2.CONTACT_US_PAGE.page
        // If formatting throws, this stays "" and the event is still saved with an empty
        // timestamp.
        var datetime = ""

        try
        {
            // Millisecond precision with no zone suffix, formatted in the device's default time
            // zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            simpleDateFormat.setLenient(true)
            datetime = simpleDateFormat.format(Date())
        }
        catch (e: Exception)
        {
            Log.e("Exception", e.toString())
        }

        val eventType = EventName.EVENT_NAME_PAGE.type

        // Built from the page name, the timestamp and the page event type.
        val image = CHEGEvents("0",currentPageName, datetime, eventType, "")

        AnalyticsTracker.saveEvent(image)



    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * The alpha always changes with isEnabled: 0.4 dims a disabled button, and 1.0 restores it, so
     * its look matches its state.
     */
    fun setSubmitEnabled(isEnable: Boolean) {
        if (isEnable) {
            binding.submitButton.alpha = 1.0f
            binding.submitButton.isEnabled = true
        } else {
            binding.submitButton.alpha = 0.4f
            binding.submitButton.isEnabled = false
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // Closes the screen on the toolbar back arrow; super still runs, and its result is
        // returned for every item.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Despite its name, this is a Long of epoch milliseconds.
        val currentTimeString = System.currentTimeMillis()
        // A new editor is created on every interaction and stored in the shared holder; apply then
        // writes it asynchronously.
        PreferencesHolder.editor = HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).edit()
        PreferencesHolder.editor?.putLong("current_time", currentTimeString)
        PreferencesHolder.editor!!.apply()
        // The callback runs only when the application returns a non-null one.
        RenvalioApplication.chegBeatCallBack()?.run()
    }
}
