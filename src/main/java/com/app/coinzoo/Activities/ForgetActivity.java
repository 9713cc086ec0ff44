/*
 * Sends a Firebase Auth password reset email to the address typed into the form, then returns to
 * LoginActivity once the request succeeds. A progress dialog covers the wait, and a failure keeps
 * the user on this screen with a toast; a separate link goes back to the login screen without
 * sending anything.
 */
package com.app.coinzoo.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityForgetBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class ForgetActivity extends AppCompatActivity {
    ActivityForgetBinding binding;
    FirebaseAuth auth;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        binding = ActivityForgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        auth = FirebaseAuth.getInstance();
        dialog = new ProgressDialog(this);

        dialog.setTitle("Please Wait");
        dialog.setMessage("Getting Details...");

        binding.btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is used as typed, so only a completely empty field is stopped here.
                String email = binding.edtForgetEmail.getText().toString();
                if(email.isEmpty()){
                    binding.edtForgetEmail.setError("Enter Email");
                    return;
                }else {
                    dialog.show();
                    // Both branches of the listener dismiss the progress dialog shown just above.
                    auth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()){
                                dialog.dismiss();
                                Toast.makeText(ForgetActivity.this, "We have send reset link, Please check your email inbox!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen, so Back from the login screen
                                // does not return here.
                                finish();
                            }
                            else
                            {
                                dialog.dismiss();
                                // Every failed task, whatever its cause, shows this same message.
                                Toast.makeText(ForgetActivity.this, "Please Enter Correct Email Address", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });


        binding.BacktoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same move to the login screen as after a successful send, also closing this one.
                Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
