/*
 * Owns a version-14 SQLite schema of six tables: recent searches, user, stores, categories, queued
 * analytics events and tracker expiry entries. Reads turn each cursor row into a new model object
 * by looking up columns by name. The two user getters fall back to "0" when no row exists or the
 * column lookup fails. Raising the version drops every table and recreates it, so stored rows do
 * not survive an upgrade. deleteExpiredTracks compares each tracker row's last hit time plus its
 * duration with the clock.
 */
package com.renvalio.compare;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.renvalio.compare.network.model.search.CHEGRecentSearch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Helper for the local "renvalio_db" store. Every accessor opens the database itself and closes it
 * before returning.
 */
public final class RenvalioDbHelper extends SQLiteOpenHelper {
    public RenvalioDbHelper(Context context) {
        // When an installed database has a lower version than 14, onUpgrade runs and rebuilds
        // every table.
        super(context, "renvalio_db", (SQLiteDatabase.CursorFactory) null, 14);
    }

    // Deletes tracker rows whose duration (in seconds) has passed since their last hit.
    public final void deleteExpiredTracks() {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            long currentTimeMillis = System.currentTimeMillis();
            Cursor query = writableDatabase.query("cheg_tracker", new String[]{"id", "last_hit_time", "duration"}, null, null, null, null, null);
            // last_hit_time must match this pattern. A value that fails to parse throws
            // ParseException, which the catch below rethrows, ending the sweep before the
            // remaining rows.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            if (query.moveToFirst()) {
                do {
                    String id = query.getString(query.getColumnIndexOrThrow("id"));
                    String lastHitTime = query.getString(query.getColumnIndexOrThrow("last_hit_time"));
                    String duration = query.getString(query.getColumnIndexOrThrow("duration"));
                    Date lastHitDate = simpleDateFormat.parse(lastHitTime);
                    long time = lastHitDate != null ? lastHitDate.getTime() : 0;
                    Long parsedDuration = kotlin.text.StringsKt.toLongOrNull(duration);
                    // A duration that isn't a whole number counts as 0 seconds, so that row
                    // expires as soon as the clock passes its last hit.
                    long durationSeconds = parsedDuration != null ? parsedDuration.longValue() : 0;
                    // Example: a last hit parsed to 1,000,000 ms with duration "60" expires once
                    // the clock passes 1,000,000 + 60,000 = 1,060,000 ms. At exactly 1,060,000 the
                    // row is kept. The parse uses the default time zone.
                    if (currentTimeMillis > (((long) 1000) * durationSeconds) + time) {
                        writableDatabase.delete("cheg_tracker", "id = ?", new String[]{id});
                    }
                } while (query.moveToNext());
            }
            query.close();
            writableDatabase.close();
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions such as ParseException leave without a throws
            // clause on this method.
            throw sneakyThrow(throwable);
        }
    }

    public final String getBankId() {
        String bankId;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor query = readableDatabase.query("user", new String[]{"bank_id"}, null, null, null, null, null);
        // Only the first user row is read. "0" is returned when the table is empty or the column
        // lookup throws.
        if (query.moveToFirst()) {
            try {
                bankId = query.getString(query.getColumnIndexOrThrow("bank_id"));
            } catch (Exception e) {
                Log.d("Error", String.valueOf(e));
                bankId = "0";
            }
            query.close();
        } else {
            bankId = "0";
        }
        readableDatabase.close();
        return bankId;
    }

    public final ArrayList<CHEGCategory> getCategories() {
        ArrayList<CHEGCategory> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Distinct query over all category columns with no ordering.
        Cursor query = readableDatabase.query(true, "category", null, null, null, null, null, null, null);
        if (query.moveToFirst()) {
            do {
                // Numeric fields are stored as TEXT and parsed here, so a null or non-numeric id,
                // level, userId, offerCount or rank throws NumberFormatException and aborts the
                // whole read. offerCount feeds two constructor arguments. isBestSeller, isFav and
                // isPopular count as true only when they equal 1.
                arrayList.add(new CHEGCategory(Integer.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("id")))), query.getString(query.getColumnIndexOrThrow("categoryName")), query.getString(query.getColumnIndexOrThrow("nodeId")), query.getString(query.getColumnIndexOrThrow("parentNodeId")), Integer.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("categoryLevel")))), Integer.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("searchIndexId")))), query.getString(query.getColumnIndexOrThrow("searchIndexName")), query.getString(query.getColumnIndexOrThrow("parentCategoryName")), Long.valueOf(Long.parseLong(query.getString(query.getColumnIndexOrThrow("userId")))), query.getString(query.getColumnIndexOrThrow("categoryLogo")), Integer.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("offerCount")))), query.getString(query.getColumnIndexOrThrow("browseNodeId")), Integer.parseInt(query.getString(query.getColumnIndexOrThrow("offerCount"))), Integer.parseInt(query.getString(query.getColumnIndexOrThrow("isBestSeller"))) == 1, Integer.parseInt(query.getString(query.getColumnIndexOrThrow("isFav"))) == 1, Integer.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("rootCategoryId")))), query.getString(query.getColumnIndexOrThrow("keyword")), query.getString(query.getColumnIndexOrThrow("productName")), query.getString(query.getColumnIndexOrThrow("popularName")), Boolean.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("isPopular"))) == 1), Integer.valueOf(Integer.parseInt(query.getString(query.getColumnIndexOrThrow("cat_rank")))), query.getString(query.getColumnIndexOrThrow("circularLogo"))));
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    public final ArrayList<CHEGEvents> getEvents() {
        ArrayList<CHEGEvents> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Because the table has no key, DISTINCT collapses identical event rows into one. The
        // empty orderBy adds no ORDER BY clause.
        Cursor query = readableDatabase.query(true, "event", null, null, null, null, null, "", null);
        if (query.moveToFirst()) {
            do {
                // The sixth argument is always an empty string because the table has no column for
                // it. time goes in third, holding what saveEvent stored from getTimeInterval.
                arrayList.add(new CHEGEvents(query.getString(query.getColumnIndexOrThrow("event_id")), query.getString(query.getColumnIndexOrThrow("page_name")), query.getString(query.getColumnIndexOrThrow("time")), query.getString(query.getColumnIndexOrThrow("type")), query.getString(query.getColumnIndexOrThrow("idType")), "", query.getString(query.getColumnIndexOrThrow("source")), query.getString(query.getColumnIndexOrThrow("tripId")), query.getString(query.getColumnIndexOrThrow("androidSvalue"))));
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    /**
     * The lock is on this helper instance, so it only orders calls made through the same instance.
     */
    public final synchronized String getCheggUserId() {
        String userId;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor query = readableDatabase.query("user", new String[]{"cheg_user_id"}, null, null, null, null, null);
        if (query.moveToFirst()) {
            try {
                userId = query.getString(query.getColumnIndexOrThrow("cheg_user_id"));
            } catch (Exception e) {
                Log.d("Error", String.valueOf(e));
                userId = "0";
            }
            query.close();
        } else {
            userId = "0";
        }
        readableDatabase.close();
        return userId;
    }

    public final ArrayList<CHEGRecentSearch> getRecentSearches() {
        ArrayList<CHEGRecentSearch> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // id is AUTOINCREMENT, so ordering by id DESC returns the most recently inserted searches
        // first.
        Cursor query = readableDatabase.query(true, "recent_search", null, null, null, null, null, "id DESC", null);
        if (query.moveToFirst()) {
            do {
                arrayList.add(new CHEGRecentSearch(Integer.valueOf(query.getInt(query.getColumnIndexOrThrow("id"))), query.getString(query.getColumnIndexOrThrow("search_item"))));
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // search_item is UNIQUE, so a second row with the same term violates the constraint.
        database.execSQL("CREATE TABLE recent_search(id INTEGER PRIMARY KEY AUTOINCREMENT,search_item TEXT UNIQUE)");
        database.execSQL("CREATE TABLE user(cheg_user_id TEXT PRIMARY KEY,bank_id TEXT,phone_num TEXT,email TEXT,expiry TEXT,is_registered INT)");
        database.execSQL("CREATE TABLE store(siteID TEXT PRIMARY KEY,siteName TEXT,userId TEXT,favID TEXT,siteRank TEXT,offerCount INT,logo TEXT,href TEXT,affiliateId TEXT,categoryId TEXT,catID TEXT,isFav INT,offerTitle TEXT,termsAndConditions TEXT,offerDescription TEXT,advertiserDetails TEXT ,rewardStatus TEXT ,categoryName TEXT )");
        database.execSQL("CREATE TABLE category(id TEXT PRIMARY KEY,categoryName TEXT,nodeId TEXT,parentNodeId TEXT,categoryLevel TEXT,searchIndexId TEXT,searchIndexName TEXT,parentCategoryName TEXT,userId TEXT,categoryLogo TEXT,offer INT,browseNodeId TEXT,offerCount TEXT,isBestSeller INT,isFav INT,rootCategoryId TEXT,keyword TEXT,productName TEXT,popularName TEXT,circularLogo TEXT,cat_rank INT,isPopular INT)");
        // No primary key, so identical events can be stored more than once; getEvents' distinct
        // query folds them together.
        database.execSQL("CREATE TABLE event(event_id TEXT,type TEXT,idType TEXT,page_name TEXT,tripId TEXT,source TEXT,androidSvalue TEXT,time TEXT)");
        // duration holds seconds as text, and last_hit_time holds a timestamp in the pattern
        // deleteExpiredTracks parses.
        database.execSQL("CREATE TABLE cheg_tracker(id TEXT PRIMARY KEY,last_hit_time TEXT,duration TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS recent_search");
        database.execSQL("DROP TABLE IF EXISTS user");
        database.execSQL("DROP TABLE IF EXISTS store");
        database.execSQL("DROP TABLE IF EXISTS category");
        database.execSQL("DROP TABLE IF EXISTS event");
        database.execSQL("DROP TABLE IF EXISTS cheg_tracker");
        // Rebuilds the current schema after the drops, so all cached rows are lost on upgrade, the
        // queued events and the stored user among them.
        onCreate(database);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
