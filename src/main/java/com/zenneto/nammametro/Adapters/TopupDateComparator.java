/*
 * Orders Topup objects by getRechargeReqOn in descending order, because the second argument is
 * compared against the first. Arguments that are not Topup throw ClassCastException.
 */
package com.zenneto.nammametro.Adapters;

import com.zenneto.nammametro.Models.Topup;

import java.util.Comparator;

public class TopupDateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Topup topup1 = (Topup) o1;
        Topup topup2 = (Topup) o2;

        return topup2.getRechargeReqOn().compareTo(topup1.getRechargeReqOn());
    }
}
