/*
 * Shows the wallet balance passed in by the launching screen, reloads statements for a chosen date
 * range, and exports them as a PDF. onCreate assigns activity, shows a loading banner and calls
 * initViews. initViews starts a TaskRunnable thread with both dates empty and wires the date
 * fields, the proceed button and one TextWatcher. The watcher rereads both fields on every edit
 * and starts another TaskRunnable once From is not after To. savePdf chooses a file in Downloads,
 * writes it through writePdf and hands its content URI to openPdf. fromDate and toDate are shared
 * by these paths and may hold empty, raw dd-MM-yyyy or converted yyyy-MM-dd text.
 */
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
import androidx.core.content.FileProvider;
import androidx.core.app.UiTexts;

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
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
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

public class TAWalletStatements extends androidx.appcompat.app.AppCompatActivity implements ItemSelectionListener
{
    /**
     * These hold the range sent to statement loads. Empty means no range; after a valid pair they
     * hold yyyy-MM-dd, otherwise the raw field text. writePdf and savePdf only test them for
     * emptiness.
     */
    public String fromDate = "";
    public String toDate = "";
    public EditText fromDatePicker, toDatePicker;
    public Button proceedButton;
    /**
     * Set to this in onCreate. openPdf, savePdf and the date watcher's error path go through it,
     * so none of them may run before onCreate.
     */
    public TAWalletStatements activity;
    public TextView walletBalanceView;
    public ArrayList transactions;
    public ServerApi networkClient;

    public CardView downloadCard;

    public Toolbar toolbar;

    /**
     * Hands a saved PDF's URI to a viewer app. The read grant lets that app open a URI it doesn't
     * own, and NEW_TASK lets the start run from any context.
     */
    public void openPdf(Uri pdfUri)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // resolveActivity returns null when no installed app handles application/pdf, so the
            // user gets a toast instead of an ActivityNotFoundException.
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

    /**
     * Opens a date dialog set to today for the given field, limited to the allowed statement
     * window; the chosen date goes to a DatePickerListener built with that same field.
     */
    public void showDatePicker(EditText datePicker)
    {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerListener(datePicker),year,month,day);
        // No future dates
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Limit how far back a date can be picked
        Calendar calendarMinus90Days = Calendar.getInstance();
        // The lower bound is today minus (taCalNumOfDaysStmt − 1) days, so the window counts
        // today. With 90 it reaches back 89 days, 90 calendar days in all; the bound keeps the
        // current time of day, not midnight.
        calendarMinus90Days.add(Calendar.DAY_OF_YEAR, -AppConfig.taCalNumOfDaysStmt+1);
        datePickerDialog.getDatePicker().setMinDate(calendarMinus90Days.getTimeInMillis());

