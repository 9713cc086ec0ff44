/*
 * Checks the History tab of MainActivity, which shows the user's redeem requests on Pending,
 * Success and Rejected pages according to each request's status string. The test seeds three
 * requests for the signed-in user, with statuses false, true and true, and one rejected request
 * for another user. It then switches the bottom navigation to history and selects each tab in
 * turn. For each page it counts the rows and checks the coin, rupee and status texts, along with
 * the status label's contrast. A pending row opens a details dialog that its close button
 * dismisses.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.coinzoo.Activities.MainActivity;
import com.app.coinzoo.Models.PaymentRequestModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** Job 19: the History tab of Main, the user's requests by status, a row's details. */
public class PaymentHistoryTest extends AppTest {

    private void request(String uid, String method, int coins, String status) {
        db.collection("redeem").document(uid).collection("request").document()
                .set(new PaymentRequestModel(method, "ann@upi", status, "03-01-26", "Ann", "ann@mail.com", coins, uid));
    }

    /** Selects the tab as a user taps it and returns the page it shows. */
    private View page(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        idle();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // The tab selection must also move the pager, or the wrong page would be read.
        assertEquals(tab, pager.getCurrentItem());
        // ViewPager2 hosts its pages in an inner RecyclerView at child 0, so the page is the item
        // at the tab's position there.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(tab).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The status label stands out from what is behind it (contrast 4.5:1, as for normal text). */
    private static void assertReadable(TextView status) {
        // Expects the label's background to be a plain ColorDrawable so its color can be read for
        // the contrast check.
        int behind = ((ColorDrawable) status.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(status.getCurrentTextColor(), behind) >= 4.5);
    }

    @Test
    public void eachTabListsItsRequestsAndARowOpensItsDetails() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        request(uid, "UPI", 1400, "false");
        request(uid, "PayPal", 15000, "true");
        request(uid, "GooglePlay", 5600, "true");
        // This request belongs to another user and must not appear, which leaves the Rejected page
        // empty.
        request("someone-else", "UPI", 2600, "reject");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_history);
        idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("Pending", tabs.getTabAt(0).getText());
        assertEquals("Success", tabs.getTabAt(1).getText());
        assertEquals("Rejected", tabs.getTabAt(2).getText());

        RecyclerView pending = page(main, 0).findViewById(R.id.recyclerView);
        // Only the user's single false request counts as pending.
        assertEquals(1, pending.getAdapter().getItemCount());
        View row = pending.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1400", text(row, R.id.coins));
        // 1400 coins show as ₹ 10 on the row.
        assertEquals("+ ₹ 10", text(row, R.id.earn));
        assertEquals("PENDING", text(row, R.id.payStatus));
        assertReadable(row.findViewById(R.id.payStatus));
        row.performClick();
        Dialog details = latestDialog();
        assertEquals("Pending", ((TextView) details.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Payment Detail: ann@upi", ((TextView) details.findViewById(R.id.tvDetail)).getText().toString());
        details.findViewById(R.id.btnClose).performClick();
        assertFalse(details.isShowing());

        // Both true requests land on Success.
        RecyclerView success = page(main, 1).findViewById(R.id.recyclerView);
        assertEquals(2, success.getAdapter().getItemCount());
        View paid = success.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SUCCESS", text(paid, R.id.payStatus));
        assertReadable(paid.findViewById(R.id.payStatus));

        // The user has no rejected request, so the page shows its empty-state layout and hides the
        // list.
        View rejected = page(main, 2);
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.recyclerView).getVisibility());
    }
}
