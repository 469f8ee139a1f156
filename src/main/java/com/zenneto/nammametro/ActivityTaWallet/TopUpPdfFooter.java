package com.zenneto.nammametro.ActivityTaWallet;

import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.itextpdf.text.h0;
import com.itextpdf.text.i0;
import com.itextpdf.text.o;
import com.itextpdf.text.pdf.j2;
import com.itextpdf.text.pdf.o0;
import com.itextpdf.text.pdf.z2;

/**
 * Draws a footer: a rule at rect.b + 50, then the text lines, then a centred page number.
 */
public final class TopUpPdfFooter extends j2 {
    /**
     * Each \n starts a new line. The three lines are drawn at rect.b + 40, + 30 and + 20.
     */
    public String footerText = "Example Systems Pvt.Ltd.\nCustomer Care Number: " + AppConfig.taCustomerSupportNum + "\nEmail: care@examplesystems.example";

    @Override
    public final void c(z2 writer, com.itextpdf.text.k document) {
        try {
            i0 rect = document.d;
            o0 cb = writer.y();

            // Draw line above footer
            cb.S(rect.a_4 + 20, rect.b + 50);
            cb.P(rect.c - 20, rect.b + 50);
            cb.N0();

            o footerFont = new o(o.b.HELVETICA, 8.0f, 0, null);
            String[] lines = footerText.split("\n");
            float y = rect.b + 40;
            for (String line : lines) {
                com.itextpdf.text.pdf.k.p(cb, 0, new h0(line, footerFont, 0), rect.a_4 + 20, y);
                // Lines are 10 units apart, matching the 8-point font.
                y -= 10;
            }

            // Draw page number on second line
            String pageText = "Page No. " + writer.c.i;
            // An x position despite the name: the midpoint of the two x values, so 36 and 559 give
            // 297.5. The page number shares the height of the second footer line.
            float pageTextWidth = (rect.a_4 + rect.c) / 2;
            com.itextpdf.text.pdf.k.p(cb, 1, new h0(pageText, footerFont, 0), pageTextWidth, rect.b + 30);
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }
}
