/* Stand-in for the payment gateway SDK's smart card status words (billing SDK, not served): the members its callers use. */
package com.payu.nfc.enums;

public enum StatusWord {
    SW_9000(0x90, 0x00),
    SW_61(0x61),
    SW_6C(0x6C),
    SW_6282(0x62, 0x82),
    SW_6700(0x67, 0x00),
    SW_6982(0x69, 0x82),
    SW_6985(0x69, 0x85),
    SW_6A81(0x6A, 0x81),
    SW_6A82(0x6A, 0x82),
    SW_6A83(0x6A, 0x83),
    SW_6A86(0x6A, 0x86),
    SW_6D00(0x6D, 0x00),
    SW_6E00(0x6E, 0x00);

    /** The status bytes; one byte when only the first one is fixed. */
    public final byte[] bytes;

    StatusWord(int sw1) {
        this.bytes = new byte[]{(byte) sw1};
    }

    StatusWord(int sw1, int sw2) {
        this.bytes = new byte[]{(byte) sw1, (byte) sw2};
    }
}
