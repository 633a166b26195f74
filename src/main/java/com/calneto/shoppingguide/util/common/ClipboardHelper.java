/*
 * Reads the first clipboard item as text through the application context's ClipboardManager, and
 * returns null when there is nothing usable.
 */
package com.calneto.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.calneto.shoppingguide.ShoppingGuideApp;

/**
 * 剪贴板 -- 取第一条文字，没有时为 null
 */
public class ClipboardHelper {
    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Covers three cases that have no text: an empty clipboard, a clip with no items, and a
        // first item that holds no text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
