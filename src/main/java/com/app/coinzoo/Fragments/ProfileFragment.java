/*
 * Fills the profile header from the user document, lists five fixed links whose clicks ListAdapter
 * maps by position, and signs out when logout is tapped. Logout signs out of Firebase first, then
 * out of Google sign-in. Only when the Google call completes does it start LoginActivity and
 * finish the hosting activity.
 */
package com.app.coinzoo.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Adapters.ListAdapter;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Models.ListModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.Constants;
import com.app.coinzoo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile tab: photo, name and e-mail, the links list and logout.
 */
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        CircleImageView profileImage = view.findViewById(R.id.profileimage);
        TextView profileName = view.findViewById(R.id.profilename);
        TextView profileEmail = view.findViewById(R.id.profileEmail);

        // The manager is created just for this read, and the callback fills name, e-mail and photo
        // only if the document was read and exists.
        new FirestoreDataManager().fetchCollectionData(Constants.USERS, task -> {
            // Drops a reply that comes after the fragment is detached.
            if (!isAdded()) return;
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel user = task.getResult().toObject(UserModel.class);
                profileName.setText(user.getName());
                profileEmail.setText(user.getEmail());
                Glide.with(this).load(user.getProfile()).placeholder(R.drawable.profile).into(profileImage);
            }
        });

        // Order matters: ListAdapter opens terms, privacy, rating, redeem and refer by position.
        ArrayList<ListModel> list = new ArrayList<>();
        list.add(new ListModel("Terms & Conditions", R.drawable.terms));
        list.add(new ListModel("Privacy Policy", R.drawable.privacy));
        list.add(new ListModel("Rate Us", R.drawable.rate));
        list.add(new ListModel("Redeem Coins", R.drawable.redeem_btn));
        list.add(new ListModel("Refer & Earn", R.drawable.refer));
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvList.setAdapter(new ListAdapter(requireContext(), list));

        view.findViewById(R.id.logout).setOnClickListener(v -> logout());
        return view;
    }

    private void logout() {
        // The activity is captured here because the completion callback may run after the fragment
        // is detached, where requireActivity would throw.
        Activity activity = requireActivity();
        FirebaseAuth.getInstance().signOut();
        // Google sign-out is separate from Firebase sign-out; without it the Google account stays
        // signed in with the app on the device.
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build());
        // addOnCompleteListener runs whether or not Google sign-out succeeded, so the user reaches
        // the login screen either way; finish removes the current activity from the back stack.
        googleSignInClient.signOut().addOnCompleteListener(task -> {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        });
    }
}
