/*
 * Orders TopUpTransaction objects latest date first by comparing the second argument's date with
 * the first's.
 */
package com.zenneto.nammametro.Adapters;

import com.zenneto.nammametro.ActivityTaWallet.TopUpTransaction;

import java.util.Comparator;

public final class WalletTransactionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((TopUpTransaction) o2).date.compareTo(((TopUpTransaction) o1).date);
    }
}
