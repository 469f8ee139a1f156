/*
 * One class serves four callbacks on a single stored target: a top-up popup menu, ExoPlayer
 * listener events, a DRM session manager provider and a codec support check. The caller decides
 * which role applies. get and b read the target as a DrmSessionManager or a Format, invoke
 * branches on the type code, and onMenuItemClick always casts the target to TopUpScreen.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

public final class TopUpMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event,
        com.google.android.exoplayer2.drm.DrmSessionManagerProvider {
    public final int type;
    public final Object target;

    public TopUpMenuItemListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final com.google.android.exoplayer2.drm.DrmSessionManager get(com.google.android.exoplayer2.MediaItem mediaItem) {
        // Returns the same stored manager whatever media item is passed.
        return (com.google.android.exoplayer2.drm.DrmSessionManager) target;
    }

    /** Scores a codec for the format: 1 supported, 0 not, -1 when the check fails. */
    public final int b(Object codecInfo) {
        com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) target;
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo mediaCodecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) codecInfo;
        try {
            return mediaCodecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Types 1 and 2 forward the player's current error or media metadata to the listener;
        // every other type does nothing.
        switch (type) {
            case 1:
                com.google.android.exoplayer2.Player state = (com.google.android.exoplayer2.Player) target;
                com.google.android.exoplayer2.Player.Listener listener2 = (com.google.android.exoplayer2.Player.Listener) listener;
                listener2.onPlayerErrorChanged(state.getPlayerError());
                break;
            case 2:
                com.google.android.exoplayer2.Player player = (com.google.android.exoplayer2.Player) target;
                ((com.google.android.exoplayer2.Player.Listener) listener).onMediaMetadataChanged(player.getMediaMetadata());
                break;
            default:
                // No-op event
                break;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TopUpScreen topUpScreen = (TopUpScreen) target;
        
        switch (item.getItemId()) {
            case R.id.action_add_card:
                // Ignores clicks within 1000 ms of the last accepted one, measured with
                // elapsedRealtime so wall-clock changes have no effect. For example, a second tap
                // 400 ms later is dropped but still returns true.
                if (SystemClock.elapsedRealtime() - topUpScreen.lastClickTime >= 1000) {
                    topUpScreen.lastClickTime = SystemClock.elapsedRealtime();
                    long cardCount = DatabaseUtils.queryNumEntries((SQLiteDatabase) topUpScreen.database.database, "cards");
                    // Caps saved cards at five: with 0 to 4 rows in the cards table the add dialog
                    // opens, and with 5 or more the max-cards dialog is shown.
                    if (cardCount < 5) {
                        topUpScreen.showAddCardDialog();
                    } else {
                        AppUtils.showDialogOnMainThread(
                                R.drawable.failure, View.GONE, 0, topUpScreen,
                                androidx.core.app.UiTexts.maxCards, androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
                    }
                }
                break;
            case R.id.action_card_top_up_status:
                topUpScreen.startActivity(new Intent(topUpScreen, CardTopUpStatus.class));
                break;
            default:
                // Returning false reports the item as not handled by this listener.
                return false;
        }
        return true;
    }
}
