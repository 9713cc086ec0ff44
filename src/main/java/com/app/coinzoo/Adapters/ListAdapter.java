/*
 * Renders a fixed menu of rows with a name and an icon, and routes each tap by its position.
 * Positions 0 and 1 open web pages, 2 opens this app's store listing, 3 opens RedeemCoinsActivity
 * and 4 opens ReferActivity. The order of the list passed in must therefore match these positions.
 * Building the adapter also starts an asynchronous read of the current user's "users" document,
 * which caches the refer code in referCode.
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.RedeemCoinsActivity;
import com.app.coinzoo.Activities.ReferActivity;
import com.app.coinzoo.Models.ListModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.RvListDesignBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.viewHolder> {

    Context context;
    ArrayList<ListModel> list;
    String referCode;
    FirebaseFirestore firestore;


    public ListAdapter(Context context, ArrayList<ListModel> list) {
        this.context = context;
        this.list = list;
        firestore = FirebaseFirestore.getInstance();
        // The read is asynchronous, so referCode is null until it succeeds and stays null if it
        // fails. A signed-in user is required because the uid is used as the document id.
        loadUserData();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_list_design, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        ListModel model = list.get(position);
        holder.binding.name.setText(model.getName());
        holder.binding.image.setImageResource(model.getImage());
        // The same drawable resource is used for both the image and its background.
        holder.binding.image.setBackgroundResource(model.getImage());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; any position above 4 does
                // nothing when tapped.
                if (position == 0) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms"));
                    context.startActivity(i);
                } else if (position == 1) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy"));
                    context.startActivity(i);
                } else if (position == 2) {
                    // Builds the store listing link from this app's own package name.
                    String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(i);
                } else if (position == 3) {
                    Intent i = new Intent(context, RedeemCoinsActivity.class);
                    context.startActivity(i);

                } else if (position == 4) {
                    Intent i = new Intent(context, ReferActivity.class);
                    context.startActivity(i);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        RvListDesignBinding binding;
        Context context;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RvListDesignBinding.bind(itemView);


        }
    }

    private void loadUserData() {
        firestore.collection("users")
                .document(FirebaseAuth.getInstance().getUid())
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // toObject returns null for a document that does not exist, but model is
                        // used only inside the exists branch.
                        UserModel model = documentSnapshot.toObject(UserModel.class);
                        if (documentSnapshot.exists()) {
                            referCode = model.getReferCode();

                        }
                    }
                });


    }

}
