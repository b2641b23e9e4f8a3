/*
 * A small stand-in for XUI's DialogLoader, written from this app's callers.
 */
package com.xuexiang.xui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the app's dialogs.
 */
public final class DialogLoader {
    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a dialog with title and content and two buttons: yesText runs yesListener,
     * noText runs noListener. Returns the shown dialog.
     */
    public AlertDialog showConfirmDialog(Context context, String title, String content,
                                         String yesText, DialogInterface.OnClickListener yesListener,
                                         String noText, DialogInterface.OnClickListener noListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(yesText, yesListener)
                .setNegativeButton(noText, noListener)
                .create();
        dialog.show();
        return dialog;
    }
}
