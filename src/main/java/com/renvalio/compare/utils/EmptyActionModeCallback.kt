package com.renvalio.compare.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Refuses every text-selection action mode, so no copy or paste menu opens on the field.
 */
class EmptyActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
