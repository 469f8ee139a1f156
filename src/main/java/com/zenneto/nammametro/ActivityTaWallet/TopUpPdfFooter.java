package com.zenneto.nammametro.ActivityTaWallet;

import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Draws a footer: a rule at the page bottom + 50, then the text lines, then a centred page number.
 */
public final class TopUpPdfFooter extends PdfPageEventHelper {
    /**
     * Each \n starts a new line. The three lines are drawn at the page bottom + 40, + 30 and + 20.
     */
    public String footerText = "Example Systems Pvt.Ltd.\nCustomer Care Number: " + AppConfig.taCustomerSupportNum + "\nEmail: care@examplesystems.example";

    @Override
    public final void onEndPage(PdfWriter writer, Document document) {
        try {
            Rectangle rect = document.getPageSize();
            PdfContentByte cb = writer.getDirectContent();

            // Draw line above footer
            cb.moveTo(rect.getLeft() + 20, rect.getBottom() + 50);
            cb.lineTo(rect.getRight() - 20, rect.getBottom() + 50);
            cb.stroke();

            Font footerFont = new Font(Font.FontFamily.HELVETICA, 8.0f, 0, null);
            String[] lines = footerText.split("\n");
            float y = rect.getBottom() + 40;
            for (String line : lines) {
                ColumnText.showTextAligned(cb, 0, new Phrase(line, footerFont), rect.getLeft() + 20, y, 0);
                // Lines are 10 units apart, matching the 8-point font.
                y -= 10;
            }

            // Draw page number on second line
            String pageText = "Page No. " + writer.getPageNumber();
            // An x position despite the name: the midpoint of the two x values, so 36 and 559 give
            // 297.5. The page number shares the height of the second footer line.
            float pageTextWidth = (rect.getLeft() + rect.getRight()) / 2;
            ColumnText.showTextAligned(cb, 1, new Phrase(pageText, footerFont), pageTextWidth, rect.getBottom() + 30, 0);
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }
}
