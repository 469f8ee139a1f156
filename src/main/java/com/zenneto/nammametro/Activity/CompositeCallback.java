package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.bd;
import com.renvalio.compare.l4;
import com.renvalio.compare.xd;
import com.renvalio.compare.zd;

// Shared callback for activity results, scroll changes and player events; the type selects the target.
public final class CompositeCallback implements androidx.activity.result.b, NestedScrollView.c, com.google.android.exoplayer2.util.o.a {
    public final int type;
    public final Object target;

    public CompositeCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        // This is the activity-result path. Type 0 serves the pass purchase screen, and every
        // other type serves the bd fragment.
        switch (type) {
            case 0:
                final QrPassPurchaseActivity purchaseActivity = (QrPassPurchaseActivity) target;
                final androidx.activity.result.a result = (androidx.activity.result.a) obj;
                int i = QrPassPurchaseActivity.DEFAULT_STATE;
                purchaseActivity.getClass();
                // Payment starts only on RESULT_OK with a PAYMENT_MODE extra exactly equal to
                // "payU" or "nammaWallet", compared case-sensitively. A missing intent, a missing
                // extra or any other mode returns without effect.
                if (result.a_4 == Activity.RESULT_OK) {
                    Intent intent = result.b;
                    if (intent != null) {
                        String mode = intent.getStringExtra("PAYMENT_MODE");
                        if ("payU".equals(mode)) {
                            // The stored mode is the same literal that matched, so later checks
                            // against these strings stay consistent.
                            purchaseActivity.paymentMode = "payU";
                            purchaseActivity.startPayment();
                            return;
                        } else if ("nammaWallet".equals(mode)) {
                            purchaseActivity.paymentMode = "nammaWallet";
                            purchaseActivity.startPayment();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                final bd profileFragment = (bd) target;
                final androidx.activity.result.a result1 = (androidx.activity.result.a) obj;
                int j = bd.C;
                Intent intent = result1.b;
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        // Bundle.getInt returns 0 when the key is absent, so a missing
                        // request_code never equals 100 and is ignored.
                        final int requestCode = extras.getInt("request_code");
                        if (result1.a_4 == Activity.RESULT_OK && requestCode == 100) {
                            zd viewModel = profileFragment.v;
                            if (viewModel == null) {
                                viewModel = null;
                            }
                            viewModel.getClass();
                            // b() is called once the launch call returns, without waiting for xd
                            // to finish.
                            androidx.core.util.g.m(ViewModelKt.getViewModelScope(viewModel),
                                    viewModel.l_2.plus(kotlinx.coroutines.l0.b_3), new xd(viewModel, null), 2);
                            viewModel.b();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }


    /**
     * The target must be an l4 here whatever the type. Every scroll change calls q(), whatever the
     * offsets.
     */
    @Override
    public final void b(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        l4 searchFragment = (l4) target;
        int i5 = l4.N;
        searchFragment.q();
    }

    /**
     * The target must be a k here. Each notified listener receives that same selection through a0.
     */
    @Override
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.trackselection.k selection = (com.google.android.exoplayer2.trackselection.k) target;
        com.google.android.exoplayer2.i1.b listener = (com.google.android.exoplayer2.i1.b) obj;
        int i = com.google.android.exoplayer2.g0.G;
        listener.a0(selection);
    }
}
