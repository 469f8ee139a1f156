/*
 * On each page selection by a logged-in user, reads the selected banner's HTML for track URLs, an
 * ExpiryDuration in seconds and an Id, and uses the cheg_tracker SQLite table, keyed by that id,
 * to limit how often the URLs fire. With no row yet, it inserts one stamped with the current time
 * and launches one network coroutine per URL. With a row, it fires again and rewrites the row only
 * once last_hit_time plus the duration has passed. lastPosition skips repeated callbacks for one
 * page, while the auto-slide task on the screen's handler is rescheduled on every call.
 */
package com.zenneto.nammametro.Activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.nammametro.Adapters.BannerItem;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.renvalio.compare.RenvalioApplication;
import com.renvalio.compare.RenvalioDbHelper;
import com.renvalio.compare.utils.HtmlToPlainTextKt;
import com.renvalio.compare.utils.NetworkTrackCoroutine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.RegexOption;

/**
 * Listens for page changes in the ViewPager2. When a new page is selected, its
 * tracking URLs are fired at most once per expiry window, and the auto-slide
 * countdown is restarted on every selection.
 */
public final class PageTrackingCallback extends ViewPager2.OnPageChangeCallback {

  /**
   * Supplies the handler and bannerSlideTask that are rescheduled at the end of every
   * onPageSelected call.
   */
  public final HomeScreen screen;
  /**
   * Indexed directly by the selected position, and each element is cast to BannerItem, so every
   * element must be a BannerItem.
   */
  public final List    pages; // List<BannerItem>

  /** Ensures tracking runs only once per distinct page selection. */
  public int lastPosition = -1;

  /**
   * The caller's list reference is stored as is, so later changes to that list are seen by the
   * size check in onPageSelected.
   */
  public PageTrackingCallback(HomeScreen screen, ArrayList pages) {
    this.screen = screen;
    this.pages  = pages;
  }

