/*
 * Checks the Play Store for a newer app version and drives the update flow for one activity. The
 * constructor creates the update manager and prepares, but does not register, an install-state
 * listener. checkForAppUpdate fetches update info asynchronously and starts a flexible flow when
 * allowed, otherwise an immediate one. Only the flexible path registers the listener, which shows
 * a restart snackbar once the download finishes and unregisters itself after install; onResume
 * repeats the downloaded check so the prompt returns after the activity comes back.
 */
package com.app.coinzoo.Others;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdateManager {

    /**
     * Passed to the update flow; the flow's result comes back to the activity under this request
     * code.
     */
    private static final int UPDATE_REQUEST_CODE = 1001;
    private final AppUpdateManager appUpdateManager;
    private final Activity activity;
    private InstallStateUpdatedListener installStateUpdatedListener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        initializeListener();
    }

    private void initializeListener() {
        // Built once and kept in a field so the same object that is registered is the one later
        // unregistered.
        installStateUpdatedListener = installState -> {
            Log.d("InAppUpdateManager", "Install State: " + installState.installStatus());

            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbarForCompleteUpdate();
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                unregisterInstallStateListener();
            }
        };
    }

    public void checkForAppUpdate() {
        Log.d("InAppUpdateManager", "Checking for updates...");

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Flexible takes priority when both types are allowed; if neither is allowed,
                // nothing starts.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    startFlexibleUpdate(appUpdateInfo);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startImmediateUpdate(appUpdateInfo);
                }
            }
        });
    }

    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    UPDATE_REQUEST_CODE
            );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("InAppUpdateManager", "Failed to start immediate update", e);
        }
    }

    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    UPDATE_REQUEST_CODE
            );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("InAppUpdateManager", "Failed to start flexible update", e);
        }

        // Registered after the start attempt even when it threw; the immediate path never
        // registers it.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    private void showSnackbarForCompleteUpdate() {
        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
        );
        // completeUpdate installs the downloaded update and restarts the app; LENGTH_INDEFINITE
        // keeps the bar visible until the user acts or it is dismissed.
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }

    /** Called by the activity when it is destroyed, and after install. */
    public void unregisterInstallStateListener() {
        if (installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    public void onResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Checks install status rather than availability, so a download that finished while
            // the activity was paused still gets its restart prompt.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbarForCompleteUpdate();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode) {
    }
}
