/*
 * Signs in a user with 100 coins, taps the watch video button, and checks that exactly one history
 * entry titled Watched Video was written and that its coins, from 0 to 24, were added to the
 * balance.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.coinzoo.Activities.WatchVideoActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;

/** Job 10: a rewarded video adds random coins and a history entry. */
public class WatchVideoTest extends AppTest {

    @Test
    public void rewardedVideoAddsRandomCoinsAndHistory() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        WatchVideoActivity watch = start(WatchVideoActivity.class);
        watch.findViewById(R.id.watchVideo).performClick();
        idle();
        idle();
        DocumentSnapshot entry = db.collection("Coins History").document(uid).collection("History")
                .get().getResult().getDocuments().get(0);
        assertEquals("Watched Video", entry.getString("title"));
        long won = entry.getLong("coins");
        // The amount won is random, so only its range is checked, and the balance is compared with
        // 100 plus whatever was won.
        assertTrue(won >= 0 && won < 25);
        assertEquals(100 + won, coins(uid));
        assertEquals(1, historyCount(uid));
    }
}
