/*
 * Checks that each entry on Home starts its screen: the four task rows in order, the four cards,
 * and a banner that opens its link. Two carousel documents are seeded before Main starts, so the
 * banner pager is built from them.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.coinzoo.Activities.CaptchaActivity;
import com.app.coinzoo.Activities.CheckinActivity;
import com.app.coinzoo.Activities.CoinboxActivity;
import com.app.coinzoo.Activities.MainActivity;
import com.app.coinzoo.Activities.OfferActivity;
import com.app.coinzoo.Activities.PromoCode;
import com.app.coinzoo.Activities.ReferActivity;
import com.app.coinzoo.Activities.ScratchCardActivity;
import com.app.coinzoo.Activities.WatchVideoActivity;
import com.app.coinzoo.Models.CarouselItem;

import org.junit.Test;

/** Job 7: the Home tab's task list, cards and banner carousel. */
public class HomeTest extends AppTest {

    @Test
    public void tasksCardsAndBannersOpenTheirScreens() {
        signIn("ann@mail.com", "ANNMAI", 100);
        db.collection("carousel").document("b1").set(new CarouselItem("https://img.example/1.png", "https://shop.example/one", "web"));
        db.collection("carousel").document("b2").set(new CarouselItem("https://img.example/2.png", "https://shop.example/two", "web"));
        MainActivity main = start(MainActivity.class);
        idle();
        // Clears launches made while Main starts, so each nextStarted below reads the tap just
        // made.
        shadowOf(main).clearNextStartedActivities();

        RecyclerView tasks = main.findViewById(R.id.rv_task);
        assertEquals(4, tasks.getAdapter().getItemCount());
        Class<?>[] taskScreens = {CheckinActivity.class, ReferActivity.class, WatchVideoActivity.class, PromoCode.class};
        for (int i = 0; i < 4; i++) {
            // Rows are read by adapter position, so each must already be laid out; position 0 is
            // the check-in task.
            tasks.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(taskScreens[i].getName(), nextStarted(main));
        }
        int[] cards = {R.id.coinbox, R.id.captcha, R.id.scratch, R.id.offersCard};
        Class<?>[] cardScreens = {CoinboxActivity.class, CaptchaActivity.class, ScratchCardActivity.class, OfferActivity.class};
        for (int i = 0; i < 4; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(cardScreens[i].getName(), nextStarted(main));
        }

        ViewPager2 banners = main.findViewById(R.id.viewPager);
        assertEquals(4, banners.getAdapter().getItemCount()); // wrapped: last, b1, b2, first
        // The pager starts on position 1, the first real banner b1, past the wrapped copy at 0.
        assertEquals(1, banners.getCurrentItem());
        ((RecyclerView) banners.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/one", view.getDataString());
    }
}
