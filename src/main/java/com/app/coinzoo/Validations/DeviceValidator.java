/*
 * Limits a device to one account by storing the first uid under the device's Android ID in a
 * deviceIds collection. The check passes when that record already holds the current uid, or is
 * missing and gets written; it blocks on a different uid, no signed-in user, or any read or write
 * failure. Each call invokes the callback exactly once.
 */
package com.app.coinzoo.Validations;

import android.app.Activity;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class DeviceValidator {

    public interface DeviceValidationCallback {
        void onValidationPassed();
        void onBlocked(String message);
    }

    public static void validateOneAccountPerDevice(Activity activity, DeviceValidationCallback callback) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            callback.onBlocked("User not signed in.");
            return;
        }

        String uid = user.getUid();
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        DocumentReference deviceDocRef = FirebaseFirestore.getInstance()
                .collection("deviceIds")
                .document(androidId);

        deviceDocRef.get().addOnSuccessListener(doc -> {
            if (doc.exists()) {
                // If the document has no uid field this is null, so the comparison below fails and
                // the device counts as taken.
                String registeredUid = doc.getString("uid");

                if (!uid.equals(registeredUid)) {
                    callback.onBlocked("This device has already been used to register another account.");
                } else {
                    callback.onValidationPassed(); //  Same account, allow
                }
            } else {
                // First time registration
                Map<String, Object> data = new HashMap<>();
                data.put("uid", uid);
                // Passes only after the write succeeds, so a failed write blocks instead of
                // letting an unrecorded device through.
                deviceDocRef.set(data)
                        .addOnSuccessListener(v -> callback.onValidationPassed())
                        .addOnFailureListener(e -> callback.onBlocked("Failed to register device."));
            }
        }).addOnFailureListener(e -> {
            callback.onBlocked("Device check failed.");
        });
    }
}
