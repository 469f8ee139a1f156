/*
 * Orders QuickPayItem objects by their priority strings parsed as ints. A null or non-numeric
 * priority throws NumberFormatException during sorting.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.india.Model.QuickPay.QuickPayItem;

import java.util.Comparator;

public final class QuickPayComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.n(Integer.parseInt(((QuickPayItem) o1).priority), Integer.parseInt(((QuickPayItem) o2).priority));
    }
}
