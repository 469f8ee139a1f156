/*
 * Callback that receives the int id of a selected item.
 */
package com.zenneto.nammametro.Interfaces;

public interface ItemSelectionListener {
    void onItemSelected2(int itemId);
}
