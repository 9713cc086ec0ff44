/*
 * Keeps at most one SweetAlertDialog on screen for a context. Each show method first dismisses any
 * showing dialog, then builds a new non-cancelable one whose confirm button closes it with
 * animation. alertType takes one of SweetAlertDialog's type constants, such as ERROR_TYPE.
 */
package com.app.coinzoo.Dialogs;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetDialog {

    private Context context;
    /**
     * This field is null until the first show and is reset to null by dismissDialog. After a
     * confirm tap it still holds the closed dialog, which dismissDialog skips once that dialog is
     * no longer showing.
     */
    private SweetAlertDialog sweetAlertDialog;

    public SweetDialog(Context context) {
        this.context = context;
    }

    /**
     * Show dialog with custom title and icon.
     */
    public void showDialog(String title, int alertType) {
        dismissDialog(); // Dismiss existing dialog if any

        sweetAlertDialog = new SweetAlertDialog(context, alertType);
        sweetAlertDialog.setTitleText(title);
        // The back button cannot close this dialog; only the confirm tap or dismissDialog can.
        sweetAlertDialog.setCancelable(false);

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The parameter shadows the field and is the clicked dialog, so this closes that
                // instance and leaves the field unchanged.
                sweetAlertDialog.dismissWithAnimation();
            }
        });

        sweetAlertDialog.show();
    }

    /**
     * Show dialog with custom title, additional content (context text), and icon.
     */
    public void showDialogWithContext(String title, String contentText, int alertType) {
        dismissDialog(); // Dismiss existing dialog if any

        sweetAlertDialog = new SweetAlertDialog(context, alertType);
        sweetAlertDialog.setTitleText(title);
        // Adding body text below the title is the only difference from showDialog.
        sweetAlertDialog.setContentText(contentText);
        sweetAlertDialog.setCancelable(false);

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });

        sweetAlertDialog.show();
    }

    /**
     * Dismiss the SweetAlert dialog.
     */
    public void dismissDialog() {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismissWithAnimation();
            sweetAlertDialog = null;
        }
    }
}
