/*
 * Collects a pass holder's name, ID type, ID number, gender and a cropped square photo, checks
 * them on submit, and saves them to the session store under "pas_*" keys. onCreate sets up the
 * toolbar, starts a background fare-list fetch when online, binds the views, wires the listeners,
 * and sets the required-field labels. The photo path runs from a button, through a permission
 * check keyed on the shared type field, to the camera or gallery, then to uCrop. The crop result
 * fills picturePath, which submit requires. Saved values prefill the form on the next visit.
 */
package com.zenneto.nammametro.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.ImageFileUtils;
import com.zenneto.nammametro.Utils.AesHexCipher;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PassUserDetails extends androidx.appcompat.app.AppCompatActivity implements ItemSelectionListener {

    /**
     * google_pass_name holds the holder's name and id_card_num the ID number; both are validated
     * on submit and prefilled from saved values.
     */
    public TextView google_pass_name, id_card_num;
    /**
     * Alias of id_card_num, assigned in bindViews.
     */
    public TextView idCardInput;

    public Button submitUserDataBtn;
    public RadioGroup radioGroup;
    public RadioButton selectedGender;
    /**
     * Tag string of the checked gender radio button, updated by the radio group listener,
     * including when a saved gender is restored.
     */
    public String genderTag;
    /**
     * saveAndFinish encrypts and stores these four values.
     */
    public String userName = null, userId = null, userGender = null, idType = null;
    public ImageButton imgButton_take_picture, imgButton_upload_picture;

    /**
     * Content URI of the temp file the camera writes to. It is kept here because the camera result
     * is handled by using this stored URI.
     */
    public Uri cameraImageUri;

    public TextView errorView;
    public TextView errorView2;
    public TextView errorView3;
    public TextView errorView4;
    /**
     * One error label per check: errorView is name, errorView2 gender, errorView3 ID number,
     * errorView4 ID type, errorView5 photo.
     */
    public TextView errorView5;

    public static final int INITIAL_STATE = 0;

    public Toolbar toolbar;
    public TextView tvtitle;
    public ImageView imgBack;

    public ArrayList<PassesModel> passdeatilsArrayList;
    public PassesModel passesModel;

    /**
     * Chosen photo source: -1 before any tap, 1 for camera, 2 for gallery. The permission check,
     * the permission request and onRequestPermissionsResult all read it to decide which permission
     * to use and which action to run.
     */
    public int type = -1;
    public Spinner idTypeDpdn;
    /**
     * Spinner position 0 counts as "no ID type chosen" during validation.
     */
    public List<String> category_names;

    /**
     * File path of the last successful crop. It stays null until a crop returns an image, and
     * submit fails while it is null.
     */
    public String picturePath;

    public ImageView test;


    /**
     * Any exception during setup is only logged, so a failure in an early step skips all later
     * steps, including binding views and listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            AppUtils.updateLocale(this);
            setContentView(R.layout.activity_pass_user_detail);
            toolbar = findViewById(R.id.toolbar);
            tvtitle = findViewById(R.id.tvTitle);
            // A local language of "en" picks AppConfig.uiPassTitleEng; every other language picks
            // AppConfig.uiPassTitleKan.
            String appName = ApplicationClass.SessionManager.getLocalLanguage().equals("en") ? AppConfig.uiPassTitleEng: AppConfig.uiPassTitleKan;

            // Set the title text
            tvtitle.setText(appName);

            setSupportActionBar(toolbar);

            //style the toolbar's text views
            int childCount = toolbar.getChildCount();

            // Gives each TextView child of the toolbar 16sp white text; children of other types
            // are left as they are.
            for (int i = 0; i < childCount; i++) {
                View child = toolbar.getChildAt(i);
                // Check if the child view is a TextView
                if (child instanceof TextView) {
                    ((TextView) child).setTextSize(16);
                    ((TextView) child).setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                }
            }

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                // R.drawable.back must be a BitmapDrawable for this cast to work. It is scaled to
                // 20x20 pixels before it is used as the up indicator.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.back)).getBitmap();
                Drawable image = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 20, 20, true));

                getSupportActionBar().setHomeAsUpIndicator(image);
            }

            integrateCutoutApi();

            // Runs before the views are bound, so the fetch does not depend on any view field.
            fetchPassData();

            //initialise Objects
            passesModel = new PassesModel();
            new PassTicketModel();

            //find views
            bindViews();

            //listeners
            setupListeners();

            //localize the labels
            applyLocalizedLabels(this);

        }catch (Exception e){

            ErrorLogger.logError();
        }

    }

    //update the textviews dynamically
    public void applyLocalizedLabels(Context context) {
        // Each label text is passed through AppUtils.requiredLabel to mark the field as required.
        TextView labelName = findViewById(R.id.nameTag);
        TextView labelGender = findViewById(R.id.gender_txt);
        TextView labelId = findViewById(R.id.id_card_head_txt);
        TextView labelPhoto = findViewById(R.id.camera_head_txt);

        String stringName = context.getString(R.string.enter_user_name);
        String stringId = context.getString(R.string.id_card_number);
        String stringGender = context.getString(R.string.gender);
        String stringPhoto = context.getString(R.string.upload_photo);

        CharSequence spanName = AppUtils.requiredLabel(stringName);
        CharSequence spanGender = AppUtils.requiredLabel(stringGender);
        CharSequence spanId = AppUtils.requiredLabel(stringId);
        CharSequence spanPhoto = AppUtils.requiredLabel(stringPhoto);

        labelGender.setText(spanGender);
        labelId.setText(spanId);
        labelPhoto.setText(spanPhoto);
        labelName.setText(spanName);

    }



    //to integrate the notch and improve usability
    private void integrateCutoutApi() {
        // Short-edges cutout mode is available only from Android P, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  //if android P device
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen decor, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /**
     * Looks up the stored last-modified value of the fare list for pass type "7" and hands it,
     * with code 0, to MultiTaskRunnable on a new thread. When offline it only shows a toast and
     * nothing is started.
     */
    public void fetchPassData() {
        new Gson();
        ApplicationClass.databaseHelper = new DatabaseHelper();
        String passType = "7";

        //check for internet before async call
        if(AppUtils.isNetworkAvailable(PassUserDetails.this)) {

            String fareListModifiedOn = ApplicationClass.databaseHelper.getFareListModifiedOn(passType);

            // The lock covers only the thread start, not the work the thread does.
            synchronized (this) {
                new Thread(new MultiTaskRunnable(this, 0, fareListModifiedOn)).start();
            }

        }else
            runOnUiThread(() -> Toast.makeText(getApplicationContext(),R.string.No_internet, Toast.LENGTH_SHORT).show());


    }


    /**
     * The ID-type listener is attached before the saved position is applied. A saved ID type that
     * is not an integer makes parseInt throw, and the catch in onCreate skips the rest of setup.
     */
    public void bindViews() {
        google_pass_name = findViewById(R.id.pass_user_name);
        id_card_num = findViewById(R.id.id_card_num);
        idCardInput = id_card_num;
        submitUserDataBtn = findViewById(R.id.submit_pass_user);
        LinearLayout img_view = findViewById(R.id.show_picture);
        imgButton_take_picture = findViewById(R.id.take_picture_button);
        imgButton_upload_picture = findViewById(R.id.upload_picture_button);
        radioGroup = findViewById(R.id.radio_group);
        imgBack = findViewById(R.id.imgPassUserBack);

        RadioButton male = findViewById(R.id.radio_male);
        RadioButton female = findViewById(R.id.radio_female);
        RadioButton otherGender = findViewById(R.id.radio_others);


        //allocate the views for validation
        errorView = findViewById(R.id.nameError);
        errorView2 = findViewById(R.id.genderError);
        errorView3 = findViewById(R.id.idError);
        errorView4 = findViewById(R.id.idTypeError);
        errorView5 = findViewById(R.id.uploadError);

        test = findViewById(R.id.image_view);

        idTypeDpdn = findViewById(R.id.id_type_spinner);
        TextView fourDigitInfo = findViewById(R.id.info_4_digit);

        runOnUiThread(new DispatchRunnable2(1, this));

        idTypeDpdn.setOnTouchListener(new HideKeyboardTouchListener(this));

        String id_type = UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_id_type", null));

        idTypeDpdn.setOnItemSelectedListener(new ItemSelectListener(this));     //dropdown selected item listener


        if(id_type != null && !id_type.isEmpty()) {
            // The saved value is used directly as the spinner position.
            int selectedId_type = Integer.parseInt(id_type);
            idTypeDpdn.setSelection(selectedId_type);
        }


        // type is set before the permission check because both permission methods and the later
        // permission result read it.
        imgButton_take_picture.setOnClickListener(v -> {
            type = 1;
            if (hasRequiredPermissions(this)) {
                launchCamera();
            } else {
                requestRequiredPermissions(this);
            }
        });

        imgButton_upload_picture.setOnClickListener(v -> {
            type = 2;
            if (hasRequiredPermissions(this)) {
                launchGallery();
            } else {
                requestRequiredPermissions(this);
            }
        });


    }

    /**
     * From Android 13 on, only the permission for the current type is checked: CAMERA for 1 and
     * READ_MEDIA_IMAGES for 2, and any other type passes. Before Android 13, both CAMERA and
     * WRITE_EXTERNAL_STORAGE are needed whatever the type. For example, a gallery tap on API 30
     * with the camera denied returns false.
     */
    public static boolean hasRequiredPermissions(PassUserDetails ctx) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ctx.type == 1) {
                return ctx.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            }

            if (ctx.type == 2) {
                return ctx.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            }

        } else {
            if (ctx.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses request code 100, which onRequestPermissionsResult matches. Before Android 13, all
     * three permissions are requested only when none of them calls for a rationale; if any one
     * does, the settings dialog is shown instead.
     */
    public static void requestRequiredPermissions(PassUserDetails ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ctx.type == 1) {
                if (ctx.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    ctx.showPermissionRationale(ctx);
                } else {
                    ctx.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                }
            } else if (ctx.type == 2) {
                if (ctx.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ctx.showPermissionRationale(ctx);
                } else {
                    ctx.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 100);
                }
            }

        } else if (!ctx.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
                !ctx.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !ctx.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ctx.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            ctx.showPermissionRationale(ctx);
        }
    }

    /**
     * Creates an empty temp JPEG in the app's external pictures folder and exposes it through a
     * FileProvider URI with authority "<package>.provider", which must match a provider the app
     * declares. If the file cannot be created, the error is only printed and the camera does not
     * open. Request code 1 routes the result to cropping.
     */
    public void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = null;
        try {
            photoFile = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (photoFile != null) {
            cameraImageUri = FileProvider.getUriForFile(PassUserDetails.this, getApplicationContext().getPackageName() + ".provider", photoFile);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(takePictureIntent, 1);
        }
    }

    /**
     * Request code 2 routes the picked image to cropping.
     */
    private void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    public void setupListeners() {

        imgBack.setOnClickListener(v -> onBackPressed());

        // Stores the tag of whichever button becomes checked, so genderTag follows both user taps
        // and the restore code below.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            selectedGender = findViewById(checkedId);
            genderTag = (String) selectedGender.getTag();

        });

        // Every check runs even after one fails, so a single tap shows all errors at once, and
        // flag stays true only if every field passes.
        submitUserDataBtn.setOnClickListener(view -> {
            boolean flag = true;

            //validating item on the idType dropdown
            int selectedPosition = idTypeDpdn.getSelectedItemPosition();
            if (selectedPosition == 0) {
                errorView4.setVisibility(View.VISIBLE);
                id_card_num.setVisibility(View.VISIBLE);

                errorView4.setText(getString(R.string.err_id_type));

                flag = false;

            }else {
                errorView4.setError(null);
                errorView4.setVisibility(View.GONE);
            }


            //validating textview for pass ID
            String enteredId = id_card_num.getText().toString().trim();

            if (enteredId.isEmpty()) {
                flag = false;
                errorView3.setVisibility(View.VISIBLE);
                errorView3.setText(getString(R.string.Plz_enter_id));
            } else if (Pattern.matches("^[a-zA-Z0-9]+$", enteredId) && enteredId.length() >= 1 && enteredId.length() <= 20) {
                id_card_num.setError(null);
                errorView3.setVisibility(View.GONE);

            } else {
                errorView3.setVisibility(View.VISIBLE);
                errorView3.setText(getString(R.string.plz_entr_v_id));

                flag = false;
            }

            String enteredName = google_pass_name.getText().toString().trim();

            //validating text view for name
            if (enteredName.isEmpty()) {
                flag = false;
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(getString(R.string.name_blank));
            } else if (Pattern.matches("^[a-zA-Z ]+$", enteredName)) {
                google_pass_name.setError(null);
                errorView.setVisibility(View.GONE);

            } else {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(getString(R.string.plz_entr_v_pass_name));

                flag = false;
            }

            if (picturePath == null) {
                flag = false;
                errorView5.setVisibility(View.VISIBLE);
                errorView5.setText(getString(R.string.Plz_upload_pic));
            } else {
                errorView5.setVisibility(View.GONE);
            }

            if (radioGroup.getCheckedRadioButtonId() == -1) {
                errorView2.setVisibility(View.VISIBLE);
                errorView2.setText(getString(R.string.Plz_select_gender));

                flag = false;

            } else {
                errorView2.setVisibility(View.GONE);
            }

            if(flag){
                try {
                    //post to the main thread
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(PassUserDetails.this, 0, PassUserDetails.this));
                }catch (Exception e){

                    ErrorLogger.logError();
                }
            }

        });

        // The form is prefilled only when all three saved values decode to non-null. Otherwise the
        // name comes from the session user name and the ID starts empty.
        if (UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_id", null)) != null &&
                UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_name", null)) != null &&
                UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_gender", null)) != null) {

            google_pass_name.setText(UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_name", null)));
            id_card_num.setText(UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_id", null)));
            String gender_txt = UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_gender", null));

            ViewGroup radioGrp = radioGroup;
            String encodedObjectValue = gender_txt;

            if (encodedObjectValue == null) {
                return;
            }

            // Checks the first radio button whose tag equals the saved gender, which also fires
            // the listener above and sets genderTag. If no tag matches, nothing is checked.
            for (int i = 0; i < radioGrp.getChildCount(); i++) {
                View child = radioGrp.getChildAt(i);
                if (child instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) child;
                    String radioButtonObjectTag = (String) radioButton.getTag();

                    if (radioButtonObjectTag != null && radioButtonObjectTag.equals(encodedObjectValue)) {
                        radioButton.setChecked(true);
                        break;
                    }
                }
            }
        } else {

            google_pass_name.setText(ApplicationClass.SessionManager.getUserName());
            id_card_num.setText("");
        }


    }


    /**
     * Posts the dialog to the main looper. OK opens this app's system settings page so the user
     * can grant permissions there, and Cancel only closes the dialog. setCancelable(false) stops
     * back presses and outside touches from closing it.
     */
    public void showPermissionRationale(Context ctx) {


        try {
            //post to the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    new androidx.appcompat.app.AlertDialog.Builder(ctx)
                            .setTitle(R.string.prmn_required_dlg_title)
                            .setMessage(R.string.prmn_required_dlg_msg)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            })
                            .setCancelable(false)
                            .show();
                }});
        }catch (Exception e){

            ErrorLogger.logError();
        }

    }


    /*to handle the crop*/
    public void startCrop(Uri sourceUri) {
        // Every crop writes to the same cache file, cropped_image.jpg, so a new crop replaces the
        // last one. The output is forced to a 1:1 aspect ratio and at most 2500x2500 pixels. The
        // result comes back under UCrop.REQUEST_CROP.
        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), "cropped_image.jpg"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1.0f); // Aspect ratio
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1.0f);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 2500); // Set maximum size for output image
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 2500); // Set maximum size for output image

        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }


    /*revert back when clicked on Android's back button*/
    @Override
    public void onBackPressed() {
        // After the default back handling, QrPassActivity is brought forward with CLEAR_TOP, and
        // this task is finished and removed.
        super.onBackPressed();
        Intent intent = new Intent(this, QrPassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activities above QrPassActivity
        startActivity(intent);
        finishAndRemoveTask();
    }



    /**
     * Only RESULT_OK results are handled. Each one clears the preview first, but picturePath keeps
     * any earlier crop until a new crop succeeds. Camera (1) and gallery (2) results go to
     * startCrop. A crop result sets the preview and picturePath, or shows the crop error as a
     * toast when there is no output.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImageView imageView = test;
            Uri croppedImageUri = null;
            imageView.setImageBitmap(null);
            if (requestCode == 1) {
                // The stored URI is used because the photo was written to the file given in
                // EXTRA_OUTPUT.
                if (cameraImageUri != null) {
                    startCrop(cameraImageUri);
                }
            } else if (requestCode == 2) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    startCrop(selectedImage);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                croppedImageUri = UCrop.getOutput(data);
                if (croppedImageUri != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(croppedImageUri);
                    // getPath of the file URI gives the path of the cached crop file, which
                    // saveAndFinish later copies into app files.
                    picturePath = croppedImageUri.getPath(); // Get the cropped image path
                } else {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
    /**
     * The toolbar home button follows the same path as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Only the value 36 triggers the save; every other value is ignored.
     */
    @Override
    public void onItemSelected2(int idType) {
        if (idType == 36) {
            saveAndFinish();
        }
    }


    /**
     * Values are stored through AesHexCipher.encrypt and read back with UserPreferences.decodeValue
     * under the same "pas_*" keys. userGender, userId, userName and idType must be set before this
     * runs.
     */
    public void saveAndFinish() {
        // If anything throws, it is only logged, so no result is set and the activity stays open.
        try {
            ApplicationClass.SessionManager.SearchSessionEditor.putString("pas_user_gender", AesHexCipher.encrypt(userGender));
            ApplicationClass.SessionManager.SearchSessionEditor.putString("pas_user_id", AesHexCipher.encrypt(userId));
            ApplicationClass.SessionManager.SearchSessionEditor.putString("pas_user_name", AesHexCipher.encrypt(userName));
            // commit writes synchronously. The first three values are committed before the ID type
            // is added and committed again.
            ApplicationClass.SessionManager.SearchSessionEditor.commit();
            ApplicationClass.SessionManager.SearchSessionEditor.putString("pas_id_type", AesHexCipher.encrypt(idType));
            ApplicationClass.SessionManager.SearchSessionEditor.commit();
            // picturePath is passed as it stands; the shown code does not check it again here.
            ImageFileUtils.copyImageToAppFiles(getApplicationContext(), picturePath);

            Intent intent = new Intent();
            // A RESULT_OK with "result_key" set to "ok" tells the caller that the details were
            // saved.
            intent.putExtra("result_key", "ok");
            setResult(RESULT_OK, intent);
            finish();

        }catch (Exception e){

            ErrorLogger.logError();
        }

    }



    /**
     * Only request code 100 is handled. An empty result array, which happens when the request is
     * interrupted, is ignored. If every permission is granted, the action stored in type runs
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length == 0) {
                return;
            }
            boolean allPermissionsGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                if (type == 1) {
                    launchCamera();
                } else if (type == 2) {
                    // Opens the same gallery picker that launchGallery builds, with request code
                    // 2.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, 2);
                }
            } else {
                // After a denial, shouldShowRequestPermissionRationale returning false usually
                // means the system will not prompt again. In that case UiTaskRunnable is posted
                // with code 0; if a rationale is due, nothing further happens here.
                boolean shouldShowRationale;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (type == 1) {
                        shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                    } else if (type == 2) {
                        shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        shouldShowRationale = false;
                    }
                } else {
                    shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (!shouldShowRationale) {
                    try {
                        //post to the main thread
                        new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(PassUserDetails.this, 0, PassUserDetails.this));
                    }catch (Exception e){

                        ErrorLogger.logError();
                    }
                }
            }
        }
    }

}
