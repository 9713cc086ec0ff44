package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Activities.SplashActivity;

import org.junit.Test;

/** Job 1: the launch. */
public class SplashTest extends AppTest {

    @Test
    public void progressRunsToFullThenLoginOpensAndTheReferralIsKept() throws Exception {
        Intent link = new Intent(context, SplashActivity.class).setData(Uri.parse("https://coinzoo.app/join?ref=FRI123"));
        SplashActivity splash = start(SplashActivity.class, link);
        assertEquals(LoginActivity.class.getName(), awaitStarted(splash));
        assertEquals("100%", ((TextView) splash.findViewById(R.id.progressPercentage)).getText().toString());
        assertTrue(splash.isFinishing());
        assertEquals("FRI123", prefs().getString("pending_referral_code", null));
    }

    @Test
    public void aLinkWithoutRefKeepsNoCode() {
        start(SplashActivity.class, new Intent(context, SplashActivity.class).setData(Uri.parse("https://coinzoo.app/join?x=1")));
        assertFalse(prefs().contains("pending_referral_code"));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("MyAppPrefs", 0);
    }
}
