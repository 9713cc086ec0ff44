/*
 * Screen where the signed-in user trades coins for a payout request. Two spinners pick a payment
 * method and a fixed coin tier, keeping selectedMethod and selectedCoins in step with the labels,
 * while getUserData loads the balance into availableCoin. A redeem click validates the payment
 * detail and balance and stashes the values in two off-screen EditTexts. After a rewarded ad,
 * checkAndUploadRequest allows one request per day, and uploadRedeemReq re-reads the user's coins
 * and commits the request and the debit in one Firestore batch. A 15-second timer swaps the
 * progress dialog for a pending notice if the commit is slow.
 */
package com.app.coinzoo.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.coinzoo.Adapters.PaymentMethodAdapter;
import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.PaymentMethodItem;
import com.app.coinzoo.Models.PaymentRequestModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RedeemCoinsActivity extends AppCompatActivity {

    ImageView backBtn;
    Button btnRedeem;
    FirebaseFirestore firestore;
    FirebaseAuth auth;
    Spinner spinnerPaymentMethod, spinnerCoins;
    TextView totalCoi, coins, tvPaymentDetailLabel, tvPayoutAmount;
    EditText edtPaymentDetail, edtAmount, edtNumber;
    String selectedMethod;
    /**
     * Coins needed for the chosen tier; both spinner listeners keep it equal to the entry shown in
     * spinnerCoins.
     */
    int selectedCoins;
    /**
     * Balance from the last getUserData load; it stays 0 until that load succeeds, so an early
     * click is refused as not enough coins.
     */
    long availableCoin;
    FirestoreDataManager firestoreDataManager;
    /**
     * name and email come from the user document and are copied into each payment request.
     */
    String name = "", uId, email;
    SweetDialog sweetDialog;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        setContentView(R.layout.activity_redeem_coins);

        // Defaults match the first method and its first tier before any spinner callback has
        // fired.
        selectedCoins = 1400;
        selectedMethod = "UPI";
        availableCoin = 0;

        adsManager = AdsManager.getInstance(this);
        adsManager.showBannerAd(this, findViewById(R.id.bannerAd));

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        firestoreDataManager = new FirestoreDataManager();
        sweetDialog = new SweetDialog(RedeemCoinsActivity.this);

        spinnerPaymentMethod = findViewById(R.id.spinnerPaymentMethod);
        spinnerCoins = findViewById(R.id.spinnerCoins);
        edtPaymentDetail = findViewById(R.id.edtPaymentDetail);
        tvPaymentDetailLabel = findViewById(R.id.tvPaymentDetailLabel);
        totalCoi = findViewById(R.id.totalCoi);
        btnRedeem = findViewById(R.id.btnRedeem);
        backBtn = findViewById(R.id.backBtn);
        coins = findViewById(R.id.coins);
        tvPayoutAmount = findViewById(R.id.tvPayoutAmount);

        // Created in code and never added to the layout; they only carry the tier amount and
        // payment detail from the click handler to uploadRedeemReq.
        edtAmount = new EditText(this);
        edtNumber = new EditText(this);

        showCoinConversionPopup();
        setupSpinners();
        getUserData();

        btnRedeem.setOnClickListener(v -> {
            String paymentData = edtPaymentDetail.getText().toString().trim();
            if (paymentData.isEmpty()) {
                edtPaymentDetail.setError("This field is required");
                return;
            }

            // This check uses the cached balance; uploadRedeemReq checks again against a fresh
            // read before debiting.
            if (availableCoin < selectedCoins) {
                new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Not enough coins")
                        .setContentText("You do not have enough coins to redeem.")
                        .show();
                return;
            }

            // selectedCoins is written as plain digits so the Integer.parseInt in uploadRedeemReq
            // gets a number.
            edtAmount.setText(String.valueOf(selectedCoins));
            edtNumber.setText(paymentData);

            // The request step is passed to the rewarded-ad call as its callback.
            adsManager.showRewardedAd(RedeemCoinsActivity.this, () -> checkAndUploadRequest(selectedMethod, selectedCoins));
        });

        backBtn.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Builds both spinners from PaymentMethodItem lists; the coin spinner keeps one adapter whose
     * list contents are swapped each time the method changes.
     */
    private void setupSpinners() {
        List<PaymentMethodItem> methodOptions = new ArrayList<>();
        methodOptions.add(new PaymentMethodItem("UPI", R.drawable.upi));
        methodOptions.add(new PaymentMethodItem("PayPal", R.drawable.paypal));
        methodOptions.add(new PaymentMethodItem("GooglePlay", R.drawable.playstore));

        PaymentMethodAdapter methodAdapter = new PaymentMethodAdapter(this, methodOptions);
        spinnerPaymentMethod.setAdapter(methodAdapter);

        // Labels show coins and payout per tier; the spinnerCoins listener maps positions to
        // amounts rather than parsing these strings, so both places must be changed together.
        List<PaymentMethodItem> upiCoins = Arrays.asList(
                new PaymentMethodItem("1400 = ₹10", R.drawable.coins),
                new PaymentMethodItem("2600 = ₹20", R.drawable.coins),
                new PaymentMethodItem("5400 = ₹40", R.drawable.coins)
        );
        List<PaymentMethodItem> paypalCoins = Arrays.asList(
                new PaymentMethodItem("15000 = ₹100", R.drawable.coins),
                new PaymentMethodItem("24000 = ₹200", R.drawable.coins),
                new PaymentMethodItem("35000 = ₹300", R.drawable.coins)
        );
        List<PaymentMethodItem> playCoins = Arrays.asList(
                new PaymentMethodItem("1600 = ₹10", R.drawable.coins),
                new PaymentMethodItem("3400 = ₹20", R.drawable.coins),
                new PaymentMethodItem("5600 = ₹45", R.drawable.coins)
        );

        // A mutable copy, since a list from Arrays.asList can't be cleared; the adapter holds this
        // one list, so the clear, addAll and notifyDataSetChanged calls below change what it
        // shows.
        List<PaymentMethodItem> currentCoinOptions = new ArrayList<>(upiCoins);
        PaymentMethodAdapter coinAdapter = new PaymentMethodAdapter(this, currentCoinOptions);
        spinnerCoins.setAdapter(coinAdapter);

        spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the same list the adapter shows, so position maps straight
                // to a method; any name other than UPI or GooglePlay falls into the PayPal branch.
                selectedMethod = methodOptions.get(position).name;
                if (selectedMethod.equals("UPI")) {
                    edtPaymentDetail.setHint("Enter UPI ID");
                    tvPaymentDetailLabel.setText("UPI ID");
                    currentCoinOptions.clear(); currentCoinOptions.addAll(upiCoins); coinAdapter.notifyDataSetChanged();
                    // selectedCoins is also set directly because setSelection(0) does not fire the
                    // coin listener when position 0 is already selected.
                    spinnerCoins.setSelection(0);
                    selectedCoins = 1400;
                } else if (selectedMethod.equals("GooglePlay")) {
                    edtPaymentDetail.setHint("Enter GooglePlay Email");
                    tvPaymentDetailLabel.setText("Google Play Email");
                    currentCoinOptions.clear(); currentCoinOptions.addAll(playCoins); coinAdapter.notifyDataSetChanged();
                    spinnerCoins.setSelection(0);
                    selectedCoins = 1600;
                } else {
                    edtPaymentDetail.setHint("Enter PayPal Email");
                    tvPaymentDetailLabel.setText("PayPal Email");
                    currentCoinOptions.clear(); currentCoinOptions.addAll(paypalCoins); coinAdapter.notifyDataSetChanged();
                    spinnerCoins.setSelection(0);
                    selectedCoins = 15000;
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerCoins.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the current method's tier list, e.g. PayPal at position 1 sets
                // 24000 coins and a ₹200 payout; a position above 2 leaves both unchanged.
                if (selectedMethod.equals("UPI")) {
                    if (position == 0) { selectedCoins = 1400; tvPayoutAmount.setText("You will receive: ₹10"); }
                    else if (position == 1) { selectedCoins = 2600; tvPayoutAmount.setText("You will receive: ₹20"); }
                    else if (position == 2) { selectedCoins = 5400; tvPayoutAmount.setText("You will receive: ₹40"); }
                } else if (selectedMethod.equals("GooglePlay")) {
                    if (position == 0) { selectedCoins = 1600; tvPayoutAmount.setText("You will receive: ₹10"); }
                    else if (position == 1) { selectedCoins = 3400; tvPayoutAmount.setText("You will receive: ₹20"); }
                    else if (position == 2) { selectedCoins = 5600; tvPayoutAmount.setText("You will receive: ₹45"); }
                } else {
                    if (position == 0) { selectedCoins = 15000; tvPayoutAmount.setText("You will receive: ₹100"); }
                    else if (position == 1) { selectedCoins = 24000; tvPayoutAmount.setText("You will receive: ₹200"); }
                    else if (position == 2) { selectedCoins = 35000; tvPayoutAmount.setText("You will receive: ₹300"); }
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Loads the user's document by the auth UID; a missing document gives a null model and leaves
     * every field and view as it was.
     */
    private void getUserData() {
        firestore.collection("users").document(auth.getUid())
                .get().addOnSuccessListener(documentSnapshot -> {
                    UserModel model = documentSnapshot.toObject(UserModel.class);
                    if (model != null) {
                        availableCoin = model.getCoins();
                        coins.setText(model.getCoins() + "");
                        totalCoi.setText("Available Coins: " + availableCoin);
                        name = model.getName();
                        email = model.getEmail();

                        // 1400 is the smallest tier across all three methods, so red marks a
                        // balance that can't cover any tier.
                        if (availableCoin < 1400) {
                            totalCoi.setTextColor(Color.RED);
                        } else {
                            totalCoi.setTextColor(Color.GREEN);
                        }
                    }
                });
    }

    /**
     * Shows the coin-conversion sheet once per onCreate; setCancelable(false) leaves the Got It
     * button as the only way to close it.
     */
    private void showCoinConversionPopup() {
        View sheet = LayoutInflater.from(this).inflate(R.layout.layout_coin_conversion_popup, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideUp);
        dialog.setContentView(sheet);
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

        // The sheet container is looked up after show(); its background is cleared and 20 dp of
        // padding is converted to pixels, e.g. 60 px at density 3.
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            int margin = (int) (20 * sheet.getResources().getDisplayMetrics().density);
            bottomSheet.setPadding(margin, 0, margin, margin);
        }

        Button btnGotIt = sheet.findViewById(R.id.btnGotIt);
        btnGotIt.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Allows one request per day by querying this user's requests whose date string equals today's
     * dd-MM-yy value; uploadRedeemReq stores its date with the same pattern, which is what lets
     * the query find today's earlier request.
     */
    private void checkAndUploadRequest(String selectedMethod, int selectedCoins) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        firestore.collection("redeem")
                .document(firestoreDataManager.getCurrentUserId())
                .collection("request")
                .whereEqualTo("date", currentDate)
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    // Any existing document for today blocks the upload; the request is written
                    // only when the query returns nothing.
                    if (!queryDocumentSnapshots.isEmpty()) {
                        new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Request Limit")
                                .setContentText("You can only make one request per day.")
                                .setConfirmText("OK")
                                .show();
                    } else {
                        uploadRedeemReq(selectedMethod, selectedCoins);
                    }
                });
    }

    /**
     * Builds the request from the values stashed by the click handler, then re-reads the user
     * document so the balance check and debit use the server's current coins rather than the
     * cached availableCoin.
     */
    private void uploadRedeemReq(String selectedMethod, int selectedCoins) {
        SweetAlertDialog loadingDialog = new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText("Processing your request...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        int amount = Integer.parseInt(edtAmount.getText().toString());
        String paymentDetail = edtNumber.getText().toString();
        uId = firestoreDataManager.getCurrentUserId();

        Calendar calendar = Calendar.getInstance();
        // Same dd-MM-yy pattern as checkAndUploadRequest, so the stored date matches that day's
        // limit query.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy");
        String currentDate = simpleDateFormat.format(calendar.getTime());

        PaymentRequestModel model = new PaymentRequestModel(
                selectedMethod,
                paymentDetail,
                "false",
                currentDate,
                name,
                email,
                amount,
                uId
        );

        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                DocumentSnapshot doc = task.getResult();
                if (doc.exists()) {
                    // A missing coins field counts as 0, which fails every tier.
                    long currentCoins = doc.getLong("coins") != null ? doc.getLong("coins") : 0;
                    String redeemStatus = doc.getString("redeemStatus");

                    if (currentCoins >= selectedCoins) {
                        // A WriteBatch commits atomically: the new auto-ID request, the coin debit
                        // and any status change are written together or not at all.
                        com.google.firebase.firestore.WriteBatch batch = firestoreDataManager.db.batch();
                        batch.set(firestoreDataManager.db.collection("redeem")
                                        .document(firestoreDataManager.getCurrentUserId())
                                        .collection("request").document(),
                                model);

                        DocumentReference userDoc = firestoreDataManager.db.collection("users")
                                .document(firestoreDataManager.getCurrentUserId());
                        // The new balance is computed from the value just read, e.g. 3000 coins
                        // redeeming the 2600 tier writes 400.
                        batch.update(userDoc, "coins", currentCoins - selectedCoins);

                        // redeemStatus changes to "true" only when it is exactly the string
                        // "false"; null or any other value is left alone.
                        if (redeemStatus != null && redeemStatus.equals("false")) {
                            batch.update(userDoc, "redeemStatus", "true");
                        }

                        // Show a pending notice if the commit takes longer than 15 seconds
                        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                        // Acts only while the progress dialog is still open, swapping it for a
                        // pending notice; the commit listener can still show its own result dialog
                        // later.
                        Runnable showPendingDialog = () -> {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Request Under Process")
                                        .setContentText("Your transaction request is being processed. Please check back after 1 hour.")
                                        .setConfirmText("OK")
                                        .show();
                            }
                        };
                        // 15000 ms is the wait before the pending notice replaces the progress
                        // dialog.
                        handler.postDelayed(showPendingDialog, 15000);

                        batch.commit().addOnCompleteListener(commitTask -> {
                            // Cancels the pending notice if it has not fired yet; the dismiss that
                            // follows still runs when the timer already closed the dialog.
                            handler.removeCallbacks(showPendingDialog);
                            loadingDialog.dismiss();
                            if (commitTask.isSuccessful()) {
                                new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Request Successful")
                                        .setContentText("Your transaction has been processed successfully. Please check the transaction history.")
                                        .setConfirmText("OK")
                                        .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                                        .show();
                                // Reloads the balance so availableCoin and the views reflect the
                                // debit; the spinner resets return both pickers to the first
                                // method and its first tier.
                                getUserData();
                                edtPaymentDetail.setText("");
                                spinnerPaymentMethod.setSelection(0);
                                spinnerCoins.setSelection(0);
                                getUserData();
                            } else {
                                new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Transaction Failed")
                                        .setContentText("Could not process your redeem request. Please try again.")
                                        .setConfirmText("OK")
                                        .show();
                            }
                        });
                    } else {
                        // The fresh read found fewer coins than the tier, so nothing is written.
                        loadingDialog.dismiss();
                        new SweetAlertDialog(RedeemCoinsActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Transaction Failed")
                                .setContentText("Not enough coins to redeem.")
                                .setConfirmText("OK")
                                .show();
                    }
                } else {
                    loadingDialog.dismiss();
                    // Reached when the fetch worked but the user document does not exist.
                    sweetDialog.showDialogWithContext("Transaction Failed", "User data not found.", SweetAlertDialog.ERROR_TYPE);
                }
            } else {
                loadingDialog.dismiss();
                sweetDialog.showDialogWithContext("Transaction Failed", "Failed to fetch user data. Please try again.", SweetAlertDialog.ERROR_TYPE);
            }
        });
    }
}
