package com.zenneto.nammametro.ActivityTaWallet;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.e0;

import com.zenneto.nammametro.Activity.ActionRunnable;
import com.zenneto.nammametro.Activity.ClickDispatcher;
import com.zenneto.nammametro.Activity.ActionClickListener7;
import com.zenneto.nammametro.Activity.ViewActionClickListener;
import com.zenneto.nammametro.Adapters.TransactionItem;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.google.gson.Gson;
import com.itextpdf.text.g0;
import com.itextpdf.text.h0;
import com.itextpdf.text.l;
import com.itextpdf.text.pdf.b2;
import com.itextpdf.text.pdf.i2;
import com.itextpdf.text.pdf.p1;
import com.itextpdf.text.pdf.v0;
import com.itextpdf.text.pdf.v1;
import com.itextpdf.text.pdf.x1;
import com.itextpdf.text.pdf.z2;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Shows the wallet balance passed in by the caller. It reloads transactions for a picked date
 * range on a background thread and writes the loaded list to a PDF in Downloads.
 */
public class TAWalletStatements extends androidx.appcompat.app.f implements ItemSelectionListener
{
    /**
     * fromDate and toDate hold yyyy-MM-dd only after both pickers hold a valid range. Otherwise
     * they hold the raw picker text, and both empty means no range.
     */
    public String fromDate = "";
    public String toDate = "";
    public EditText fromDatePicker, toDatePicker;
    public Button proceedButton;
    public TAWalletStatements activity;
    public TextView walletBalanceView;
    public ArrayList transactions;
    public ServerApi networkClient;

    public CardView downloadCard;

    public Toolbar toolbar;

