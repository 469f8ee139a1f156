/*
 * Runs the app's home screen. onCreate creates the database, network and asset helpers, then binds
 * views, fills a menu grid and attaches click listeners, and lists recent ticket routes from the
 * local database. For logged-in users with the option enabled, two background requests are
 * started; the static setupTicketList and setupBanner take the activity explicitly and build the
 * store grid and the auto-scrolling banner. The views are static, as is the database, so the
 * static updateUserName can refresh the header. Most ticket actions check login first, then a
 * stored configuration value, and only then open the next screen.
 */
package com.zenneto.nammametro.Activity;

import static com.zenneto.nammametro.Utils.ApplicationClass.sessionManager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.UiTexts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.ActivityTaWallet.TA_FAQ;
import com.zenneto.nammametro.Adapters.BannerAdapter;
import com.zenneto.nammametro.Adapters.MainMenuAdapter;
import com.zenneto.nammametro.Adapters.RewardsAdapter;
import com.zenneto.nammametro.Adapters.TicketSuggestionAdapter;
import com.zenneto.nammametro.Adapters.TicketSuggestionAdapter.OnSuggestionClickListener;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Interfaces.ResultCallback;
import com.zenneto.nammametro.Models.KeyValueModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.Utils.NotificationRouter;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Acts as the listener for both the menu grid (onItemSelected2) and the recent-route suggestions
 * (onItemClick), and as the ResultCallback whose onSuccess applies a downloaded data list.
 */
public class HomeScreen extends AppCompatActivity implements ItemSelectionListener, OnSuggestionClickListener, ResultCallback {

    /**
     * Static so the static updateUserName can reach it. Each initViews call overwrites it, so it
     * points at the views of the most recently created instance until that instance is destroyed.
     */
    public static TextView tv; // User name
    /**
     * Alias of tv assigned in initViews; both hold the same view and onDestroy clears them
     * together.
     */
    public static TextView userNameView;
    public static TextView nameLetterView; // First letter of the user name

    /**
     * Static and replaced by each onCreate; loadRecentTravel and the click handlers read it for
     * recent routes and configuration values.
     */
    public static DatabaseHelper database;

    public ServerApi networkHelper;

    public LinearLayout languageLayout;

    public TextView languageText;

    public CardView metroCard;
    public CardView bmtcCard;
    public LinearLayout activeTicketsLayout;
    public LinearLayout purchaseLayout;
    public CardView userLetterCard;
    public RecyclerView menuList;
    public RecyclerView recentTravelList;
    public TextView recentTravelTitle;
    public ImageView collapseExpandImageView;
    public LinearLayout storesAndOffersLayout;
    public ViewPager2 bannerViewPager;
    public Handler handler;
    /**
     * Posted on handler by setupBanner; onDestroy removes it so it cannot fire on a destroyed
     * activity.
     */
    public BannerAutoScrollRunnable bannerSlideTask;
    public TextView activeTicketsTextView;

    /**
     * Set true by setupBanner on its first run; setupBanner and loadStoreOffers both return early
     * once it is set, so the banner is built at most once per instance.
     */
    public boolean initBanner = false;
    /**
     * loadStoreOffers proceeds only when AppConfig.renvalioOptionEnabled equals this value.
     */
    public int RENVALIO_BANNER_ENABLE_VALUE = 1;

    public String walletBalance = "";
    public Toolbar toolbar;

    public AssetUtils appHelper;
    public int SPAN_COUNT = 2;

    @Override
    public void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();

        float fontScale = 0.9f;

