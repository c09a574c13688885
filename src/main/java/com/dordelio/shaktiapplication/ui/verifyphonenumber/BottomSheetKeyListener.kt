package com.dordelio.shaktiapplication.ui.verifyphonenumber

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Keeps the consent sheet up when back is pressed: it closes only through its own buttons.
 */
class BottomSheetKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
