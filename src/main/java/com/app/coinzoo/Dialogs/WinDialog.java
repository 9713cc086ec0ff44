/*
 * Wraps the claim-reward popup binding in a title-less, non-cancelable Dialog. showDialog fills
 * its text and click action and shows it, and dismissDialog closes it.
 */
package com.app.coinzoo.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.app.coinzoo.databinding.ClaimRewardPopupBinding;

/**
 * Reward popup: a title, the coins won and one button whose action the caller gives.
 */
public class WinDialog {
    private final Dialog dialog;
    private final ClaimRewardPopupBinding binding;

    public WinDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ClaimRewardPopupBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps don't close it, so it closes only through dismissDialog or
        // a direct dismiss.
        dialog.setCancelable(false);
    }

    public void showDialog(int coins, String title, View.OnClickListener listener) {
        binding.tvClaimTitle.setText(title);
        binding.tvClaimCoins.setText(coins + " Coins");
        binding.btnClaimReward.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Does nothing when the dialog isn't showing, so a second call is harmless.
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
