/*
 * Shows a non-cancellable progress dialog as soon as it is constructed.
 */
package com.cytelix.nrm.ui.main

import android.app.ProgressDialog
import android.content.Context
import com.cytelix.nrm.R

class PleaseWaitDialog (context: Context) {
    private val dialog = ProgressDialog(context)

    init {
        dialog.setMessage(context.resources.getString(R.string.please_wait))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Once the dialog is hidden, a further call does nothing.
     */
    fun dismiss() {
        if(dialog.isShowing) dialog.dismiss()
    }
}
