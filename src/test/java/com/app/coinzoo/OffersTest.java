/*
 * Drives the offers screen as a user would. It checks two things: a listed offer for an installed
 * app credits its coins only once, and the offerwall pays only when a new app has appeared since
 * its last reward. Each test signs a user in with 100 coins, then seeds offers or installs
 * packages through the package manager shadow and starts OfferActivity. It judges the outcome from
 * the balance, the History entries and the completedOffers documents. The helpers locate a card by
 * adapter position and check its title first, so the tests rely on the offerwall card being row 0
 * and seeded offers following it.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;
import com.app.coinzoo.Activities.OfferActivity;
import com.app.coinzoo.Others.OfferStatusPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

/** Job 15: the offers, claimed once per app, and the offerwall's rewards. */
public class OffersTest extends AppTest {

    /**
     * Registers a package with Robolectric's package manager shadow so the app sees it as
     * installed; only the package name is filled in.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Fails fast if the row's name label is not the expected offer, then returns that row's
     * install button. findViewHolderForAdapterPosition returns null for rows that are not laid
     * out, so the position must be on screen.
     */
    private static Button card(OfferActivity activity, int position, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerOffers);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertEquals(name, ((TextView) holder.itemView.findViewById(R.id.offerName)).getText().toString());
        return holder.itemView.findViewById(R.id.installButton);
    }

    /**
     * Reads the title of the first History document under the user's Coins History entry. The
     * tests call it only when exactly one entry exists, so that first entry is the one just
     * written.
     */
    private String historyTitle(String uid) {
        return db.collection("Coins History").document(uid).collection("History")
                .get().getResult().getDocuments().get(0).getString("title");
    }

    /**
     * Two idle passes let work queued during the first pass run too before the latest AlertDialog
     * is read.
     */
    private static AlertDialog claimPopup(Button claim) {
        claim.performClick();
        idle();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anInstalledOfferIsClaimedOnce() throws Exception {
        // On Android 11 and later the offer apps are visible only with this permission.
        assertTrue(Arrays.asList(context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.QUERY_ALL_PACKAGES));
        // A starting balance of 100 makes a single 300-coin claim end at 400, while a doubled
        // claim would reach 700.
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        db.collection("offers").document("fit").set(Map.of("name", "Fit Tracker", "description", "Install it",
                "imageUrl", "https://images.example/fit.png", "rewardCoins", 300,
                "installLink", "https://play.google.com/store/apps/details?id=com.fit.tracker"));
        // The installed package matches the id parameter of the offer's install link, and with it
        // installed the card offers a claim.
        install("com.fit.tracker");
        OfferActivity activity = start(OfferActivity.class);

        // Position 1, because the offerwall card holds position 0.
        Button claim = card(activity, 1, "Fit Tracker");
        assertEquals("Claim", claim.getText().toString());
        AlertDialog popup = claimPopup(claim);
        Button claimReward = popup.findViewById(R.id.btnClaimReward);
        assertEquals("Claim", claimReward.getText().toString());
        claimReward.performClick();
        claimReward.performClick(); // a second tap before the popup closes
        // Both taps together still raise the balance by 300 only once: 100 + 300 = 400.
        idle();
        assertEquals(400, coins(uid));
        // The completed offer is stored under the package name, next to the offer's display name.
        assertEquals("Fit Tracker", doc("users/" + uid + "/completedOffers", "com.fit.tracker").getString("offerName"));
        assertEquals("Offer: Fit Tracker", historyTitle(uid));

        // Reopening the popup for the same card now shows the claimed state, and its button only
        // closes the popup.
        popup = claimPopup(claim);
        assertEquals("Already Claimed", ((TextView) popup.findViewById(R.id.tvClaimTitle)).getText().toString());
        ((Button) popup.findViewById(R.id.btnClaimReward)).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals(400, coins(uid));
        // A single history entry shows that neither the double tap nor the second popup added
        // another one.
        assertEquals(1, historyCount(uid));
    }

    @Test
    public void theOfferwallCreditsEachNewlyInstalledAppOnce() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        OfferActivity activity = start(OfferActivity.class);
        Button wall = card(activity, 0, "Alvarel Offerwall");
        wall.performClick();
        idle();
        // After one tap the card's label changes to Open.
        assertEquals("Open", wall.getText().toString());
        // Takes the listener that the offerwall library keeps in a static field, so the test can
        // deliver rewards the way the server would.
        OfferWallListener server = (OfferWallListener) getStatic(OfferWall.class, "listener");
        assertNotNull(server); // one tap opens the offerwall

        // With no newly installed app, a reward credits nothing: the balance stays 100 and today
        // is not marked as completed.
        server.onRewardClaimed(new Reward(50));
        idle();
        assertEquals(100, coins(uid));
        assertFalse(OfferStatusPrefs.isOfferCompletedToday(context));

        // After a new package appears, the same reward credits 50 (100 + 50 = 150), records the
        // package with source offerwall and marks today as completed.
        install("com.puzzle.game");
        server.onRewardClaimed(new Reward(50));
        idle();
        assertEquals(150, coins(uid));
        assertEquals("offerwall", doc("users/" + uid + "/completedOffers", "com.puzzle.game").getString("source"));
        assertEquals("Offer: Offerwall Task", historyTitle(uid));
        assertTrue(OfferStatusPrefs.isOfferCompletedToday(context));

        // A further reward with no new install credits nothing, since the only new package is
        // already recorded: the balance stays 150 with one history entry.
        server.onRewardClaimed(new Reward(50));
        idle();
        assertEquals(150, coins(uid));
        assertEquals(1, historyCount(uid));
    }
}
