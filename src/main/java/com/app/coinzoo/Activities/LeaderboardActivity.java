/*
 * Builds a leaderboard that ranks users by the rupee value of their approved redemptions.
 * loadLeaderboard reads every document in any collection named "request" straight from the server,
 * keeps those whose status is true, converts each coin amount to rupees with a fixed table per
 * payment method and sums the results per user id taken from the document path. fetchUserDetails
 * then loads those users' names and images, sorts them by total and keeps the top thirteen;
 * updateUI places the first three on the podium views and the rest in the list. The header coin
 * count is loaded separately by loadData.
 */
package com.app.coinzoo.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.coinzoo.Adapters.LeaderboardAdapter;
import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Models.LeaderboardModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.Source;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private LeaderboardAdapter adapter;
    /**
     * Shared with the adapter; updateUI clears and refills this same instance and then notifies
     * the adapter.
     */
    private ArrayList<LeaderboardModel> leaderboardList = new ArrayList<>();
    private FirebaseFirestore db;
    private CircleImageView imgFirstUser, imgSecondUser, imgThirdUser;
    private TextView txtFirstUserName, txtSecondUserName, txtThirdUserName;
    private TextView txtFirstUserCoins, txtSecondUserCoins, txtThirdUserCoins;
    private FirestoreDataManager firestoreDataManager;
    SweetDialog sweetDialog;
    private ImageView backBtn;
    private TextView coins;
    private final Map<Integer, Integer> upiMap = new HashMap<Integer, Integer>() {{
        put(1400, 10);
        put(2600, 20);
        put(5400, 40);
    }};
    private final Map<Integer, Integer> paypalMap = new HashMap<Integer, Integer>() {{
        put(15000, 100);
        put(24000, 200);
        put(35000, 300);
    }};
    private final Map<Integer, Integer> playMap = new HashMap<Integer, Integer>() {{
        put(1600, 10);
        put(3400, 20);
        put(5600, 45);
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        db = FirebaseFirestore.getInstance();
        sweetDialog = new SweetDialog(this);
        firestoreDataManager =new FirestoreDataManager();

        imgFirstUser = findViewById(R.id.imgFirstUser);
        imgSecondUser = findViewById(R.id.imgSecondUser);
        imgThirdUser = findViewById(R.id.imgThirdUser);
        txtFirstUserName = findViewById(R.id.txtFirstUserName);
        txtSecondUserName = findViewById(R.id.txtSecondUserName);
        txtThirdUserName = findViewById(R.id.txtThirdUserName);
        txtFirstUserCoins = findViewById(R.id.txtFirstUserCoins);
        txtSecondUserCoins = findViewById(R.id.txtSecondUserCoins);
        txtThirdUserCoins = findViewById(R.id.txtThirdUserCoins);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaderboardAdapter(this, leaderboardList);
        recyclerView.setAdapter(adapter);
        backBtn = findViewById(R.id.backBtn);
        coins = findViewById(R.id.coins);
        backBtn.setOnClickListener(v -> finish());
        loadData();

        loadLeaderboard();
    }

    private void loadLeaderboard() {
        sweetDialog.showDialog("Loading Data...",SweetAlertDialog.PROGRESS_TYPE);

        // Maps a user id to that user's summed rupee value.
        final Map<String, Long> userScores = new HashMap<>();

        // A collection group query covers every subcollection named "request" at any depth;
        // Source.SERVER skips the local cache, so offline use ends in the failure listener.
        db.collectionGroup("request").get(Source.SERVER).addOnSuccessListener(querySnapshot -> {
            for (QueryDocumentSnapshot doc : querySnapshot) {
                // String.valueOf lets both a boolean true and the string "true" pass; a missing
                // field becomes "null" and is skipped.
                String status = String.valueOf(doc.get("status"));
                if ("true".equalsIgnoreCase(status)) {
                    // The request collection's parent document owns it, and that document's id is
                    // taken as the user id.
                    String uid = doc.getReference().getParent().getParent().getId();
                    Long coinsRedeemed = doc.getLong("coins");
                    String paymentMethod = doc.getString("paymentMethod");

                    if (coinsRedeemed != null && paymentMethod != null) {
                        int equivalentRupees = convertCoinsToRs(paymentMethod, coinsRedeemed.intValue());
                        // Amounts missing from the table convert to 0 and are dropped: UPI 2600
                        // adds 20, while UPI 2000 adds nothing.
                        if (equivalentRupees > 0) {
                            // Totals build up per user; two UPI redemptions of 1400 give 10 + 10 =
                            // 20.
                            userScores.put(uid, userScores.getOrDefault(uid, 0L) + equivalentRupees);
                        }
                    }
                }
            }

            if (userScores.isEmpty()) {
                sweetDialog.dismissDialog();
                Toast.makeText(this, "No approved redeems found", Toast.LENGTH_SHORT).show();
            } else {
                fetchUserDetails(userScores);
                // The progress dialog closes as soon as the user fetch starts, not when it
                // finishes.
                sweetDialog.dismissDialog();
            }
        }).addOnFailureListener(e -> {
            sweetDialog.dismissDialog();
            Toast.makeText(this, "Error loading leaderboard", Toast.LENGTH_SHORT).show();
        });
    }

    private void fetchUserDetails(Map<String, Long> userScores) {
        List<String> userIds = new ArrayList<>(userScores.keySet());

        // Matches user documents by id against every id that earned a score.
        db.collection("users").whereIn(FieldPath.documentId(), userIds).get().addOnSuccessListener(querySnapshot -> {
            List<LeaderboardModel> users = new ArrayList<>();

            for (DocumentSnapshot snapshot : querySnapshot) {
                String uid = snapshot.getId();
                String name = snapshot.getString("name");
                String imageUrl = snapshot.getString("profile");
                // Each returned id came from the keys of userScores, so its summed total is found
                // here.
                long totalCoins = userScores.getOrDefault(uid, 0L);

                users.add(new LeaderboardModel(uid, name, imageUrl, totalCoins));
            }

            // Sorts from highest to lowest total; Long.compare avoids the overflow that
            // subtracting two totals could cause.
            Collections.sort(users, (u1, u2) -> Long.compare(u2.getTotalCoins(), u1.getTotalCoins()));

            // A new list holding at most the thirteen highest totals, so it does not depend on the
            // sorted list.
            ArrayList<LeaderboardModel> topUsers = new ArrayList<>(users.subList(0, Math.min(13, users.size())));
            updateUI(topUsers);
        }).addOnFailureListener(e -> Toast.makeText(this, "Error loading leaderboard", Toast.LENGTH_SHORT).show());
    }

    private void updateUI(ArrayList<LeaderboardModel> users) {
        leaderboardList.clear();

        // Each podium slot is filled only when that rank exists; with fewer than three users the
        // remaining slots keep their layout contents.
        if (users.size() > 0) {
            LeaderboardModel first = users.get(0);
            txtFirstUserName.setText(first.getUserName());
            // The figure shown is the rupee sum from convertCoinsToRs, despite the getter's name.
            txtFirstUserCoins.setText("₹" + first.getTotalCoins());
            Glide.with(this).load(first.getImageUrl()).placeholder(R.drawable.profile).into(imgFirstUser);
        }

        if (users.size() > 1) {
            LeaderboardModel second = users.get(1);
            txtSecondUserName.setText(second.getUserName());
            txtSecondUserCoins.setText("₹" + second.getTotalCoins());
            Glide.with(this).load(second.getImageUrl()).placeholder(R.drawable.profile).into(imgSecondUser);
        }

        if (users.size() > 2) {
            LeaderboardModel third = users.get(2);
            txtThirdUserName.setText(third.getUserName());
            txtThirdUserCoins.setText("₹" + third.getTotalCoins());
            Glide.with(this).load(third.getImageUrl()).placeholder(R.drawable.profile).into(imgThirdUser);
        }

        if (users.size() > 3) {
            // Ranks four onward go to the list, so thirteen users give ten rows.
            leaderboardList.addAll(users.subList(3, users.size()));
        }

        adapter.notifyDataSetChanged();
    }




    /**
     * Lowercasing lets "UPI" or "PayPal" match; the coin count must equal a table key exactly, so
     * PayPal 24000 gives 200, Google Play 5600 gives 45, and any other method or amount gives 0.
     */
    private int convertCoinsToRs(String paymentMethod, int coins) {
        final Map<Integer, Integer> upiMap = new HashMap<Integer, Integer>() {{
            put(1400, 10);
            put(2600, 20);
            put(5400, 40);
        }};

        final Map<Integer, Integer> paypalMap = new HashMap<Integer, Integer>() {{
            put(15000, 100);
            put(24000, 200);
            put(35000, 300);
        }};

        final Map<Integer, Integer> playMap = new HashMap<Integer, Integer>() {{
            put(1600, 10);
            put(3400, 20);
            put(5600, 45);
        }};

        switch (paymentMethod.toLowerCase()) {
            case "upi":
                return upiMap.getOrDefault(coins, 0);
            case "paypal":
                return paypalMap.getOrDefault(coins, 0);
            case "googleplay":
                return playMap.getOrDefault(coins, 0);
            default:
                return 0;
        }
    }
    /**
     * Same header fill as the coin box screen: the snapshot is mapped to UserModel and its coins
     * are shown, with a toast on failure or a missing document.
     */
    private void loadData() {
        firestoreDataManager.fetchCollectionData( "users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                DocumentSnapshot document = task.getResult();
                UserModel user = document.toObject(UserModel.class);
                coins.setText(user.getCoins() + "");
            }else {
                Toast.makeText(this, "error loading data.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
