package com.app.coinzoo.Firebase;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class FirestoreDataManager {
    public final FirebaseFirestore db;

    public FirestoreDataManager() {
        this.db = FirebaseFirestore.getInstance();

        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build();
        db.setFirestoreSettings(settings);
    }

    /**
     * Get the current authenticated user's ID.
     *
     * @return The UID of the current user, or null if no user is logged in.
     */
    public String getCurrentUserId() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            return currentUser.getUid();
        }
        return null;
    }

    public void updateCollectionData(Context context, String collectionId, Map<String, Object> updates, FirestoreOperationCallback callback) {
        String userId = getCurrentUserId();
        if (userId == null) {
            if (callback != null) {
                callback.onFailure(new Exception("No user is signed in."));
            }
            return;
        }

        // Use WriteBatch to update multiple fields atomically; the writes are kept, as each attempt needs a new batch
        List<Consumer<WriteBatch>> batch = new ArrayList<>();
        DocumentReference docRef = db.collection(collectionId).document(userId);

        // Iterate over the updates map and add them to the batch
        for (Map.Entry<String, Object> entry : updates.entrySet()) {
            String fieldName = entry.getKey();
            Object value = entry.getValue();

            if (value instanceof Number) {
                if ("spins".equals(fieldName) || "flips".equals(fieldName) || "scratch".equals(fieldName) || "guessChance".equals(fieldName) || "time".equals(fieldName) || "time2".equals(fieldName) || "time3".equals(fieldName) || "time4".equals(fieldName) || "redeemStatus".equals(fieldName)) {
                    // For these fields, we update the value directly
                    batch.add(b -> b.update(docRef, fieldName, value));
                } else {
                    // For other numeric fields, we increment the value
                    batch.add(b -> b.update(docRef, fieldName, FieldValue.increment(((Number) value).doubleValue())));
                }
            } else if (value instanceof Boolean) {
                batch.add(b -> b.update(docRef, fieldName, value));
            } else if (value instanceof String) {
                batch.add(b -> b.update(docRef, fieldName, value));
            } else {
                batch.add(b -> b.update(docRef, fieldName, value));
            }
        }

        // Commit the batch with retry logic
        attemptCommit(batch, context, callback, 3);
    }


    /** Puts the writes into a new batch: a WriteBatch can be committed only once. */
    private WriteBatch newBatch(List<Consumer<WriteBatch>> writes) {
        WriteBatch batch = db.batch();
        for (Consumer<WriteBatch> write : writes) write.accept(batch);
        return batch;
    }

    private void attemptCommit(List<Consumer<WriteBatch>> batch, Context context, FirestoreOperationCallback callback, int retries) {
        newBatch(batch).commit()
                .addOnSuccessListener(aVoid -> {
                    if (callback != null) {
                        callback.onSuccess("Batch data updated successfully!");
                    }
                })
                .addOnFailureListener(e -> {
                    if (retries > 0) {
                        attemptCommit(batch, context, callback, retries - 1);
                    } else {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Update Failed")
                                .setContentText("Failed to update data. Please check your connection and try again.")
                                .setConfirmText("Retry")
                                .setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    attemptCommit(batch, context, callback, 3);
                                })
                                .setCancelText("Cancel")
                                .setCancelClickListener(dialog -> dialog.dismissWithAnimation());
                        sweetAlertDialog.show();

                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }


    public void updateMultipleCollectionsData(Context context, Map<String, Object> collections, FirestoreOperationCallback callback) {
        String userId = getCurrentUserId();
        if (userId == null) {
            if (callback != null) {
                callback.onFailure(new Exception("No user is signed in."));
            }
            return;
        }

        // List to hold batches, each as its writes so that a failed one can be committed again
        List<List<Consumer<WriteBatch>>> batches = new ArrayList<>();
        int operationCount = 0;

        List<Consumer<WriteBatch>> batch = new ArrayList<>();

        for (Map.Entry<String, Object> entry : collections.entrySet()) {
            String collectionPath = entry.getKey();
            Object data = entry.getValue();

            // Replace placeholder {userId} in collection path
            collectionPath = collectionPath.replace("{userId}", userId);

            // Handle updates for existing fields with increments or direct values
            if (data instanceof Map) {

                Map<?, ?> rawMap = (Map<?, ?>) data;
                Map<String, Object> dataMap = new HashMap<>();

                DocumentReference docRef = db.collection(collectionPath).document(userId);

                // Process values for increment
                for (Map.Entry<?, ?> fieldEntry : rawMap.entrySet()) {
                    String key = (String) fieldEntry.getKey();
                    Object value = fieldEntry.getValue();

                    if (value instanceof Number) {
                        if ("spins".equals(key) || "flips".equals(key) || "scratch".equals(key) || "guessChance".equals(key) || "time".equals(key) || "time2".equals(key) || "time3".equals(key) || "time4".equals(key) || "redeemStatus".equals(key)) {
                            dataMap.put(key, value);
                        } else {
                            dataMap.put(key, FieldValue.increment(((Number) value).doubleValue()));
                        }
                    } else {
                        dataMap.put(key, value);
                    }
                }

                // Use merge option to safely update or add fields
                batch.add(b -> b.set(docRef, dataMap, SetOptions.merge()));
            } else {
                // Use Firestore auto-generated ID
                DocumentReference docRef = db.collection(collectionPath).document();
                batch.add(b -> b.set(docRef, data));
            }

            operationCount++;

            // Check if the current batch has reached the limit
            if (operationCount >= 500) {
                batches.add(batch);
                batch = new ArrayList<>();
                operationCount = 0;
            }
        }

        // Add the last batch if it has operations
        if (operationCount > 0) {
            batches.add(batch);
        }

        // Commit all batches sequentially
        commitBatchesSequentially(batches, context, callback, 3);
    }


    private void commitBatchesSequentially(List<List<Consumer<WriteBatch>>> batches, Context context, FirestoreOperationCallback callback, int retries) {
        if (batches.isEmpty()) {
            if (callback != null) {
                callback.onSuccess("All collections updated successfully!");
            }
            return;
        }

        List<Consumer<WriteBatch>> batch = batches.remove(0);  // Take the first batch from the list

        newBatch(batch).commit()
                .addOnSuccessListener(aVoid -> {
                    // Continue committing the next batches if any remain
                    commitBatchesSequentially(batches, context, callback, retries);
                })
                .addOnFailureListener(e -> {
                    batches.add(0, batch);  // Put the failed batch back to be retried, here or from the dialog
                    if (retries > 0) {
                        // Retry current batch
                        commitBatchesSequentially(batches, context, callback, retries - 1);
                    } else {
                        // Show error dialog if retries are exhausted
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Update Failed")
                                .setContentText("Failed to update data. Please check your connection and try again.")
                                .setConfirmText("Retry")
                                .setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    // Recursively retry the committing process
                                    commitBatchesSequentially(batches, context, callback, 3);
                                })
                                .setCancelText("Cancel")
                                .setCancelClickListener(dialog -> dialog.dismissWithAnimation());
                        sweetAlertDialog.show();

                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Callback interface for Firestore operations.
     */
    public interface FirestoreOperationCallback {
        void onSuccess(String message);

        void onFailure(Exception e);
    }

    public void fetchCollectionData(String collectionName, OnCompleteListener<DocumentSnapshot> onCompleteListener) {
        String userId = getCurrentUserId();
        if (userId == null) {
            // Handle the case where no user is logged in
            return;
        }

        DocumentReference userDocRef = db.collection(collectionName).document(userId);

        userDocRef.get(com.google.firebase.firestore.Source.CACHE)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                        // Successfully fetched data from the cache
                        onCompleteListener.onComplete(task);
                    } else if (task.isSuccessful()) {
                        // If the data doesn't exist in the cache, fallback to the server
                        userDocRef.get(com.google.firebase.firestore.Source.SERVER)
                                .addOnCompleteListener(onCompleteListener);
                    }
                })
                .addOnFailureListener(e -> {
                    // Fallback to server if cache fetch fails
                    userDocRef.get(com.google.firebase.firestore.Source.SERVER)
                            .addOnCompleteListener(onCompleteListener);
                });
    }
}
