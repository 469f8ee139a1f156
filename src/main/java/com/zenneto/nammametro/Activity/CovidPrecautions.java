/*
 * Shows a bundled PDF on a toolbar screen, picking the Kannada or English asset from the stored
 * language preference, with the toolbar's home button acting as back.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.github.barteksc.pdfviewer.PDFView;

public class CovidPrecautions extends AppCompatActivity {

    public PDFView pdfView;

    @Override
    public final void onBackPressed() {
        // Finishes explicitly after the default back handling; this path also runs when the
        // toolbar home button is pressed.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_covid_precautions);
        Toolbar toolbar = findViewById( R.id.toolbar );
        toolbar.setTitle( androidx.core.app.UiTexts.covidPrecautionsTitle);
        setSupportActionBar( toolbar );
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's own title is set above, so the action bar's title display is turned
            // off.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        this.pdfView=findViewById( R.id.pdfView);
        // fit the page to the view width
        this.pdfView.fitToWidth();
        // enable double tap handling
        this.pdfView.enableDoubletap(true);
        // Opens at twice the default zoom.
        this.pdfView.zoomTo(2.0F);
        // Only the exact code "kn" selects the Kannada file; any other language falls back to
        // English.
        if(ApplicationClass.preferences.getLanguage().equals( "kn")){
            this.pdfView.fromAsset("kannada.pdf").load();
        }else {
            this.pdfView.fromAsset("english.pdf").load();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item except the home button goes to the default handling.
        if (item.getItemId( ) != android.R.id.home) {
            return super.onOptionsItemSelected( item );
        }
        onBackPressed( );
        return true;
    }
}
