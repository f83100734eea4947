// Stand-in for the xframe library's XLoadingDialog (not served by any registry here): one
// loading dialog per context, so that hide() hides the dialog that show() showed.
package com.youth.xframe.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class XLoadingDialog extends Dialog {
    private static final Map<Context, XLoadingDialog> dialogs = new WeakHashMap<Context, XLoadingDialog>();
    private final TextView message;

    private XLoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        setCancelable(false);
    }

    public static XLoadingDialog with(Context context) {
        XLoadingDialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = new XLoadingDialog(context);
            dialogs.put(context, dialog);
        }
        return dialog;
    }

    public XLoadingDialog setMessage(String text) {
        message.setText(text);
        return this;
    }
}
