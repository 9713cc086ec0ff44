/*
 * Opens Main on its Wallet tab for a signed-in user and checks the balance text, the coin history
 * list built from entries written straight into Coins History/<uid>/History, the empty state when
 * there are no entries, and that the redeem button starts RedeemCoinsActivity.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.MainActivity;
import com.app.coinzoo.Activities.RedeemCoinsActivity;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/** Job 18: the Wallet tab of Main, balance and coin history. */
public class WalletTest extends AppTest {

    private MainActivity wallet() {
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_wallet);
        idle();
        return main;
    }

    @Test
    public void balanceAndHistoryShowAndRedeemOpens() {
        // The 350 passed here is the balance the bal view must show; the two history entries below
        // (100 and 250) are written separately and happen to sum to it.
        String uid = signIn("ann@mail.com", "ANNMAI", 350);
        db.collection("Coins History").document(uid).collection("History").document("1")
                .set(new CoinsHistoryModel(100, "Sign Up Bonus", "01-01-26"));
        db.collection("Coins History").document(uid).collection("History").document("2")
                .set(new CoinsHistoryModel(250, "Daily Check-In", "02-01-26"));
        MainActivity main = wallet();

        assertEquals("350", ((TextView) main.findViewById(R.id.bal)).getText().toString());
        RecyclerView history = main.findViewById(R.id.historyRecy);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(2, history.getAdapter().getItemCount());
        // Position 1 must hold the Daily Check-In entry, and its coins must show with two
        // decimals, so 250 reads as 250.00.
        View row = history.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Daily Check-In", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("250.00", ((TextView) row.findViewById(R.id.historyCoins)).getText().toString());

        main.findViewById(R.id.redeemBtn).performClick();
        assertEquals(RedeemCoinsActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void noHistoryShowsTheEmptyState() {
        signIn("bob@mail.com", "BOBMAI", 0);
        MainActivity main = wallet();
        assertEquals(View.VISIBLE, main.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.historyRecy).getVisibility());
    }
}
