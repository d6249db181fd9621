/*
 * A plain Dialog that only applies the dialogNull style when it is created.
 */
package com.torrozo.kaixin.ui.zjy;

import android.app.Dialog;
import android.content.Context;

import com.torrozo.kaixin.R;

public class MyNullDialog extends Dialog {
    public MyNullDialog(Context context) {
        super(context, R.style.dialogNull);
    }

}
