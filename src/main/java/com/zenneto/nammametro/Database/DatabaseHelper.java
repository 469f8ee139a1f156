/*
 * Keeps the app's local SQLite data: routes, stations, cards, tickets, passes, top-ups, config
 * entries and stored data lists. Bulk inserts never write directly: they queue bound INSERTs in
 * the shared statements list, then executeStatements runs the whole queue in one transaction and
 * empties it, so anything queued earlier on the same instance runs with them. Updates go straight
 * through SQLiteDatabase.update, keyed by transaction id, invoice number or list id, and report
 * whether any row matched. Reads walk a cursor into model objects, and readTicket and
 * readPassTicket also run count queries on the QR tables for some types. Failures inside the try
 * blocks are logged through ErrorLogger and turned into false, null or a default value instead of
 * an exception.
 */
package com.zenneto.nammametro.Database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.zenneto.nammametro.ActivityTaWallet.TopUpTransaction;
import com.zenneto.nammametro.Models.CardModel;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.PassengerCountModel;
import com.zenneto.nammametro.Models.QrPassModel;
import com.zenneto.nammametro.Models.QrTicketModel;
import com.zenneto.nammametro.Models.RouteModel;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.gms.common.internal.Preconditions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constructor fills the two fields for a different role, and each method casts them to what
 * its role expects. The no-argument constructor is for the SQL methods. The two-argument
 * constructor is for encode, getEncodeStrategy and get. The Context constructor is for
 * getStringResource. Calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
public final class DatabaseHelper implements ResourceEncoder, dagger.internal.Factory {
    // Queued SQL statements for the database constructor; other collaborators for the other constructors.
    public Object statements;
    /**
     * Holds the writable SQLiteDatabase for the no-argument constructor, the wrapped
     * ResourceEncoder or a Provider<Integer> for the two-argument one, and, for the Context one,
     * the package name string that getStringResource searches.
     */
    public Object database;

    /**
     * Stores both values without checks. encode reads statements as a BitmapPool and database as a
     * ResourceEncoder, while get reads the same pair as a Provider<Context> and a
     * Provider<Integer>, so an instance built here serves only the pair of methods whose types it
     * was given.
     */
    public DatabaseHelper(Object statements, Object database) {
        this.statements = statements;
        this.database = database;
    }

