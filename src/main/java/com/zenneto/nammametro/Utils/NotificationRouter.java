package com.zenneto.nammametro.Utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fields are typed Object because each use reads them differently: encode as a GenericGF and a
 * List of GenericGFPoly generators, apply as a List and a transport context, the notification
 * methods as an Activity and an ItemSelectionListener.
 */
public final class NotificationRouter implements com.google.android.datatransport.runtime.scheduling.persistence.j.a {
    public Object owner;
    public Object listener;


    /**
     * With 4 both fields stay null; any other value gives two empty HashMaps.
     */
    public NotificationRouter(int i) {
        if (i != 4) {
            this.owner = new HashMap();
            listener = new HashMap();
        }
    }


    public NotificationRouter(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Seeds the generator cache with the constant polynomial 1 at index 0, so a generator's list
     * index equals its degree.
     */
    public NotificationRouter(GenericGF field) {
        this.owner = field;

        this.listener = new ArrayList();
        ((List<GenericGFPoly>) this.listener).add(new GenericGFPoly(field, new int[]{1}));
    }

    /**
     * toEncode holds the data followed by ecBytes slots that are overwritten with the remainder;
     * ecBytes must be positive and below toEncode.length. Length 10 with ecBytes 4 gives 6 data
     * and 4 check coefficients.
     */
    public final void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Build and cache the generator polynomials up to the requested degree
        if (ecBytes >= ((List) this.listener).size()) {
            GenericGFPoly lastGenerator = (GenericGFPoly) ((List) this.listener).get(((List) this.listener).size() - 1);
            for (int degree = ((List) this.listener).size(); degree <= ecBytes; degree++) {
                GenericGF field = (GenericGF) this.owner;
                int[] factor = {1, field.a[degree - 1 + field.f]};
                if (!lastGenerator.a.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoefficients = lastGenerator.b;
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastGenerator.a.c;
                } else {
                    int lastLength = lastCoefficients.length;
                    // Multiplying by the degree-one factor adds one coefficient: lastLength + 1.
                    int[] product = new int[(lastLength + 2) - 1];
                    for (int i = 0; i < lastLength; i++) {
                        int coefficient = lastCoefficients[i];
                        for (int j = 0; j < 2; j++) {
                            int index = i + j;
                            // Coefficients accumulate with XOR, the addition of a binary extension
                            // field.
                            product[index] = product[index] ^ lastGenerator.a.a(coefficient, factor[j]);
                        }
                    }
                    lastGenerator = new GenericGFPoly(lastGenerator.a, product);
                }
                ((List) this.listener).add(lastGenerator);
            }
        }
        GenericGFPoly generator = (GenericGFPoly) ((List) this.listener).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GenericGF field = (GenericGF) this.owner;
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Strip leading zero coefficients
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[1];
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int infoLength = infoCoefficients.length;
        // The extra ecBytes low slots stay zero so the remainder lands there: 3 data coefficients
        // with ecBytes 2 give a length-5 array ending in two zeros.
        int[] shifted = new int[ecBytes + infoLength];
        for (int i = 0; i < infoLength; i++) {
            shifted[i] = field.a(infoCoefficients[i], 1);
        }
        GenericGFPoly info = new GenericGFPoly(field, shifted);
        if (!field.equals(generator.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] generatorCoefficients = generator.b;
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GenericGFPoly quotient = field.c;
        int generatorDegree = generatorCoefficients.length - 1;
        int leadingCoefficient = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingCoefficient == 0) {
            throw new ArithmeticException();
        }
        // Computed once because the generator's leading coefficient is the same in every division
        // step.
        int inverseLeading = field.a[(field.d - field.b[leadingCoefficient]) - 1];
        GenericGFPoly remainder = info;
        int[] remainderCoefficients;
        // Polynomial long division; the remainder holds the error correction bytes
        while (true) {
            remainderCoefficients = remainder.b;
            int remainderDegree = remainderCoefficients.length - 1;
            int[] divisorCoefficients = generator.b;
            // Stops once the remainder's degree falls below the generator's degree, ecBytes, or
            // its leading coefficient is zero.
            if (remainderDegree < divisorCoefficients.length - 1 || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainderCoefficients.length - 1 - (divisorCoefficients.length - 1);
            GenericGF infoField = info.a;
            int scale = infoField.a(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeading);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GenericGFPoly term;
            if (scale != 0) {
                int generatorLength = generator.b.length;
                // The degreeDifference trailing zeros raise the scaled generator to the
                // remainder's degree so their leading terms cancel.
                int[] scaled = new int[degreeDifference + generatorLength];
                for (int i = 0; i < generatorLength; i++) {
                    scaled[i] = generator.a.a(generator.b[i], scale);
                }
                term = new GenericGFPoly(generator.a, scaled);
            } else {
                term = generator.a.c;
            }
            GenericGF monomialField = info.a;
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GenericGFPoly monomial;
            if (scale == 0) {
                monomial = monomialField.c;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GenericGFPoly(monomialField, monomialCoefficients);
            }
            quotient = quotient.a(monomial);
            remainder = remainder.a(term);
        }
        // A remainder shorter than ecBytes is padded with leading zeros to keep the check
        // coefficients right-aligned: ecBytes 4 with a length-3 remainder writes one zero at
        // dataBytes, then the remainder from dataBytes + 1.
        int numZeroCoefficients = ecBytes - remainderCoefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(remainderCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, remainderCoefficients.length);
    }

    /**
     * Appends one entry per cursor row to the owner list, all sharing the listener context, and
     * always returns null. Columns are read by position, so the query must select them in exactly
     * this order; a null transport name aborts the read with earlier rows already added.
     */
    @Override
    public final Object apply(Object obj) {
        List events = (List) this.owner;
        com.google.android.datatransport.runtime.i transportContext = (com.google.android.datatransport.runtime.i) this.listener;
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.b defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.j.e;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            com.google.android.datatransport.runtime.a.Builder builder = new com.google.android.datatransport.runtime.a.Builder();
            builder.f = new HashMap();
            String string = cursor.getString(1);
            if (string == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.a = string;
            builder.d = cursor.getLong(2);
            builder.e = cursor.getLong(3);
            String encodingName = cursor.getString(4);
            builder.c = new com.google.android.datatransport.runtime.f(encodingName == null ? defaultEncoding : new com.google.android.datatransport.b(encodingName), cursor.getBlob(5));
            if (!cursor.isNull(6)) {
                builder.b = Integer.valueOf(cursor.getInt(6));
            }
            com.google.android.datatransport.runtime.a event = builder.b();
            events.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(id, transportContext, event));
        }
        return null;
    }

