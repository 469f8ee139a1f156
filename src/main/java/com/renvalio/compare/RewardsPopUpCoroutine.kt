/*
 * Waits one minute, then loads the image into the tile and shows the tile inside a dialog that
 * back presses and outside taps cannot close, and later takes the dialog down if it is still up.
 * If the calling coroutine is cancelled during either wait, the remaining steps do not run.
 */
package com.renvalio.compare

import android.view.View
import com.zenneto.nammametro.Networks.DialogClickListener
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ImageTileBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay

suspend fun rewardsPopUpCoroutine(binding: ImageTileBinding, imageUrl: String?, context: CHEGWebViewBottomSheetFragment) {
    delay(60000)
    Glide.with(binding.image.context).load(imageUrl).into(binding.image)
    val builder = MaterialAlertDialogBuilder(context.requireContext())
        .setView(binding.root)
        .setCancelable(false)
        .create()
    // The listener receives the dialog itself, so a tap on the image can act on this same dialog
    // instance.
    binding.image.setOnClickListener(DialogClickListener(builder, 1))
    builder.show()
    binding.container.visibility = View.VISIBLE
    // close the pop-up again after ten seconds
    delay(10000)
    // Dismisses only when the dialog is still showing, because it may already have closed during
    // the ten-second wait.
    if (builder.isShowing)
        builder.dismiss()
}
