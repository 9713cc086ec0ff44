/*
 * Checks the launch path: a shared store link with a ref parameter resolves to the splash screen,
 * whose progress text ends at 100% before it finishes and hands off to login, and the ref value is
 * kept under pending_referral_code in MyAppPrefs; a link without ref keeps nothing.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Activities.SplashActivity;

import org.junit.Test;

/** Job 1: the launch. */
public class SplashTest extends AppTest {

    @Test
    public void progressRunsToFullThenLoginOpensAndTheReferralIsKept() throws Exception {
        // The link that the Refer screen shares opens the splash.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.coinzoo&ref=FRI123"));
        // Resolving through the package manager checks that the manifest's intent filter claims
        // this link, so the splash is reached the way a tap on the shared link would reach it.
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        SplashActivity splash = start(SplashActivity.class, link.setClassName(context, target.activityInfo.name));
        assertEquals(LoginActivity.class.getName(), awaitStarted(splash));
        assertEquals("100%", ((TextView) splash.findViewById(R.id.progressPercentage)).getText().toString());
        assertTrue(splash.isFinishing());
        assertEquals("FRI123", prefs().getString("pending_referral_code", null));
    }

    @Test
    public void aLinkWithoutRefKeepsNoCode() {
        start(SplashActivity.class, new Intent(context, SplashActivity.class).setData(Uri.parse("https://coinzoo.app/join?x=1")));
        // The key must be absent, not just empty, when the URI carries no ref parameter (here only
        // x=1).
        assertFalse(prefs().contains("pending_referral_code"));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("MyAppPrefs", 0);
    }
}
