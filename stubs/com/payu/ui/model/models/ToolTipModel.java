/* Stand-in for the payment gateway SDK's tooltip text model (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.models;

public class ToolTipModel {
    public final String title;
    public final String content;
    public final Integer image;

    public ToolTipModel(String title, String content, Integer image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }
}
