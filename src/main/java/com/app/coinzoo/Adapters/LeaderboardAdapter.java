/*
 * Binds leaderboard entries to rows of the leaderboard_list layout. onCreateViewHolder inflates a
 * row and caches its four views in viewHolder, and onBindViewHolder fills them from the entry at
 * the same index, working out the rank from the position.
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Models.LeaderboardModel;
import com.app.coinzoo.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Leaderboard rows below the top three, so the first row is rank 4.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.viewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show only after it
     * notifies the adapter.
     */
    ArrayList<LeaderboardModel> list;

    public LeaderboardAdapter(Context context, ArrayList<LeaderboardModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboard_list, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        LeaderboardModel model = list.get(position);
        // Position 0 shows rank 4, and position 2 shows rank 6.
        holder.rank.setText(String.valueOf(position + 4));
        holder.name.setText(model.getUserName());
        // The rupee sign is put in front of the raw coin count.
        holder.coins.setText("₹" + model.getTotalCoins());
        // The profile drawable shows until the image has loaded.
        Glide.with(context).load(model.getImageUrl()).placeholder(R.drawable.profile).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        TextView rank, name, coins;
        CircleImageView image;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.textView);
            name = itemView.findViewById(R.id.userName);
            coins = itemView.findViewById(R.id.coins);
            image = itemView.findViewById(R.id.imageUser);
        }
    }
}
