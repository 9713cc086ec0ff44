/*
 * Checks the refer screen: the user's own code is shown, copied to the clipboard and shared
 * through a chooser, and a friend's code credits both users once. It also checks the referral
 * stats and the daily milestone. Seeded users get a refer code, 50 coins, the code of whoever
 * referred them and a signup date. A code is redeemed by opening the redeem dialog, typing it and
 * confirming, then idling twice so the lookup and the crediting writes finish.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.coinzoo.Activities.ReferActivity;
import com.app.coinzoo.Models.CoinsHistoryModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Job 9: own code shown, copied and shared; redeeming a friend's code; stats and milestones. */
public class ReferTest extends AppTest {

    /**
     * refferedBy holds the referrer's refer code, not a uid, and signupDate uses the dd-MM-yy
     * pattern.
     */
    private void addUser(String uid, String referCode, String refferedBy, String signupDate) {
        db.collection("users").document(uid).set(Map.of("referCode", referCode, "coins", 50,
                "refferedBy", refferedBy, "signupDate", signupDate));
    }

    private static void redeem(ReferActivity refer, String code) {
        refer.findViewById(R.id.redeemCode).performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.redeemCodeEditText)).setText(code);
        dialog.findViewById(R.id.yes).performClick();
        idle();
        idle();
    }

    /**
     * Reads the first History entry; each user checked here has just one, so it is the bonus just
     * written.
     */
    private String lastTitle(String uid) {
        return db.collection("Coins History").document(uid).collection("History").get().getResult()
                .getDocuments().get(0).getString("title");
    }

    @Test
    public void codeIsSharedAndAFriendsCodeCreditsBothOnce() {
        String me = signIn("ann@mail.com", "ANNMAI", 100);
        addUser("friend", "FRI123", "", "01-01-26");
        // Each side of a referral earns 150 coins in this test.
        db.collection("referData").document("refer").set(Map.of("coins", 150));
        ReferActivity refer = start(ReferActivity.class);
        assertEquals("ANNMAI", ((TextView) refer.findViewById(R.id.referCode)).getText().toString());

        refer.findViewById(R.id.copyCode).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ANNMAI", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        refer.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Referral Code: ANNMAI"));

        // The user's own code is refused with a toast, and no coins change.
        redeem(refer, "ANNMAI"); // own code
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins(me));

        redeem(refer, "FRI123");
        // Both sides gain 150: 100 + 150 = 250 for the user and 50 + 150 = 200 for the friend.
        assertEquals(250, coins(me));
        assertEquals("FRI123", doc("users", me).getString("refferedBy"));
        assertEquals(Boolean.TRUE, doc("users", me).getBoolean("codeRedeemed"));
        assertEquals(200, coins("friend"));
        assertEquals("Refer Code Bonus", lastTitle(me));
        assertEquals("Referral Bonus", lastTitle("friend"));
        // The redeem button is hidden both now and on a fresh screen, so a code can be redeemed
        // only once.
        assertEquals(View.GONE, refer.findViewById(R.id.redeemCode).getVisibility());
        assertEquals(View.GONE, start(ReferActivity.class).findViewById(R.id.redeemCode).getVisibility());
    }

    @Test
    public void statsAndTheDailyMilestoneIsPaidOnce() {
        String me = signIn("ann@mail.com", "ANNMAI", 100);
        String today = new SimpleDateFormat("dd-MM-yy").format(new Date());
        // Three friends signed up today with this user's code, and one signed up long ago.
        for (int i = 1; i <= 3; i++) addUser("f" + i, "FRI00" + i, "ANNMAI", today);
        addUser("old", "OLD001", "ANNMAI", "01-01-24");
        // An older Referral Bonus entry of 200 is what the Referral Coins stat shows.
        db.collection("Coins History").document(me).collection("History")
                .add(new CoinsHistoryModel(200, "Referral Bonus", "01-01-24"));

        ReferActivity refer = start(ReferActivity.class);
        // All four referrals count in the total, but only the three from today reach the milestone
        // of three.
        assertEquals("Total Referrals: 4", ((TextView) refer.findViewById(R.id.referralCountStats)).getText().toString());
        assertEquals("Referral Coins: 200", ((TextView) refer.findViewById(R.id.referralCoinStats)).getText().toString());
        // The milestone pays 100, giving 100 + 100 = 200, and adds a second history entry.
        assertEquals(200, coins(me));
        // The milestone document id joins the uid, today's date and m3, so a repeat on the same
        // day finds it already there.
        assertTrue(doc("ReferralMilestone", me + "_" + today + "_m3").exists());
        assertEquals(2, historyCount(me));

        // Reopening the screen on the same day pays nothing more.
        start(ReferActivity.class);
        assertEquals(200, coins(me));
        assertEquals(2, historyCount(me));
    }
}