    /**
     * Messages without a type are ignored, and one whose google.message_id equals the last stored
     * id is skipped. A message with no google.message_id never matches, so it is always handled.
     */
    public void handleNotification(Bundle data) {
        try {

            if (data.getString("type") != null && !ApplicationClass.SessionManager.prefs.getString("firebase_last_notification_id", "").equals(data.getString("google.message_id"))) {
                UserPreferences sessionManager = ApplicationClass.SessionManager;
                // The id is committed synchronously before dispatch, so a message whose handling
                // then fails is still not handled again.
                sessionManager.editor.putString("firebase_last_notification_id", data.getString("google.message_id"));
                sessionManager.editor.commit();
                switch (data.getString("type")) {
                    case "url":
                        openNotificationUrl(data);
                        break;
                    case "specific_screen":
                        // A missing or non-numeric screen_name throws here and is swallowed by the
                        // catch below.
                        String screen_name = data.getString("screen_name");

                        ((ItemSelectionListener) listener).onItemSelected2(Integer.parseInt(screen_name));
                        break;
                }

            }

        } catch (Exception e) {
        }


    }

    /**
     * owner must be an Activity. urlKn is used only when the stored language is "kn"; every other
     * language, including the default "en", gets urlEn.
     */
    public void openNotificationUrl(Bundle data) {

        String urlEn = data.getString("urlEn");

        Uri webpage;
        if (ApplicationClass.SessionManager.getLocalLanguage() != null && "kn".equals(ApplicationClass.SessionManager.getLocalLanguage())) {
            String urlKn = data.getString("urlKn");
            webpage = Uri.parse(urlKn);

        } else {
            webpage = Uri.parse(urlEn);
        }

        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        ((Activity) owner).startActivity(webIntent);
    }
}