        configuration.fontScale = fontScale;
        Context context = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }


    @Override
    public void onItemClick(TicketModel ticket) {
        Intent intent = new Intent(this, QrTicketPurchaseActivity.class);
        intent.putExtra("srcCode", AppUtils.getStationName(ticket.getSrcCode()));
        intent.putExtra("destCode", AppUtils.getStationName(ticket.getDestCode()));
        startActivity(intent);
    }

    @Override
    public void onSuccess(String lastModified, String message, String path) {
        String fareListFullPath = appHelper.resolveAssetPath(getApplicationContext(), path);
        if (database.updateDataList(fareListFullPath,
                message)) {
            AppUtils.loadStations();
            database.updateFareListModifiedOn(lastModified, message);
            AppUtils.deleteFile(getApplicationContext(), path);
        }
        // Runs whether or not the update succeeded, so the status dialog call with false and the
        // posted UI-thread task happen on both paths.
        AppUtils.showStatusDialog(this, UiTexts.loading, false);
        runOnUiThread(new androidx.appcompat.widget.PostedActionRunnable(1, this));
    }

    @Override
    public void onFailure(String message, String lastModified, String fareListModifiedOn) {

    }

    /**
     * Landing page processing
     */
    public void onCreate(Bundle savedInstanceState) {
        // The helpers are created before initViews because loadRecentTravel, called later, queries
        // database and fills views that initViews binds. Any exception in this sequence is only
        // logged, leaving the screen with whatever views were bound before it.
        super.onCreate(savedInstanceState);

        // Called before setContentView, so any locale it applies is in place when the layout is
        // inflated.
        AppUtils.updateLocale(this);

        setContentView(R.layout.activity_home_screen);

        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getString(R.string.app_name));
            setSupportActionBar(toolbar);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);

            // Reassigns the static field, so every live HomeScreen shares the newest instance.
            database = new DatabaseHelper();
            networkHelper = new ServerApi(this);
            appHelper = new AssetUtils(this);

            initViews();
            setClickListeners();
            loadRecentTravel();
            // Extras are handed to NotificationRouter only after views and listeners exist, so any
            // screen it opens starts from a fully set-up home screen.
            if (getIntent().getExtras() != null) {
                NotificationRouter router = new NotificationRouter(HomeScreen.this, this);
                router.handleNotification(getIntent().getExtras());
            }
        } catch (Exception exception) {
            ErrorLogger.logException();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds the recent-route list on return from another activity; onResume calls
        // loadRecentTravel again on the same return path.
        loadRecentTravel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header from sessionManager each time the screen is shown, so a name
        // changed elsewhere appears on return.
        updateUserName();
        // A new single-thread executor runs one task off the main thread. Calling shutdown right
        // after execute lets that queued task finish while refusing further work, so no executor
        // outlives the call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new androidx.emoji2.text.GeneralActionRunnable(1, this));
        executor.shutdown();
        loadRecentTravel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Stops the banner auto-scroll; without this the posted 10-second task could run against a
        // destroyed activity.
        if (handler != null && bannerSlideTask != null) {
            handler.removeCallbacks(bannerSlideTask);
        }
        // Static views are cleared only when they still belong to this instance; if a newer
        // HomeScreen has already rebound them, its views are left alone.
        if (tv == findViewById(R.id.text_user_name)) {
            tv = null;
            userNameView = null;
            nameLetterView = null;
        }
        super.onDestroy();
    }

    public void loadRecentTravel() {
        // A new adapter is built on every call. An empty list hides both the list and its title
        // rather than showing an empty section.
        ArrayList<TicketModel> recentTicketRoutes = database.getRecentTicketRoutes();
        if (recentTicketRoutes.size() > 0) {
            TicketSuggestionAdapter adapter = new TicketSuggestionAdapter(recentTicketRoutes, this, true);
            recentTravelList.setVisibility(View.VISIBLE);
            recentTravelTitle.setVisibility(View.VISIBLE);
            recentTravelList.setHasFixedSize(true);
            recentTravelList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recentTravelList.setAdapter(adapter);
        } else {
            recentTravelList.setVisibility(View.GONE);
            recentTravelTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it works on whichever views initViews last stored. If tv or nameLetterView is
     * null, for example after onDestroy cleared them, the NullPointerException is caught and
     * logged.
     */
    public static void updateUserName() {
        try {
            String userName = sessionManager.getUserName();
            String userMobile = sessionManager.getUserMobile();
            // A null name, a blank name, or the literal text "null" in any case shows the guest
            // label with the letter U.
            if (userName == null || userName.trim().isEmpty() || "null".equalsIgnoreCase(userName)) {
                tv.setText(UiTexts.guestUser);
                nameLetterView.setText("U");
            } else if (userMobile == null || "null".equalsIgnoreCase(userMobile)) {
                tv.setText(UiTexts.guestUser);
                nameLetterView.setText("U");
            } else {
                tv.setText(userName);
                // Shows the first character upper-cased, so the name "asha" gives "A". The name is
                // non-empty on this branch, so charAt(0) exists.
                nameLetterView.setText(String.valueOf(userName.charAt(0)).toUpperCase());
            }
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /**
     * Builds the grid in display order. Each key is an action id handled by a case in
     * onItemSelected2, and each value is a drawable resource id stored as a string.
     */
    public void setupHomeMenu() {

        ArrayList<KeyValueModel> gridMenuItems = new ArrayList<>();
        KeyValueModel menuItem = new KeyValueModel();
        menuItem.setKey(String.valueOf(1));
        menuItem.setValue(String.valueOf(R.drawable.card_top_up));
        gridMenuItems.add(menuItem);

        menuItem = new KeyValueModel();
        menuItem.setKey(String.valueOf(8));
        menuItem.setValue(String.valueOf(R.drawable.qr_ticket));
        gridMenuItems.add(menuItem);

        // The pass item (key 11) follows the QR ticket item only when
        // AppConfig.passMenuOptionEnable is 1; otherwise the grid has six items instead of seven.
        if (AppConfig.passMenuOptionEnable == 1) {
            menuItem = new KeyValueModel();
            menuItem.setKey(String.valueOf(11));
            menuItem.setValue(String.valueOf(R.drawable.qr_pass_new2));
            gridMenuItems.add(menuItem);
        }

        menuItem = new KeyValueModel();
        menuItem.setKey(String.valueOf(2));
        menuItem.setValue(String.valueOf(R.drawable.metro_timetable_new));
        gridMenuItems.add(menuItem);

        menuItem = new KeyValueModel();
        menuItem.setKey(String.valueOf(3));
        menuItem.setValue(String.valueOf(R.drawable.map_new));
        gridMenuItems.add(menuItem);

        menuItem = new KeyValueModel();
        menuItem.setKey(String.valueOf(4));
        menuItem.setValue(String.valueOf(R.drawable.fare_info));
        gridMenuItems.add(menuItem);

        menuItem = new KeyValueModel();
        menuItem.setKey(String.valueOf(5));
        menuItem.setValue(String.valueOf(R.drawable.help_new));
        gridMenuItems.add(menuItem);

        // The column count comes from AppUtils.getColumnCount for this context.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, AppUtils.getColumnCount(this));
        menuList.setLayoutManager(gridLayoutManager);

        MainMenuAdapter gridMenuAdapter = new MainMenuAdapter(this, gridMenuItems, this);
        menuList.setAdapter(gridMenuAdapter);

    }

    public void initViews() {
        try {
            // tv and nameLetterView must be bound before the updateUserName call below, because it
            // writes to them.
            tv = findViewById(R.id.text_user_name);
            userNameView = tv;
            menuList = findViewById(R.id.recyclerview_home_menus);
            RecyclerView walletMenuList = findViewById(R.id.recyclerview_home_menus_wallet);
            languageLayout = findViewById(R.id.layoutLanguage);
            languageText = findViewById(R.id.textLangText);
            nameLetterView = findViewById(R.id.textUserNameLetter);
            metroCard = findViewById(R.id.cardViewNammaMetro);
            bmtcCard = findViewById(R.id.cardViewBmtc);
            activeTicketsLayout = findViewById(R.id.layoutActiveTickets);
            activeTicketsTextView = findViewById(R.id.tvCommonActiveTickets);
            purchaseLayout = findViewById(R.id.layoutPurchase);
            userLetterCard = findViewById(R.id.cardViewUserLetter);
            recentTravelList = findViewById(R.id.rvHomeRecentTravel);
            recentTravelTitle = findViewById(R.id.textViewRecentTravelTitle);
            collapseExpandImageView = findViewById(R.id.iv_collapse_expand);
            storesAndOffersLayout = findViewById(R.id.llStoresAndOffers);

            updateUserName();
            // The label follows the stored language: the escaped glyph at 29sp while it is "en",
            // and "EN" otherwise. The else branch keeps whatever text size the layout set.
            if ((sessionManager.getLocalLanguage()).equals("en")) {
                languageText.setText("\u0c95");
                languageText.setTextSize(29f);
            } else {
                languageText.setText("EN");
            }
            // When passes are enabled, the label covers passes too, matching the pass item that
            // setupHomeMenu adds under the same flag.
            if (AppConfig.passMenuOptionEnable == 1) {
                activeTicketsTextView.setText(getString(R.string.active_tickets_and_passes));
            }

            // Called during the first binding, before the menu is built; the requests it starts
            // report back later through their callbacks.
            loadStoreOffers();

            setupHomeMenu();

            // Stores "kn" when the current language is "en", and "en" for any other value. commit
            // writes synchronously before setAppLanguage is called with
            // sessionManager.getLocalLanguage().
            languageLayout.setOnClickListener(v -> {
                if ((sessionManager.getLocalLanguage()).equals("en")) {
                    UserPreferences preferences = sessionManager;
                    preferences.editor.putString("local_language", "kn");
                    preferences.editor.commit();
                } else {
                    UserPreferences preferences = sessionManager;
                    preferences.editor.putString("local_language", "en");
                    preferences.editor.commit();
                }
                AppUtils.setAppLanguage(this, sessionManager.getLocalLanguage());
            });
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    public void loadStoreOffers() {
        // Does nothing when the user is logged out, when the option differs from
        // RENVALIO_BANNER_ENABLE_VALUE or when the banner already exists. The no-network dialog
        // appears only after these checks pass.
        if(!sessionManager.isLoggedIn() || AppConfig.renvalioOptionEnabled != RENVALIO_BANNER_ENABLE_VALUE || initBanner) {
            return;
        }

        if (AppUtils.isNetworkAvailable(HomeScreen.this)) {
            if (sessionManager.isLoggedIn()) {
                // The section is made visible before any data arrives. The two requests below run
                // independently, and each callback object holds this activity.
                storesAndOffersLayout.setVisibility(View.VISIBLE);
                String userId = sessionManager.getUserId();
                String language = sessionManager.getLocalLanguage();
                StoreListCallback storeListCallback = new StoreListCallback(this);
                // Both coroutines run on the IO dispatcher combined with the shared exception
                // handler. Each runs in its own new scope, not one bound to this activity's
                // lifecycle.
                kotlin.coroutines.CoroutineContext dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                kotlinx.coroutines.CoroutineExceptionHandler exceptionHandler = com.renvalio.compare.utils.RenvalioUtils.exceptionHandler;
                // Launch the Renvalio requests as coroutines
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(exceptionHandler)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new com.renvalio.compare.utils.TopStoreDetailsCoroutine(userId, "", language, "", storeListCallback).fetch(continuation));

                // The banner request reads the user id and language again. Its second argument is
                // the fixed value "02", where the store request passes an empty string.
                String bannerUserId = sessionManager.getUserId();
                String bannerLanguage = sessionManager.getLocalLanguage();
                BannerListCallback bannerListCallback = new BannerListCallback(this);
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(exceptionHandler)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new com.renvalio.compare.utils.TopBannerDetailsJob(bannerUserId, "02", bannerLanguage, "", bannerListCallback).fetch(continuation));

            }
        } else {
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, HomeScreen.this,
                    UiTexts.noInternet, UiTexts.ok, UiTexts.close);
        }
    }

    /**
     * Static and given the activity explicitly. It finds the store grid by id, lays stores out
     * four per row, and replaces the expand button's click listener, so every call starts
     * collapsed.
     */
    public static void setupTicketList(HomeScreen homeScreen, ArrayList storeModels) {
        RecyclerView containerLayout = homeScreen.findViewById(R.id.renvalioRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(homeScreen, 4);
        containerLayout.setLayoutManager(gridLayoutManager);
        RewardsAdapter cardAdapter = new RewardsAdapter(storeModels, homeScreen, new HomeScreenItemListener(homeScreen));

        // Expanded state shared with the collapse/expand button
        final boolean[] isExpanded = {false};

        // ExpandToggleListener gets the same one-element array, so its writes to isExpanded[0] are
        // shared with this method's reset below.
        homeScreen.collapseExpandImageView.setOnClickListener(
                new ExpandToggleListener(homeScreen, isExpanded, cardAdapter));

        // Resets to collapsed, with the arrow at 0 degrees, so the adapter, the icon and
        // isExpanded[0] agree after each call.
        cardAdapter.expanded = false;
        cardAdapter.notifyDataSetChanged();

        containerLayout.setAdapter(cardAdapter);
        homeScreen.collapseExpandImageView.setRotation(0f);
        isExpanded[0] = false;


    }

    public static void setupBanner(HomeScreen homeScreen, ArrayList storeModels) {
        // The flag is set before building, so a repeated callback returns here and the banner is
        // built once per instance.
        if (homeScreen.initBanner) {
            return;
        }
        homeScreen.initBanner = true;
        homeScreen.bannerViewPager = homeScreen.findViewById(R.id.bannerViewPager);
        WormDotsIndicator dotsIndicator = homeScreen.findViewById(R.id.dotsIndicator);

        BannerAdapter bannerAdapter;
        // The click handler is chosen from the login state at build time. Since the banner is
        // built only once, a later login does not swap it.
        if (sessionManager.isLoggedIn()) {
            // Click listener for logged-in users
            bannerAdapter = new BannerAdapter(storeModels, homeScreen, new PaymentResultHandler(homeScreen));
        } else {
            // Click listener for users who are not logged in
            bannerAdapter = new BannerAdapter(storeModels, homeScreen,
                    new androidx.core.view.inputmethod.RegisterPromptBannerListener(homeScreen));
        }
        homeScreen.bannerViewPager.setAdapter(bannerAdapter);
        dotsIndicator.setVisibility(View.VISIBLE);
        dotsIndicator.setViewPager2(homeScreen.bannerViewPager);

        // Keeps three pages on each side of the current one laid out, so neighbouring banners
        // exist for the page transformers.
        homeScreen.bannerViewPager.setOffscreenPageLimit(3);


        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        // Adds a 40-pixel gap between pages first, then applies the Y-scale transformer to each
        // page.
        pageTransformer.addTransformer(new androidx.viewpager2.widget.MarginPageTransformer(40));
        pageTransformer.addTransformer(new ScaleYPageTransformer());

        homeScreen.bannerViewPager.setPageTransformer(pageTransformer);


        // The handler uses the main looper because the auto-scroll task works on the pager. It is
        // stored on the activity so onDestroy can remove the task.
        homeScreen.handler = new Handler(Looper.getMainLooper());
        homeScreen.bannerSlideTask = new BannerAutoScrollRunnable(homeScreen, bannerAdapter);
        // The first automatic scroll comes after 10000 ms, that is 10 seconds.
        long speedScroll = 10000;
        homeScreen.handler.postDelayed(homeScreen.bannerSlideTask, speedScroll);

        homeScreen.bannerViewPager.registerOnPageChangeCallback(new PageTrackingCallback(homeScreen, storeModels));

    }

    /**
     * Each listener checks login when clicked, not at setup, so a later login takes effect without
     * rebuilding the screen.
     */
    public void setClickListeners() {
        try {
            activeTicketsLayout.setOnClickListener(v -> {
                if (sessionManager.isLoggedIn()) {
                    // NOT_AVAILABLE is passed as the default. Any result other than "NA" (in any
                    // case) opens the tickets screen directly; otherwise a worker thread runs
                    // first.
                    if (!database.getConfigValue(CONFIG_MDFD_ON, NOT_AVAILABLE).equalsIgnoreCase(NOT_AVAILABLE)) {
                        startActivity(new Intent(HomeScreen.this, CommonActiveTicketsScreen.class));
                    } else {
                        try {
                            // The catch covers only creating and starting the thread; exceptions
                            // inside the runnable happen on that thread and are not caught here.
                            Thread thread = new Thread(new androidx.activity.ScreenActionRunnable(2, HomeScreen.this));
                            thread.start();
                        } catch (Exception exception) {
                            AppUtils.showStatusDialog(HomeScreen.this, UiTexts.loading, false);
                            AppUtils.showFailure(HomeScreen.this, UiTexts.somethingWentWrong);
                            ErrorLogger.logException();
                        }
                    }
                } else {
                    // Logged-out users get the register prompt instead of the tickets screen.
                    AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3,
                            HomeScreen.this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                }
            });

            metroCard.setOnClickListener(v -> startActivity(new Intent(HomeScreen.this, NammaMetroScreen.class)));

            bmtcCard.setOnClickListener(v -> AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE,
                    0, HomeScreen.this, UiTexts.comingSoon, UiTexts.ok, UiTexts.no));

            purchaseLayout.setOnClickListener(v -> {
                if (sessionManager.isLoggedIn()) {
                    // Assets are prepared with this activity's AssetUtils before the purchase
                    // screen starts.
                    QrTicketsActivity.prepareAssets(HomeScreen.this, appHelper);
                    startActivity(new Intent(HomeScreen.this, QrTicketPurchaseActivity.class));
                } else {
                    // Reapplies the locale before the prompt, as the logged-out path for ids 120
                    // to 123 also does.
                    AppUtils.updateLocale(HomeScreen.this);
                    AppUtils.showDialogOnMainThread(R.drawable.confirmation, View.VISIBLE, 3,
                            HomeScreen.this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                }
            });

            userLetterCard.setOnClickListener(v -> startActivity(new Intent(HomeScreen.this, UserProfile.class)));
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /**
     * Read only by action 200, which passes it to AppUtils.startRequest; it starts empty.
     */
    public String pendingMessage = "";

    /**
     * Key for the local config lookup. NOT_AVAILABLE serves both as the lookup default and as the
     * marker of a missing value.
     */
    private static final String CONFIG_MDFD_ON = "config_mdfd_on";
    private static final String NOT_AVAILABLE = "NA";

    @Override
    public void onItemSelected2(int i) {
        switch (i) {
            case 1:
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(HomeScreen.this, TopUpScreen.class));
                } else {
                    AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3,
                            HomeScreen.this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                }
                break;
            case 2:
                startActivity(new Intent(HomeScreen.this, TimeTableScreen.class));
                break;
            case 3:
                startActivity(new Intent(HomeScreen.this, MetroMap.class));
                break;
            case 4:
                startActivity(new Intent(HomeScreen.this, FareCalculator.class));
                break;
            case 5:
                AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE, 0, HomeScreen.this,
                        (UiTexts.helpline + "1800-000-0000" + "\n" + UiTexts.email + " - support@metro.example"), UiTexts.ok, UiTexts.no);
                break;
            // Tickets (8) and passes (11) share the login and config checks and differ only in the
            // activity opened. When the config value is "NA", the id is handed to ActionRunnable3
            // on a new thread instead.
            case 8:
            case 11:
                if (sessionManager.isLoggedIn()) {
                    if (!database.getConfigValue(CONFIG_MDFD_ON, NOT_AVAILABLE)
                            .equalsIgnoreCase(NOT_AVAILABLE)) {
                        if (i == 8)
                            startActivity(new Intent(HomeScreen.this, QrTicketsActivity.class));
                        else startActivity(new Intent(HomeScreen.this, QrPassActivity.class));
                    } else {
                        try {
                            Thread thread = new Thread(new ActionRunnable3(HomeScreen.this, i));
                            thread.start();
                        } catch (Exception exception) {
                            AppUtils.showStatusDialog(HomeScreen.this, UiTexts.loading, false);
                            AppUtils.showFailure(HomeScreen.this, UiTexts.somethingWentWrong);
                            ErrorLogger.logException();
                        }
                    }
                } else {
                    AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3,
                            HomeScreen.this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                }
                break;
            case 6:
                startActivity(new Intent(HomeScreen.this, SupportScreen.class));
                break;
            case 200:
                AppUtils.startRequest(HomeScreen.this, pendingMessage);
                break;
            case 7:
                startActivity(new Intent(HomeScreen.this, FeedbackActivity.class));
                break;
            case 10:
                if (sessionManager.isLoggedIn()) {
                    AppUtils.showDeleteConfirmationDialog(HomeScreen.this);
                } else {
                    AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3,
                            HomeScreen.this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                }
                break;
            case 9:
                startActivity(new Intent(HomeScreen.this, PrivacyPolicy.class));
                break;
            // Ids 120 to 123 share one path: network first, then login, then a BackgroundTask on a
            // one-shot executor. The task gets a main-looper Handler, the id and 0.
            case 120:
            case 121:
            case 122:
            case 123:
                if (AppUtils.isNetworkAvailable(HomeScreen.this)) {

                    if (sessionManager.isLoggedIn()) {
                        try {
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            executor.execute(new BackgroundTask(HomeScreen.this, mainHandler, i, 0));
                            executor.shutdown();
                        } catch (Exception e) {
                            ErrorLogger.logException();
                        }
                    } else {
                        AppUtils.updateLocale(HomeScreen.this);
                        AppUtils.showDialogOnMainThread(R.drawable.confirmation, View.VISIBLE, 3,
                                HomeScreen.this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                    }

                } else {
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, HomeScreen.this,
                            UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                }
                break;
            case 124:
                // Only the network is checked here; unlike 120 to 123, no login is needed.
                if (AppUtils.isNetworkAvailable(HomeScreen.this)) {
                    startActivity(new Intent(HomeScreen.this, TA_FAQ.class));
                } else {
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, HomeScreen.this,
                            UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                }
                break;
        }
    }
}
