/*
 * Defines and migrates the app's local SQLite database "bmrcl_db" at schema version 7. On a fresh
 * install onCreate builds every table and seeds the datalist rows in one pass. On an install at an
 * older version onUpgrade starts at the stored version, and its switch falls through to the end,
 * so each later step runs in order. After either path, onOpen turns on foreign-key enforcement for
 * writable connections. The upgrade path writes through ApplicationClass.sessionManager, so that
 * static field must be set before the database is first opened after a version bump.
 */
package com.zenneto.nammametro.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;

/**
 * Both schema paths must end in the same tables: onCreate for new installs and onUpgrade for
 * existing ones, so a table or column added to one must also be added to the other.
 */
public final class BmrclDatabaseHelper extends SQLiteOpenHelper {

    public static BmrclDatabaseHelper instance;


    /**
     * Version 7 is compared with the version stored in the file: a new file triggers onCreate, and
     * a lower stored value triggers onUpgrade with that value as oldVersion. The null factory
     * gives the default cursor type.
     */
    public BmrclDatabaseHelper(Context context) {
        super(context, "bmrcl_db", null, 7);
    }

    /**
     * Runs only when no database file exists yet, inside the helper's transaction, and builds the
     * final version 7 layout directly, so none of the onUpgrade steps run afterwards.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The id column is AUTOINCREMENT, so SQLite assigns n_usr_id on insert and does not reuse
        // ids of deleted rows.
        db.execSQL("CREATE TABLE user(n_usr_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," +
                "c_usr_mobile_no VARCHAR (10)," +
                "c_usr_email_id VARCHAR (40)," +
                "c_usr_name VARCHAR (30)," +
                "n_usr_sts INTEGER (1)," +
                "n_usr_modfd_on VARCHAR (20) DEFAULT 'NA' ," +
                "n_usr_last_otp_sent_on VARCHAR (20) " +
                ")");

        db.execSQL("CREATE TABLE cards(n_card_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," +
                "c_card_no VARCHAR (15)," +
                "n_card_sts INTEGER (1)," +
                "c_card_bal VARCHAR (10) " +
                ")");
        // topups has no primary key or unique index, so inserting the same card number or invoice
        // twice stores two rows.
        db.execSQL("CREATE TABLE topups(c_topup_card_no VARCHAR (15),n_topup_recharge_amt INTEGER (10),n_topup_recharge_req_on VARCHAR (20), " +
                "n_topup_invoice_no VARCHAR (10), n_topup_pg_order_id VARCHAR (30), n_topup_pg_payment_id VARCHAR (30), n_topup_pg_payment_signature VARCHAR (30), " +
                "n_topup_transaction_status INTEGER (1), n_topup_payment_status INTEGER (1), n_topup_bmrcl_resp_status INTEGER (1), " +
                "n_topup_pg_err_code INTEGER (3) DEFAULT 0 , c_topup_pg_err_msg VARCHAR (10) DEFAULT 'NA' , c_topup_modified_on VARCHAR (20) DEFAULT 'NA' " +
                ")");
        // datalist holds one row per n_list_id (1, 2 and 7 are seeded below), but nothing in the
        // schema enforces uniqueness of n_list_id.
        db.execSQL("CREATE TABLE datalist(n_list_id INTEGER ,c_data_list BLOB ,c_sts_fare_list_mdfd_on TEXT DEFAULT 'NA' )");
        //Create Ticket tables
        db.execSQL("CREATE TABLE tickets(c_ticket_transaction_id VARCHAR(20) NOT NULL," +
                "dt_ticket_transaction_on VARCHAR(15),ti_ticket_transaction_status TINYINT DEFAULT '1',d_ticket_unite_fare DOUBLE,d_ticket_total_fare DOUBLE,c_ticket_payment_id VARCHAR(30) DEFAULT 'NA',c_ticket_payment_mode VARCHAR(100) DEFAULT 'NA',n_ticket_number_of_passengers INT,n_ticket_passengers_entered INT DEFAULT 0,n_ticket_passengers_exited INT DEFAULT 0," +
                "c_ticket_to_stop_name VARCHAR(100),c_ticket_from_stop_name INT(100),dt_ticket_valid_from VARCHAR(15),dt_ticket_valid_till VARCHAR(15)," +
                "ti_ticket_type TINYINT DEFAULT '1',ti_ticket_refund_status TINYINT DEFAULT '1',n_ticket_expired_count INT,c_ticket_expired_on VARCHAR(15),c_ticket_cancelled_on VARCHAR(15),c_ticket_used_on VARCHAR(15)" +
                ",c_ticket_qr_data VARCHAR(1000),c_ticket_qr_serial_number VARCHAR(120)," +
                "ti_ticket_cancel_status TINYINT DEFAULT '0',c_ticket_refund_id VARCHAR(60),c_ticket_refund_approved_on VARCHAR(15),d_ticket_refund_amount DOUBLE,d_ticket_refund_charges DOUBLE,c_ticket_refunded_on VARCHAR(15),c_ticket_modified_on VARCHAR(15)" +
                ",PRIMARY KEY (c_ticket_transaction_id));");
        //Create qr_tickets table
        db.execSQL("CREATE TABLE qr_tickets (c_qr_ticket_id VARCHAR(20) NOT NULL,c_qr_ticket_transaction_id VARCHAR(20),ti_qr_ticket_status TINYINT DEFAULT '1'," +
                "c_qr_ticket_data VARCHAR(320),d_qr_unit_fare DOUBLE,c_qr_ticket_used_on VARCHAR(15),c_qr_ticket_modified_on VARCHAR(15),FOREIGN KEY (c_qr_ticket_transaction_id) REFERENCES tickets(c_ticket_transaction_id));");
        // Rejects a second qr_tickets row with the same transaction id and ticket id pair, while
        // one transaction may still own many QR tickets with different ids.
        db.execSQL("CREATE UNIQUE INDEX UQIX_qr_tickets ON qr_tickets(c_qr_ticket_transaction_id,c_qr_ticket_id)");

        // config is a plain name/value table with no key, so a repeated c_config_name gives
        // duplicate rows unless callers update instead of insert.
        db.execSQL("CREATE TABLE config(c_config_name VARCHAR(30) ,c_config_value VARCHAR(250))");

        /*For fare and route list*/
        db.execSQL("CREATE TABLE route(n_route_id INTEGER PRIMARY KEY NOT NULL," +
                "c_route_name VARCHAR (256),c_route_color VARCHAR (10))");


