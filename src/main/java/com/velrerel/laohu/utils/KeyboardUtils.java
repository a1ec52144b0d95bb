/*
 * Hides the soft keyboard through the input method service found via the given Context, using the
 * EditText's window token; flag 0 sets no extra hide condition.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard (EditText view, Context context)
    {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
