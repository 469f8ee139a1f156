/*
 * Builds an AlertDialog around a layout holding a Lottie loading animation. Because
 * dialogBuilder's initializer reads contentView, the lazy layout inflates during construction,
 * before init sets "loading.json" as the animation. createDialog makes a new dialog from the same
 * builder on each call and keeps the latest in dialog.
 */
package com.renvalio.compare

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LoadingDialog(context: Context) {

    private val contentView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.cheg_dialog_loading_animation, null)
    }

    private val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context).setView(contentView)
    var dialog: androidx.appcompat.app.AlertDialog? = null

    fun createDialog(): androidx.appcompat.app.AlertDialog? {
        dialog = dialogBuilder.create()
        // The transparent background leaves only the layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    init {
        contentView.findViewById<LottieAnimationView>(ViewIds.animationView)?.apply {
            setAnimation("loading.json")
        }
    }
}
