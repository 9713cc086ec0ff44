/*
 * Checks the scratch card. Scratching the whole card reveals and credits 0 to 11 coins, uses one
 * scratch and disables the card for 30 seconds. Using the last scratch hides the card for a
 * minute, after which the count is back at five. Scratching is simulated by dispatching raw touch
 * events over the card, and cooldowns are passed by idling for their length in milliseconds.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.coinzoo.Activities.ScratchCardActivity;

import org.junit.Test;

import java.util.Collections;

/** Job 14: the scratch card and its cooldowns. */
public class ScratchCardTest extends AppTest {

    /** A finger zig-zags over the whole card. */
    private static void scratch(ScratchCardActivity activity) {
        View card = activity.findViewById(R.id.scratch_view);
        // The card must already be laid out, or every touch point would fall on the origin.
        float w = card.getWidth(), h = card.getHeight();
        assertTrue(w > 0 && h > 0);
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        // Eleven rows at tenths of the height, each swept both ways, cover the card from edge to
        // edge. For example, row 3 lies at y = 0.3h and moves to x = w, then to 0.
        for (int row = 0; row <= 10; row++) {
            touch(card, MotionEvent.ACTION_MOVE, row % 2 == 0 ? 0 : w, row * h / 10);
            touch(card, MotionEvent.ACTION_MOVE, row % 2 == 0 ? w : 0, row * h / 10);
        }
        touch(card, MotionEvent.ACTION_UP, 0, h);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and no modifier keys are held.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void scratchingRevealsCoinsUsesAScratchAndCoolsDownFor30Seconds() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        ScratchCardActivity activity = start(ScratchCardActivity.class);
        scratch(activity);

        // Whatever is gained beyond the starting 100 is the card's prize.
        long won = coins(uid) - 100;
        assertTrue(won >= 0 && won <= 11);
        assertEquals(String.valueOf(won), ((TextView) activity.findViewById(R.id.scratchCoin)).getText().toString());
        // One scratch is used, leaving 4.
        assertEquals(4L, (long) doc("users", uid).getLong("scratch"));
        assertEquals(won + " coins added to your wallet.",
                ((TextView) latestDialog().findViewById(R.id.added)).getText().toString());
        assertFalse(activity.findViewById(R.id.scratch_view).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scratchOverlayImage).getVisibility());

        // After 30 seconds the card is enabled again and the overlay is hidden.
        idleFor(30_000);
        assertTrue(activity.findViewById(R.id.scratch_view).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.scratchOverlayImage).getVisibility());

        scratch(activity); // the next card
        assertEquals(3L, (long) doc("users", uid).getLong("scratch"));
        // The total gain equals the two revealed amounts added together.
        assertEquals(won + Long.parseLong(((TextView) activity.findViewById(R.id.scratchCoin)).getText().toString()), coins(uid) - 100);
    }

    @Test
    public void theLastScratchStartsTheMinuteAfterWhichFiveScratchesReturn() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        db.collection("users").document(uid).update("scratch", 1);
        // time2 starts at 0, so the test can see it set to the current time.
        db.collection("timer").document(uid).set(Collections.singletonMap("time2", 0L));
        ScratchCardActivity activity = start(ScratchCardActivity.class);
        scratch(activity);

        assertEquals(0L, (long) doc("users", uid).getLong("scratch"));
        // Using the last scratch stores the current time in time2, within one second.
        assertEquals(System.currentTimeMillis(), (long) doc("timer", uid).getLong("time2"), 1000);
        // Half a minute in, the count is still zero and the card is still hidden.
        idleFor(30_000);
        assertEquals(0L, (long) doc("users", uid).getLong("scratch"));
        assertEquals(View.GONE, activity.findViewById(R.id.scratch_view).getVisibility());
        // A full minute after time2, the count is back at 5 and the card shows again without its
        // overlay.
        idleFor(30_000);
        assertEquals(5L, (long) doc("users", uid).getLong("scratch"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scratch_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scratchOverlayImage).getVisibility());
    }
}
