/*
 * Drives the wallet screens end to end under Robolectric. Each test signs in a fresh user and may
 * register the wallet through the metro server's form. It then opens a screen through the home
 * screen's item handler and follows the intent that was started. setUp starts the servers and
 * clears recorded sign-in taps before each test. tearDown puts the payment gateway back to unpaid,
 * so a paid gateway set by one test does not carry into the next. Results are checked through the
 * activities' public fields, the shadowed WebView's last URL, toasts, dialogs and the local
 * ta_topups table, and phone must be set by signedInHome before any registration or top-up helper
 * runs.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.ActivityTaWallet.TARegistration;
import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements;
import com.zenneto.nammametro.ActivityTaWallet.TA_FAQ;
import com.zenneto.nammametro.ActivityTaWallet.TPinReset;
import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** The transit-authority wallet: registration page, wallet top-up, statements with PDF export, T-PIN and FAQ pages. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Mobile number of the user signed in by the current test; it stays null until signedInHome
     * runs, and registerWallet posts it as the form's only field.
     */
    private String phone;

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    @After
    public void tearDown() {
        // Undoes the paid gateway that the successful top-up test sets, so later tests do not see
        // their payments succeed.
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
    }

    @Test
    public void walletRegistrationPageCarriesTheUsersDetailsAndLinksTheWallet() throws Exception {
        HomeScreen home = signedInHome();
        // Item 120 opens the registration page while the wallet is not linked; the end of this
        // test shows the same item opening the top-up screen once it is.
        home.onItemSelected2(120);
        Intent intent = Servers.nextStarted();
        assertEquals(TARegistration.class.getName(), intent.getComponent().getClassName());
        TARegistration registration = Servers.open(intent);
        WebView page = registration.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The query is checked in its form-encoded shape, so the name's space appears as + and the
        // email's @ as %40.
        assertTrue(url, url.contains("mobileNumber=" + phone) && url.contains("name=Wallet+User")
                && url.contains("email=wallet.user%40example.com") && url.contains("lang=en"));

        // The page's form is sent; its answer leads to the exit address, which takes the app home.
        assertTrue(registerWallet().contains(AppConfig.taExitUrl));
        // The client must claim the exit address by returning true instead of letting the WebView
        // load it; the move home is then seen as the next started intent.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(AppConfig.taExitUrl)));
        assertEquals(HomeScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());

        home.onItemSelected2(120);
        assertEquals(WalletTopUP.class.getName(), Servers.nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletTopUpWithAPaidPaymentIsListedAsSuccessful() throws Exception {
        WalletTopUP screen = openWalletTopUp();
        // Set before the tap so the checkout reports the payment as paid; tearDown restores UNPAID
        // afterwards.
        PayUCheckoutPro.gateway = Servers.paid();
        topUp(screen, "500");
        assertEquals(UiTexts.paymentSuccess, TopUpTest.resultDialog());
        String txn = screen.transactionId;
        // Read after the result dialog, because the screen fills transactionId during the top-up;
        // the wait needs both the local row at status 1 and the success message.
        Servers.until(() -> walletTopUpStatus(txn) == 1 && screen.getString(R.string.ta_topup_success).equals(Servers.message()));

        // The history (307) is read again and its success tab lists the top-up.
        Servers.until(() -> {
            RecyclerView success = screen.findViewById(R.id.recyclerview_success_topup_list);
            // The null checks come first because the list and its adapter may not exist until the
            // history reply arrives; one row is expected because the user is new.
            return success != null && success.getAdapter() != null && success.getChildCount() == 1
                    && Servers.texts(success).contains(txn);
        });
        Servers.until(() -> screen.walletBalanceLabel.getText().toString().contains("500"));
    }

    @Test
    public void unpaidWalletTopUpIsReportedAsFailed() throws Exception {
        WalletTopUP screen = openWalletTopUp();
        // No paid gateway is set here, so the top-up ends in the failed dialog and the local row
        // reaches status 3.
        topUp(screen, "300");
        assertEquals(UiTexts.paymentFailed, TopUpTest.resultDialog());
        String txn = screen.transactionId;
        Servers.until(() -> walletTopUpStatus(txn) == 3 && UiTexts.transactionFailed.equals(Servers.message()));
    }

    @Test
    public void walletTopUpAmountMustLieWithinTheLimits() throws Exception {
        WalletTopUP screen = openWalletTopUp();
        // Safe to read only because openWalletTopUp waited until the screen held a positive
        // maximum.
        double limit = screen.maxRechargeAmount;
        // Two rejected amounts: 50, which must lie below AppConfig.taMinAmountWallet for the test
        // to hold, and the limit plus 100, e.g. a limit of 10000.0 gives 10100.
        for (String amount : new String[]{"50", String.valueOf((int) limit + 100)}) {
            // Cleared so the wait below sees this amount's toast and not the one from the previous
            // pass.
            ShadowToast.reset();
            topUp(screen, amount);
            Servers.until(() -> ShadowToast.getTextOfLatestToast() != null);
            // limit is a double, so it prints with a decimal point, e.g. 10000.0, and the expected
            // text has to match that form.
            assertEquals("Please enter an amount between " + AppConfig.taMinAmountWallet + " and " + limit + ".",
                    ShadowToast.getTextOfLatestToast());
        }
        // Neither rejected amount starts a transaction, so no id is assigned.
        assertNull(screen.transactionId);
    }

    @Test
    public void walletStatementsForADateRangeAreExportedAsPdf() throws Exception {
        HomeScreen home = linkedHome();
        // The top-up is made straight on the server rather than through the screen, so the
        // statement list already has one row when the screen opens.
        String txn = paidWalletTopUp("700");
        home.onItemSelected2(121);
        Intent intent = Servers.nextStarted();
        assertEquals(TAWalletStatements.class.getName(), intent.getComponent().getClassName());
        TAWalletStatements screen = Servers.open(intent);
        RecyclerView list = screen.findViewById(R.id.recyclerview_transactions);
        Servers.until(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(Servers.texts(list).contains(txn));

        // Both ends of the range are today (zero days back); the wait below checks that the from
        // date is stored as yyyy-MM-dd and that today's top-up still shows.
        pickDate(screen.fromDatePicker, 0);
        pickDate(screen.toDatePicker, 0);
        Servers.until(() -> screen.fromDate.matches("\\d{4}-\\d{2}-\\d{2}") && list.getChildCount() == 1);

        // The export: a PDF written to Downloads, then handed to a viewer.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // The screen's first insert into Downloads gets id 1 from Robolectric's content resolver.
        Uri file = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1");
        // Captures the bytes the screen writes to that URI, so the PDF header can be checked
        // afterwards.
        shadowOf(screen.getContentResolver()).registerOutputStream(file, pdf);
        installPdfViewer();
        screen.proceedButton.performClick();
        // Runs the queued main-looper work so the export and the start of the viewer finish before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = Servers.nextStarted();
        assertEquals(file, opened.getData());
        // At most five bytes are read, so an empty or short output still compares without an index
        // error.
        assertTrue(new String(pdf.toByteArray(), 0, Math.min(5, pdf.size()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
    }

    /** A PDF viewer is installed. */
    private static void installPdfViewer() throws IntentFilter.MalformedMimeTypeException {
        ComponentName viewer = new ComponentName("org.example.pdfviewer", "org.example.pdfviewer.View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity starts only match filters that carry the default category, so the view
        // intent would find no viewer without it.
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
    }

    @Test
    public void walletStatementSavedBeforeAndroid10ReachesTheViewerAsAContentUri() throws Exception {
        HomeScreen home = linkedHome();
        paidWalletTopUp("400");
        home.onItemSelected2(121);
        TAWalletStatements screen = Servers.open(Servers.nextStarted());
        RecyclerView list = screen.findViewById(R.id.recyclerview_transactions);
        Servers.until(() -> list.getAdapter() != null && list.getChildCount() == 1);
        installPdfViewer();
        // An Android 9 device: the PDF is written straight into Downloads, which (as on a device)
        // lies in the shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        PassSteps.forgetFileRoots();
        // SDK_INT is set to 9 (P) only around the click so the screen takes its pre-Android-10
        // branch; the finally restores Robolectric's level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            screen.proceedButton.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
        // The file is handed over as a content URI, not as a file URI.
        assertEquals("content", Servers.nextStarted().getData().getScheme());
    }

    @Test
    public void statementRangeReachesBackNoFurtherThanTheConfiguredDays() throws Exception {
        HomeScreen home = linkedHome();
        home.onItemSelected2(121);
        TAWalletStatements screen = Servers.open(Servers.nextStarted());
        screen.fromDatePicker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar earliest = Calendar.getInstance();
        // The earliest pickable day is taCalNumOfDaysStmt minus one days back, counting today;
        // e.g. with 30, the range runs from 29 days ago to today.
        earliest.add(Calendar.DAY_OF_YEAR, -AppConfig.taCalNumOfDaysStmt + 1);
        long min = dialog.getDatePicker().getMinDate();
        // Compared as day-month-year strings, because the picker's minimum carries a time of day
        // that differs from the calendar's.
        assertEquals(String.format("%1$td-%1$tm-%1$tY", earliest), String.format("%1$td-%1$tm-%1$tY", min));
        Calendar tooEarly = Calendar.getInstance();
        tooEarly.add(Calendar.DAY_OF_YEAR, -AppConfig.taCalNumOfDaysStmt);
        // One further day back must lie before the minimum, so the range is not a day longer than
        // configured.
        assertTrue(tooEarly.getTimeInMillis() < min);
        assertTrue(dialog.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    @Test
    public void tpinResetAndWalletFaqPagesOpenFromTheHomeScreen() throws Exception {
        HomeScreen home = linkedHome();
        // Items 122 and 124 open the T-PIN reset and FAQ web pages for a linked user.
        home.onItemSelected2(122);
        Intent intent = Servers.nextStarted();
        assertEquals(TPinReset.class.getName(), intent.getComponent().getClassName());
        TPinReset tpin = Servers.open(intent);
        String url = shadowOf((WebView) tpin.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("/WalletWeb/TPin?mobileNumber=" + phone) && url.endsWith("lang=en"));

        home.onItemSelected2(124);
        intent = Servers.nextStarted();
        assertEquals(TA_FAQ.class.getName(), intent.getComponent().getClassName());
        TA_FAQ faq = Servers.open(intent);
        url = shadowOf((WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("/WalletWeb/FAQ?lang=en"));
    }

    // ------------------------------------------------------------------ helpers

    private HomeScreen signedInHome() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash screen's intent is consumed here, so the next started intent a test reads
        // belongs to the screen under test.
        Servers.nextStarted();
        // 93 followed by an eight-digit zero-padded counter gives a ten-digit number unique to the
        // test, e.g. a counter of 42 gives 9300000042.
        phone = String.format("93%08d", TopUpTest.next());
        return SignIn.home(phone, "Wallet User", "wallet.user@example.com");
    }

    /** A signed-in user whose wallet is registered, on the home screen. */
    private HomeScreen linkedHome() throws Exception {
        HomeScreen home = signedInHome();
        // The reply is discarded; only the server-side link matters here.
        registerWallet();
        return home;
    }

    private WalletTopUP openWalletTopUp() throws Exception {
        HomeScreen home = linkedHome();
        home.onItemSelected2(120);
        Intent intent = Servers.nextStarted();
        assertEquals(WalletTopUP.class.getName(), intent.getComponent().getClassName());
        WalletTopUP screen = Servers.open(intent);
        // Waits until the recharge maximum is positive, since the limit test reads
        // maxRechargeAmount straight away.
        Servers.until(() -> screen.maxRechargeAmount > 0);
        return screen;
    }

    /** Sends the registration page's form, as the user does on it. */
    private String registerWallet() throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("mobileNumber", phone);
        // The reply's body is returned so the registration test can look for the exit address in
        // it.
        return Servers.metro.post("/WalletWeb/Register", form);
    }

    /** A wallet top-up the account made and paid (306 and the gateway's notice); its transaction id. */
    private String paidWalletTopUp(String amount) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("requestType", "306");
        form.put("amount", amount);
        // Request 306 is made under the signed-in session's id, and the new transaction's id is
        // taken from data.txnID in the JSON reply.
        form.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        String txn = new JSONObject(Servers.metro.post("/bwi_mobile/mserver", form)).getJSONObject("data").getString("txnID");
        Servers.metro.notifyPaid(txn);
        return txn;
    }

    private static void topUp(WalletTopUP screen, String amount) {
        // The button takes one tap a second (on the clock Robolectric moves).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.amountInput.setText(amount);
        screen.rechargeButton.performClick();
    }

    /** Opens the field's date picker and picks the day that many days back. */
    private static void pickDate(android.widget.EditText field, int daysBack) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysBack);
        // Calendar months are zero-based, as DatePicker.updateDate also expects, so MONTH passes
        // through unchanged.
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button runs the date-set listener, and idling then applies the work it
        // posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The local wallet top-up row's status (1 done, 2 pending, 3 failed); 0 when there is none. */
    private static int walletTopUpStatus(String txnId) {
        // A null id, as when no top-up has started, counts as no row.
        if (txnId == null) {
            return 0;
        }
        try (Cursor cursor = ((SQLiteDatabase) ApplicationClass.database.database).rawQuery(
                "SELECT n_ta_topup_transaction_status FROM ta_topups WHERE n_ta_topup_invoice_no = ?", new String[]{txnId})) {
            // A missing row also gives 0, so waits for status 1 or 3 keep polling until the row is
            // written.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private static WebResourceRequest request(String url) {
        // A fixed GET request for a main-frame redirect with no gesture and no headers, enough for
        // shouldOverrideUrlLoading to decide on the URL alone.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new LinkedHashMap<>();
            }
        };
    }
}