        // n_station_group_id is created here with default 0, whereas the upgrade path builds
        // station without it and adds it in the version 3 step.
        db.execSQL("CREATE TABLE station(c_station_code VARCHAR (10),c_station_name_en VARCHAR (256)," +
                "c_station_name_kn VARCHAR (256),n_station_order_no INTEGER," +
                "n_station_route_id INTEGER,n_station_group_id INTEGER DEFAULT 0,FOREIGN KEY (n_station_route_id) REFERENCES route(n_route_id));");
        // The same station code may appear on several routes but only once per route: code X on
        // routes 1 and 2 is accepted, code X twice on route 1 is rejected.
        db.execSQL("CREATE UNIQUE INDEX UQIX_station ON station(c_station_code,n_station_route_id)");

        //Create Pass tables
        db.execSQL("CREATE TABLE passes(c_pass_transaction_id VARCHAR(20) NOT NULL,dt_pass_transaction_on VARCHAR(15)," +
                "ti_pass_transaction_status TINYINT DEFAULT '1',d_pass_unite_fare DOUBLE,d_pass_total_fare DOUBLE,c_pass_payment_id VARCHAR(30) DEFAULT 'NA',c_pass_payment_mode VARCHAR(100) DEFAULT 'NA',n_pass_number_of_passengers INT,n_pass_passengers_entered INT DEFAULT 0,n_pass_passengers_exited INT DEFAULT 0,c_pass_to_stop_name VARCHAR(100),c_pass_from_stop_name INT(100),"+
                "dt_pass_valid_from VARCHAR(15),dt_pass_valid_till VARCHAR(15),ti_pass_type TINYINT DEFAULT '1',ti_pass_refund_status TINYINT DEFAULT '1',n_pass_expired_count INT,c_pass_expired_on VARCHAR(15),c_pass_cancelled_on VARCHAR(15),c_pass_used_on VARCHAR(15)"+
                ",c_pass_qr_data VARCHAR(1000),c_pass_qr_serial_number VARCHAR(120),ti_pass_cancel_status TINYINT DEFAULT '0',c_pass_refund_id VARCHAR(60),c_pass_refund_approved_on VARCHAR(15),d_pass_refund_amount DOUBLE,d_pass_refund_charges DOUBLE,c_pass_refunded_on VARCHAR(15),"+
                "c_pass_product_id VARCHAR(15),c_pass_duration VARCHAR(15),c_pass_user_name VARCHAR(30),c_pass_user_gender VARCHAR(5),c_pass_user_id_card_no VARCHAR(30),c_pass_modified_on VARCHAR(15)"+
                ",PRIMARY KEY (c_pass_transaction_id));");

