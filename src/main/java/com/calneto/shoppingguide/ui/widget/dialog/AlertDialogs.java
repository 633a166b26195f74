/*
 * Holds a builder subclass that behaves as AlertDialog.Builder for the given context.
 */
package com.calneto.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框
 */
public class AlertDialogs {

    public static class AlertDialogBuilder extends AlertDialog.Builder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
