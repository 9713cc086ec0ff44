/*
 * Seeds users and their redeem requests, then checks the leaderboard. Only requests with status
 * "true" count, and each is turned into rupees by its payment method and amount. Amounts are
 * summed per user, and users are ranked highest first. The top three fill the podium views, and
 * the rest go to the list starting at rank 4.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.LeaderboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 17: approved payouts of all users, converted to rupees, summed per user and ranked. */
public class LeaderboardTest extends AppTest {

    private void user(String uid, String name) {
        // Writes the name and profile picture link the board shows for a user.
        db.collection("users").document(uid).set(Map.of("name", name, "profile", "https://img.example/" + uid + ".png"));
    }

    /**
     * Adds a request with an auto id under redeem/{uid}/request; status is a string, so "true",
     * "false" and "reject" are distinct values.
     */
    private void request(String uid, String method, int coins, String status) {
        db.collection("redeem").document(uid).collection("request").document()
                .set(Map.of("paymentMethod", method, "coins", coins, "status", status));
    }

    private String text(LeaderboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedPayoutsAreConvertedSummedAndRanked() {
        signIn("ann@mail.com", "ANNMAI", 700);
        user("ann", "Ann");
        request("ann", "UPI", 1400, "true");
        request("ann", "UPI", 2600, "true");     // Ann: 10 + 20 = ₹30
        request("ann", "UPI", 5400, "false");    // pending: left out (else Ann would lead Cat)
        user("bob", "Bob");
        request("bob", "PayPal", 15000, "true"); // ₹100
        // Bob still ranks first on the ₹100 alone, so a ₹0 request adds nothing without breaking
        // his sum.
        request("bob", "PayPal", 1400, "true");  // no PayPal amount: ₹0
        user("cat", "Cat");
        request("cat", "GooglePlay", 5600, "true");   // ₹45
        request("cat", "GooglePlay", 3400, "reject"); // rejected: left out
        user("dan", "Dan");
        request("dan", "UPI", 1400, "true");     // ₹10, fourth
        user("eve", "Eve");
        // Eve's only approved request converts to nothing, so she is not ranked at all, unlike
        // Bob, whose ₹0 sits beside a real amount.
        request("eve", "GooglePlay", 1400, "true"); // unmatched amount only: not ranked

        LeaderboardActivity board = start(LeaderboardActivity.class);
        idle();

        assertEquals("Bob", text(board, R.id.txtFirstUserName));
        assertEquals("₹100", text(board, R.id.txtFirstUserCoins));
        assertEquals("Cat", text(board, R.id.txtSecondUserName));
        assertEquals("₹45", text(board, R.id.txtSecondUserCoins));
        assertEquals("Ann", text(board, R.id.txtThirdUserName));
        assertEquals("₹30", text(board, R.id.txtThirdUserCoins));
        // The coins view shows the signed-in user's balance, 700 from signIn, not a payout sum.
        assertEquals("700", text(board, R.id.coins));

        RecyclerView rest = board.findViewById(R.id.recyclerView);
        // Four users rank: three fill the podium and one row is left, Dan, numbered 4.
        assertEquals(1, rest.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rest.findViewHolderForAdapterPosition(0);
        assertEquals("4", ((TextView) row.itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals("Dan", ((TextView) row.itemView.findViewById(R.id.userName)).getText().toString());
        assertEquals("₹10", ((TextView) row.itemView.findViewById(R.id.coins)).getText().toString());
    }

    @Test
    public void noApprovedPayoutSaysSo() {
        user("ann", "Ann");
        request("ann", "UPI", 1400, "false");
        LeaderboardActivity board = start(LeaderboardActivity.class);
        // With only a pending request there is nothing to rank: a toast appears and the list is
        // empty.
        assertEquals("No approved redeems found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
