/*
 * Wraps one titleless, non-cancelable Dialog that shows a spinner and a message, both tinted with
 * the caller's color. It is built once in the constructor; showDialog updates the text and color
 * each time it is called, and dismissDialog hides the dialog only if it is showing.
 */
package com.app.coinzoo.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.coinzoo.R;

public class ProgressDialog {
    private Context context;
    private final Dialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.card_back);
        dialog.setCancelable(false);
    }

    /**
     * loadingColor is a color int such as Color.RED, not a color resource ID.
     */
    public void showDialog(String loadingText, int loadingColor) {
        TextView progressText = dialog.findViewById(R.id.progress_text);
        progressText.setText(loadingText);
        progressText.setTextColor(loadingColor);

        ProgressBar progressBar  = dialog.findViewById(R.id.loadingDialog);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps only the spinner's shape and fills it with loadingColor, so every visible
        // pixel becomes that single color.
        drawable.setColorFilter(loadingColor , PorterDuff.Mode.SRC_IN);

        dialog.show();
    }

    public void dismissDialog() {
        // The guard makes dismissing a dialog that was never shown, or is already hidden, a no-op.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
