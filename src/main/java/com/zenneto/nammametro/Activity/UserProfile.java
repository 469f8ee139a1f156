/*
 * Shows the profile screen: the saved mobile number, name and email from the session, fixed
 * version, build and release-date texts, a privacy policy link and an account-deletion entry.
 * onCreate binds the views and wires the clicks once. onResume reloads the session fields and
 * shows or hides the user-details and delete sections by registration state, so values changed on
 * another screen appear when the user returns here. The delete entry checks registration first,
 * then network, before asking for confirmation.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;

/***************************************************************************************************************************/
/* 1. User Profile activity inherits from {AppCompatActivity}
 * 2. It shows the user information like mobile number, name, email-id
 * 3. It shows the app details like version, build number and release date
 * 4. It opens the privacy policy and lets a registered user request the deletion of the account
 **********************************************************************************************************************************/
public class UserProfile extends AppCompatActivity {

    public LinearLayout userDetailsLayout, appDetailsLayout, privacyPolicyLayout, deletePolicyLayout;
    public TextView userDetailsLabel;
    public TextView versionView;
    public TextView buildNumberView;
    public TextView releaseDateView;
    public ImageView backButton;

    public EditText profileNameInput;
    public EditText profileEmailInput;
    public EditText mobileNumberInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called before setContentView, so any locale change it makes applies to the
        // inflated layout.
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_user_profile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mobileNumberInput = findViewById(R.id.text_profile_mobile_number);
        profileNameInput = findViewById(R.id.edit_profile_user_name);
        profileEmailInput = findViewById(R.id.edit_profile_mail_id);

        versionView = findViewById(R.id.textVersion);
        buildNumberView = findViewById(R.id.textBuildNo);
        releaseDateView = findViewById(R.id.textReleaseDate);
        backButton = findViewById(R.id.imgProfileBack);
        userDetailsLabel = findViewById(R.id.tvUserDetails);
        userDetailsLayout = findViewById(R.id.llUserDetails);
        appDetailsLayout = findViewById(R.id.layoutAppDetails);

        profileNameInput.setHint(getString(R.string.name));
        // Version, build and release date are fixed strings here, not read from the package info,
        // so they have to be edited by hand for each release.
        versionView.setText(UiTexts.version + "2.18");
        buildNumberView.setText(UiTexts.build + "104");
        releaseDateView.setText("05/12/2025");

        // The three session values are written only when all of them are non-null; if any one is
        // null, every field keeps its layout text. Empty strings still pass this check.
        if (ApplicationClass.sessionManager.getUserName() != null && ApplicationClass.sessionManager.getEmail() != null &&
                ApplicationClass.sessionManager.getMobileNumber() != null) {
            mobileNumberInput.setText(ApplicationClass.sessionManager.getMobileNumber());
            profileNameInput.setText(ApplicationClass.sessionManager.getUserName());
            profileEmailInput.setText(ApplicationClass.sessionManager.getEmail());
        }


        // Both layouts must be found before their listeners are set below, or setOnClickListener
        // would be called on null.
        privacyPolicyLayout = findViewById(R.id.layout_privacy_policy);

        deletePolicyLayout = findViewById(R.id.layoutDeletePolicy);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PrivacyPolicy opens on top of this screen, so back returns here and onResume
                // refreshes the fields.
                startActivity(new Intent(UserProfile.this, PrivacyPolicy.class));

            }
        });
        deletePolicyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Check if user is registered
                if (ApplicationClass.sessionManager.isRegistered()) {
                    // Network is available? Show confirmation dialog, else show no network dialog
                    if (AppUtils.isNetworkAvailable(UserProfile.this)) {
                        // Registered and online: the user is asked to confirm before any deletion
                        // happens.
                        AppUtils.showDeleteConfirmationDialog(UserProfile.this);
                    } else {
                        // When offline, only the no-internet message is shown and nothing is
                        // deleted.
                        AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, UserProfile.this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                    }

                } else {
                    // Not registered: asks the register-confirmation question with yes/no. It
                    // passes View.VISIBLE and code 3 where the offline branch passes View.GONE and
                    // 0.
                    AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE,
                            3, UserProfile.this, UserProfile.this.getResources().getString(R.string.register_confirmation),
                            UiTexts.yes, UiTexts.no);

                }
            }
        });
        profileNameInput.setOnClickListener(new ViewClickRouter(3,this));





    }

    @Override
    public void onResume() {
        super.onResume();

        // This repeats the onCreate fill, so values saved elsewhere while this screen was paused
        // show up on return.
        if (ApplicationClass.sessionManager.getUserName() != null && ApplicationClass.sessionManager.getEmail() != null &&
                ApplicationClass.sessionManager.getMobileNumber() != null) {
            mobileNumberInput.setText(ApplicationClass.sessionManager.getMobileNumber());
            profileNameInput.setText(ApplicationClass.sessionManager.getUserName());
            profileEmailInput.setText(ApplicationClass.sessionManager.getEmail());
        }

        // The user-details label, block and delete entry appear only for registered users.
        // appDetailsLayout is left alone, so the app details show in both states.
        if (ApplicationClass.sessionManager.isRegistered()) {
            userDetailsLabel.setVisibility(View.VISIBLE);
            userDetailsLayout.setVisibility(View.VISIBLE);
            deletePolicyLayout.setVisibility(View.VISIBLE);
        } else {
            userDetailsLabel.setVisibility(View.GONE);
            userDetailsLayout.setVisibility(View.GONE);
            deletePolicyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling so the activity closes in any case.
        super.onBackPressed();
        this.finish();
    }

}