        //Create qr_passes table
        db.execSQL("CREATE TABLE qr_passes (c_qr_pass_id VARCHAR(20) NOT NULL,c_qr_pass_transaction_id VARCHAR(20),ti_qr_pass_status TINYINT DEFAULT '1'," +
                "c_qr_pass_data VARCHAR(320),d_qr_pass_unit_fare DOUBLE,c_qr_pass_used_on VARCHAR(15),c_qr_pass_modified_on VARCHAR(15),FOREIGN KEY (c_qr_pass_transaction_id) REFERENCES passes(c_pass_transaction_id));");

        /*Entry for station list*/
        db.execSQL("INSERT INTO datalist (n_list_id,c_data_list,c_sts_fare_list_mdfd_on)values('1','" + AppUtils.stationsJson.toString() + "','01012019100101');");
        /*Entry for fare list*/
        db.execSQL("INSERT INTO datalist (n_list_id,c_data_list,c_sts_fare_list_mdfd_on)values('2','" + AppUtils.fareJson.toString() + "','01012019100101');");

        // The seeded JSON and log text are placed inside single-quoted SQL literals, so their text
        // must contain no unescaped single quote for these statements to parse. Row 7 keeps this
        // literal stamp on a fresh install, while the upgrade path sets it to 'NA'.
        db.execSQL("INSERT INTO datalist (n_list_id,c_data_list,c_sts_fare_list_mdfd_on)values('7','" + AppUtils.logBuilder.toString() + "','01012019100101');");

