package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppStrings;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.github.barteksc.pdfviewer.PDFView;

public class CovidPrecautions extends AppCompatActivity {

    public PDFView pdfView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_covid_precautions);
        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
        toolbar.setTitle( AppStrings.covidPrecautionsTitle);
        setSupportActionBar( toolbar );
        if (getSupportActionBar() != null) {
            getSupportActionBar().r(true);
            getSupportActionBar().o(true);
            getSupportActionBar().q( );
        }
        this.pdfView=findViewById( R.id.pdfView);
        // fit the page to the view width
        if (this.pdfView.D != PDFView.State.SHOWN) {
            Log.e("PDFView", "Cannot fit, document not rendered yet");
        } else {
            this.pdfView.B = this.pdfView.getWidth() / this.pdfView.o;
            this.pdfView.setPositionOffset(0.0F);
        }
        // enable double tap handling
        com.github.barteksc.pdfviewer.d touchHandler = this.pdfView.g;
        touchHandler.c.setOnDoubleTapListener(touchHandler);
        this.pdfView.B = 2.0F;
        if(ApplicationClass.preferences.getLanguage().equals( "kn")){
            this.pdfView.new a(new com.github.barteksc.pdfviewer.source.a("kannada.pdf")).a();
        }else {
            this.pdfView.new a(new com.github.barteksc.pdfviewer.source.a("english.pdf")).a();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId( ) != android.R.id.home) {
            return super.onOptionsItemSelected( item );
        }
        onBackPressed( );
        return true;
    }
}
