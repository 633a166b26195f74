/*
 * Hides the soft keyboard for the window the given view belongs to.
 */
package com.calneto.shoppingguide.util.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtils {
    public static void hideKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the view's window, so the view must be attached to one. The flags are
        // passed to the input method manager unchanged.
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