        datePickerDialog.show();
    }

    @Override
    public void attachBaseContext(Context base)
    {
        // Replaces the user's system font scale with 0.9 for this activity, so 16 sp text renders
        // like 14.4 sp. This must happen here, before onCreate inflates any view, because the
        // activity's resources come from the context passed to super.
        float fontScale = 0.9f;

        Configuration configuration = base.getResources().getConfiguration();
        configuration.fontScale = fontScale; // This makes the font smaller

        Context newContext = base.createConfigurationContext(configuration);

        super.attachBaseContext(newContext);
    }

    @Override
    public void onItemSelected2(int itemList)
    {
        // Only item 1 triggers a reload. It reuses fromDate and toDate as they stand, which may be
        // empty, converted, or raw text left behind by a rejected range.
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

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(UiTexts.walletStatements);
        setSupportActionBar(toolbar);

        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            View view = toolbar.getChildAt(i);

            if (view instanceof TextView)
            {
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                textView.setTextColor(androidx.core.content.ContextCompat.getColor(TAWalletStatements.this,R.color.colorWhite));
            }
        }

        try
        {
            if (getSupportActionBar() != null)
            {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                Drawable drawable = getResources().getDrawable(R.drawable.back);
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 20, 20, true));


                getSupportActionBar().setHomeAsUpIndicator(bitmapDrawable);
            }

            // Assigned before initViews, whose listeners and date watcher reach the activity
            // through this field.
            activity = this;
            networkClient = new ServerApi(this);
            // The banner is up before initViews starts the first background load.
            AppUtils.showBanner(this, UiTexts.loading,false);

            initViews();

            try
            {
                if (getIntent() != null)
                {
                    // The balance comes as a string extra; a missing extra gives null. Either way,
                    // it replaces the error text that initViews put there.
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

        // The toolbar up arrow takes the same path as the system back button.
        if (id == android.R.id.home)
        {
            // Handle back button click here
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the statement PDF into outputStream: a logo header, a user and balance block, then a
     * six-column table with one row per TransactionItem. It reads walletBalanceView and both date
     * fields, so initViews must have run first; the caller owns and closes the stream.
     */
    public void writePdf(OutputStream outputStream, ArrayList transactions) throws DocumentException, IOException
    {
        // 1. Create a new document
        Document document = new Document(PageSize.A4, 20, 20, 20, 20);

        // A4 page with 20 pt margins on each side. The footer event is attached before open() so
        // it applies from the first page on.
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);

        writer.setPageEvent(new TopUpPdfFooter());

        document.open();

        //Adding logo's and header to pdf file
        Drawable drawable = getResources().getDrawable(R.drawable.bmrcllogo);
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
        Bitmap bitmap = bitmapDrawable.getBitmap();

        ByteArrayOutputStream streamLeft = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the bytes only carry the Android
        // bitmap over into an iText Image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, streamLeft);

        byte[] imageByteArrayLeft = streamLeft.toByteArray();
        Image imageLeft = Image.getInstance(imageByteArrayLeft);
        // scaleToFit keeps the aspect ratio inside a 50 x 50 point box.
        imageLeft.scaleToFit(50, 50);

        Drawable drawable1 = getResources().getDrawable(R.drawable.ta_new_logo);
        BitmapDrawable bitmapDrawable1 = ((BitmapDrawable) drawable1);
        Bitmap bitmap1 = bitmapDrawable1.getBitmap();

        ByteArrayOutputStream streamRight = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, streamRight);

        byte[] imageByteArrayRight = streamRight.toByteArray();
        Image imageRight = Image.getInstance(imageByteArrayRight);
        imageRight.scaleToFit(50, 50);

        // Create a new PdfPTable for the logo and text
        PdfPTable logoTable = new PdfPTable(3);
        // Three equal columns span the full page width.
        logoTable.setWidthPercentage(100);

        // Create a cell for the left image
        PdfPCell cellLeft = new PdfPCell(imageRight, false);
        // The left cell holds imageRight (ta_new_logo) and the right cell holds imageLeft
        // (bmrcllogo). Passing false keeps each logo at its scaled size instead of stretching it
        // to the cell.
        cellLeft.setBorder(Rectangle.NO_BORDER);
        cellLeft.setHorizontalAlignment(Element.ALIGN_LEFT);

        // Create a cell for the description text
        PdfPCell cellText = new PdfPCell(new Paragraph("TA-Namma Metro Wallet\n Transaction Details"));
        cellText.setBorder(Rectangle.NO_BORDER);
        cellText.setHorizontalAlignment(Element.ALIGN_CENTER);

        // Create a cell for the right image
        PdfPCell cellRight = new PdfPCell(imageLeft, false);
        cellRight.setBorder(Rectangle.NO_BORDER);
        cellRight.setHorizontalAlignment(Element.ALIGN_RIGHT);

        // Add cells to the logoTable
        logoTable.addCell(cellLeft);
        logoTable.addCell(cellText);
        logoTable.addCell(cellRight);

        // Add the logoTable to your document
        document.add(logoTable);
        // 3. For user info
        String balanceThenUserInfo = "Current Balance : " + walletBalanceView.getText().toString() ;
        String rangeThenBalance="";

        // Only both dates empty counts as no range. If just the From field is filled, the line
        // reads "<from> to " with nothing after it.
        if (fromDate.isEmpty() && toDate.isEmpty())
        {
            balanceThenUserInfo += "\n\n Last 10 transactions";
        }
        else
        {
            rangeThenBalance = fromDatePicker.getText().toString() + " to "+ toDatePicker.getText().toString() ;
            balanceThenUserInfo += "\n\n Date : " +rangeThenBalance;
        }
        // From here the two swap roles: rangeThenBalance takes the balance and range text for the
        // right cell, and balanceThenUserInfo the name and phone for the left cell. Without a
        // range the right cell reads "\nCurrent Balance : <balance>\n\n Last 10 transactions".
        rangeThenBalance =  balanceThenUserInfo;
        balanceThenUserInfo =  "\nName : " + ApplicationClass.sessionManager.getName() +" \n\nPhone Number : "+ApplicationClass.sessionManager.getPhoneNumber()+"\n";
        String balanceAndRange = "\n" + rangeThenBalance ;

        // Create a PdfPTable with two cells: user info, and balance and range
        PdfPTable userBalanceTable = new PdfPTable(2);
        // Two equal columns: name and phone on the left, balance and range right-aligned on the
        // right.
        userBalanceTable.setWidthPercentage(100);

        // Create the user info cell
        PdfPCell cellUserInfo = new PdfPCell(new Paragraph(balanceThenUserInfo));
        cellUserInfo.setBorder(Rectangle.NO_BORDER);
        cellUserInfo.setHorizontalAlignment(Element.ALIGN_LEFT);

        // Create the balance and range cell
        PdfPCell cellBalanceRange = new PdfPCell(new Paragraph(balanceAndRange));
        cellBalanceRange.setBorder(Rectangle.NO_BORDER);
        cellBalanceRange.setHorizontalAlignment(Element.ALIGN_RIGHT);

        // Add the user info and balance cells to the userBalanceTable
        userBalanceTable.addCell(cellUserInfo);
        userBalanceTable.addCell(cellBalanceRange);

        // Add the userBalanceTable to the document
        document.add(userBalanceTable);

        // 3. Create a table with a column count (6 columns as per the content)
        PdfPTable table = new PdfPTable(6);
        table.setWidthPercentage(100); // Width percentage

        table.setSpacingBefore(10.0F);
        table.setSpacingAfter(10.0F);

        // Add an empty cell spanning all columns
        PdfPCell lastEmptyCell = new PdfPCell(new Phrase(""));
        // A full-width boxed empty row is drawn as a rule above the headers; a matching row closes
        // them below.
        lastEmptyCell.setColspan(6); // Span across all columns
        lastEmptyCell.setBorder(Rectangle.BOX);
        lastEmptyCell.setMinimumHeight(0.6F);
        lastEmptyCell.setFixedHeight(0);
        table.addCell(lastEmptyCell);

        // 4. Add header cells to the table
        PdfPCell header1 = new PdfPCell(new Paragraph("Date & Time")); header1.setBorder(Rectangle.NO_BORDER); header1.setPaddingTop(10.0F); header1.setPaddingBottom(15.0F);
        // Only the first and last headers carry 15 pt of bottom padding. A row takes the height of
        // its tallest cell, so they set the header row's height.
        table.addCell(header1);

        PdfPCell header2 = new PdfPCell(new Paragraph("Description")); header2.setBorder(Rectangle.NO_BORDER); header2.setPaddingTop(10.0F);
        table.addCell(header2);

        PdfPCell header3 = new PdfPCell(new Paragraph("Transaction Status")); header3.setBorder(Rectangle.NO_BORDER); header3.setPaddingTop(10.0F);
        table.addCell(header3);

        PdfPCell header4 = new PdfPCell(new Paragraph("Transaction ID")); header4.setBorder(Rectangle.NO_BORDER); header4.setPaddingTop(10.0F);
        table.addCell(header4);

        PdfPCell header5 = new PdfPCell(new Paragraph("Amount")); header5.setBorder(Rectangle.NO_BORDER); header5.setHorizontalAlignment(Element.ALIGN_CENTER); header5.setPaddingTop(10.0F);
        table.addCell(header5);

        PdfPCell header6 = new PdfPCell(new Paragraph("Transaction Type")); header6.setBorder(Rectangle.NO_BORDER); header6.setPaddingTop(10.0F); header6.setPaddingBottom(15.0F);
        table.addCell(header6);

        // 5. Add the last empty cell spanning all columns
        PdfPCell lastCell = new PdfPCell(new Phrase(""));
        lastCell.setColspan(6); // Span across all columns
        lastCell.setBorder(Rectangle.BOX);
        lastCell.setMinimumHeight(0.6F);
        lastCell.setFixedHeight(0);
        table.addCell(lastCell);


        // 5. Add dynamic transaction rows
        for (Object obj : transactions)
        {
            // The list is raw. Any element that isn't a TransactionItem throws ClassCastException,
            // which ends the write and reaches savePdf's catch as an error toast.
            TransactionItem transactionItem = (TransactionItem) obj;

            // Add date
            PdfPCell date_time = new PdfPCell(new Paragraph(transactionItem.date + " \n" + transactionItem.time));
            date_time.setBorder(Rectangle.NO_BORDER);
            // The date cell pads 20 pt below, against 10 pt for the others, so it sets each row's
            // height unless another cell wraps taller.
            date_time.setPaddingBottom(20.0F);
            table.addCell(date_time);

            // Add description
            PdfPCell description = new PdfPCell(new Paragraph(transactionItem.description.replace(":","")));
            // Every colon is stripped from the description just above, so "Top up: card" prints as
            // "Top up card".
            description.setBorder(Rectangle.NO_BORDER);
            description.setPaddingBottom(10.0F);
            table.addCell(description);

            // Add status
            PdfPCell transactionStatus = new PdfPCell(new Paragraph(transactionItem.status));
            transactionStatus.setBorder(Rectangle.NO_BORDER);
            transactionStatus.setPaddingBottom(10.0F);
            table.addCell(transactionStatus);

            // Add transaction ID
            PdfPCell transactionID = new PdfPCell(new Paragraph(transactionItem.transactionId));
            transactionID.setBorder(Rectangle.NO_BORDER);
            transactionID.setPaddingBottom(10.0F);
            table.addCell(transactionID);

            // Add amount
            PdfPCell amount = new PdfPCell(new Paragraph(transactionItem.amount));
            amount.setBorder(Rectangle.NO_BORDER);
            amount.setHorizontalAlignment(Element.ALIGN_CENTER);
            amount.setPaddingBottom(10.0F);
            table.addCell(amount);

            // Add transaction type
            PdfPCell transactionType = new PdfPCell(new Paragraph(transactionItem.transactionType));
            transactionType.setBorder(Rectangle.NO_BORDER);
            transactionType.setPaddingBottom(10.0F);
            table.addCell(transactionType);
        }

        // 5. Add the table to the document
        document.add(table);

        // Closing writes the PDF trailer; without it, viewers can't open the file.
        document.close();
    }

    /**
     * Saves the statement to the shared Downloads folder and opens it. It picks a file name, gets
     * an output stream and a URI, writes through writePdf, shows a toast, then calls openPdf;
     * exceptions inside the try end as toasts.
     */
    public void savePdf(ArrayList transactions) {
        String fileName = "";

        // With no range, the file is named after today, as
        // TA-Namma_metro_wallet_statement_<dd-MM-yyyy>.pdf. Otherwise it uses both field texts
        // joined by "_to_".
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

            // Android 10 and later go through MediaStore Downloads, with RELATIVE_PATH placing the
            // entry in that folder; older versions write to the public directory path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the entry can't be created, so nothing is written.
                if (uri == null) {
                    Toast.makeText(activity, "Failed to create file", Toast.LENGTH_SHORT).show();
                    return;
                }

                outputStream = activity.getContentResolver().openOutputStream(uri);
            } else {
                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String filePath = downloads + "/" + fileName;
                // The URI on the next lines needs a FileProvider declared with authority
                // "<package>.provider" whose paths cover Downloads; otherwise getUriForFile throws
                // IllegalArgumentException, which the outer catch turns into a toast.
                file = new File(filePath);
                // A file:// URI may not leave the app (targetSdk 24+), so the viewer gets a content URI.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                outputStream = new FileOutputStream(file);
            }

            // openOutputStream may return null; the FileOutputStream branch never does.
            if (outputStream == null) {
                Toast.makeText(activity, "Error opening file", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                writePdf(outputStream, transactions);

                // Different toast messages based on Android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Toast.makeText(activity, getString(R.string.pdf_file_save_success), Toast.LENGTH_LONG).show();
                } else {
                    String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + "/" + fileName;
                    // Before Android 10 the toast shows the full path, since no content entry
                    // names the file.
                    Toast.makeText(activity, getString(R.string.pdf_saved_to) + " " + filePath, Toast.LENGTH_LONG).show();
                }

                // Open the PDF after saving
                openPdf(uri);

            } finally {
                // This runs even when writePdf throws. A close error is only printed, so it can't
                // hide the write outcome.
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
            // Any failure above, a missing FileProvider or a write error included, shows its
            // message in a short toast.
            Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the views and listeners and starts the first load. That TaskRunnable thread is started
     * before the date fields are looked up.
     */
    public void initViews()
    {
        final Calendar c = Calendar.getInstance();
        walletBalanceView = findViewById(R.id.wallet_balance);
        // This placeholder stays until onCreate sets the balance from the intent.
        walletBalanceView.setText(getString(R.string.err_unable_to_fetch_bal));

        downloadCard = findViewById(R.id.cv_download);
        proceedButton = findViewById(R.id.ta_statement_btn_proceed);

        // The download card starts hidden.
        downloadCard.setVisibility(View.GONE);
        // First load, with fromDate and toDate still empty: the no-range case that writePdf labels
        // "Last 10 transactions".
        new Thread(new TaskRunnable(0,this, fromDate, toDate)).start();

        fromDatePicker = findViewById(R.id.from_date_picker);
        toDatePicker = findViewById(R.id.to_date_picker);

        ImageView imgTaStatementBack = findViewById(R.id.imgTaStatementBack);

        // This icon finishes directly and skips onBackPressed.
        imgTaStatementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle back button action
                finish();
            }
        });


        // Tapping a field goes to a dispatcher given this activity, with code 1 for From and code
        // 3 for To.
        fromDatePicker.setOnClickListener(new ActionClickListener7(1, this));
        toDatePicker.setOnClickListener(new ClickDispatcher(3, this));

        // One watcher serves both fields, so editing either one rereads both. A load starts only
        // when both parse and From is not after To.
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
                // The raw text is stored first; if the pair is rejected, fromDate and toDate keep
                // it in dd-MM-yyyy.
                fromDate = fromDatePicker.getText().toString();
                toDate = toDatePicker.getText().toString();
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls over
                // instead of failing, e.g. 32-01-yyyy parses as 01-02-yyyy.
                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                if (!fromDate.isEmpty() && !toDate.isEmpty())
                {
                    try
                    {
                        java.util.Date from = inputFormat.parse(fromDate);
                        java.util.Date to = inputFormat.parse(toDate);

                        if (from != null && to != null)
                        {
                            // Equal dates pass, which gives a one-day range.
                            if (from.after(to))
                            {
                                // afterTextChanged already runs on the main thread, so
                                // runOnUiThread runs the code-7 ActionRunnable at once, before the
                                // failure message.
                                runOnUiThread(new ActionRunnable(7, TAWalletStatements.this));
                                // From date is greater than To date

                                AppUtils.showFailure(fromDatePicker.getContext(), activity.getString(R.string.err_from_date_cant_be_great_than_to));
                            }
                            else
                            {
                                // Converted for the load, e.g. 05-03-<year> becomes <year>-03-05,
                                // while the fields keep showing dd-MM-yyyy.
                                fromDate = outputFormat.format(from);
                                toDate = outputFormat.format(to);
                                // Each accepted edit starts its own thread with the converted
                                // pair.
                                new Thread(new TaskRunnable(0,TAWalletStatements.this, fromDate, toDate)).start();
                            }
                        }
                    }
                    catch (ParseException e)
                    {
                        // fromDate and toDate keep the unparsed text here.
                        AppUtils.showFailure(fromDatePicker.getContext(), "Invalid date format. Please use dd-MM-yyyy." );
                    }
                }
            }
        };

        fromDatePicker.addTextChangedListener(textWatcher);
        toDatePicker.addTextChangedListener(textWatcher);

        // The proceed button goes to a dispatcher with code 2.
        proceedButton.setOnClickListener(new ViewActionClickListener(2, this));
    }
}
