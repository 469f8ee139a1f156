/*
 * Starts the app from SplashScreen against the local metro server and checks what the start
 * decides. That covers the update dialogs driven by the server's upgrade flag, and the config
 * download whole, in small chunks, in chunks too large for one read, or failing. It also covers
 * upgrading a first-version database. The server's knobs are static fields shared by every test in
 * the JVM, so setUp and tearDown put them back to the values the other tests start from. Native
 * graphics mode lets the first test draw the real home screen into a bitmap.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import metroserver.MetroServer;

/** The start: launcher, upgrade check, config sync, home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        Servers.start();
        // With flag 0 the splash goes straight on to home, as the other tests expect.
        MetroServer.setUpgradeFlag("0");
    }

    @After
    public void tearDown() {
        MetroServer.setUpgradeFlag("0");
        // Puts back the chunk size and failure switch that individual tests change.
        MetroServer.CHUNK = 524289;
        MetroServer.failDownloads = false;
    }

    /** The start command runs this test: it prints what the home screen shows and saves a screenshot. */
    @Test
    public void launcherSyncsConfigAndOpensHomeScreenWithItsMenu() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent home = Servers.nextStarted();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // Any value other than the NA default shows that a downloaded config was stored.
        assertNotEquals("NA", ApplicationClass.database.getConfigValue("config_mdfd_on", "NA"));
        // The synced config also turned the pass menu on.
        assertEquals(1, AppConfig.passMenuOptionEnable);

        HomeScreen screen = Servers.open(home);
        RecyclerView menu = screen.findViewById(R.id.recyclerview_home_menus);
        Servers.until(() -> menu.getAdapter() != null);
        // Seven menu entries are expected once the synced config is applied.
        assertEquals(7, menu.getAdapter().getItemCount());

        View root = screen.getWindow().getDecorView();
        System.out.println("Home screen shows: " + Servers.texts(root));
        // Measuring and laying out at a fixed 1080 by 2280 gives draw the same size as the bitmap
        // it renders into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the directory the test runs in.
        File shot = new File("target/home-screen.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    @Test
    public void optionalUpdateIsOfferedAndLaterGoesOn() {
        MetroServer.setUpgradeFlag("1");
        Robolectric.buildActivity(SplashScreen.class).setup();
        Servers.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the optional prompt the negative button defers the update, and the app goes on to
        // home.
        dialog.findViewById(R.id.success_failure_btn_neg).performClick();
        assertEquals(HomeScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateDoesNotLetTheAppGoOn() {
        MetroServer.setUpgradeFlag("2");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Servers.until(() -> ShadowDialog.getLatestDialog() != null);
        // Under a forced update the same button closes the splash, and nothing else is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.success_failure_btn_neg).performClick();
        Servers.until(splash::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void configArrivesInSeveralChunksEndingOnAnEmptyReply() {
        // A chunk size of 100 spreads the config over several requests; the final empty reply ends
        // the sequence.
        MetroServer.CHUNK = 100;
        Robolectric.buildActivity(SplashScreen.class).setup();
        Servers.nextStarted();
        // The value is checked both as stored in the database and as loaded into AppConfig.
        assertEquals("6", ApplicationClass.database.getConfigValue("max_passenger_count", "NA"));
        assertEquals(6, AppConfig.maxPassengerCount);
    }

    /** A server chunk longer than the app reads at once: the app reads its part and asks on from there. */
    @Test
    public void configInChunksLongerThanTheAppReadsAtOnceIsStored() throws Exception {
        MetroServer.CHUNK = 4 * 524289;
        // A private copy of the server data, so padding the config never touches the shared files.
        File data = Files.createTempDirectory("metro-data").toFile();
        for (File file : new File("stubs/metroserver/data").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath());
        }
        File config = new File(data, "config.json");
        String json = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // Whitespace inserted after the first brace keeps the JSON valid while making the file far
        // longer.
        Files.write(config.toPath(), json.replaceFirst("\\{", "{" + " ".repeat(2 * 524289)).getBytes(StandardCharsets.UTF_8));
        // The data property is set only around this server's start, so servers started later use
        // the shared data.
        System.setProperty("metro.server.data", data.getPath());
        MetroServer server = MetroServer.start(0);
        System.clearProperty("metro.server.data");
        // Points the app at this server for the test; the finally block restores the shared server
        // and removes the temporary files.
        System.setProperty("metro.server", server.url());
        try {
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(HomeScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());
            assertEquals("6", ApplicationClass.database.getConfigValue("max_passenger_count", "NA"));
        } finally {
            server.stop();
            System.setProperty("metro.server", Servers.metro.url());
            for (File file : data.listFiles()) {
                file.delete();
            }
            data.delete();
        }
    }

    @Test
    public void failedDownloadLeavesTheOldConfig() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Servers.nextStarted();
        // The stamp of the config stored by the first start.
        String stamp = ApplicationClass.database.getConfigValue("config_mdfd_on", "NA");
        File config = new File("stubs/metroserver/data/config.json");
        long modified = config.lastModified();
        try {
            // Dated a day ahead, so the next start sees a newer config to fetch, and failDownloads
            // makes that fetch fail.
            config.setLastModified(System.currentTimeMillis() + 86400000L);
            MetroServer.failDownloads = true;
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertEquals(HomeScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());
            // The failed fetch must leave the stamp and values of the first config in place.
            assertEquals(stamp, ApplicationClass.database.getConfigValue("config_mdfd_on", "NA"));
            assertEquals("6", ApplicationClass.database.getConfigValue("max_passenger_count", "NA"));
        } finally {
            // Restores the file's date so other tests see the shared data unchanged.
            config.setLastModified(modified);
        }
    }

    /** An install whose database is still of version 1 (user, cards, top-ups) is upgraded at start and goes on. */
    @Test
    public void databaseOfTheFirstVersionIsUpgradedAndTheAppStarts() {
        // The app holds the database open, so it is closed before the file under it is deleted.
        ApplicationClass.dbOpenHelper.close();
        File file = RuntimeEnvironment.getApplication().getDatabasePath("bmrcl_db");
        SQLiteDatabase.deleteDatabase(file);
        // Recreates the three first-version tables by hand and marks the file as version 1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE user(n_usr_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,c_usr_mobile_no VARCHAR (10),"
                + "c_usr_email_id VARCHAR (40),c_usr_name VARCHAR (30),n_usr_sts INTEGER (1),n_usr_modfd_on VARCHAR (20) DEFAULT 'NA' ,"
                + "n_usr_last_otp_sent_on VARCHAR (20) )");
        old.execSQL("CREATE TABLE cards(n_card_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,c_card_no VARCHAR (15),n_card_sts INTEGER (1),c_card_bal VARCHAR (10) )");
        old.execSQL("CREATE TABLE topups(c_topup_card_no VARCHAR (15),n_topup_recharge_amt INTEGER (10),n_topup_recharge_req_on VARCHAR (20), "
                + "n_topup_invoice_no VARCHAR (10), n_topup_pg_order_id VARCHAR (30), n_topup_pg_payment_id VARCHAR (30), n_topup_pg_payment_signature VARCHAR (30), "
                + "n_topup_transaction_status INTEGER (1), n_topup_payment_status INTEGER (1), n_topup_bmrcl_resp_status INTEGER (1), "
                + "n_topup_pg_err_code INTEGER (3) DEFAULT 0 , c_topup_pg_err_msg VARCHAR (10) DEFAULT 'NA' , c_topup_modified_on VARCHAR (20) DEFAULT 'NA' )");
        old.setVersion(1);
        old.close();

        ((ApplicationClass) RuntimeEnvironment.getApplication()).onCreate();
        // The application's onCreate has just run again over the version-1 file, and the splash
        // must still reach home afterwards.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(HomeScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());
        // The fare list row holds the shipped fare list, as on a fresh install.
        assertEquals(AppUtils.fareJson, ApplicationClass.database.getDataList("2"));
    }
}
