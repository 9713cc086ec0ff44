/*
 * Shows the current user's redeem requests for one status. newInstance stores the status in the
 * arguments and onCreateView reads it back, then queries Firestore for matching requests. It fills
 * a list shared with RequestAdapter and shows either that list or the no-data layout.
 */
package com.app.coinzoo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Adapters.RequestAdapter;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Models.PaymentRequestModel;
import com.app.coinzoo.Others.Constants;
import com.app.coinzoo.R;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

/**
 * One page of the payment history: the user's redeem requests with one status ("false" pending,
 * "true" success, "reject" rejected).
 */
public class PaymentListFragment extends Fragment {
    /**
     * Kept across view recreations and shared with the adapter, so it is cleared before each
     * refill to avoid duplicate rows.
     */
    private final ArrayList<PaymentRequestModel> list = new ArrayList<>();

    /**
     * Passing the status through arguments lets it survive the system recreating the fragment.
     */
    public static PaymentListFragment newInstance(String status) {
        PaymentListFragment fragment = new PaymentListFragment();
        Bundle args = new Bundle();
        args.putString(Constants.ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_list, container, false);
        // requireArguments throws if the fragment was built without newInstance.
        String status = requireArguments().getString(Constants.ARG_STATUS);
        View noDataLayout = view.findViewById(R.id.noDataLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RequestAdapter adapter = new RequestAdapter(requireContext(), list);
        recyclerView.setAdapter(adapter);

        FirestoreDataManager firestoreDataManager = new FirestoreDataManager();
        // Path redeem/{uid}/request, keeping only documents whose status string equals the one
        // passed in.
        firestoreDataManager.db.collection(Constants.REDEEM)
                .document(firestoreDataManager.getCurrentUserId())
                .collection(Constants.REQUEST)
                .whereEqualTo("status", status)
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (!isAdded()) return;
                    list.clear();
                    for (DocumentSnapshot doc : snapshot.getDocuments()) {
                        list.add(doc.toObject(PaymentRequestModel.class));
                    }
                    // A full refresh, since every row may have changed.
                    adapter.notifyDataSetChanged();
                    // Only a successful read switches these views; on failure both keep their
                    // layout state.
                    noDataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                });
        return view;
    }
}
