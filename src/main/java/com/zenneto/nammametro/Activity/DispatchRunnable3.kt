package com.zenneto.nammametro.Activity

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.app.e0

import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.AppUtils
import com.payu.nfc.view.NFCActivity
import com.payu.socketverification.core.base.PayUAsyncTask
import com.payu.ui.model.utils.AnalyticsUtils

import java.util.Arrays

/**
 * Runnable that performs one of several deferred actions, selected by [type].
 */
class DispatchRunnable3(
    val owner: Any,
    val type: Int,
    val argument: Any?
) : Runnable {
    /**
     * The cast of owner and argument depends on type; passing the wrong kind for a type throws
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                val context: Context = argument as Context
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.success_dialog)
                // Only the buttons close this dialog; a tap outside it does nothing.
                dialog.setCanceledOnTouchOutside(false)
                val positiveButton = dialog.findViewById<TextView>(R.id.success_failure_btn_pos)
                val negativeButton: View = dialog.findViewById<TextView>(R.id.success_failure_btn_neg)
                val messageView = dialog.findViewById<TextView>(R.id.text_message_3)
                messageView.text = AppUtils.getClickableMessage(
                    context,
                    context.getString(R.string.topup_success_3),
                    dialog
                )
                // A transparent highlight stops a tapped link from leaving a coloured selection
                // box.
                messageView.highlightColor = context.resources.getColor(android.R.color.transparent)
                // Without LinkMovementMethod the clickable spans in the message would not react to
                // taps.
                messageView.movementMethod = LinkMovementMethod.getInstance()
                // The negative button is hidden but still gets a listener below.
                negativeButton.visibility = View.GONE
                positiveButton.text = e0.f
                dialog.show()
                positiveButton.setOnClickListener(IndexedClickListener(2, dialog))
                negativeButton.setOnClickListener(NegativeButtonListener(dialog))
            }

            1 -> {
                val player = owner as com.google.android.exoplayer2.g0
                val update = argument as com.google.android.exoplayer2.j0.d
                // The counter is reduced by the count carried in this update; the rest runs only
                // when it reaches zero.
                player.v_2 -= update.c
                val pendingOperationAcks: Int = player.v_2
                // The flag and value are stored on the player, so they survive updates that arrive
                // while the counter is above zero.
                if (update.d) {
                    player.w = update.e
                    player.x = true
                }
                if (update.f) {
                    player.y = update.g
                }
                if (pendingOperationAcks == 0) {
                    val newTimeline: com.google.android.exoplayer2.w1 = update.b.a
                    // Moving from a non-empty timeline to an empty one resets E to -1 and F to 0.
                    if (!player.D.a.q() && newTimeline.q()) {
                        player.E = -1
                        player.F = 0L
                    }
                    if (!newTimeline.q()) {
                        val timelines = Arrays.asList(*(newTimeline as com.google.android.exoplayer2.k1).j)
                        // The child timelines must match player.l one to one, because each entry
                        // of player.l takes the child at the same index.
                        com.google.android.exoplayer2.util.a.e(timelines.size == player.l.size)
                        for (i: Int in timelines.indices) {
                            (player.l[i] as com.google.android.exoplayer2.g0.a).b =
                                timelines[i] as com.google.android.exoplayer2.w1
                        }
                    }
                    // This value is passed on unchanged when no discontinuity is reported.
                    var seekPositionUs = -9223372036854775807L
                    var positionDiscontinuity = true
                    if (player.x) {
                        // The same b and d as the current state means the position did not jump.
                        if (update.b.b == player.D.b && update.b.d == player.D.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.q() && !update.b.b.a()) {
                                val playbackInfo: com.google.android.exoplayer2.g1 = update.b
                                val previousPeriod: com.google.android.exoplayer2.source.v = playbackInfo.b
                                val previousPositionUs: Long = playbackInfo.d
                                newTimeline.h(previousPeriod.a, player.k)
                                // The seek position is the offset read into player.k for the
                                // previous period plus the previous position.
                                seekPositionUs = player.k.e + previousPositionUs
                            } else {
                                seekPositionUs = update.b.d
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // Cleared on every applied update, so a later update reports a discontinuity
                    // only if it sets the flag again.
                    player.x = false
                    player.t0(
                        update.b, 1,
                        player.y, false, positionDiscontinuity, player.w, seekPositionUs, -1
                    )
                }
            }

            2 -> {
                androidx.appcompat.app.v.f(owner)
                throw NullPointerException()
            }

            3 -> {
                val listener = owner as com.google.android.exoplayer2.video.s.a
                val error: Exception = argument as Exception
                listener.b.V(error)
            }

            4 -> {
                val task = owner as com.payu.assetprovider.task.base.c
                task.a_4 = com.payu.assetprovider.task.base.c.a.FINISHED
            }

            5 -> {
                val activity: NFCActivity = owner as NFCActivity
                val card = argument as com.payu.nfc.model.a
                activity.x(
                    com.payu.nfc.e.payu_nfc_success,
                    com.payu.nfc.e.payu_nfc_reading_success_icon,
                    com.payu.nfc.h.payu_read_success_text,
                    false
                )
                val cardListener: com.google.android.exoplayer2.source.hls.q? =
                    com.google.android.gms.common.wrappers.a.d
                // With no listener stored in the static field, nothing is filled in and no
                // impression is logged.
                if (cardListener != null) {
                    val cardNumber = card.a_4
                    val expiryMonth = card.b
                    val expiryYear = card.c
                    // Only the last two digits of a four-digit year are shown
                    val yearSuffix: String = if (expiryYear != null && expiryYear.length == 4) {
                        expiryYear.substring(2, 4)
                    } else {
                        ""
                    }
                    if (cardNumber.length > 0) {
                        val numberView = (cardListener.b as com.payu.ui.view.fragments.k0).t_2
                        numberView?.setText(cardNumber)
                    }
                    // Expiry is written only when the month is non-empty and the year had exactly
                    // four characters; a two-character year leaves the field untouched.
                    if (expiryMonth.length > 0 && yearSuffix.length > 0) {
                        val expiryView = (cardListener.b as com.payu.ui.view.fragments.k0).x
                        expiryView?.setText(expiryMonth + "/" + yearSuffix)
                    }
                    // Logged whenever a listener exists, even if neither field was filled.
                    AnalyticsUtils.logNFCImpression(
                        (cardListener.b as com.payu.ui.view.fragments.k0).activity as Context,
                        "NFC Card Details Filled"
                    )
                }
            }

            else -> {
                PayUAsyncTask.a(owner as PayUAsyncTask, argument)
            }
        }
    }
}
