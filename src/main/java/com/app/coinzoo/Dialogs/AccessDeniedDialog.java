/*
 * Shows a non-cancelable dialog whose one button closes it and may sign the user out, depending on
 * the caller's tag. The tag "login" labels the button CLOSE. Any other non-empty tag signs out of
 * Firebase on click. The tag "main" also signs out of Google, then opens LoginActivity and
 * finishes the current activity. A null or empty tag only dismisses.
 */
package com.app.coinzoo.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

public class AccessDeniedDialog {
    public static void show(Context context, String from) {
        // The Activity is needed later to finish it after sign-out, so a non-Activity context
        // shows nothing.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(context).inflate(R.layout.access_denied_dialog, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        dialog.setCancelable(false);

        Button logoutBtn = view.findViewById(R.id.logout_button);
        // Only the label depends on "login"; the click handler below decides what the tap does.
        if (from != null && from.equals("login")) {
            logoutBtn.setText("CLOSE");
        } else {
            logoutBtn.setText("LOGOUT");
        }

        logoutBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // A null or empty tag stops here, so the tap just closes the dialog without signing
            // out.
            if (from != null && !from.isEmpty()) {
                FirebaseAuth.getInstance().signOut();
                if (from.equals("main")) {
                    // A Google sign-in client is built with the web client ID and email request so
                    // that its signOut clears the cached Google account.
                    GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(context.getString(R.string.default_web_client_id))
                            .requestEmail()
                            .build());

                    // Navigation waits until Google sign-out completes, whether it succeeded or
                    // failed.
                    googleSignInClient.signOut().addOnCompleteListener(task -> {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        activity.finish();
                    });
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
