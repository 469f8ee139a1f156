package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.PassUserDetails;
import com.zenneto.nammametro.Activity.PaymentOptionsActivity;
import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Activity.QrPassPurchaseActivity;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/** Test helper for the pass tests: the steps a user takes through the pass screens. */
final class PassSteps {
    static final AtomicInteger NEXT = new AtomicInteger();
    static final int MALE = R.id.radio_male, FEMALE = R.id.radio_female;

    private PassSteps() {
    }

    /**
     * The photo's FileProvider keeps the folders it serves in a static cache, which outlives a test,
     * while every test has its own app folders: forgets them, as a new app process would.
     */
    static void forgetFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The number of the user openPasses signed in last. */
    static String phone;

    static String newPhone() {
        return String.format("94%08d", NEXT.incrementAndGet());
    }

    /** The launcher, a new signed-in user, home menu 11, and the pass screen once passes.json is in. */
    static QrPassActivity openPasses() {
        // The device id the pass requests (148, 165) carry, as a phone has one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "94a1b2c3d4e5f607");
        Robolectric.buildActivity(SplashScreen.class).setup();
        Servers.nextStarted();
        phone = newPhone();
        Intent home = SignIn.signIn(phone, "Asha Rao", "asha@example.com");
        HomeScreen screen = Servers.open(home);
        screen.onItemSelected2(11);
        Intent intent = Servers.nextStarted();
        assertEquals(QrPassActivity.class.getName(), intent.getComponent().getClassName());
        QrPassActivity passes = Servers.open(intent);
        Servers.until(() -> new DatabaseHelper().getDataList("7").contains("PASS1D") && !QrPassActivity.passesList.isEmpty());
        return passes;
    }

    /**
     * A signed-in user (with a registered, empty wallet when wallet is true) picks the one-day pass,
     * gives the holder's details with a camera photo and reaches the payment options.
     */
    static QrPassPurchaseActivity toPaymentOptions(String name, int gender, boolean wallet) throws Exception {
        QrPassActivity passes = openPasses();
        if (wallet) {
            java.util.Map<String, String> form = new java.util.HashMap<>();
            form.put("mobileNumber", phone);
            Servers.metro.post("/WalletWeb/Register", form);
        }
        QrPassPurchaseActivity purchase = openPurchase(passes);
        PassUserDetails details = chooseProduct(purchase, "PASS1D");
        fillHolder(details, name, gender, 1, "ID998877", true);
        submitHolder(purchase, details);
        return purchase;
    }

    /** A paid one-day pass bought through the screens; returns the pass screen the result's OK opens. */
    static QrPassActivity buyPaidPass(String name) throws Exception {
        QrPassPurchaseActivity purchase = toPaymentOptions(name, MALE, false);
        PaymentOptionsActivity options = paymentOptions(purchase);
        PayUCheckoutPro.gateway = Servers.paid();
        try {
            choosePayment(purchase, options, false);
            resultDialog();
        } finally {
            PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
        }
        String txn = purchase.passModel.getTransactionId();
        QrPassActivity passes = closeResult(purchase);
        Servers.until(() -> passType(txn) == 10 && hasQr(txn));
        return passes;
    }