        // ta_topups mirrors topups without the card-number column and, like it, has no key.
        db.execSQL("CREATE TABLE ta_topups(n_ta_topup_recharge_amt INTEGER (10),n_ta_topup_recharge_req_on VARCHAR (20), " +
                "n_ta_topup_invoice_no VARCHAR (10), n_ta_topup_pg_order_id VARCHAR (30), n_ta_topup_pg_payment_id VARCHAR (30), n_ta_topup_pg_payment_signature VARCHAR (30), " +
                "n_ta_topup_transaction_status INTEGER (1), n_ta_topup_payment_status INTEGER (1), n_ta_topup_bmrcl_resp_status INTEGER (1), " +
                "n_ta_topup_pg_err_code INTEGER (3) DEFAULT 0 , c_ta_topup_pg_err_msg VARCHAR (10) DEFAULT 'NA' , c_ta_topup_modified_on VARCHAR (20) DEFAULT 'NA' " +
                ")");
    }

    /**
     * SQLiteOpenHelper calls onOpen after onCreate or onUpgrade has finished, so foreign keys are
     * not enforced while those methods run.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Called only when the stored version is below 7. oldVersion picks the entry point and every
     * step from there to case 7 runs. Example: a stored version 3 adds the station group column,
     * resets the station list stamp, rebuilds tickets, then adds the log row and the pass and
     * ta_topups tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case falls through so that all later migration steps are applied
        switch (oldVersion) {
            // Version 1 had no datalist, so the table is created and the station list (id 1) and
            // fare list (id 2) rows are seeded.
            case 1:
                db.execSQL("CREATE TABLE datalist(n_list_id INTEGER ,c_data_list BLOB ,c_sts_fare_list_mdfd_on TEXT DEFAULT 'NA' )");
                db.execSQL("INSERT INTO datalist (n_list_id,c_data_list,c_sts_fare_list_mdfd_on)values('1','" + AppUtils.stationsJson.toString() + "','01012019100101');");
                db.execSQL("INSERT INTO datalist (n_list_id,c_data_list,c_sts_fare_list_mdfd_on)values('2','" + AppUtils.fareJson.toString() + "','01012019100101');");
            // Adds the ticket, config, route and station tables introduced after version 2; they
            // are created in parent-first order, tickets before qr_tickets and route before
            // station.
            case 2:
                db.execSQL("CREATE TABLE tickets(c_ticket_transaction_id VARCHAR(20) NOT NULL," +
                        "dt_ticket_transaction_on VARCHAR(15),ti_ticket_transaction_status TINYINT DEFAULT '1',d_ticket_unite_fare DOUBLE,d_ticket_total_fare DOUBLE,c_ticket_payment_id VARCHAR(30) DEFAULT 'NA',c_ticket_payment_mode VARCHAR(100) DEFAULT 'NA',n_ticket_number_of_passengers INT,n_ticket_passengers_entered INT DEFAULT 0,n_ticket_passengers_exited INT DEFAULT 0," +
                        "c_ticket_to_stop_name VARCHAR(100),c_ticket_from_stop_name INT(100),dt_ticket_valid_from VARCHAR(15),dt_ticket_valid_till VARCHAR(15)," +
                        "ti_ticket_type TINYINT DEFAULT '1',ti_ticket_refund_status TINYINT DEFAULT '1',n_ticket_expired_count INT,c_ticket_expired_on VARCHAR(15),c_ticket_cancelled_on VARCHAR(15),c_ticket_used_on VARCHAR(15)" +
                        ",c_ticket_qr_data VARCHAR(1000),c_ticket_qr_serial_number VARCHAR(120)," +
                        "ti_ticket_cancel_status TINYINT DEFAULT '0',c_ticket_refund_id VARCHAR(60),c_ticket_refund_approved_on VARCHAR(15),d_ticket_refund_amount DOUBLE,d_ticket_refund_charges DOUBLE,c_ticket_refunded_on VARCHAR(15),c_ticket_modified_on VARCHAR(15)" +
                        ",PRIMARY KEY (c_ticket_transaction_id));");
                //Create qr_tickets table
                db.execSQL("CREATE TABLE qr_tickets (c_qr_ticket_id VARCHAR(20) NOT NULL,c_qr_ticket_transaction_id VARCHAR(20),ti_qr_ticket_status TINYINT DEFAULT '1'," +
                        "c_qr_ticket_data VARCHAR(320),d_qr_unit_fare DOUBLE,c_qr_ticket_used_on VARCHAR(15),c_qr_ticket_modified_on VARCHAR(15),FOREIGN KEY (c_qr_ticket_transaction_id) REFERENCES tickets(c_ticket_transaction_id));");
                db.execSQL("CREATE UNIQUE INDEX UQIX_qr_tickets ON qr_tickets(c_qr_ticket_transaction_id,c_qr_ticket_id)");
                db.execSQL("CREATE TABLE config(c_config_name VARCHAR(30) ,c_config_value VARCHAR(250))");

                /*For fare and route list*/
                db.execSQL("CREATE TABLE route(n_route_id INTEGER PRIMARY KEY NOT NULL," +
                        "c_route_name VARCHAR (256),c_route_color VARCHAR (10))");

                // The group column is left out here because the version 3 step that follows adds
                // it, giving the same layout as onCreate.
                db.execSQL("CREATE TABLE station(c_station_code VARCHAR (10),c_station_name_en VARCHAR (256)," +
                        "c_station_name_kn VARCHAR (256),n_station_order_no INTEGER," +
                        "n_station_route_id INTEGER,FOREIGN KEY (n_station_route_id) REFERENCES route(n_route_id));");
                db.execSQL("CREATE UNIQUE INDEX UQIX_station ON station(c_station_code,n_station_route_id)");

                // Entry point for version 3 databases, and also reached by fall-through from
                // versions 1 and 2.
                case 3:
                    db.execSQL("ALTER TABLE station ADD COLUMN n_station_group_id INTEGER DEFAULT 0");
                // Writes 'NA' to both the session value and the stored stamp of datalist row 1, so
                // the two agree after this step.
                case 4:
                    ApplicationClass.sessionManager.setListModifiedOn("NA");
                    ContentValues stationsStatus = new ContentValues();
                    stationsStatus.put("c_sts_fare_list_mdfd_on", "NA");
                    db.update("datalist", stationsStatus, "n_list_id = ? ", new String[]{"1"});
                // Rebuilds tickets with the version 7 column set. Dropping the table removes every
                // stored ticket row; qr_tickets is left in place.
                case 5:
                    db.execSQL("DROP TABLE tickets");
                    db.execSQL("CREATE TABLE tickets(c_ticket_transaction_id VARCHAR(20) NOT NULL," +
                            "dt_ticket_transaction_on VARCHAR(15),ti_ticket_transaction_status TINYINT DEFAULT '1',d_ticket_unite_fare DOUBLE,d_ticket_total_fare DOUBLE,c_ticket_payment_id VARCHAR(30) DEFAULT 'NA',c_ticket_payment_mode VARCHAR(100) DEFAULT 'NA',n_ticket_number_of_passengers INT,n_ticket_passengers_entered INT DEFAULT 0,n_ticket_passengers_exited INT DEFAULT 0," +
                            "c_ticket_to_stop_name VARCHAR(100),c_ticket_from_stop_name INT(100),dt_ticket_valid_from VARCHAR(15),dt_ticket_valid_till VARCHAR(15)," +
                            "ti_ticket_type TINYINT DEFAULT '1',ti_ticket_refund_status TINYINT DEFAULT '1',n_ticket_expired_count INT,c_ticket_expired_on VARCHAR(15),c_ticket_cancelled_on VARCHAR(15),c_ticket_used_on VARCHAR(15)" +
                            ",c_ticket_qr_data VARCHAR(1000),c_ticket_qr_serial_number VARCHAR(120)," +
                            "ti_ticket_cancel_status TINYINT DEFAULT '0',c_ticket_refund_id VARCHAR(60),c_ticket_refund_approved_on VARCHAR(15),d_ticket_refund_amount DOUBLE,d_ticket_refund_charges DOUBLE,c_ticket_refunded_on VARCHAR(15),c_ticket_modified_on VARCHAR(15)" +
                            ",PRIMARY KEY (c_ticket_transaction_id));");
                // Version 6 needs no change of its own and falls straight into the version 7
                // block.
                case 6:
                // Shared by every upgrade path and reached last. It adds the log row, the pass
                // tables and ta_topups.
                case 7:
                    // Row 7 is inserted with a fixed stamp and then immediately set to 'NA' below,
                    // so after an upgrade its stamp is always 'NA'.
                    db.execSQL("INSERT INTO datalist (n_list_id,c_data_list,c_sts_fare_list_mdfd_on)values('7','" + AppUtils.logBuilder.toString() + "','01012019100101');");
                    // Resets the session stamp again even when case 4 already did so, because
                    // installs that start at version 5 or 6 skip case 4.
                    ApplicationClass.sessionManager.setListModifiedOn("NA");
                    ContentValues logList = new ContentValues();
                    logList.put("c_sts_fare_list_mdfd_on", "NA");
                    db.update("datalist", logList, "n_list_id = ? ", new String[]{"7"});
                    db.execSQL("CREATE TABLE passes(c_pass_transaction_id VARCHAR(20) NOT NULL,dt_pass_transaction_on VARCHAR(15)," +
                            "ti_pass_transaction_status TINYINT DEFAULT '1',d_pass_unite_fare DOUBLE,d_pass_total_fare DOUBLE,c_pass_payment_id VARCHAR(30) DEFAULT 'NA',c_pass_payment_mode VARCHAR(100) DEFAULT 'NA',n_pass_number_of_passengers INT,n_pass_passengers_entered INT DEFAULT 0,n_pass_passengers_exited INT DEFAULT 0,c_pass_to_stop_name VARCHAR(100),c_pass_from_stop_name INT(100)," +
                            "dt_pass_valid_from VARCHAR(15),dt_pass_valid_till VARCHAR(15),ti_pass_type TINYINT DEFAULT '1',ti_pass_refund_status TINYINT DEFAULT '1',n_pass_expired_count INT,c_pass_expired_on VARCHAR(15),c_pass_cancelled_on VARCHAR(15),c_pass_used_on VARCHAR(15)" +
                            ",c_pass_qr_data VARCHAR(1000),c_pass_qr_serial_number VARCHAR(120),ti_pass_cancel_status TINYINT DEFAULT '0',c_pass_refund_id VARCHAR(60),c_pass_refund_approved_on VARCHAR(15),d_pass_refund_amount DOUBLE,d_pass_refund_charges DOUBLE,c_pass_refunded_on VARCHAR(15)," +
                            "c_pass_product_id VARCHAR(15),c_pass_duration VARCHAR(15),c_pass_user_name VARCHAR(30),c_pass_user_gender VARCHAR(5),c_pass_user_id_card_no VARCHAR(30),c_pass_modified_on VARCHAR(15)" +
                            ",PRIMARY KEY (c_pass_transaction_id));");
                    // qr_passes gets no unique index on either path, so the same pass id under one
                    // transaction can be inserted more than once.
                    db.execSQL("CREATE TABLE qr_passes (c_qr_pass_id VARCHAR(20) NOT NULL,c_qr_pass_transaction_id VARCHAR(20),ti_qr_pass_status TINYINT DEFAULT '1'," +
                            "c_qr_pass_data VARCHAR(320),d_qr_pass_unit_fare DOUBLE,c_qr_pass_used_on VARCHAR(15),c_qr_pass_modified_on VARCHAR(15),FOREIGN KEY (c_qr_pass_transaction_id) REFERENCES passes(c_pass_transaction_id));");

                    db.execSQL("CREATE TABLE ta_topups(n_ta_topup_recharge_amt INTEGER (10),n_ta_topup_recharge_req_on VARCHAR (20), " +
                            "n_ta_topup_invoice_no VARCHAR (10), n_ta_topup_pg_order_id VARCHAR (30), n_ta_topup_pg_payment_id VARCHAR (30), n_ta_topup_pg_payment_signature VARCHAR (30), " +
                            "n_ta_topup_transaction_status INTEGER (1), n_ta_topup_payment_status INTEGER (1), n_ta_topup_bmrcl_resp_status INTEGER (1), " +
                            "n_ta_topup_pg_err_code INTEGER (3) DEFAULT 0 , c_ta_topup_pg_err_msg VARCHAR (10) DEFAULT 'NA' , c_ta_topup_modified_on VARCHAR (20) DEFAULT 'NA' " +
                            ")");
                    // Ends the fall-through chain after the last migration step.
                    break;
                // A stored version outside 1 to 7 matches no step, and the schema is left as it
                // is.
                default:
                    break;
            }
    }
}
