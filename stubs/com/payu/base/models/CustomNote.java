/* Stand-in for the payment gateway SDK's custom note (billing SDK, not served): a note shown for some payment types (all when the list is null). */
package com.payu.base.models;

import java.util.ArrayList;

public class CustomNote {
    private String custom_note;
    private ArrayList<PaymentType> custom_note_category;

    public CustomNote(String customNote, ArrayList<PaymentType> customNoteCategory) {
        this.custom_note = customNote;
        this.custom_note_category = customNoteCategory;
    }

    public void setCustom_note(String customNote) {
        this.custom_note = customNote;
    }

    public void setCustom_note_category(ArrayList<PaymentType> customNoteCategory) {
        this.custom_note_category = customNoteCategory;
    }
}