  @Override
  public final void onPageSelected(int position) {
    super.onPageSelected(position);

    // Fire tracking URLs only when the user is logged in and a new page was selected.
    if (ApplicationClass.sessionManager.isLoggedIn() && position != lastPosition && position < pages.size()) {

      // The track, ExpiryDuration and Id tags are all parsed out of this one HTML string, and
      // nothing else about the banner is consulted.
      String selectedHtml    = ((BannerItem) pages.get(position)).html;
      String sessionId       = ApplicationClass.sessionManager.getSessionId();
      RegexOption ignoreCase = RegexOption.IGNORE_CASE;
      // The lazy (.*?) stops at the first closing tag, so "<track>a</track><track>b</track>"
      // yields two matches rather than one spanning both.
      kotlin.sequences.Sequence trackMatches = new kotlin.text.Regex("<track>(.*?)</track>", ignoreCase).findAll(
              selectedHtml, 0
      );
      // Each match goes through the HtmlToPlainTextKt mapper, and the lazy sequence is turned into
      // a list here, so the regex runs once and either branch below can iterate the result.
      List trackUrlIterator      = kotlin.sequences.SequencesKt.toList(
              kotlin.sequences.SequencesKt.map(trackMatches, HtmlToPlainTextKt.getHtmlToPlainText())
      );

      // With no track tags the database is never opened, yet lastPosition is still updated below,
      // so this page is not examined again until another page has been selected.
      if (!trackUrlIterator.isEmpty()) {
        RenvalioDbHelper cacheDbHelper = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());

        // CASE_INSENSITIVE also turns on UNICODE_CASE, as Kotlin's Regex does.
        int expiryFlags                   = ignoreCase.getValue();
        // find returns only the first occurrence, so a banner with several ExpiryDuration tags
        // uses the earliest one.
        kotlin.text.MatchResult expiryMatchResult   = new kotlin.text.Regex(
                Pattern.compile(
                        "<ExpiryDuration>(.*?)</ExpiryDuration>",
                        (expiryFlags & Pattern.CASE_INSENSITIVE) != 0 ? expiryFlags | Pattern.UNICODE_CASE : expiryFlags
                )).find(selectedHtml, 0);
        String expiryDurationString = null;
        if (expiryMatchResult != null) {
          kotlin.text.MatchGroupCollection expiryGroups = expiryMatchResult.getGroups();
          if (expiryGroups != null) {
            kotlin.text.MatchGroup expiryGroup = expiryGroups.get(1);
            if (expiryGroup != null) {
              expiryDurationString = expiryGroup.getValue();
            }
          }
        }
        // An absent or non-numeric duration becomes 0: "300" gives 300 seconds, while "5m" or a
        // missing tag gives 0, which lets the window lapse on almost any later selection.
        Long parsedExpiryDuration = expiryDurationString != null
                ? kotlin.text.StringsKt.toLongOrNull(expiryDurationString)
                : null;
        long expiryDurationLong   = parsedExpiryDuration != null ? parsedExpiryDuration : 0L;

        int idFlags                   = ignoreCase.getValue();
        kotlin.text.MatchResult idMatchResult   = new kotlin.text.Regex(
                Pattern.compile(
                        "<Id>(.*?)</Id>",
                        (idFlags & Pattern.CASE_INSENSITIVE) != 0 ? idFlags | Pattern.UNICODE_CASE : idFlags
                )).find(selectedHtml, 0);
        String idExtracted = null;
        if (idMatchResult != null) {
          kotlin.text.MatchGroupCollection idGroups = idMatchResult.getGroups();
          if (idGroups != null) {
            kotlin.text.MatchGroup idGroup = idGroups.get(1);
            if (idGroup != null) {
              idExtracted = idGroup.getValue();
            }
          }
        }
        // Banners without an Id all fall back to "0", so they share one tracker row and one expiry
        // window.
        if (idExtracted == null) {
          idExtracted = "0";
        }

        SQLiteDatabase readableDatabaseForCheck = cacheDbHelper.getReadableDatabase();
        String[] queryParamsForCheck    = new String[]{ idExtracted };

        // Only the existence of a row matters here, so just the id column is requested.
        Cursor existingRowCursor = readableDatabaseForCheck.query(
                "cheg_tracker",
                new String[]{ "id" },
                "id = ?",
                queryParamsForCheck,
                null, null, null
        );

        // Closes the cursor the way Kotlin's use() does.
        boolean hasRecordInDb;
        try {
          // moveToFirst is true exactly when at least one row matches the id.
          hasRecordInDb = existingRowCursor.moveToFirst();
          readableDatabaseForCheck.close();
        } catch (Throwable error) {
          try {
            throw error;
          } finally {
            kotlin.io.CloseableKt.closeFinally(existingRowCursor, error);
          }
        }
        // Reached only when the block above did not throw, and closes the cursor normally.
        kotlin.io.CloseableKt.closeFinally(existingRowCursor, null);

        if (!hasRecordInDb) {
          // First time seeing this id — store the record and fire all track URLs.
          String expiryDurationAsString = String.valueOf(expiryDurationLong);
          // Existence is checked again inside this transaction, so the insert happens only if the
          // row is still absent at that point.
          SQLiteDatabase        writableDb = cacheDbHelper.getWritableDatabase();
          ContentValues         contentValues  = new ContentValues();
          writableDb.beginTransaction();
          try {
            String[] checkParams   = new String[]{ idExtracted };
            Cursor checkCursor     = writableDb.query(
                    "cheg_tracker",
                    new String[]{ "id" },
                    "id = ?",
                    checkParams,
                    null, null, null
            );
            if (!checkCursor.moveToFirst()) {
              contentValues.put("id", idExtracted);
              // Stays empty if formatting fails, and an empty stored last_hit_time later fails to
              // parse, so the elapsed check never passes for that id.
              String lastHitIsoTime = "";
              try {
                SimpleDateFormat isoTimestampFormatter = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        Locale.ENGLISH
                );
                isoTimestampFormatter.setLenient(true);
                lastHitIsoTime = isoTimestampFormatter.format(new Date());
              } catch (Exception be) {
                Log.e("Exception", String.valueOf(be));
              }
              contentValues.put("last_hit_time", lastHitIsoTime);
              contentValues.put("duration", expiryDurationAsString);
              // The stored duration is the value parsed from this banner, written as a decimal
              // string such as "300".
              writableDb.insert("cheg_tracker", null, contentValues);
            }
            checkCursor.close();
            // Marking success before endTransaction commits the insert, and if anything above
            // throws, the catch logs it and endTransaction rolls back.
            writableDb.setTransactionSuccessful();
          } catch (Exception qe) {
            Log.e("exception", ":" + qe);
          } finally {
            writableDb.endTransaction();
            writableDb.close();
          }

          // Firing starts only after the row is committed, so another selection of this id takes
          // the expiry path even while these requests are running. Each URL gets its own
          // GlobalScope coroutine, not bound to the activity's lifecycle, carrying the session id
          // read at the start.
          Iterator trackFireIterator = trackUrlIterator.iterator();
          while (trackFireIterator.hasNext()) {
            String trackedUrlString = (String) trackFireIterator.next();
            kotlinx.coroutines.BuildersKt.launch(
                    kotlinx.coroutines.GlobalScope.INSTANCE,
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new NetworkTrackCoroutine(trackedUrlString, sessionId).execute(continuation)
            );
          }

        } else {
          // Id seen before — check whether the expiry window has elapsed.
          String lastHitIsoTime = "";
          // The current time is the fallback if no row or column can be read, so for any positive
          // duration the window has not yet elapsed.
          try {
            SimpleDateFormat isoTimestampFormatter = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    Locale.ENGLISH
            );
            isoTimestampFormatter.setLenient(true);
            lastHitIsoTime = isoTimestampFormatter.format(new Date());
          } catch (Exception be) {
            Log.e("Exception", String.valueOf(be));
          }

          String[] idParamArray          = new String[]{ idExtracted };
          SQLiteDatabase readableDb2    = cacheDbHelper.getReadableDatabase();

          Cursor lastHitCursor = readableDb2.query(
                  "cheg_tracker",
                  new String[]{ "last_hit_time" },
                  "id = ?",
                  idParamArray,
                  null, null, null
          );
          // Closes the cursor the way Kotlin's use() does.
          try {
            if (lastHitCursor.moveToFirst()) {
              try {
                // getColumnIndexOrThrow throws if the column is absent, and that is logged while
                // the fallback time is kept.
                int timeColumnIndex = lastHitCursor.getColumnIndexOrThrow("last_hit_time");
                lastHitIsoTime      = lastHitCursor.getString(timeColumnIndex);
              } catch (Exception ce) {
                Log.d("Error", "Exception occurred while retrieving timestamp: " + ce);
              }
            }
          } catch (Throwable error) {
            try {
              throw error;
            } finally {
              kotlin.io.CloseableKt.closeFinally(lastHitCursor, error);
            }
          }
          kotlin.io.CloseableKt.closeFinally(lastHitCursor, null);
          // The readable connection is closed only after the cursor has been closed.
          readableDb2.close();

          boolean           durationElapsed  = false;
          SimpleDateFormat  timeParser       = new SimpleDateFormat(
                  "yyyy-MM-dd'T'HH:mm:ss.SSS",
                  Locale.ENGLISH
          );
          try {
            // parse rejects an empty or malformed stored time with ParseException, which leaves
            // durationElapsed false, so nothing is fired and the row is not refreshed.
            long parsedLastHitEpochMs = timeParser.parse(lastHitIsoTime).getTime();
            // Multiply seconds by 1000 to convert to milliseconds before adding to the timestamp.
            long expiryEpochMs        = (expiryDurationLong * 1000L) + parsedLastHitEpochMs;
            if (System.currentTimeMillis() > expiryEpochMs) {
              durationElapsed = true;
            }
          } catch (Exception pe) {
            pe.printStackTrace();
          }

          if (durationElapsed) {
            // Window expired — re-fire track URLs and refresh the DB record.
            Iterator expiredTrackIterator = trackUrlIterator.iterator();
            while (expiredTrackIterator.hasNext()) {
              String trackedUrlString = (String) expiredTrackIterator.next();
              // Here the URLs are fired before the row is refreshed, so a failure while writing
              // the row does not stop the requests.
              kotlinx.coroutines.BuildersKt.launch(
                      kotlinx.coroutines.GlobalScope.INSTANCE,
                      kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                      (scope, continuation) -> new NetworkTrackCoroutine(trackedUrlString, sessionId).execute(continuation)
              );
            }

            String expiryDurationAsString = String.valueOf(expiryDurationLong);
            SQLiteDatabase  writableDb    = cacheDbHelper.getWritableDatabase();
            ContentValues   contentValues  = new ContentValues();
            // The same recheck inside a transaction as in the first-time path chooses between
            // update and insert, so a row deleted since the read above is recreated.
            writableDb.beginTransaction();
            try {
              String[] checkParams  = new String[]{ idExtracted };
              Cursor checkCursor    = writableDb.query(
                      "cheg_tracker",
                      new String[]{ "id" },
                      "id = ?",
                      checkParams,
                      null, null, null
              );
              if (checkCursor.moveToFirst()) {
                // Row exists — update the timestamp and duration in place.
                lastHitIsoTime = "";
                try {
                  SimpleDateFormat isoTimestampFormatter = new SimpleDateFormat(
                          "yyyy-MM-dd'T'HH:mm:ss.SSS",
                          Locale.ENGLISH
                  );
                  isoTimestampFormatter.setLenient(true);
                  lastHitIsoTime = isoTimestampFormatter.format(new Date());
                } catch (Exception be) {
                  Log.e("Exception", String.valueOf(be));
                }
                contentValues.put("last_hit_time", lastHitIsoTime);
                contentValues.put("duration", expiryDurationAsString);
                String[] existingRowIdParams = new String[]{ idExtracted };
                // Only last_hit_time and duration change, and the id in the WHERE clause stays the
                // row's key.
                writableDb.update(
                        "cheg_tracker",
                        contentValues,
                        "id = ?",
                        existingRowIdParams
                );
              } else {
                contentValues.put("id", idExtracted);
                lastHitIsoTime = "";
                try {
                  SimpleDateFormat isoTimestampFormatter = new SimpleDateFormat(
                          "yyyy-MM-dd'T'HH:mm:ss.SSS",
                          Locale.ENGLISH
                  );
                  isoTimestampFormatter.setLenient(true);
                  lastHitIsoTime = isoTimestampFormatter.format(new Date());
                } catch (Exception be) {
                  Log.e("Exception", String.valueOf(be));
                }
                contentValues.put("last_hit_time", lastHitIsoTime);
                contentValues.put("duration", expiryDurationAsString);
                // Reached when the row is missing inside this transaction even though the earlier
                // read found it.
                writableDb.insert("cheg_tracker", null, contentValues);
              }
              checkCursor.close();
              writableDb.setTransactionSuccessful();
            } catch (Exception qe) {
              Log.e("exception", ":" + qe);
            } finally {
              writableDb.endTransaction();
              writableDb.close();
            }
          }
        }
      }

      // Recorded only inside the logged-in branch, so a selection made while logged out does not
      // stop the same page being tracked after login.
      lastPosition = position;
    }

    // Restart the auto-slide countdown.
    screen.handler.removeCallbacks(screen.bannerSlideTask);
    // The pending task is removed first, so each selection restarts the 10000 ms (10 s) wait
    // instead of adding a second pending slide.
    screen.handler.postDelayed(screen.bannerSlideTask, 10000L);
  }
}