    /**
     * Keeps the Resources and records the package name that owns that string resource's id, which
     * getStringResource later passes to getIdentifier.
     */
    public DatabaseHelper(Context context) {
        // The context is checked for null before it is read.
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.statements = resources;
        this.database = resources.getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Each instance gets its own empty statement queue but takes its database from the shared
     * ApplicationClass.dbOpenHelper, so queued statements belong to one instance while the rows
     * they write are shared.
     */
    public DatabaseHelper() {
        this.statements = new ArrayList<>();
        this.database = ApplicationClass.dbOpenHelper.getWritableDatabase();
    }

    /**
     * A null list throws NullPointerException at isEmpty, and an empty list returns false without
     * touching the database. Otherwise every route is queued with its id, color and name, in that
     * column order, and the batch is committed as a whole.
     */
    public boolean insertRoutes(ArrayList<RouteModel> routeModelArrayList) {
        if (!routeModelArrayList.isEmpty()) {
            String sql = "";
            Iterator<RouteModel> it;
            for (it = routeModelArrayList.iterator(); it.hasNext(); ) {
                RouteModel route_data = it.next();
                sql = "INSERT INTO route (n_route_id,c_route_color,c_route_name)values(?,?,?);";
                addStatementWithArgs(sql, route_data.getRouteId(), route_data.getRouteColor(), route_data.getRouteName());
            }
            // Also runs anything already queued on this instance by addStatement, ahead of these
            // routes in queue order. The result is true only when the whole batch committed; on
            // any failure no route is kept.
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }

    /**
     * Same queue-then-commit path as insertRoutes: a null list throws and an empty one returns
     * false.
     */
    public boolean insertStations(ArrayList<StationsModel> stationsModelArrayList) {
        if (!stationsModelArrayList.isEmpty()) {
            String sql = "";
            Iterator<StationsModel> it;
            for (it = stationsModelArrayList.iterator(); it.hasNext(); ) {
                StationsModel stations = it.next();
                sql = "INSERT INTO station (n_station_route_id,n_station_order_no,c_station_code,c_station_name_en,c_station_name_kn,n_station_group_id)values(?,?,?,?,?,?);";
                // Six values bound by position: route id, order number, code, English name,
                // Kannada name and group id. The getter order must track the column list.
                addStatementWithArgs(sql, stations.getStationRouteId(), stations.getStationOrderNo(), stations.getStationCode(), stations.getEnglishName(), stations.getKannadaName(), stations.getGroupID());
            }
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }

    /**
     * Unlike insertRoutes, a null list returns false here instead of throwing.
     */
    public boolean insertTickets(ArrayList<TicketModel> ticketModelArrayList) {
        if (ticketModelArrayList != null && !ticketModelArrayList.isEmpty()) {
            Iterator<TicketModel> it;
            String sql = "";
            for (it = ticketModelArrayList.iterator(); it.hasNext(); ) {
                TicketModel ticketModel = it.next();
                sql = "INSERT INTO tickets (c_ticket_transaction_id,dt_ticket_transaction_on,ti_ticket_transaction_status,d_ticket_total_fare,d_ticket_unite_fare,n_ticket_number_of_passengers,n_ticket_passengers_entered,n_ticket_passengers_exited,c_ticket_from_stop_name,c_ticket_to_stop_name,c_ticket_payment_id,c_ticket_payment_mode,dt_ticket_valid_from,dt_ticket_valid_till,ti_ticket_type,n_ticket_expired_count,ti_ticket_refund_status,c_ticket_cancelled_on,c_ticket_expired_on,c_ticket_used_on,c_ticket_qr_data,c_ticket_qr_serial_number,ti_ticket_cancel_status,c_ticket_refund_id,c_ticket_refund_approved_on,d_ticket_refund_amount,d_ticket_refund_charges,c_ticket_refunded_on,c_ticket_modified_on)values("
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?);";
                // The column list has 29 names and the placeholders come in rows of 10, 10 and 9,
                // so this argument list must hold 29 values in the same order. A count mismatch
                // only fails inside executeStatements, which then rolls the whole batch back. The
                // last value stamps c_ticket_modified_on when the row is queued.
                addStatementWithArgs(sql, ticketModel.getTransactionId(), ticketModel.getTransactionOn(), ticketModel.getTransactionStatus(), ticketModel.getTotalFare(), ticketModel.getUnitFare(), ticketModel.getPassengerCount(), ticketModel.getPassengerEnteredCount(), ticketModel.getPassengerExitedCount(), ticketModel.getSrcName(), ticketModel.getDestName(), ticketModel.getPaymentId(), ticketModel.getPaymentMode(), ticketModel.getValidFrom(), ticketModel.getValidTill(), ticketModel.getTicketType(), ticketModel.getExpiredTicketCount(), ticketModel.getRefundStatus(), ticketModel.getCancelledOn(), ticketModel.getExpiredOn(), ticketModel.getUsedOn(), ticketModel.getQrData(), ticketModel.getQrSerialNumber(), ticketModel.getCancelStatus(), ticketModel.getRefundId(), ticketModel.getRefundApprovedOn(), ticketModel.getRefundAmount(), ticketModel.getRefundCharges(), ticketModel.getRefundedOn(), AppUtils.currentDateString(2));
            }
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }

    /**
     * A null or empty list returns false with nothing queued; otherwise the same queue-then-commit
     * path as insertRoutes.
     */
    public boolean insertTopups(ArrayList<Topup> topupsArrayList) {
        if (topupsArrayList != null && !topupsArrayList.isEmpty()) {
            Iterator<Topup> it;
            String sql = "";
            for (it = topupsArrayList.iterator(); it.hasNext(); ) {
                Topup topup = it.next();
                sql = "INSERT INTO topups (c_topup_card_no,n_topup_recharge_amt,n_topup_recharge_req_on,n_topup_invoice_no,n_topup_transaction_status,n_topup_pg_payment_id,n_topup_payment_status,n_topup_bmrcl_resp_status)values(?,?,?,?,?,?,?,?);";
                // Columns and getters pair by position: card number, amount, request time, then
                // getTransactionId into the invoice column, getOrderId into the payment id column,
                // and getTransactionStatus into all three status columns. getTopups reads the
                // invoice and payment id columns back into those same two fields.
                addStatementWithArgs(sql, topup.getCardNo(), topup.getRechargeAmt(), topup.getRechargeReqOn(), topup.getTransactionId(), topup.getTransactionStatus(), topup.getOrderId(), topup.getTransactionStatus(), topup.getTransactionStatus());
            }
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }

    /**
     * The field-to-column pairing here mirrors getTaTopups: amount in n_ta_topup_recharge_amt,
     * transactionId in n_ta_topup_invoice_no. Change both methods together or the values come
     * back in the wrong fields.
     */
    public boolean insertTaTopups(ArrayList<TopUpTransaction> topupsArrayList) {
        // A null or empty list returns false with nothing queued. Unlike topups, this table has no
        // card number column.
        if (topupsArrayList != null && !topupsArrayList.isEmpty()) {
            Iterator<TopUpTransaction> it;
            String sql = "";
            for (it = topupsArrayList.iterator(); it.hasNext(); ) {
                TopUpTransaction topup = it.next();
                sql = "INSERT INTO ta_topups (n_ta_topup_recharge_amt,n_ta_topup_recharge_req_on,n_ta_topup_invoice_no,n_ta_topup_transaction_status,n_ta_topup_pg_payment_id,n_ta_topup_payment_status,n_ta_topup_bmrcl_resp_status)values(?,?,?,?,?,?,?);";
                // status fills the transaction, payment and response status columns alike. When
                // date holds a Date, String.valueOf stores its Date.toString() text, the layout
                // that readStoredDate parses back.
                addStatementWithArgs(sql, topup.amount, topup.date, topup.transactionId, topup.status, topup.paymentId, topup.status, topup.status);
            }
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }

    /**
     * Overwrites c_data_list on the row with this list id and never inserts one, so a list id with
     * no row returns false and nothing is stored. synchronized locks only this instance; calls
     * through another DatabaseHelper are not held back by it.
     */
    public synchronized boolean updateDataList(String listData, String listId) {
        Log.d("Database", "DATA IN");
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("c_data_list", listData);
        // update returns the number of rows it matched, and any nonzero count, not just one, gives
        // true.
        int update = ((SQLiteDatabase) this.database).update("datalist", values, "n_list_id = ? ", new String[]{listId});
        Log.d("Database", "DATA OUT");
        if (update != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Writes the timestamp that getFareListModifiedOn reads from the same datalist row. The row
     * count is discarded, so a missing list id changes nothing and reports nothing.
     */
    public synchronized void updateFareListModifiedOn(String modifiedOn, String listId) {
        ContentValues values = new ContentValues();
        values.put("c_sts_fare_list_mdfd_on", modifiedOn);
        ((SQLiteDatabase) this.database).update("datalist", values, "n_list_id = ? ", new String[]{listId});
    }

    /**
     * Rewrites only the payment, status, transaction time, validity, type, QR, unit fare, product,
     * duration and holder columns, plus a fresh c_pass_modified_on. Passenger counts, stop names,
     * total fare and the refund and cancel fields keep their stored values. False means no row had
     * this transaction id, which savePass treats as the cue to insert.
     */
    public boolean updatePass(PassTicketModel passTicket) {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("c_pass_payment_id", passTicket.getPaymentId());
        values.put("c_pass_payment_mode", passTicket.getPaymentMode());
        values.put("ti_pass_transaction_status", Integer.valueOf(passTicket.getTransactionStatus()));
        values.put("dt_pass_transaction_on", passTicket.getTransactionOn());
        values.put("dt_pass_valid_from", passTicket.getValidFrom());
        values.put("dt_pass_valid_till", passTicket.getValidTill());
        values.put("ti_pass_type", Integer.valueOf(passTicket.getPassTicketType()));
        values.put("c_pass_qr_data", passTicket.getQrData());
        values.put("c_pass_qr_serial_number", passTicket.getQrSerialNumber());
        values.put("c_pass_modified_on", AppUtils.currentDateString(2));
        values.put("d_pass_unite_fare", passTicket.getUnitFare());
        values.put("c_pass_product_id", passTicket.getProductId());
        values.put("c_pass_duration", passTicket.getDuration());
        values.put("c_pass_user_name", passTicket.getUserName());
        values.put("c_pass_user_gender", passTicket.getGender());
        values.put("c_pass_user_id_card_no", passTicket.getUserIdNo());
        if (((SQLiteDatabase) this.database).update("passes", values, "c_pass_transaction_id = ? ", new String[]{passTicket.getTransactionId()}) != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Same pattern as updatePass, for tickets keyed by c_ticket_transaction_id. The refund,
     * cancel, passenger count and total fare columns are left as stored.
     */
    public boolean updateTicket(TicketModel ticketModel) {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("c_ticket_payment_id", ticketModel.getPaymentId());
        values.put("c_ticket_payment_mode", ticketModel.getPaymentMode());
        values.put("ti_ticket_transaction_status", Integer.valueOf(ticketModel.getTransactionStatus()));
        values.put("dt_ticket_transaction_on", ticketModel.getTransactionOn());
        values.put("dt_ticket_valid_from", ticketModel.getValidFrom());
        values.put("dt_ticket_valid_till", ticketModel.getValidTill());
        values.put("ti_ticket_type", Integer.valueOf(ticketModel.getTicketType()));
        values.put("c_ticket_qr_data", ticketModel.getQrData());
        values.put("c_ticket_qr_serial_number", ticketModel.getQrSerialNumber());
        values.put("c_ticket_modified_on", AppUtils.currentDateString(2));
        values.put("d_ticket_unite_fare", ticketModel.getUnitFare());
        // The stop columns get the source and destination codes here, while insertTickets fills
        // them from getSrcName and getDestName. readTicket reads them back into the name fields
        // and getRecentTicketRoutes into the code fields.
        values.put("c_ticket_from_stop_name", ticketModel.getSrcCode());
        values.put("c_ticket_to_stop_name", ticketModel.getDestCode());


        int updatedrows = ((SQLiteDatabase) database).update("tickets", values, "c_ticket_transaction_id = ? ", new String[]{ticketModel.getTransactionId()});
        if (updatedrows != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Matches by n_topup_invoice_no, which insertTopups filled from getTransactionId. Only the
     * payment id, transaction status and modified time change, so the payment and response status
     * columns keep the status they were inserted with. No matching row returns false.
     */
    public boolean updateTopup(String invoiceNo, String orderId, String transactionStatus) {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("n_topup_pg_payment_id", orderId);
        values.put("n_topup_transaction_status", transactionStatus);
        values.put("c_topup_modified_on", AppUtils.currentDateString(2));
        if (((SQLiteDatabase) database).update("topups", values, "n_topup_invoice_no = ? ", new String[]{invoiceNo}) != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Same as updateTopup but on ta_topups, matched against the invoice column that insertTaTopups
     * filled from transactionId.
     */
    public boolean updateTaTopup(String invoiceNo, String orderId, String transactionStatus) {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("n_ta_topup_pg_payment_id", orderId);
        values.put("n_ta_topup_transaction_status", transactionStatus);
        values.put("c_ta_topup_modified_on", AppUtils.currentDateString(2));
        if (((SQLiteDatabase) database).update("ta_topups", values, "n_ta_topup_invoice_no = ? ", new String[]{invoiceNo}) != 0) {
            result = true;
        }
        return result;
    }

    /**
     * Queues raw SQL with no arguments. Nothing runs until the next executeStatements on this
     * instance, which runs it in the same transaction as whatever else is queued, so a failing raw
     * statement also undoes the inserts batched with it.
     */
    public void addStatement(String statement) {
        ((ArrayList) this.statements).add(statement);
    }

    /**
     * Each entry is stored as {sql, String[]}, the shape executeStatements uses to tell bound
     * statements from raw ones. Every non-null value goes through String.valueOf, so 3.5 binds as
     * "3.5" and true as "true"; a null value binds as SQL NULL.
     */
    private void addStatementWithArgs(String statement, Object... values) {
        // Makes one string per value, in call order: the values (7, null, 2.5) give {"7", null,
        // "2.5"}. The count is not checked against the placeholders here.
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
        ((ArrayList) this.statements).add(new Object[]{statement, args});
    }

    /**
     * Removes every row through delete with a null where clause. A failure is logged and
     * swallowed, and no result is returned; deleteTable reports the same outcome as a flag.
     */
    public void clearTable(String tableName)
    {
        try {
            ((SQLiteDatabase) database).delete(tableName,null,null);
        }
        catch (Exception e)
        {
            ErrorLogger.log();
        }
    }

    /**
     * Turns a drawable resource into a bitmap resource and passes it on. The BitmapDrawable's
     * bitmap is wrapped in a BitmapResource backed by the pool in statements, then written by the
     * encoder in database with the same file and options. A resource whose content is not a
     * BitmapDrawable fails the cast.
     */
    @Override
    public final boolean encode(Object resource, File file, Options options) {
        Resource drawableResource = (Resource) resource;
        Object encoder = this.database;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawableResource.get();
        Object bitmapPool = this.statements;
        return ((ResourceEncoder) encoder).encode(new BitmapResource(bitmapDrawable.getBitmap(), (BitmapPool) bitmapPool), file, options);
    }

    public boolean deleteTable(String tableName) {
        boolean result = false;
        // Runs straight on the database, outside any queued batch, so the delete commits at once
        // whatever happens to statements queued later. The table name goes into the SQL text as
        // given rather than as a bound argument. True means execSQL returned without an exception.
        try {
            ((SQLiteDatabase) this.database).execSQL("delete from " + tableName);
            result = true;
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return result;
    }

    /**
     * Reports the wrapped encoder's strategy, which matches the encoder that encode forwards to.
     */
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.database).getEncodeStrategy(options);
    }

    // Runs all queued statements in one transaction and always empties the queue.
    public final boolean executeStatements(SQLiteDatabase db) {
        // Runs against the database passed in, not this.database; every caller in this class
        // passes this.database.
        boolean result = false;
        // From here to endTransaction, all queued statements commit or roll back together: one
        // that fails stops the loop and undoes those already run.
        db.beginTransaction();
        try {
            // size() is read on each pass, and the queue is walked in insertion order, earliest
            // first.
            for (int i = 0; i < ((ArrayList) this.statements).size(); i++) {
                Object statement = ((ArrayList) this.statements).get(i);
                // Entries from addStatementWithArgs are Object[]{sql, String[]} and go to the
                // bound execSQL overload; plain strings from addStatement run without arguments.
                if (statement instanceof Object[]) {
                    Object[] bound = (Object[]) statement;
                    db.execSQL((String) bound[0], (Object[]) bound[1]);
                } else {
                    db.execSQL((String) statement);
                }
            }
            // The transaction is marked successful only after every statement ran. The return
            // below still passes through finally, where endTransaction then commits.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            // result stays false, and because setTransactionSuccessful was never reached,
            // endTransaction rolls the batch back.
            ErrorLogger.log();
        } finally {
            // The queue is emptied after commit and rollback alike, so a failed batch is dropped,
            // not retried by the next call.
            db.endTransaction();
            ((ArrayList) this.statements).clear();
        }
        return result;
    }

    /**
     * Creates a SchemaManager factory from the Provider<Context> in statements, the event-store
     * database name factory and the Provider<Integer> in database, then returns what that factory
     * provides. A new factory is built on every call.
     */
    @Override
    public final Object get() {
        return SchemaManager_Factory.create((javax.inject.Provider<Context>) this.statements, EventStoreModule_DbNameFactory.create(), (javax.inject.Provider<Integer>) this.database).get();
    }

    /**
     * Returns an empty PassTicketModel, never null, when nothing matches or the query fails, so
     * callers cannot tell those cases apart from the result alone. If several rows share the id,
     * the loop keeps the last one read.
     */
    public PassTicketModel getPassTicket(String transactionId) {
        PassTicketModel ticket = new PassTicketModel();
        try {
            String sql = "SELECT * FROM passes WHERE c_pass_transaction_id = ?";
            // String.valueOf turns a null id into the text "null", which is then searched for as a
            // value instead of throwing.
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(sql, new String[]{String.valueOf(transactionId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ticket = readPassTicket(cursor);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return ticket;
    }

    /**
     * Pass type codes for each choice: 1 takes 10, 1 and 4 with no row limit; 2 takes 7, and 3
     * takes 5, 9 and 2, both capped at AppConfig.maxRecentPasses; each is newest transaction
     * first. Any other value leaves query null. Null comes back when the query or a row read
     * fails, and an empty list when nothing matches.
     */
    public ArrayList<PassTicketModel> getPassesByType(int type) {
        ArrayList<PassTicketModel> value = null;
        try {
            String query = null;
            if (type == 1) {
                query = "SELECT * FROM passes WHERE ti_pass_type = 10 OR ti_pass_type = 1 OR ti_pass_type = 4 ORDER BY dt_pass_transaction_on DESC ";
            } else if (type == 2) {
                query = "SELECT * FROM passes WHERE ti_pass_type = 7 ORDER BY dt_pass_transaction_on DESC LIMIT " + AppConfig.maxRecentPasses;
            } else if (type == 3) {
                query = "SELECT * FROM passes WHERE ti_pass_type = 5 OR ti_pass_type = 9 OR ti_pass_type = 2 ORDER BY dt_pass_transaction_on DESC LIMIT " + AppConfig.maxRecentPasses;
            }
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(query, null);
            if (cursor != null) {
                value = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        // For each type 10 pass, readPassTicket runs three more count queries
                        // before returning.
                        PassTicketModel ticket = readPassTicket(cursor);
                        value.add(ticket);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return value;
    }

    /**
     * Returns null when the query fails and an empty list when the transaction has no rows. Each
     * row fills id, data, unit fare, status and used time.
     */
    public ArrayList<QrPassModel> getQrPasses(String transactionId) {
        ArrayList<QrPassModel> qrPasses = null;
        try {
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT * FROM qr_passes WHERE c_qr_pass_transaction_id = ?", new String[]{String.valueOf(transactionId)});
            if (cursor != null) {
                qrPasses = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        QrPassModel qrPass = new QrPassModel();
                        qrPass.setQrPassId(cursor.getString(cursor.getColumnIndex("c_qr_pass_id")));
                        qrPass.setQrPassData(cursor.getString(cursor.getColumnIndex("c_qr_pass_data")));
                        qrPass.setQrPassUnitFare(cursor.getDouble(cursor.getColumnIndex("d_qr_pass_unit_fare")));
                        qrPass.setQrPassStatus(cursor.getInt(cursor.getColumnIndex("ti_qr_pass_status")));
                        qrPass.setQrPassUsedOn(cursor.getString(cursor.getColumnIndex("c_qr_pass_used_on")));
                        qrPasses.add(qrPass);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return qrPasses;
    }

    /**
     * passengerCount is copied into the model untouched; the three counts come from this
     * transaction's qr_tickets rows with status 4, 6 and 7. Example: two rows at 4, one at 6 and
     * three at 7 give unused 2, entry 1 + 3 = 4 and exit 3. If a query fails, the counts not yet
     * set keep the model's defaults and the model is still returned.
     */
    public PassengerCountModel getPassengerCountModel(int passengerCount, String transactionId) {
        PassengerCountModel model = new PassengerCountModel();
        model.setPassengerCount(passengerCount);
        try {
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT count(*) FROM qr_tickets WHERE c_qr_ticket_transaction_id = ? AND ti_qr_ticket_status = 4", new String[]{String.valueOf(transactionId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    model.setUnusedCount(cursor.getInt(0));
                }
                cursor.close();
            }
            Cursor cursor2 = ((SQLiteDatabase) this.database).rawQuery("SELECT count(*) FROM qr_tickets WHERE c_qr_ticket_transaction_id = ? AND ti_qr_ticket_status = 6", new String[]{String.valueOf(transactionId)});
            if (cursor2 != null) {
                if (cursor2.moveToFirst()) {
                    model.setUsedInEntryGateCount(cursor2.getInt(0));
                }
                cursor2.close();
            }
            Cursor cursor3 = ((SQLiteDatabase) this.database).rawQuery("SELECT count(*) FROM qr_tickets WHERE c_qr_ticket_transaction_id = ? AND ti_qr_ticket_status = 7", new String[]{String.valueOf(transactionId)});
            if (cursor3 != null) {
                if (cursor3.moveToFirst()) {
                    // Exited tickets have passed the entry gate as well.
                    model.setUsedInEntryGateCount(model.getUsedInEntryGateCount() + cursor3.getInt(0));
                    model.setUsedInExitGateCount(cursor3.getInt(0));
                }
                cursor3.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return model;
    }

    /**
     * Same shape as getQrPasses, over qr_tickets; the unit fare is read from d_qr_unit_fare.
     * Returns null on failure and an empty list when there are no rows.
     */
    public ArrayList<QrTicketModel> getQrTickets(String transactionId) {
        ArrayList<QrTicketModel> qrTickets = null;
        try {
            String sql = "SELECT * FROM qr_tickets WHERE c_qr_ticket_transaction_id = ?";
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(sql, new String[]{String.valueOf(transactionId)});
            if (cursor != null) {
                qrTickets = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        QrTicketModel ticket = new QrTicketModel();
                        ticket.setQrTicketId(cursor.getString(cursor.getColumnIndex("c_qr_ticket_id")));
                        ticket.setQrTicketData(cursor.getString(cursor.getColumnIndex("c_qr_ticket_data")));
                        ticket.setQrTicketUnitFare(cursor.getDouble(cursor.getColumnIndex("d_qr_unit_fare")));
                        ticket.setQrTicketStatus(cursor.getInt(cursor.getColumnIndex("ti_qr_ticket_status")));
                        ticket.setQrTicketUsedOn(cursor.getString(cursor.getColumnIndex("c_qr_ticket_used_on")));
                        qrTickets.add(ticket);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return qrTickets;
    }

    public ArrayList<TicketModel> getRecentTicketRoutes() {
        ArrayList<TicketModel> value = null;
        try {
            // Each from/to pair appears once. SQLite takes the bare dt_ticket_transaction_on from
            // the row holding the MAX, so pairs sort by their latest purchase, capped at
            // AppConfig.maxSuggestionRoutes. Only the two code fields of each TicketModel are
            // filled.
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT c_ticket_from_stop_name,c_ticket_to_stop_name, MAX(dt_ticket_transaction_on) FROM tickets GROUP BY c_ticket_from_stop_name,c_ticket_to_stop_name ORDER BY dt_ticket_transaction_on DESC  LIMIT " + AppConfig.maxSuggestionRoutes, null);
            if (cursor != null) {
                value = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        TicketModel ticket = new TicketModel();
                        ticket.setSrcCode(cursor.getString(cursor.getColumnIndex("c_ticket_from_stop_name")));
                        ticket.setDestCode(cursor.getString(cursor.getColumnIndex("c_ticket_to_stop_name")));
                        value.add(ticket);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return value;
    }

    /**
     * Same contract as getPassTicket: an empty TicketModel on no match or failure, the last row
     * when ids repeat, and a null id searched as the text "null".
     */
    public TicketModel getTicket(String transactionId) {
        TicketModel ticket = new TicketModel();
        try {
            String sql = "SELECT * FROM tickets WHERE c_ticket_transaction_id = ?";
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(sql, new String[]{String.valueOf(transactionId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ticket = readTicket(cursor);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return ticket;
    }

    /**
     * Ticket type codes for each choice: 1 takes 4 and 1, capped at AppConfig.maxActiveTickets; 2
     * takes 7, and 3 takes 5, 9, 8 and 2, both capped at AppConfig.maxRecentTickets; each is
     * newest transaction first. Any other value leaves query null. Type 4 rows also get passenger
     * counts through readTicket.
     */
    public ArrayList<TicketModel> getTicketsByType(int type) {
        ArrayList<TicketModel> value = null;
        try {
            String query = null;
            if (type == 1) {
                query = "SELECT * FROM tickets WHERE ti_ticket_type = 4 OR ti_ticket_type = 1 ORDER BY dt_ticket_transaction_on DESC LIMIT " + AppConfig.maxActiveTickets;
            } else if (type == 2) {
                query = "SELECT * FROM tickets WHERE ti_ticket_type = 7 ORDER BY dt_ticket_transaction_on DESC LIMIT " + AppConfig.maxRecentTickets;
            } else if (type == 3) {
                query = "SELECT * FROM tickets WHERE ti_ticket_type = 5 OR ti_ticket_type = 9 OR ti_ticket_type = 8 OR ti_ticket_type = 2 ORDER BY dt_ticket_transaction_on DESC LIMIT " + AppConfig.maxRecentTickets;
            }
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(query, null);
            if (cursor != null) {
                value = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        TicketModel ticket = readTicket(cursor);
                        value.add(ticket);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return value;
    }

    /** A request time as insertTopups and insertTaTopups store it: Date.toString(). */
    private static Date readStoredDate(String text) throws ParseException {
        // Each call builds its own formatter, so concurrent callers share no SimpleDateFormat
        // state. Locale.US fixes the day and month names whatever the device locale. Text in any
        // other layout throws ParseException to the caller.
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text);
    }

    /**
     * The int parameter is matched against n_topup_transaction_status and concatenated into the
     * SQL as a number. Dashboard mode returns every match unordered; otherwise at most five, by
     * n_topup_recharge_req_on descending. The cursor is closed even when a row fails to parse.
     */
    public ArrayList<Topup> getTopups(int invoiceNo, boolean isDashBoard) {
        ArrayList<Topup> topups = null;
        try {
            String query = "";
            if (isDashBoard) {
                query = "SELECT * FROM topups WHERE n_topup_transaction_status = " + invoiceNo;
            } else {
                query = "SELECT * FROM topups WHERE n_topup_transaction_status = " + invoiceNo + " ORDER BY n_topup_recharge_req_on DESC LIMIT 5 ";
            }
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(query, null);
            if (cursor != null) {
                topups = new ArrayList<>();
                try {
                if (cursor.moveToFirst()) {
                    do {
                        Topup topup = new Topup();
                        topup.setCardNo(cursor.getString(cursor.getColumnIndex("c_topup_card_no")));
                        topup.setRechargeAmt(cursor.getString(cursor.getColumnIndex("n_topup_recharge_amt")));
                        // The stored text is Date.toString() (insertTopups), read back in that
                        // format. A row that fails stops the loop, and the rows read before it
                        // are still returned.
                        topup.setRechargeReqOn(readStoredDate(cursor.getString(cursor.getColumnIndex("n_topup_recharge_req_on"))));
                        topup.setTransactionId(cursor.getString(cursor.getColumnIndex("n_topup_invoice_no")));
                        topup.setTransactionStatus(cursor.getInt(cursor.getColumnIndex("n_topup_transaction_status")));
                        topup.setOrderId(cursor.getString(cursor.getColumnIndex("n_topup_pg_payment_id")));
                        topups.add(topup);
                    } while (cursor.moveToNext());
                }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // topups stays null only when the query itself threw. The logged error is not passed
            // on to the caller.
            ErrorLogger.log();
        }
        return topups;
    }

    /**
     * Same filter and limit as getTopups, applied to ta_topups. The date text is read back in the
     * Date.toString() format insertTaTopups stored it in, as in getTopups.
     */
    public ArrayList<TopUpTransaction> getTaTopups(int invoiceNo, boolean isDashBoard) {
        ArrayList<TopUpTransaction> topups = null;
        try {
            String query = "";
            if (isDashBoard) {
                query = "SELECT * FROM ta_topups WHERE n_ta_topup_transaction_status = " + invoiceNo;
            } else {
                query = "SELECT * FROM ta_topups WHERE n_ta_topup_transaction_status = " + invoiceNo + " ORDER BY n_ta_topup_recharge_req_on DESC LIMIT 5 ";
            }
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery(query, null);
            if (cursor != null) {
                topups = new ArrayList<>();
                try {
                if (cursor.moveToFirst()) {
                    do {
                        TopUpTransaction topup = new TopUpTransaction();
                        topup.transactionId = cursor.getString(cursor.getColumnIndex("n_ta_topup_invoice_no"));
                        topup.date = readStoredDate(cursor.getString(cursor.getColumnIndex("n_ta_topup_recharge_req_on")));
                        topup.amount = cursor.getString(cursor.getColumnIndex("n_ta_topup_recharge_amt"));
                        // Only the transaction status column is read back; the payment and
                        // response status columns that insertTaTopups also filled are not read.
                        topup.status = cursor.getInt(cursor.getColumnIndex("n_ta_topup_transaction_status"));
                        topup.paymentId = cursor.getString(cursor.getColumnIndex("n_ta_topup_pg_payment_id"));
                        topups.add(topup);
                    } while (cursor.moveToNext());
                }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return topups;
    }

    /**
     * Returns defValue when the name has no row, the cursor is null or the query fails. If names
     * repeat, the first row returned wins.
     */
    public String getConfigValue(String configName, String defValue) {
        Log.d("Config", " Defcault value " + defValue);
        try {
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT c_config_value FROM config WHERE c_config_name = ? ", new String[]{configName});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    defValue = cursor.getString(cursor.getColumnIndex("c_config_value"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return defValue;
    }

    /**
     * Returns null when no row has the id or the query fails. Several aliases at the end of the
     * class call this.
     */
    public String getDataList(String listId) {
        String value = null;
        try {
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT c_data_list FROM datalist WHERE n_list_id = ?", new String[]{String.valueOf(listId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndex("c_data_list"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return value;
    }

    /**
     * Reads the timestamp that updateFareListModifiedOn writes, from the same datalist row as
     * getDataList. Returns null when there is no row or the query fails.
     */
    public String getFareListModifiedOn(String listId) {
        String value = null;
        try {
            Cursor cursor = ((SQLiteDatabase) this.database).rawQuery("SELECT c_sts_fare_list_mdfd_on FROM datalist WHERE n_list_id = ?", new String[]{String.valueOf(listId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndex("c_sts_fare_list_mdfd_on"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
        return value;
    }

    /**
     * Reads the cursor's current row without moving it and looks columns up by name, so the cursor
     * must carry every column listed here, as SELECT * on passes does. Passes of type 10 also get
     * a PassengerCountModel built from qr_passes; other types leave it unset.
     */
    public PassTicketModel readPassTicket(Cursor cursor) {
        PassTicketModel passTicketModel = new PassTicketModel();
        passTicketModel.setTransactionId(cursor.getString(cursor.getColumnIndex("c_pass_transaction_id")));
        passTicketModel.setPaymentId(cursor.getString(cursor.getColumnIndex("c_pass_payment_id")));
        passTicketModel.setPaymentMode(cursor.getString(cursor.getColumnIndex("c_pass_payment_mode")));
        passTicketModel.setTransactionOn(cursor.getString(cursor.getColumnIndex("dt_pass_transaction_on")));
        passTicketModel.setPassengerCount(cursor.getInt(cursor.getColumnIndex("n_pass_number_of_passengers")));
        passTicketModel.setPassengerEnteredCount(cursor.getInt(cursor.getColumnIndex("n_pass_passengers_entered")));
        passTicketModel.setPassengerExitedCount(cursor.getInt(cursor.getColumnIndex("n_pass_passengers_exited")));
        passTicketModel.setSrcName(cursor.getString(cursor.getColumnIndex("c_pass_from_stop_name")));
        passTicketModel.setDestName(cursor.getString(cursor.getColumnIndex("c_pass_to_stop_name")));
        passTicketModel.setValidFrom(cursor.getString(cursor.getColumnIndex("dt_pass_valid_from")));
        passTicketModel.setValidTill(cursor.getString(cursor.getColumnIndex("dt_pass_valid_till")));
        passTicketModel.setTotalFare(cursor.getDouble(cursor.getColumnIndex("d_pass_total_fare")));
        passTicketModel.setUnitFare(cursor.getDouble(cursor.getColumnIndex("d_pass_unite_fare")));
        passTicketModel.setTransactionStatus(cursor.getInt(cursor.getColumnIndex("ti_pass_transaction_status")));
        passTicketModel.setPassTicketType(cursor.getInt(cursor.getColumnIndex("ti_pass_type")));
        passTicketModel.setRefundStatus(cursor.getInt(cursor.getColumnIndex("ti_pass_refund_status")));
        passTicketModel.setExpiredTicketCount(cursor.getInt(cursor.getColumnIndex("n_pass_expired_count")));
        passTicketModel.setUsedOn(cursor.getString(cursor.getColumnIndex("c_pass_used_on")));
        passTicketModel.setCancelledOn(cursor.getString(cursor.getColumnIndex("c_pass_cancelled_on")));
        passTicketModel.setQrData(cursor.getString(cursor.getColumnIndex("c_pass_qr_data")));
        passTicketModel.setQrSerialNumber(cursor.getString(cursor.getColumnIndex("c_pass_qr_serial_number")));
        passTicketModel.setExpiredOn(cursor.getString(cursor.getColumnIndex("c_pass_expired_on")));
        passTicketModel.setRefundedOn(cursor.getString(cursor.getColumnIndex("c_pass_refunded_on")));
        passTicketModel.setRefundApprovedOn(cursor.getString(cursor.getColumnIndex("c_pass_refund_approved_on")));
        passTicketModel.setCancelStatus(cursor.getInt(cursor.getColumnIndex("ti_pass_cancel_status")));
        passTicketModel.setRefundId(cursor.getString(cursor.getColumnIndex("c_pass_refund_id")));
        passTicketModel.setRefundAmount(cursor.getDouble(cursor.getColumnIndex("d_pass_refund_amount")));
        passTicketModel.setRefundCharges(cursor.getDouble(cursor.getColumnIndex("d_pass_refund_charges")));
        passTicketModel.setProductId(cursor.getString(cursor.getColumnIndex("c_pass_product_id")));
        passTicketModel.setDuration(cursor.getString(cursor.getColumnIndex("c_pass_duration")));
        passTicketModel.setUserName(cursor.getString(cursor.getColumnIndex("c_pass_user_name")));
        passTicketModel.setGender(cursor.getString(cursor.getColumnIndex("c_pass_user_gender")));
        passTicketModel.setUserIdNo(cursor.getString(cursor.getColumnIndex("c_pass_user_id_card_no")));
        if (passTicketModel.getPassTicketType() == 10) {
            String transactionId = passTicketModel.getTransactionId();
            int passengerCount = passTicketModel.getPassengerCount();
            PassengerCountModel passengerCountModel = new PassengerCountModel();
            passengerCountModel.setPassengerCount(passengerCount);
            try {
                // Unused here counts statuses 4 and 10 together, where getPassengerCountModel
                // counts 4 alone for tickets; entry and exit then follow the same 6 and 7 scheme.
                // Example: rows at 4, 10, 6, 7 and 7 give unused 2, entry 1 + 2 = 3 and exit 2.
                Cursor cursor2 = ((SQLiteDatabase) this.database).rawQuery("SELECT count(*) FROM qr_passes WHERE c_qr_pass_transaction_id = ? AND (ti_qr_pass_status = 4 OR ti_qr_pass_status = 10)", new String[]{String.valueOf(transactionId)});
                if (cursor2 != null) {
                    if (cursor2.moveToFirst()) {
                        passengerCountModel.setUnusedCount(cursor2.getInt(0));
                    }
                    cursor2.close();
                }
                Cursor cursor3 = ((SQLiteDatabase) this.database).rawQuery("SELECT count(*) FROM qr_passes WHERE c_qr_pass_transaction_id = ? AND ti_qr_pass_status = 6", new String[]{String.valueOf(transactionId)});
                if (cursor3 != null) {
                    if (cursor3.moveToFirst()) {
                        passengerCountModel.setUsedInEntryGateCount(cursor3.getInt(0));
                    }
                    cursor3.close();
                }
                Cursor cursor4 = ((SQLiteDatabase) this.database).rawQuery("SELECT count(*) FROM qr_passes WHERE c_qr_pass_transaction_id = ? AND ti_qr_pass_status = 7", new String[]{String.valueOf(transactionId)});
                if (cursor4 != null) {
                    if (cursor4.moveToFirst()) {
                        // A pass row that has exited also counts as entered, as in
                        // getPassengerCountModel.
                        passengerCountModel.setUsedInEntryGateCount(passengerCountModel.getUsedInEntryGateCount() + cursor4.getInt(0));
                        passengerCountModel.setUsedInExitGateCount(cursor4.getInt(0));
                    }
                    cursor4.close();
                }
            } catch (Exception e) {
                ErrorLogger.log();
            }
            // The model is attached even after a failed count query, carrying whatever counts were
            // set before the failure.
            passTicketModel.setPassengerCountModel(passengerCountModel);
        }
        return passTicketModel;
    }

    /**
     * getIdentifier returns 0 for an unknown name. That case is mapped to null here instead of
     * calling getString with it.
     */
    public String getStringResource(String name) {
        int resourceId = ((Resources) this.statements).getIdentifier(name, "string", (String) this.database);
        if (resourceId == 0) {
            return null;
        }
        return ((Resources) this.statements).getString(resourceId);
    }

    /**
     * Reads the current row by column name, like readPassTicket, so the cursor must carry every
     * tickets column listed here. The stop columns fill the name fields here.
     */
    public TicketModel readTicket(Cursor cursor) {
        TicketModel model = new TicketModel();
        model.setTransactionId(cursor.getString(cursor.getColumnIndex("c_ticket_transaction_id")));
        model.setPaymentId(cursor.getString(cursor.getColumnIndex("c_ticket_payment_id")));
        model.setPaymentMode(cursor.getString(cursor.getColumnIndex("c_ticket_payment_mode")));
        model.setTransactionOn(cursor.getString(cursor.getColumnIndex("dt_ticket_transaction_on")));
        model.setPassengerCount(cursor.getInt(cursor.getColumnIndex("n_ticket_number_of_passengers")));
        model.setPassengerEnteredCount(cursor.getInt(cursor.getColumnIndex("n_ticket_passengers_entered")));
        model.setPassengerExitedCount(cursor.getInt(cursor.getColumnIndex("n_ticket_passengers_exited")));
        model.setSrcName(cursor.getString(cursor.getColumnIndex("c_ticket_from_stop_name")));
        model.setDestName(cursor.getString(cursor.getColumnIndex("c_ticket_to_stop_name")));
        model.setValidFrom(cursor.getString(cursor.getColumnIndex("dt_ticket_valid_from")));
        model.setValidTill(cursor.getString(cursor.getColumnIndex("dt_ticket_valid_till")));
        model.setTotalFare(cursor.getDouble(cursor.getColumnIndex("d_ticket_total_fare")));
        model.setUnitFare(cursor.getDouble(cursor.getColumnIndex("d_ticket_unite_fare")));
        model.setTransactionStatus(cursor.getInt(cursor.getColumnIndex("ti_ticket_transaction_status")));
        model.setTicketType(cursor.getInt(cursor.getColumnIndex("ti_ticket_type")));
        model.setRefundStatus(cursor.getInt(cursor.getColumnIndex("ti_ticket_refund_status")));
        model.setExpiredTicketCount(cursor.getInt(cursor.getColumnIndex("n_ticket_expired_count")));
        model.setUsedOn(cursor.getString(cursor.getColumnIndex("c_ticket_used_on")));
        model.setCancelledOn(cursor.getString(cursor.getColumnIndex("c_ticket_cancelled_on")));
        model.setQrData(cursor.getString(cursor.getColumnIndex("c_ticket_qr_data")));
        model.setQrSerialNumber(cursor.getString(cursor.getColumnIndex("c_ticket_qr_serial_number")));
        model.setExpiredOn(cursor.getString(cursor.getColumnIndex("c_ticket_expired_on")));
        model.setRefundedOn(cursor.getString(cursor.getColumnIndex("c_ticket_refunded_on")));
        model.setRefundApprovedOn(cursor.getString(cursor.getColumnIndex("c_ticket_refund_approved_on")));
        model.setCancelStatus(cursor.getInt(cursor.getColumnIndex("ti_ticket_cancel_status")));
        model.setRefundId(cursor.getString(cursor.getColumnIndex("c_ticket_refund_id")));
        model.setRefundAmount(cursor.getDouble(cursor.getColumnIndex("d_ticket_refund_amount")));
        model.setRefundCharges(cursor.getDouble(cursor.getColumnIndex("d_ticket_refund_charges")));
        // Type 4 tickets get passenger counts from qr_tickets through getPassengerCountModel,
        // which is three more queries for each such row. Other types leave the model unset.
        if (model.getTicketType() == 4) {
            String transactionId = model.getTransactionId();
            int passengerCount = model.getPassengerCount();
            PassengerCountModel _temp_model = getPassengerCountModel(passengerCount, transactionId);
            model.setPassengerCountModel(_temp_model);
        }
        return model;
    }
    /**
     * Same queue-then-commit path as insertRoutes; null or empty input returns false. Each card
     * binds number, status and balance in column order.
     */
    public boolean insertCards(ArrayList<CardModel> cards){
        if (cards != null && !cards.isEmpty()) {
            String sql = "";
            for (CardModel card : cards) {
                sql = "INSERT INTO cards (c_card_no,n_card_sts,c_card_bal)values(?,?,?);";
                addStatementWithArgs(sql, card.getCardNo(), card.getCardStatus(), card.getCardBal());
            }
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }
    /**
     * Wipes config, then queues a config_mdfd_on row and one row per JSON key, and commits those
     * in one batch. The wipe commits on its own first, so a failed batch leaves the table empty
     * rather than holding the old values.
     */
    public Boolean insertConfig(JSONObject config, String modifiedOn) {
        Boolean result;
        if (config != null) {
            deleteTable("config");
            try {
                // The modified time is stored under the fixed name config_mdfd_on, in the same
                // table as the JSON keys, so getConfigValue reads it like any other entry.
                addStatementWithArgs("INSERT INTO config (c_config_name,c_config_value)values('config_mdfd_on',?);", modifiedOn);
                // names() is null for an empty object, but then length() is 0 and the loop never
                // calls it. A JSONException stops queuing at that key, and rows queued before it
                // are still written.
                for (int i = 0; i < config.length(); i++) {
                    String key = config.names().getString(i);
                    Object value = config.get(config.names().getString(i));
                    // Each value binds through String.valueOf, so nested objects and arrays are
                    // stored as their JSON text and numbers as decimal text.
                    addStatementWithArgs("INSERT INTO config (c_config_name,c_config_value)values(?,?);", key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Also runs when config is null. In that case nothing was deleted, and the call commits
        // whatever is already queued, returning true when the queue is empty.
        result = executeStatements((SQLiteDatabase) database);
        return result;
    }

    /**
     * Same queue-then-commit path as insertTickets, for passes; null or empty input returns false.
     * Only the passes table is written here; no qr_passes rows are created.
     */
    public boolean insertPasses(ArrayList<PassTicketModel> passes) {

        if (passes != null && !passes.isEmpty()) {
            String sql = "";
            for (PassTicketModel pass : passes) {
                sql = "INSERT INTO passes (c_pass_transaction_id,dt_pass_transaction_on,ti_pass_transaction_status,d_pass_total_fare,d_pass_unite_fare,n_pass_number_of_passengers,n_pass_passengers_entered,n_pass_passengers_exited,c_pass_from_stop_name,c_pass_to_stop_name,c_pass_payment_id,c_pass_payment_mode,dt_pass_valid_from,dt_pass_valid_till,ti_pass_type,n_pass_expired_count,ti_pass_refund_status,c_pass_cancelled_on,c_pass_expired_on,c_pass_used_on,c_pass_qr_data,c_pass_qr_serial_number,ti_pass_cancel_status,c_pass_refund_id,c_pass_refund_approved_on,d_pass_refund_amount,d_pass_refund_charges,c_pass_refunded_on,c_pass_product_id,c_pass_duration,c_pass_user_name,c_pass_user_gender,c_pass_user_id_card_no,c_pass_modified_on)values("
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?);";

                // 34 columns, 34 placeholders in rows of 10, 10, 10 and 4, and 34 values bound by
                // position. The last value stamps c_pass_modified_on when the row is queued.
                addStatementWithArgs(sql, pass.getTransactionId(), pass.getTransactionOn(), pass.getTransactionStatus(), pass.getTotalFare(), pass.getUnitFare(), pass.getPassengerCount(),
                        pass.getPassengerEnteredCount(), pass.getPassengerExitedCount(), pass.getSrcName(), pass.getDestName(), pass.getPaymentId(), pass.getPaymentMode(),
                        pass.getValidFrom(), pass.getValidTill(), pass.getPassTicketType(), pass.getExpiredTicketCount(),
                        pass.getRefundStatus(), pass.getCancelledOn(), pass.getExpiredOn(), pass.getUsedOn(),
                        pass.getQrData(), pass.getQrSerialNumber(), pass.getCancelStatus(), pass.getRefundId(),
                        pass.getRefundApprovedOn(), pass.getRefundAmount(), pass.getRefundCharges(), pass.getRefundedOn(), pass.getProductId(), pass.getDuration(),
                        pass.getUserName(), pass.getGender(), pass.getUserIdNo(), AppUtils.currentDateString(2));
            }
            return executeStatements((SQLiteDatabase) database);
        }
        return false;
    }

    // The names other classes call these lookups by.
    public SQLiteDatabase getWritableDatabase() { return (SQLiteDatabase) this.database; }
    public String getString(String configName, String defValue) { return getConfigValue(configName, defValue); }
    public String loadJson(String listId) { return getDataList(listId); }
    public String getStationsJson(String listId) { return getDataList(listId); }
    public String getConfigJson(String listId) { return getDataList(listId); }
    public String getData(String listId) { return getDataList(listId); }
    /**
     * Returns from/to code pairs only, not full ticket rows.
     */
    public ArrayList<TicketModel> getRecentTickets() { return getRecentTicketRoutes(); }
    public ArrayList<TicketModel> getTickets(int type) { return getTicketsByType(type); }
    public ArrayList<PassTicketModel> getPassTickets(int type) { return getPassesByType(type); }
    public void updateTimestamp(String modifiedOn, String listId) { updateFareListModifiedOn(modifiedOn, listId); }

    /** Updates the stored pass, or adds it when it is not stored yet. */
    public boolean savePass(PassTicketModel pass) {
        // update counts the rows it wrote, so false here means no pass has this transaction id,
        // and an insert follows. That insert also commits anything else queued on this instance.
        if (updatePass(pass)) {
            return true;
        }
        ArrayList<PassTicketModel> passes = new ArrayList<>();
        passes.add(pass);
        return insertPasses(passes);
    }
    public PassTicketModel getPassFromCursor(Cursor cursor) { return readPassTicket(cursor); }
    public TicketModel getTicketFromCursor(Cursor cursor) { return readTicket(cursor); }
}
