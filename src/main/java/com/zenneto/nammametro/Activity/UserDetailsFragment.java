package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.UiTexts;
import androidx.fragment.app.Fragment;

import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;

import java.util.ArrayList;

import org.json.JSONObject;

/************************************************************************************************************************/
/* 1. UserDetailsFragment is a fragment
 * 2. User Details Fragment serves as a Fragment, which contains view objects like EditText, TextView.
 * 3. It shows the mobile number and lets the user enter name and email-id.
 * 4. On save the inputs are validated and, if valid, saved in a background thread.
 * 5. Invalid inputs are marked with an error on the respective EditText field.
 * 6. Once the user clicks on the close button, the saved user details are loaded again and
 *    displayed at respective places in EditText fields, if only the details are not null and empty
 **********************************************************************************************************************/
public class UserDetailsFragment extends Fragment implements ItemSelectionListener {

    public JSONObject                      profileJson;
    public ImageView backButton;
    public ServerApi                       networkHelper;
    public TextView                        mobileNumberView;
    public EditText                        nameInput;
    public EditText                        emailInput;
    public String                          name;
    public String                          email;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Here we are inflating the layout to display the content in the container for the user interface
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<String> myCards = new ArrayList<>();
        ApplicationClass.databaseHelper.getWritableDatabase();
        networkHelper = new ServerApi(this);
        mobileNumberView = view.findViewById(R.id.text_mobile_number);
        nameInput = view.findViewById(R.id.edit_user_name);
        emailInput = view.findViewById(R.id.edit_mail_id);
        backButton = view.findViewById(R.id.imgUserDetailsBack);

        mobileNumberView.setText(ApplicationClass.sessionManager.getMobileNumber());

        String savedName = ApplicationClass.sessionManager.getUserName();
        String savedEmail = ApplicationClass.sessionManager.getEmail();

        // The saved values are shown only when both are usable. If either is null, blank or the
        // literal text "null", both fields are cleared.
        if (savedName == null || savedName.trim().isEmpty() || "null".equalsIgnoreCase(savedName) ||
                savedEmail == null || savedEmail.trim().isEmpty() || "null".equalsIgnoreCase(savedEmail)) {
            nameInput.setText("");
            emailInput.setText("");
        } else {
            nameInput.setText(savedName);
            emailInput.setText(savedEmail);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When hosted by HomeScreen the activity stays open; any other host activity is
                // finished.
                if (getActivity() instanceof HomeScreen) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } else {
                    getActivity().finish();
                }
            }
        });

        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() never yields null, so emptiness alone decides the checks below.
                name = nameInput.getText().toString().trim();
                email = emailInput.getText().toString().trim();
                // Checks run in the order name, empty email, email format; only the first failing
                // field gets the error and the focus.
                if(name!=null&&!name.isEmpty()){
                    if(email!=null&&!email.isEmpty()){
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            // Saving runs off the main thread. The values stay in the name and
                            // email fields so onItemSelected2 can send them again.
                            new Thread(new RegisterUserRunnable(UserDetailsFragment.this,name,email)).start();
                        } else {
                            emailInput.setError(UiTexts.invalidEmail);
                            emailInput.requestFocus();
                        }
                    } else {
                        emailInput.setError(UiTexts.enterEmail);
                        emailInput.requestFocus();
                    }
                } else {
                    nameInput.setError(UiTexts.enterName);
                    nameInput.requestFocus();
                }
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the stored values before leaving, so edits that were never saved are
                // dropped.
                String savedName = ApplicationClass.sessionManager.getUserName();
                String savedEmail = ApplicationClass.sessionManager.getEmail();


                if (savedName == null || savedName.trim().isEmpty() || "null".equalsIgnoreCase(savedName) ||
                        savedEmail == null || savedEmail.trim().isEmpty() || "null".equalsIgnoreCase(savedEmail)) {
                    nameInput.setText("");
                    emailInput.setText("");
                } else {
                    nameInput.setText(savedName);
                    emailInput.setText(savedEmail);
                }

                if (getActivity() instanceof HomeScreen) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } else {
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    public void onItemSelected2(int result) {
        if (result == 2) {
            // Saves the last entered name and email again in a background thread.
            String Name = name;
            String Email = email;
            new Thread(new RegisterUserRunnable(UserDetailsFragment.this,Name,Email)).start();
        }
    }
}
