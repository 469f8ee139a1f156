/*
 * Acts as one of three callbacks, depending on which interface method is called: a ticket-row
 * click, an analytics listener event or a payu result map. Each path reads first, second and kind
 * in its own way. Every path casts the untyped fields, so the constructor arguments must match the
 * path that will be used.
 */
package com.zenneto.nammametro.Adapters;

import com.zenneto.nammametro.Fragments.DispatchCallback;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Models.UnifiedTicketModel;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;

public final class CallbackHandler implements ActiveTicketsAdapter2.OnTicketClickListener, ListenerSet.Event, com.payu.india.Interfaces.c {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * first must be a payu Tasks.y and second a Model.j. The received map is handed on first; then
     * task.b is updated from the request and passed on in a one-element array.
     */
    @Override
    public final void a(HashMap hashMap) {
        com.payu.india.Tasks.y task = (com.payu.india.Tasks.y) this.first;
        com.payu.india.Model.j request = (com.payu.india.Model.j) this.second;
        task.getClass();
        com.payu.india.Payu.f.d().f(task.a, hashMap);
        task.b.d(request.d());
        new com.payu.india.Tasks.q().b(new com.payu.india.Model.l0[]{task.b});
    }

    /**
     * first is the UnifiedTicketAdapter and second is the row's UnifiedTicketModel; the
     * TicketModel argument is ignored.
     */
    @Override
    public final void onTicketClick(TicketModel ticketModel) {
        ((DispatchCallback) ((UnifiedTicketAdapter) this.first).listener).openTicket((UnifiedTicketModel) this.second);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
                break;
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
                break;
        }
    }
}
