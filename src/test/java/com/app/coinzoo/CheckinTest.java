/*
 * Drives the daily check-in screen from a seeded "Daily Check" document and checks the coins paid,
 * the stored fields and which boxes still take taps. open writes the document before the activity
 * starts, so the screen's first read sees it, and date builds the stored day strings relative to
 * the current clock. From a balance of 100, day 1 pays 5 and day 2 pays 7.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridLayout;
import android.widget.TextView;

import com.app.coinzoo.Activities.CheckinActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Job 8: the daily check-in, its claim and the day, week and streak rules. */
public class CheckinTest extends AppTest {

    /**
     * Steps back whole calendar days, letting Calendar handle month and year boundaries.
     */
    private static Calendar daysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -days);
        return cal;
    }

    /**
     * Day 0 is today and 1 is yesterday, formatted in the default locale.
     */
    private static String date(int daysAgo, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(daysAgo(daysAgo).getTime());
    }

    /**
     * Seeds the document before starting the activity, so the screen loads the seeded state;
     * returns the grid of day boxes.
     */
    private GridLayout open(String uid, Map<String, Object> checkIn) {
        db.collection("Daily Check").document(uid).set(checkIn);
        return start(CheckinActivity.class).findViewById(R.id.gridLayout);
    }

    @Test
    public void todaysBoxClaimsItsCoinsOnceAndShowsTheCountdown() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        GridLayout grid = open(uid, Map.of("date", date(1, "dd/MM/yyyy"))); // as sign-up writes it
        assertEquals(7, grid.getChildCount());
        // Two taps in a row must still pay once: the balance check below expects 105, not 110.
        grid.getChildAt(0).performClick();
        grid.getChildAt(0).performClick(); // a second tap before the claim ends
        await(() -> doc("Daily Check", uid).getBoolean("day1") == Boolean.TRUE);
        idle();
        assertEquals(105, coins(uid));
        DocumentSnapshot checkIn = doc("Daily Check", uid);
        assertEquals(date(0, "yyyy-MM-dd"), checkIn.getString("lastCheckInDate"));
        assertEquals(5L, (long) checkIn.getLong("totalClaimed"));
        assertEquals(1L, (long) checkIn.getLong("streak"));
        assertEquals(1, db.collection("Daily Check").document(uid).collection("history").get().getResult().size());
        TextView status = ((CheckinActivity) grid.getContext()).findViewById(R.id.tvStatus);
        assertTrue(status.getText().toString().startsWith("Next check-in: "));

        // Every box is tapped, and after 3 seconds of idling the balance is still 105, so no box
        // pays twice on the same day.
        for (int i = 0; i < 7; i++) grid.getChildAt(i).performClick(); // claimed today: no box claims
        idleFor(3000);
        assertEquals(105, coins(uid));
    }

    @Test
    public void newWeekResetsTheDaysAndAMissedDayRestartsTheStreak() throws Exception {
        String ann = signIn("ann@mail.com", "ANNMAI", 100);
        // A last check-in 7 days ago lies in an earlier week, so opening the screen clears the
        // week: day1 false, date removed, streak back to 0, and box 0 takes taps again.
        GridLayout grid = open(ann, Map.of("day1", true, "day2", true, "day3", true,
                "lastCheckInDate", date(7, "yyyy-MM-dd"), "totalClaimed", 22, "streak", 3));
        DocumentSnapshot reset = doc("Daily Check", ann);
        assertFalse(reset.getBoolean("day1"));
        assertNull(reset.getString("lastCheckInDate"));
        assertEquals(0L, (long) reset.getLong("streak"));
        assertTrue(grid.getChildAt(0).hasOnClickListeners());

        // Last check-in two days ago. Within the week (as the app compares weeks) the next day is claimed and
        // the streak starts again; on a Sunday or a Monday that day lies in the week before, so the new week
        // resets the days instead.
        String bob = signIn("bob@mail.com", "BOBMAI", 100);
        grid = open(bob, Map.of("day1", true, "lastCheckInDate", date(2, "yyyy-MM-dd"), "totalClaimed", 5, "streak", 4));
        // Checks WEEK_OF_YEAR with the default Calendar; when two days ago falls in another week,
        // only the reset is checked.
        if (daysAgo(2).get(Calendar.WEEK_OF_YEAR) != daysAgo(0).get(Calendar.WEEK_OF_YEAR)) {
            assertFalse(doc("Daily Check", bob).getBoolean("day1"));
            assertNull(doc("Daily Check", bob).getString("lastCheckInDate"));
            return;
        }
        // Box 1 is day 2; because yesterday was missed the streak drops from 4 to 1, and day 2
        // pays 7, giving 107.
        grid.getChildAt(1).performClick();
        await(() -> doc("Daily Check", bob).getBoolean("day2") != null);
        assertEquals(107, coins(bob));
        assertEquals(1L, (long) doc("Daily Check", bob).getLong("streak"));
    }

    @Test
    public void aWeekCompletedTodayStaysClaimedUntilTomorrow() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        Map<String, Object> week = new HashMap<>(Map.of("lastCheckInDate", date(0, "yyyy-MM-dd"), "totalClaimed", 94, "streak", 7));
        for (int day = 1; day <= 7; day++) week.put("day" + day, true);
        GridLayout grid = open(uid, week);
        assertEquals(Boolean.TRUE, doc("Daily Check", uid).getBoolean("day7"));
        assertEquals(date(0, "yyyy-MM-dd"), doc("Daily Check", uid).getString("lastCheckInDate"));
        // With all seven days claimed and the last check-in today, nothing is reset on open and
        // box 0 has no click listener.
        assertFalse(grid.getChildAt(0).hasOnClickListeners());
    }
}
