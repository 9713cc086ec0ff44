/*
 * Binds coin history entries to the coins_history layout through view binding. Each row shows the
 * entry's title, its date, and the coin amount followed by ".00".
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.CoinsHistoryBinding;

import java.util.ArrayList;

public class CoinsHistoryAdapter extends RecyclerView.Adapter<CoinsHistoryAdapter.videHolder> {

    ArrayList<CoinsHistoryModel> list;
    Context context;

    /**
     * Leaves the context and list null; inflation and getItemCount both read them, so only the
     * two-argument constructor yields a working adapter.
     */
    public CoinsHistoryAdapter() {
    }

    public CoinsHistoryAdapter(Context context, ArrayList<CoinsHistoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CoinsHistoryAdapter.videHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed in, which must be non-null.
        View view = LayoutInflater.from(context).inflate(R.layout.coins_history, parent, false);
        return new CoinsHistoryAdapter.videHolder(view);

    }
    @Override
    public void onBindViewHolder(@NonNull CoinsHistoryAdapter.videHolder holder, int position) {

        CoinsHistoryModel model = list.get(position);

        model.getCoins();
        model.getTitle();
        model.getDate();

        holder.binding.title.setText(model.getTitle());
        holder.binding.date.setText(model.getDate());
        // An amount of 15 is shown as "15.00"; the suffix is appended text, not numeric
        // formatting.
        holder.binding.historyCoins.setText(String.valueOf(model.getCoins())+".00");

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class videHolder extends RecyclerView.ViewHolder{
        CoinsHistoryBinding binding;
        public videHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the view that was already inflated instead of inflating a new one.
            binding = CoinsHistoryBinding.bind(itemView);
        }
    }

}
