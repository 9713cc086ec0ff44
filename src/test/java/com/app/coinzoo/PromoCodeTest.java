/*
 * Checks the promo code screen: an active, unexpired code credits 100 coins once, and every other
 * input is refused with its own alert title. Codes are seeded with an active flag, a creation time
 * some days back and a validity in days. A typed code is applied by filling the field, tapping
 * apply and idling twice before the latest dialog is read. Success shows in the balance, the
 * claimedPromos list, a history entry titled with the code and a dialog with a claim title.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.app.coinzoo.Activities.PromoCode;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Job 11: promo codes, and the refusals of empty, unknown, expired, inactive and reused codes. */
public class PromoCodeTest extends AppTest {

    /**
     * createdAt is now minus daysOld whole days of 86,400,000 ms. For example, 10 days old with 7
     * valid days lies outside its window, while 2 days old with 7 valid days lies inside it.
     */
    private void addCode(String code, boolean active, int daysOld, int validDays) {
        Timestamp createdAt = new Timestamp(new Date(System.currentTimeMillis() - daysOld * 86_400_000L));
        db.collection("promoCodes").document(code).set(Map.of("active", active, "createdAt", createdAt, "validDays", validDays));
    }

    /**
     * Two idle passes let the lookup and the dialog it triggers both run before the latest dialog
     * is read.
     */
    private static Dialog apply(PromoCode screen, String typed) {
        ((EditText) screen.findViewById(R.id.etPromoCode)).setText(typed);
        screen.findViewById(R.id.btnApplyPromo).performClick();
        idle();
        idle();
        return latestDialog();
    }

    @Test
    public void activeCodeAddsCoinsAndHistory() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        addCode("WELCOME", true, 2, 7);
        // Typed in lower case with spaces around it and still matching WELCOME, so the input is
        // trimmed and upper-cased before the lookup.
        apply(start(PromoCode.class), " welcome ");
        // The code adds 100 to the starting 100.
        assertEquals(200, coins(uid));
        assertEquals(Collections.singletonList("WELCOME"), doc("users", uid).get("claimedPromos"));
        assertEquals("WELCOME", db.collection("Coins History").document(uid).collection("History")
                .get().getResult().getDocuments().get(0).getString("title"));
        // Picks, among all shown dialogs, the one that has a claim title view, rather than simply
        // the latest one.
        Dialog win = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tvClaimTitle) != null).findFirst().get();
        assertTrue(win.isShowing());
        assertEquals("PromoCode Applied", ((TextView) win.findViewById(R.id.tvClaimTitle)).getText().toString());
    }

    @Test
    public void emptyUnknownExpiredInactiveAndReusedCodesAreRefused() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        addCode("OLD", true, 10, 7);
        addCode("OFF", false, 0, 7);
        addCode("USED", true, 0, 7);
        // USED is already claimed, so claimedPromos holds one entry before the refusals and must
        // still hold one after.
        db.collection("users").document(uid).update("claimedPromos", Collections.singletonList("USED"));
        PromoCode screen = start(PromoCode.class);
        String[][] cases = {
                {"  ", "Enter a promo code"},
                {"nosuch", "Invalid PromoCode, Please enter valid PromoCode"},
                {"no/such", "Invalid PromoCode, Please enter valid PromoCode"},
                {"old", "Promo code is invalid or expired"},
                {"off", "Promo code is invalid or expired"}, // a rewarded ad first, as every third apply
                {"used", "You already used this promo code"}};
        for (String[] c : cases) {
            // The typed text is also the assertion message, which names the failing case.
            assertEquals(c[0], c[1], ((SweetAlertDialog) apply(screen, c[0])).getTitleText());
        }
        // No refusal credits coins, writes history or extends claimedPromos.
        assertEquals(100, coins(uid));
        assertEquals(0, historyCount(uid));
        assertEquals(1, ((List<?>) doc("users", uid).get("claimedPromos")).size());
    }
}
