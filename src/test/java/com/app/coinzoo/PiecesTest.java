/*
 * Exercises reusable UI helpers the way a caller would: the bottom sheet, the progress dialog, the
 * payment history adapter and every generated view binding. Each test starts LoginActivity only as
 * a host, calls the helper, then reads texts back from the dialog or rows it produced. The last
 * test lists the binding sources on disk and inflates each class by reflection, so it depends on
 * the working directory being the module root.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Adapters.TrHistoryAdapter;
import com.app.coinzoo.Dialogs.BottomSheetHelper;
import com.app.coinzoo.Dialogs.ProgressDialog;
import com.app.coinzoo.Models.PaymentRequestModel;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 21: the pieces offered to callers, used from a screen as a caller would. */
public class PiecesTest extends AppTest {

    /**
     * Accepts either a Dialog or a View, since both offer findViewById without sharing a type; the
     * view it finds must be a TextView.
     */
    private static String text(Object holder, int id) {
        View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((View) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void bottomSheetShowsItsTextsAndItsButtonDismissesIt() {
        // LoginActivity only hosts the sheet; the animation resource and the three texts are the
        // caller's inputs.
        BottomSheetHelper.showBottomSheet(start(LoginActivity.class), R.raw.wallet, "Coins", "1400 coins = ₹10", "Got it");
        Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Coins", text(sheet, R.id.title));
        assertEquals("1400 coins = ₹10", text(sheet, R.id.info));
        assertEquals("Got it", text(sheet, R.id.btnGotIt));
        sheet.findViewById(R.id.btnGotIt).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void progressDialogShowsItsTextAndDismisses() {
        ProgressDialog progress = new ProgressDialog(start(LoginActivity.class));
        // Only the text is checked; the color argument is not asserted.
        progress.showDialog("Loading Data...", Color.BLUE);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading Data...", text(dialog, R.id.progress_text));
        progress.dismissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void trHistoryRowsShowAmountAndStatusAndOpenTheirDetails() {
        LoginActivity host = start(LoginActivity.class);
        // A bare RecyclerView set as the content view gives the adapter a laid-out parent, so
        // holders exist for all three rows.
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(new TrHistoryAdapter(host, new ArrayList<>(Arrays.asList(
                new PaymentRequestModel("UPI", "ann@upi", "false", "03-01-26", "Ann", "ann@mail.com", 1400, "a"),
                new PaymentRequestModel("PayPal", "ann@pp", "reject", "04-01-26", "Ann", "ann@mail.com", 5400, "a"),
                new PaymentRequestModel("UPI", "ann@upi", "true", "05-01-26", "Ann", "ann@mail.com", 15000, "a")))));
        host.setContentView(rows);
        idle();
        // Status false shows PENDING, reject shows REJECTED and true shows SUCCESS, each beside
        // the rupee amount for its coins, for example 5400 coins show as ₹ 40.
        String[][] expected = {{"1400", "+ ₹ 10", "PENDING"}, {"5400", "+ ₹ 40", "REJECTED"}, {"15000", "+ ₹ 100", "SUCCESS"}};
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i][0], text(row, R.id.coins));
            assertEquals(expected[i][1], text(row, R.id.earn));
            assertEquals(expected[i][2], text(row, R.id.payStatus));
        }
        // Only the successful row is checked for its transfer message.
        assertEquals("Amount of ₹ 100 has been transfered to your account",
                text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.desc));
        // Tapping the rejected row opens its details dialog, which repeats the status and coins.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog details = latestDialog();
        assertEquals("Rejected", text(details, R.id.tvStatus));
        assertEquals("Coins: 5400", text(details, R.id.tvCoins));
        details.findViewById(R.id.btnClose).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(start(LoginActivity.class));
        // The path is relative to the working directory; if the folder is missing, list() returns
        // null and the test fails.
        String[] sources = new File("src/main/java/com/app/coinzoo/databinding").list();
        assertTrue(sources.length > 0);
        for (String source : sources) {
            // Each file name without .java is taken as the name of a class in the databinding
            // package.
            Class<?> binding = Class.forName("com.app.coinzoo.databinding." + source.replace(".java", ""));
            // inflate(LayoutInflater) is static on every view binding, so it is invoked with a
            // null receiver.
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(source, binding.getMethod("getRoot").invoke(bound));
        }
    }
}
