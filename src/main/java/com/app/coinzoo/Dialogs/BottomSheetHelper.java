/*
 * Shows a non-cancelable bottom sheet with a Lottie animation, a title, an info text and one
 * button that only dismisses it, with all content passed in by the caller. The window and the
 * Material sheet container are both made transparent and padded, so the inflated layout's own
 * background appears as a card inset from the screen edges.
 */
package com.app.coinzoo.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetHelper {
    public static void showBottomSheet(Context context, int lottieResource, String title, String info, String buttonText) {
        // Returns without showing anything when the context is not an Activity or is finishing, so
        // no dialog window is attached to an activity that is going away.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_coin_conversion_popup, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogSlideUp);
        bottomSheetDialog.setContentView(view);
        // Back presses and outside taps are ignored, so the button is the only way to dismiss.
        bottomSheetDialog.setCancelable(false);

        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The Material container around the content has its own background, so clearing only the
        // window background would still leave it visible.
        View bottomSheetInternal = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT);
            // Converts 20dp to pixels and truncates. For example, density 3.0 gives 60 px, and
            // density 1.33 gives 26.6, which becomes 26 px.
            int px = (int) (view.getResources().getDisplayMetrics().density * 20);
            bottomSheetInternal.setPadding(px, 0, px, px);
        }

        LottieAnimationView lottieView = view.findViewById(R.id.lottieView);
        TextView titleView = view.findViewById(R.id.title);
        TextView infoView = view.findViewById(R.id.info);
        Button button = view.findViewById(R.id.btnGotIt);

        // lottieResource is a raw resource ID for the animation file, not a layout or drawable ID.
        lottieView.setAnimation(lottieResource);
        titleView.setText(title);
        infoView.setText(info);
        button.setText(buttonText);

        button.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }
}
