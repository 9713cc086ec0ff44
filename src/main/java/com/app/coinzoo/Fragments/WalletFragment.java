/*
 * Shows the coin balance and the coin history. onCreateView wires the views and the redeem button,
 * then starts two independent Firestore reads: one for the coins in the user document and one for
 * the user's history subcollection. Their callbacks fill views held in fields. Either reply may
 * come first, and both are dropped once the fragment is detached.
 */
package com.app.coinzoo.Fragments;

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

import com.app.coinzoo.Activities.RedeemCoinsActivity;
import com.app.coinzoo.Adapters.CoinsHistoryAdapter;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.Constants;
import com.app.coinzoo.R;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

/**
 * Wallet tab: the coin balance and the user's coin history.
 */
public class WalletFragment extends Fragment {
    private FirestoreDataManager firestoreDataManager;
    /**
     * Shared with the adapter and kept across view recreations, so loadHistory clears it before
     * refilling.
     */
    private final ArrayList<CoinsHistoryModel> list = new ArrayList<>();
    private CoinsHistoryAdapter adapter;
    /**
     * These views are fields because the asynchronous callbacks fill them after onCreateView has
     * returned.
     */
    private TextView bal;
    private RecyclerView historyRecy;
    private View noDataLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        firestoreDataManager = new FirestoreDataManager();
        bal = view.findViewById(R.id.bal);
        noDataLayout = view.findViewById(R.id.noDataLayout);
        historyRecy = view.findViewById(R.id.historyRecy);
        historyRecy.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new CoinsHistoryAdapter(requireContext(), list);
        historyRecy.setAdapter(adapter);

        // Redeeming happens in its own activity; the balance here is read once for each new view.
        view.findViewById(R.id.redeemBtn).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), RedeemCoinsActivity.class)));

        // Neither read waits for the other, so the balance and the list may appear in either
        // order.
        loadBalance();
        loadHistory();
        return view;
    }

    private void loadBalance() {
        firestoreDataManager.fetchCollectionData(Constants.USERS, task -> {
            if (!isAdded()) return;
            // On a failed read or a missing document the balance keeps its layout text.
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel user = task.getResult().toObject(UserModel.class);
                bal.setText(String.valueOf(user.getCoins()));
            }
        });
    }

    private void loadHistory() {
        // Reads every history entry of the current user, in the order Firestore returns them, with
        // no sort applied.
        firestoreDataManager.db.collection(Constants.COINS_HISTORY)
                .document(firestoreDataManager.getCurrentUserId())
                .collection(Constants.COLLECTION_HISTORY)
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (!isAdded()) return;
                    list.clear();
                    for (DocumentSnapshot doc : snapshot.getDocuments()) {
                        list.add(doc.toObject(CoinsHistoryModel.class));
                    }
                    adapter.notifyDataSetChanged();
                    // Only a successful read switches between the empty-state layout and the list.
                    noDataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    historyRecy.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                });
    }
}
