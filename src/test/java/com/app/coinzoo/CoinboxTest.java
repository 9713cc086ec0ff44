/*
 * Walks the coin box from locked to opened. A tap before any offer only shows a toast, and the
 * claim button asks to unlock through the offers screen. Once the offer flag is set and the offers
 * screen returns RESULT_OK, the box shows. Opening it adds between 100 and 120 coins once, writes
 * one history entry and clears the flag.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.coinzoo.Activities.CoinboxActivity;
import com.app.coinzoo.Activities.OfferActivity;
import com.app.coinzoo.Others.OfferStatusPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the coin box opens only after an offer completed today. */
public class CoinboxTest extends AppTest {

    @Test
    public void boxOpensOnlyAfterAnOfferAndAddsCoinsOnce() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        CoinboxActivity box = start(CoinboxActivity.class);
        View lottie = box.findViewById(R.id.coinboxLottie);
        assertEquals(View.GONE, lottie.getVisibility());
        // The box is GONE, but performClick still runs its listener, which refuses with a toast.
        lottie.performClick();
        assertEquals("Please complete an offer first!", ShadowToast.getTextOfLatestToast());

        box.findViewById(R.id.btnClaim).performClick();
        idle();
        AlertDialog unlock = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock Bonus", shadowOf(unlock).getTitle().toString());
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult offer = shadowOf(box).getNextStartedActivityForResult();
        assertEquals(OfferActivity.class.getName(), offer.intent.getComponent().getClassName());

        // Sets the flag before delivering RESULT_OK, so the result is handled with today's offer
        // already recorded.
        OfferStatusPrefs.setOfferCompletedToday(context); // as the offers screen does
        shadowOf(box).receiveResult(offer.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, lottie.getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.btnClaim).getVisibility());

        lottie.performClick();
        // idleFor(3000) after the first balance change gives a second award time to land; one
        // history entry and a gain within 100 to 120 show that only one award was made.
        lottie.performClick(); // a second tap while the box opens
        await(() -> coins(uid) != 100);
        idleFor(3000);
        long won = coins(uid) - 100;
        assertTrue(won >= 100 && won <= 120);
        assertEquals(1, historyCount(uid));
        assertEquals("CoinBox Bonus", db.collection("Coins History").document(uid).collection("History")
                .get().getResult().getDocuments().get(0).getString("title"));
        assertFalse(OfferStatusPrefs.isOfferCompletedToday(context));
        assertEquals(View.GONE, lottie.getVisibility());
    }
}