    public void openPdf(Uri pdfUri)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Checking for a handler first avoids ActivityNotFoundException when no PDF viewer is
            // installed.
            if (intent.resolveActivity(activity.getPackageManager()) != null)
            {
                activity.startActivity(intent);
            }
            else
            {
                Toast.makeText(activity, "No application available to open PDF", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(activity, "Error opening PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void showDatePicker(EditText datePicker)
    {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today's date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DateSetListener(datePicker),year,month,day);
        // No future dates
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Limit how far back a date can be picked
        Calendar calendarMinus90Days = Calendar.getInstance();
        // With taCalNumOfDaysStmt = 90 this adds -89 days, so the pickable window is 90 days
        // counting today. A value of 1 allows only today.
        calendarMinus90Days.add(Calendar.DAY_OF_YEAR, -AppConfig.taCalNumOfDaysStmt+1);
        datePickerDialog.getDatePicker().setMinDate(calendarMinus90Days.getTimeInMillis());

        datePickerDialog.show();
    }

    @Override
    public void attachBaseContext(Context base)
    {
        // 0.9 replaces the system font scale whatever the user set. It must be applied to the
        // context before super.attachBaseContext for the activity's resources to use it.
        float fontScale = 0.9f;

        Configuration configuration = base.getResources().getConfiguration();
        configuration.fontScale = fontScale; // This makes the font smaller

        Context newContext = base.createConfigurationContext(configuration);

        super.attachBaseContext(newContext);
    }

    @Override
    public void onItemSelected2(int itemList)
    {
        // Only selection 1 reloads, using whatever fromDate and toDate hold at that moment; other
        // values are ignored.
        if (itemList == 1) {
            new Thread(new TaskRunnable(0,this, fromDate, toDate)).start();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Code here will be triggered once the back button is pressed

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(TAWalletStatements.this);

        setContentView(R.layout.activity_ta_statements);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(e0.b_3);
        w(toolbar);

        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            View view = toolbar.getChildAt(i);

            if (view instanceof TextView)
            {
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                textView.setTextColor(androidx.core.content.a.d.a(TAWalletStatements.this,R.color.colorWhite));
            }
        }

        try
        {
            if (u() != null)
            {
                u().r(true);
                u().o(true);
                u().q();

                Drawable drawable = getResources().getDrawable(R.drawable.back);
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 20, 20, true));


                u().t(bitmapDrawable);
            }

            // Set before initViews starts the first load and wires the listeners; openPdf, savePdf
            // and the date watcher read it.
            activity = this;
            networkClient = new ServerApi(this);
            AppUtils.showBanner(this, e0.d,false);

            initViews();

            try
            {
                if (getIntent() != null)
                {
                    // A missing extra gives null, which shows as empty text and overwrites the
                    // default error text set in initViews.
                    String walletBalance = getIntent().getStringExtra("walletBalance");
                    walletBalanceView.setText(walletBalance);
                }
                else
                {
                    walletBalanceView.setText(getString(R.string.err_unable_to_fetch_bal));
                }
            } catch (Exception ex)
            {
                ErrorLogger.logError();
            }

            Gson gson = new Gson();
        }
        catch (Exception e)
        {
            ErrorLogger.logError();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Up goes through onBackPressed, so both paths close the screen the same way.
        if (id == android.R.id.home)
        {
            // Handle back button click here
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the statement PDF into outputStream. It writes a header with two logos, a row with
     * user info and balance, then a six-column table with one row per element of transactions.
     */
    public void writePdf(OutputStream outputStream, ArrayList transactions) throws l, IOException
    {
        // 1. Create a new document
        com.itextpdf.text.k document = new com.itextpdf.text.k(20, 20, 20, 20);

        v0 pdfDocument = new v0();
        document.a_4.add(pdfDocument);

        pdfDocument.k = document.k;

        pdfDocument.m = document.m;

        HashMap<p1,v1> attributes = document.l;

        if (attributes!=null)
        {
            for (p1 key: attributes.keySet())
            {
                pdfDocument.f(key,document.l.get(key));
            }
        }

        z2 writer = new z2(pdfDocument,outputStream);

        // The writer is attached only when none is set yet; otherwise the error below is thrown.
        if (pdfDocument.n_2 == null)
        {
            pdfDocument.n_2 = writer;

            pdfDocument.Q = new com.itextpdf.text.pdf.internal.a(writer);

            TopUpPdfFooter event = new TopUpPdfFooter();
            // TopUpPdfFooter is added without dropping a handler already set. If none is set, it
            // is used alone. An existing group gets it appended. A single handler is wrapped
            // together with it in a new group, old one first.
            i2 existingEvent = writer.k;

            if (existingEvent == null)
            {
                writer.k = event;
            }
            else if (existingEvent instanceof com.itextpdf.text.pdf.events.a)
            {
                ((com.itextpdf.text.pdf.events.a)existingEvent).a.add(event);
            }
            else
            {
                com.itextpdf.text.pdf.events.a newEventBase = new com.itextpdf.text.pdf.events.a();
                i2 oldEvent = writer.k;

                newEventBase.a.add(oldEvent);
                newEventBase.a.add(event);

                writer.k = newEventBase;
            }
        }
        else
        {
            throw new l(com.itextpdf.text.error_messages.a.b("you.can.only.add.a.writer.to.a.pdfdocument.once"));
        }

        document.b();

        //Adding logo's and header to pdf file
        Drawable drawable = getResources().getDrawable(R.drawable.bmrcllogo);
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
        Bitmap bitmap = bitmapDrawable.getBitmap();

        ByteArrayOutputStream streamLeft = new ByteArrayOutputStream();
        // PNG ignores the quality argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, streamLeft);

        byte[] imageByteArrayLeft = streamLeft.toByteArray();
        com.itextpdf.text.r imageLeft = com.itextpdf.text.r.o(imageByteArrayLeft);
        imageLeft.v(50, 50);

        Drawable drawable1 = getResources().getDrawable(R.drawable.ta_new_logo);
        BitmapDrawable bitmapDrawable1 = ((BitmapDrawable) drawable1);
        Bitmap bitmap1 = bitmapDrawable1.getBitmap();

        ByteArrayOutputStream streamRight = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, streamRight);

        byte[] imageByteArrayRight = streamRight.toByteArray();
        com.itextpdf.text.r imageRight = com.itextpdf.text.r.o(imageByteArrayRight);
        imageRight.v(50, 50);

        // Create a new b2 for the logo and text
        b2 logoTable = new b2(3);
        logoTable.l = 100;

        // Create a cell for the left image
        x1 cellLeft = new x1(imageRight, false);
        cellLeft.g = 0;
        cellLeft.s.g = 0;

        // Create a cell for the description text
        x1 cellText = new x1(new g0("TA-Namma Metro Wallet\n Transaction Details"));
        cellText.g = 0;
        cellText.s.g = 1;

        // Create a cell for the right image
        x1 cellRight = new x1(imageLeft, false);
        cellRight.g = 0;
        cellRight.s.g = 2;

        // Add cells to the logoTable
        logoTable.a(cellLeft);
        logoTable.a(cellText);
        logoTable.a(cellRight);

        // Add the logoTable to your document
        document.a(logoTable);
        // 3. For user info
        String currentBalanceValue = "Current Balance : " + walletBalanceView.getText().toString() ;
        String date="";

        // Both dates empty labels the list as the last 10 transactions. If only one is set, the
        // range prints with one side empty.
        if (fromDate.isEmpty() && toDate.isEmpty())
        {
            currentBalanceValue += "\n\n Last 10 transactions";
        }
        else
        {
            // The range is printed from the picker text in dd-MM-yyyy, not from the converted
            // fields.
            date = fromDatePicker.getText().toString() + " to "+ toDatePicker.getText().toString() ;
            currentBalanceValue += "\n\n Date : " +date;
        }
        // From here the names swap roles. date holds the balance and range text for the right
        // cell, and currentBalanceValue holds the name and phone for the left cell. Without a
        // range the right cell reads "\nCurrent Balance : <balance>\n\n Last 10 transactions".
        date =  currentBalanceValue;
        currentBalanceValue =  "\nName : " + ApplicationClass.sessionManager.getName() +" \n\nPhone Number : "+ApplicationClass.sessionManager.getPhoneNumber()+"\n";
        String formattedDate = "\n" + date ;

        // Create a b2 with two cells: balance and date
        b2 balanceDateTable = new b2(2);
        balanceDateTable.l = 100;

        // Create the user info cell
        x1 cellBalance = new x1(new g0(currentBalanceValue));
        cellBalance.g = 0;
        cellBalance.s.g = 0;

        // Create the balance and date cell
        x1 cellDate = new x1(new g0(formattedDate));
        cellDate.g = 0;
        cellDate.s.g = 2;

        // Add the balance and date cells to the balanceDateTable
        balanceDateTable.a(cellBalance);
        balanceDateTable.a(cellDate);

        // Add the balanceDateTable to the document
        document.a(balanceDateTable);

        // 3. Create a table with a column count (6 columns as per the content)
        b2 table = new b2(6);
        table.l = 100; // Width percentage

        table.t = 10.0F;
        table.u = 10.0F;

        // Add an empty cell spanning all columns
        x1 lastEmptyCell  = new x1(new h0(""));
        lastEmptyCell.E = 6; // Span across all columns
        lastEmptyCell.g = 15;
        lastEmptyCell.A = 0.6F;
        lastEmptyCell.y = 0;
        table.a(lastEmptyCell);

        // 4. Add header cells to the table
        x1 header1 = new x1(new g0("Date & Time")); header1.g = 0; header1.w = 10.0F; header1.x = 15.0F;
        table.a(header1);

        x1 header2 = new x1(new g0("Description")); header2.g = 0; header2.w = 10.0F;
        table.a(header2);

        x1 header3 = new x1(new g0("Transaction Status")); header3.g = 0; header3.w = 10.0F;
        table.a(header3);

        x1 header4 = new x1(new g0("Transaction ID")); header4.g = 0; header4.w = 10.0F;
        table.a(header4);

        x1 header5 = new x1(new g0("Amount")); header5.g = 0; header5.s.g = 1; header5.w = 10.0F;
        table.a(header5);

        x1 header6 = new x1(new g0("Transaction Type")); header6.g = 0; header6.w = 10.0F; header6.x = 15.0F;
        table.a(header6);

        // 5. Add the last empty cell spanning all columns
        x1 lastCell  = new x1(new h0(""));
        lastCell.E = 6; // Span across all columns
        lastCell.g = 15;
        lastCell.A = 0.6F;
        lastCell.y = 0;
        table.a(lastCell);


        // 5. Add dynamic transaction rows
        for (Object obj : transactions)
        {
            // Elements must be TransactionItem. Anything else throws ClassCastException out of
            // writePdf, which savePdf shows as an error toast.
            TransactionItem transactionItem = (TransactionItem) obj;

            // Add date
            x1 date_time = new x1(new g0(transactionItem.date + " \n" + transactionItem.time));
            date_time.g = 0;
            date_time.x = 20.0F;
            table.a(date_time);

            // Add description
            x1 description = new x1(new g0(transactionItem.description.replace(":","")));
            description.g = 0;
            description.x = 10.0F;
            table.a(description);

            // Add status
            x1 transactionStatus = new x1(new g0(transactionItem.status));
            transactionStatus.g = 0;
            transactionStatus.x = 10.0F;
            table.a(transactionStatus);

            // Add transaction ID
            x1 transactionID = new x1(new g0(transactionItem.transactionId));
            transactionID.g = 0;
            transactionID.x = 10.0F;
            table.a(transactionID);

            // Add amount
            x1 amount = new x1(new g0(transactionItem.amount));
            amount.g = 0;
            amount.s.g = 1;
            amount.x = 10.0F;
            table.a(amount);

            // Add transaction type
            x1 transactionType = new x1(new g0(transactionItem.transactionType));
            transactionType.g = 0;
            transactionType.x = 10.0F;
            table.a(transactionType);
        }

        // 5. Add the table to the document
        document.a(table);

        document.close();
    }

    public void savePdf(ArrayList transactions) {
        String fileName = "";

        // The file name carries today's date when no range is set; otherwise it uses the picker
        // texts, giving ..._dd-MM-yyyy_to_dd-MM-yyyy.pdf.
        if (fromDate.isEmpty() && toDate.isEmpty()) {
            //if current date is required in file name
            String datePart = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    .format(System.currentTimeMillis());
            fileName = "TA-Namma_metro_wallet_statement_" + datePart + ".pdf";
        } else {
            fileName = "TA-Namma_metro_wallet_statement_" + fromDatePicker.getText().toString() +
                    "_to_" + toDatePicker.getText().toString() + ".pdf";
        }

        try {
            File file;
            Uri uri = null;
            OutputStream outputStream = null;

            // From Android 10 the file goes through MediaStore into Downloads with no direct path.
            // Older versions write the file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    Toast.makeText(activity, "Failed to create file", Toast.LENGTH_SHORT).show();
                    return;
                }

                outputStream = activity.getContentResolver().openOutputStream(uri);
            } else {
                // An existing file of the same name is overwritten. If the write is refused,
                // FileOutputStream throws and the outer catch shows the message.
                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String filePath = downloads + "/" + fileName;
                file = new File(filePath);
                uri = Uri.fromFile(file);
                outputStream = new FileOutputStream(file);
            }

            if (outputStream == null) {
                Toast.makeText(activity, "Error opening file", Toast.LENGTH_SHORT).show();
                return;
            }

            // The stream is closed in the finally block even when writing fails; the failure then
            // reaches the outer catch as a toast.
            try {
                writePdf(outputStream, transactions);

                // Different toast messages based on Android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Toast.makeText(activity, getString(R.string.pdf_file_save_success), Toast.LENGTH_LONG).show();
                } else {
                    String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + "/" + fileName;
                    Toast.makeText(activity, getString(R.string.pdf_saved_to) + " " + filePath, Toast.LENGTH_LONG).show();
                }

                // Open the PDF after saving
                openPdf(uri);

            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initViews()
    {
        final Calendar c = Calendar.getInstance();
        walletBalanceView = (TextView) findViewById(R.id.wallet_balance);
        // Shown until onCreate replaces it with the walletBalance extra.
        walletBalanceView.setText(getString(R.string.err_unable_to_fetch_bal));

        downloadCard = (CardView) findViewById(R.id.cv_download);
        proceedButton = (Button) findViewById(R.id.ta_statement_btn_proceed);

        downloadCard.setVisibility(View.GONE);
        // The first load runs with both dates empty, the case writePdf labels as the last 10
        // transactions. It starts before the date fields are looked up.
        new Thread(new TaskRunnable(0,this, fromDate, toDate)).start();

        fromDatePicker = (EditText) findViewById(R.id.from_date_picker);
        toDatePicker = (EditText) findViewById(R.id.to_date_picker);

        ImageView imgTaStatementBack = (ImageView) findViewById(R.id.imgTaStatementBack);

        imgTaStatementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle back button action
                finish();
            }
        });


        fromDatePicker.setOnClickListener(new ActionClickListener7(1, this));
        toDatePicker.setOnClickListener(new ClickDispatcher(3, this));

        TextWatcher textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Both fields are copied raw first, so a half-filled or invalid range leaves
                // picker text in fromDate and toDate.
                fromDate = fromDatePicker.getText().toString();
                toDate = toDatePicker.getText().toString();
                // Parsing is lenient by default: an out-of-range day such as 32 rolls into the
                // next month instead of failing.
                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                // One watcher serves both fields, so changing either one reloads once both are
                // filled.
                if (!fromDate.isEmpty() && !toDate.isEmpty())
                {
                    try
                    {
                        java.util.Date from = inputFormat.parse(fromDate);
                        java.util.Date to = inputFormat.parse(toDate);

                        if (from != null && to != null)
                        {
                            // after is strict, so a range of a single day is accepted.
                            if (from.after(to))
                            {
                                runOnUiThread(new ActionRunnable(7, TAWalletStatements.this));
                                // From date is greater than To date

                                AppUtils.showFailure(fromDatePicker.getContext(), activity.getString(R.string.err_from_date_cant_be_great_than_to));
                            }
                            else
                            {
                                // Converted to yyyy-MM-dd before the load, and kept in the fields
                                // for later reloads from onItemSelected2.
                                fromDate = outputFormat.format(from);
                                toDate = outputFormat.format(to);
                                new Thread(new TaskRunnable(0,TAWalletStatements.this, fromDate, toDate)).start();
                            }
                        }
                    }
                    catch (ParseException e)
                    {
                        AppUtils.showFailure(fromDatePicker.getContext(), "Invalid date format. Please use dd-MM-yyyy." );
                    }
                }
            }
        };

        fromDatePicker.addTextChangedListener(textWatcher);
        toDatePicker.addTextChangedListener(textWatcher);

        proceedButton.setOnClickListener(new ViewActionClickListener(2, this));
    }
}