    /** OK on the result dialog: the purchase ends and the pass screen opens again, refreshed. */
    static QrPassActivity closeResult(QrPassPurchaseActivity purchase) {
        Servers.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(QrPassActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(purchase.isFinishing());
        return Servers.open(intent);
    }

    /** The pass screen's buy button opens the purchase screen. */
    static QrPassPurchaseActivity openPurchase(QrPassActivity passes) {
        passes.binding.fab.performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(QrPassPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    /** Picks the product, proceeds, confirms and accepts the penalty note; returns the holder's details screen. */
    static PassUserDetails chooseProduct(QrPassPurchaseActivity purchase, String productId) {
        RecyclerView list = purchase.passListView;
        layout(purchase);
        int position = -1;
        for (int i = 0; i < purchase.passes.size(); i++) {
            if (productId.equals(purchase.passes.get(i).getProductID())) {
                position = i;
            }
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        row.itemView.findViewById(R.id.pass_radio_button).performClick();
        purchase.proceedButton.performClick();
        Servers.until(() -> Servers.latestDialog() != null);
        // The confirmation ignores a tap within a second of the last one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Servers.latestDialog().findViewById(R.id.btn_positive).performClick();
        Servers.until(() -> Servers.latestDialog() != null && Servers.latestDialog().findViewById(R.id.success_failure_btn_pos) != null);
        Servers.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(PassUserDetails.class.getName(), intent.getComponent().getClassName());
        PassUserDetails details = Servers.open(intent);
        shadowOf(purchase).getNextStartedActivityForResult();
        pending = intent;
        return details;
    }

    static Intent pending;

    /** Types the holder's details and takes a photo (camera, or gallery when camera is false), cropped. */
    static void fillHolder(PassUserDetails details, String name, int gender, int idType, String idNumber, boolean camera) throws Exception {
        Servers.until(() -> details.idTypeDpdn.getAdapter() != null);
        details.google_pass_name.setText(name);
        if (gender != 0) {
            ((RadioButton) details.findViewById(gender)).setChecked(true);
        }
        details.idTypeDpdn.setSelection(idType);
        layout(details);
        details.id_card_num.setText(idNumber);
        photo(details, camera);
    }

    /** Takes or picks a photo as the camera or gallery app would, and runs the crop screen on it. */
    static void photo(PassUserDetails details, boolean camera) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        (camera ? details.imgButton_take_picture : details.imgButton_upload_picture).performClick();
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        Intent result = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = details.getContentResolver().openOutputStream(output)) {
                out.write(jpeg());
            }
        } else {
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            File file = new File(details.getCacheDir(), "gallery.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(jpeg());
            }
            result.setData(Uri.fromFile(file));
        }
        shadowOf(details).receiveResult(request.intent, Activity.RESULT_OK, result);
        ShadowActivity.IntentForResult crop = shadowOf(details).getNextStartedActivityForResult();
        Activity cropScreen = Robolectric.buildActivity(
                Class.forName(crop.intent.getComponent().getClassName()).asSubclass(Activity.class), crop.intent).setup().get();
        shadowOf(details).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        forgetStarted();
    }

    /** Drops the started-activity records of the screens the test already ran through their for-result requests. */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // nothing else to do
        }
    }

    /** A small JPEG photo, as a camera writes one. */
    static byte[] jpeg() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(200, 120, 40));
        g.fillRect(0, 0, 40, 40);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Submits the details, confirms them, and hands the screen's result back to the purchase. */
    static void submitHolder(QrPassPurchaseActivity purchase, PassUserDetails details) {
        details.submitUserDataBtn.performClick();
        Servers.until(() -> Servers.latestDialog() != null && Servers.latestDialog().findViewById(R.id.success_failure_btn_pos) != null);
        Servers.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
        Servers.until(details::isFinishing);
        shadowOf(purchase).receiveResult(pending, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    }

    /** The payment options screen the purchase opens, with the wallet balance. */
    static PaymentOptionsActivity paymentOptions(QrPassPurchaseActivity purchase) {
        Intent intent = Servers.nextStarted();
        assertEquals(PaymentOptionsActivity.class.getName(), intent.getComponent().getClassName());
        pending = intent;
        return Servers.open(intent);
    }

    /** Chooses the gateway or the wallet and hands the choice back to the purchase. */
    static void choosePayment(QrPassPurchaseActivity purchase, PaymentOptionsActivity options, boolean wallet) {
        options.findViewById(wallet ? R.id.taWalletRL : R.id.payuRL).performClick();
        options.btn_check_pass_fare.performClick();
        Servers.until(options::isFinishing);
        shadowOf(purchase).receiveResult(pending, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    /** The text of the result dialog once it shows. */
    static String resultDialog() {
        Servers.until(() -> Servers.message() != null);
        return Servers.message();
    }

    /** The local pass row's list type (ti_pass_type); 0 when there is none. */
    static int passType(String txnId) {
        try (Cursor cursor = ((SQLiteDatabase) ApplicationClass.database.database).rawQuery(
                "SELECT ti_pass_type FROM passes WHERE c_pass_transaction_id = ?", new String[]{txnId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Whether the pass has a QR code stored locally. */
    static boolean hasQr(String txnId) {
        try (Cursor cursor = ((SQLiteDatabase) ApplicationClass.database.database).rawQuery(
                "SELECT count(*) FROM qr_passes WHERE c_qr_pass_transaction_id = ? AND c_qr_pass_data <> ''", new String[]{txnId})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /** The number of passes stored locally. */
    static int passCount() {
        try (Cursor cursor = ((SQLiteDatabase) ApplicationClass.database.database).rawQuery("SELECT count(*) FROM passes", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    static void layout(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2280, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
