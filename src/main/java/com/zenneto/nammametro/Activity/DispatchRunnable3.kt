/*
 * Runs one of several deferred actions chosen by type, each casting owner and argument to its own
 * types. The actions are a top-up success dialog, passing a player's timeline and play-when-ready
 * state to a listener, a video codec error, setting a task state to FINISHED, filling card fields
 * after an NFC read, and a call into PayUAsyncTask. The dialog and NFC branches create or change
 * views, so on Android they must run on the main thread.
 */
package com.zenneto.nammametro.Activity

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.app.UiTexts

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
    override fun run() {
        when (type) {
            0 -> {
                val context: Context = argument as Context
                // argument must be a Context that can host a dialog. The dialog has no title bar
                // and does not cancel on touches outside it.
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.success_dialog)
                dialog.setCanceledOnTouchOutside(false)
                // The layout must contain these three ids; if any lookup returns null, the !!
                // throws NullPointerException.
                val positiveButton = dialog.findViewById<TextView>(R.id.success_failure_btn_pos)!!
                val negativeButton: View = dialog.findViewById<TextView>(R.id.success_failure_btn_neg)!!
                val messageView = dialog.findViewById<TextView>(R.id.text_message_3)!!
                // The text is built by getClickableMessage from topup_success_3, with the dialog
                // passed in. LinkMovementMethod makes any clickable spans in it respond to taps,
                // and the transparent highlight hides the press color.
                messageView.text = AppUtils.getClickableMessage(
                    context,
                    context.getString(R.string.topup_success_3),
                    dialog
                )
                messageView.highlightColor = context.resources.getColor(android.R.color.transparent)
                messageView.movementMethod = LinkMovementMethod.getInstance()
                // The negative button is hidden, yet it still receives a listener below.
                negativeButton.visibility = View.GONE
                positiveButton.text = UiTexts.ok
                dialog.show()
                // The listeners are attached after show, and both refer to the same dialog
                // instance.
                positiveButton.setOnClickListener(ClickHandler(2, dialog))
                negativeButton.setOnClickListener(DialogDismissClickListener(dialog))
            }

            1 -> {
                val player = owner as com.google.android.exoplayer2.ExoPlayer
                val listener = argument as com.google.android.exoplayer2.Player.Listener
                // The playback update is applied: the listener learns the player's current
                // timeline and whether it plays when ready.
                listener.onTimelineChanged(
                    player.currentTimeline,
                    com.google.android.exoplayer2.Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
                )
                // The play-when-ready value is reported second, with the reason fixed to a user
                // request.
                listener.onPlayWhenReadyChanged(
                    player.playWhenReady,
                    com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
                )
            }

            2 -> {
                java.util.Objects.requireNonNull(owner)
                throw NullPointerException()
            }

            3 -> {
                val listener = owner as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
                val error: Exception = argument as Exception
                // The exception from argument is passed on unchanged.
                listener.videoCodecError(error)
            }

            4 -> {
                val task = owner as com.payu.assetprovider.task.base.c
                // Only the a_4 field is changed here, set to FINISHED.
                task.a_4 = com.payu.assetprovider.task.base.c.a.FINISHED
            }

            5 -> {
                val activity: NFCActivity = owner as NFCActivity
                val card = argument as com.payu.nfc.model.a
                // x is called with the success resources before any card data is read.
                activity.x(
                    com.payu.nfc.e.payu_nfc_success,
                    com.payu.nfc.e.payu_nfc_reading_success_icon,
                    com.payu.nfc.h.payu_read_success_text,
                    false
                )
                // The listener comes from a static field. If none is set, the card data is dropped
                // and no analytics event is sent.
                val cardListener: com.google.android.exoplayer2.source.hls.DelegatingCallback? =
                    com.google.android.gms.common.wrappers.ViewHelpers.cardReadListener
                if (cardListener != null) {
                    val cardNumber = card.a_4
                    val expiryMonth = card.b
                    val expiryYear = card.c
                    // Only the last two digits of a four-digit year are shown
                    val yearSuffix: String = if (expiryYear != null && expiryYear.length == 4) {
                        // For example, "1234" becomes "34"; a null year or any length other than 4
                        // gives "", which later keeps the expiry from being written.
                        expiryYear.substring(2, 4)
                    } else {
                        ""
                    }
                    if (cardNumber.length > 0) {
                        // Each field write casts delegate to k0, so any other delegate type throws
                        // ClassCastException.
                        val numberView = (cardListener.delegate as com.payu.ui.view.fragments.k0).t_2
                        numberView?.setText(cardNumber)
                    }
                    // The expiry is written only when both parts exist; for example, month "07"
                    // with suffix "34" yields "07/34".
                    if (expiryMonth.length > 0 && yearSuffix.length > 0) {
                        val expiryView = (cardListener.delegate as com.payu.ui.view.fragments.k0).x
                        expiryView?.setText(expiryMonth + "/" + yearSuffix)
                    }
                    // The impression is logged whenever a listener exists, even when neither field
                    // was filled.
                    AnalyticsUtils.logNFCImpression(
                        (cardListener.delegate as com.payu.ui.view.fragments.k0).activity as Context,
                        "NFC Card Details Filled"
                    )
                }
            }

            else -> {
                // The owner task and argument are passed to the static method a of PayUAsyncTask.
                PayUAsyncTask.a(owner as PayUAsyncTask, argument)
            }
        }
    }
}
