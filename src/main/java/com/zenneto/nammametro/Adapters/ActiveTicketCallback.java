/*
 * Turns a pass-row click in UnifiedTicketAdapter into a call on that adapter's listener. holder
 * must be the adapter and ticket must be that row's UnifiedTicketModel.
 */
package com.zenneto.nammametro.Adapters;

import com.zenneto.nammametro.Fragments.DispatchCallback;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.UnifiedTicketModel;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ActiveTicketCallback implements ActiveTicketsAdapter.PassClickListener, ListenerSet.Event {
    public final Object holder;
    public final Object ticket;

    public ActiveTicketCallback(Object holder, Object ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    /**
     * The clicked PassTicketModel is ignored; the whole unified ticket is opened through the
     * adapter's listener, cast back to DispatchCallback.
     */
    @Override
    public final void onPassClick(PassTicketModel passTicketModel) {
        ((DispatchCallback) ((UnifiedTicketAdapter) this.holder).listener).openTicket((UnifiedTicketModel) this.ticket);
    }

    /**
     * Only casts the argument and calls getClass, so a null argument, or one that is not an
     * AnalyticsListener, throws; nothing else happens.
     */
    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }
}
