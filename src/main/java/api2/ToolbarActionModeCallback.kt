package api2

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * The text action mode of the rich editor: it never starts, so no cut/copy/paste toolbar appears
 * over the editor (its own toolbar does the formatting).
 */
class ToolbarActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
