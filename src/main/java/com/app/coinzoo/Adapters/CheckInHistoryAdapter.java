/*
 * Shows check-in history rows, each with a day number, coins gained and a date string, taken from
 * the list given at construction. The list is kept by reference, so changes the caller makes
 * appear once the adapter is notified.
 */
package com.app.coinzoo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Models.CheckInHistoryModel;
import com.app.coinzoo.R;

import java.util.List;

public class CheckInHistoryAdapter extends RecyclerView.Adapter<CheckInHistoryAdapter.ViewHolder> {

    private final List<CheckInHistoryModel> historyList;

    public CheckInHistoryAdapter(List<CheckInHistoryModel> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkin_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckInHistoryModel item = historyList.get(position);
        // For day 3 with 10 coins, the row reads "Day 3" and "+ 10 coins"; the date is shown as
        // stored.
        holder.tvDay.setText("Day " + item.getDay());
        holder.tvCoins.setText("+ " + item.getCoins() + " coins");
        holder.tvDate.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return historyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay, tvCoins, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            tvCoins = itemView.findViewById(R.id.tvCoins);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
