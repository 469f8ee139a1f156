/*
 * Wraps either a ticket or a pass so both can share one list; type tells which public field is
 * set, and the other stays null.
 */
package com.zenneto.nammametro.Models;

public class UnifiedTicketModel {
    public static final int TYPE_QR = 0;
    public static final int TYPE_PASS = 1;

    public int type;

    public TicketModel qrTicket;
    public PassTicketModel passTicket;

    public UnifiedTicketModel(TicketModel qrTicket) {
        this.type = TYPE_QR;
        this.qrTicket = qrTicket;
    }

    public UnifiedTicketModel(PassTicketModel passTicket) {
        this.type = TYPE_PASS;
        this.passTicket = passTicket;
    }
}
