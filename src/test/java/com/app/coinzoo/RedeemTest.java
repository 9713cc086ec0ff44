/*
 * Checks the redeem screen. A valid request is stored as pending under the user's request
 * subcollection and its coins are deducted. An empty detail, a balance below the chosen amount, or
 * a second request on the same day is refused. The helper starts a fresh activity, picks the
 * method and amount spinners by index, types the detail, taps redeem and idles three times before
 * the caller reads results.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.app.coinzoo.Activities.RedeemCoinsActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Job 16: a redeem request, and its refusals. */
public class RedeemTest extends AppTest {

    /**
     * Uses the same dd-MM-yy pattern as the request's date field, so a seeded request dated TODAY
     * counts as today's.
     */
    private static final String TODAY = new SimpleDateFormat("dd-MM-yy").format(new Date());

    private RedeemCoinsActivity redeem(int method, int amount, String detail) {
        RedeemCoinsActivity activity = start(RedeemCoinsActivity.class);
        ((Spinner) activity.findViewById(R.id.spinnerPaymentMethod)).setSelection(method);
        idle();
        ((Spinner) activity.findViewById(R.id.spinnerCoins)).setSelection(amount);
        idle();
        ((EditText) activity.findViewById(R.id.edtPaymentDetail)).setText(detail);
        activity.findViewById(R.id.btnRedeem).performClick();
        // Three idle passes let the checks and writes that follow the click finish.
        for (int i = 0; i < 3; i++) {
            idle();
        }
        return activity;
    }

    private QuerySnapshot requests(String uid) {
        return db.collection("redeem").document(uid).collection("request").get().getResult();
    }

    private static String alertTitle() {
        return ((SweetAlertDialog) latestDialog()).getTitleText();
    }

    @Test
    public void aRequestIsStoredPendingAndTheCoinsDeducted() {
        String uid = signIn("ann@mail.com", "ANNMAI", 5000);
        // Method index 2 stores GooglePlay, and amount index 1 costs 3400 coins here.
        redeem(2, 1, "ann@gmail.com");

        assertEquals(1, requests(uid).size());
        DocumentSnapshot request = requests(uid).getDocuments().get(0);
        assertEquals("GooglePlay", request.getString("paymentMethod"));
        assertEquals("ann@gmail.com", request.getString("paymentDetails"));
        assertEquals("false", request.getString("status"));
        assertEquals(TODAY, request.getString("date"));
        assertEquals(3400L, (long) request.getLong("coins"));
        // 5000 - 3400 = 1600 remain.
        assertEquals(1600, coins(uid));
        // After a request, redeemStatus is the string true.
        assertEquals("true", doc("users", uid).getString("redeemStatus"));
    }

    @Test
    public void anEmptyDetailTooFewCoinsOrASecondRequestTheSameDayAreRefused() {
        String uid = signIn("ann@mail.com", "ANNMAI", 2000);
        // An empty detail is reported on the field itself, not in an alert.
        RedeemCoinsActivity activity = redeem(0, 0, "");
        assertEquals("This field is required",
                ((EditText) activity.findViewById(R.id.edtPaymentDetail)).getError().toString());

        // Amount index 2 costs more than the 2000 coins held.
        redeem(0, 2, "ann@upi");
        assertEquals("Not enough coins", alertTitle());

        // A request dated today, written directly, must block a new one.
        db.collection("redeem").document(uid).collection("request").document("earlier")
                .set(Collections.singletonMap("date", TODAY));
        redeem(0, 0, "ann@upi");
        assertEquals("Request Limit", alertTitle());
        // Only the seeded request exists, no coins were taken and redeemStatus stays false.
        assertEquals(1, requests(uid).size());
        assertEquals(2000, coins(uid));
        assertEquals("false", doc("users", uid).getString("redeemStatus"));
    }
}
