/*
 * Stand-in for android-pdf-viewer's PDFView (the library is not served): a view that takes a PDF
 * from the app's assets and keeps the zoom and double-tap settings the app sets; it does not render
 * pages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.InputStream;

public class PDFView extends FrameLayout {

    public enum State { DEFAULT, LOADED, SHOWN, ERROR }

    public State state = State.DEFAULT;
    public String assetName;
    public float zoom = 1f;
    public float positionOffset;
    public boolean doubletapEnabled = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the document from assets when load() is called on the result. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /** Fits the page width; only a shown document can be fitted. */
    public void fitToWidth() {
        if (state != State.SHOWN) {
            Log.e("PDFView", "Cannot fit, document not rendered yet");
            return;
        }
        zoomTo(1f);
        setPositionOffset(0f);
    }

    public void zoomTo(float zoom) {
        this.zoom = zoom;
    }

    public void setPositionOffset(float progress) {
        this.positionOffset = progress;
    }

    public void enableDoubletap(boolean enable) {
        this.doubletapEnabled = enable;
    }

    public final class Configurator {
        private final String asset;

        Configurator(String asset) {
            this.asset = asset;
        }

        public void load() {
            assetName = asset;
            try (InputStream in = getContext().getAssets().open(asset)) {
                state = in.read() == '%' ? State.SHOWN : State.ERROR;
            } catch (Exception e) {
                state = State.ERROR;
            }
        }
    }
}
