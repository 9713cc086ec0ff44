/*
 * Binds payment requests into history rows and shows a detail dialog on tap, using the same row
 * and dialog layouts as RequestAdapter. Each bind sets the coin count, a method icon, the date and
 * a rupee label, then runs the status block, which for success reads the rupee label back out of
 * the view. The order of steps inside onBindViewHolder therefore matters. The dialog lowercases
 * the status and picks the PayPal logo only on an exact case-insensitive match.
 */
package com.app.coinzoo.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Models.PaymentRequestModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.TransHistoryBinding;

import java.util.ArrayList;

/**
 * Transaction history list, close to RequestAdapter but with its own amount table and icon
 * fallback.
 */
public class TrHistoryAdapter extends RecyclerView.Adapter<TrHistoryAdapter.videHolder> {
    ArrayList<PaymentRequestModel> list;
    Context context;

    /**
     * Static, holding only the binding made once per inflated view.
     */
    public static class videHolder extends RecyclerView.ViewHolder{
        TransHistoryBinding binding;

        public videHolder(@NonNull View itemView) {
            super(itemView);
            binding = TransHistoryBinding.bind(itemView);
        }
    }

    /**
     * Leaves list and context null; getItemCount and onCreateViewHolder need both.
     */
    public TrHistoryAdapter() {

    }

    public TrHistoryAdapter(Context context, ArrayList<PaymentRequestModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TrHistoryAdapter.videHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trans_history,parent,false);
        return new videHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull videHolder holder, int position) {
        PaymentRequestModel requestModel = list.get(position);
        String status;
        status = requestModel.getStatus();
        // Read once for the amount table below; the coin text on the next line calls the getter
        // again.
        int coin = requestModel.getCoins();
        holder.binding.coins.setText(String.valueOf(requestModel.getCoins()));

         // Tested with contains after lowercasing, so "PayPal Email" gets the PayPal icon here
         // while the dialog's exact match gives it the UPI logo. getPaymentMethod must not return
         // null.
         String payment =requestModel.getPaymentMethod().toLowerCase();
    if (payment.contains("upi")){
        holder.binding.payMethod.setImageResource(R.drawable.upi2);
    } else if (payment.contains("paypal")) {
        holder.binding.payMethod.setImageResource(R.drawable.paypal);
    }else {
        holder.binding.payMethod.setImageResource(R.drawable.upi2);
    }

        String date = requestModel.getDate();
        holder.binding.date.setText(date);

        // Amount table, as the redeem screen offers: 1400 or 1600 → ₹10, 2600 or 3400 → ₹20, 5400 → ₹40,
        // 5600 → ₹45, 15000 → ₹100, 24000 → ₹200, 35000 → ₹300. Any other amount shows "+ ₹ 00".
        if (coin==1400 || coin==1600){
            holder.binding.earn.setText("+ ₹ 10");
        }else if (coin==2600 || coin==3400){
            holder.binding.earn.setText("+ ₹ 20");
        } else if (coin==5400) {
            holder.binding.earn.setText("+ ₹ 40");
        } else if (coin==5600) {
            holder.binding.earn.setText("+ ₹ 45");
        } else if (coin == 15000) {
            holder.binding.earn.setText("+ ₹ 100");
        } else if (coin == 24000) {
            holder.binding.earn.setText("+ ₹ 200");
        } else if (coin == 35000) {
            holder.binding.earn.setText("+ ₹ 300");
        }else {
            holder.binding.earn.setText("+ ₹ 00");
        }

        // Captures this row's model; rebinding a recycled holder replaces the listener.
        holder.itemView.setOnClickListener(view -> {
            showTransactionPopup(requestModel);
        });

        // Runs on every bind, so recycled rows fade in again when scrolled back into view.
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);

       // Matched in lowercase, as in the detail dialog; status must be non-null.
       status = status.toLowerCase();
       if (status.equals("false")){
           holder.binding.payStatus.setText("PENDING");
           holder.binding.payStatus.setTextColor(Color.parseColor("#FFA500"));
           holder.binding.desc.setText("Amount will be transfered to your account within 1-7 days");
       }
       else if (status.equals("reject")) {
           holder.binding.payStatus.setText("REJECTED");
           holder.binding.payStatus.setTextColor(Color.parseColor("#F44336"));
           holder.binding.desc.setText("Amount will not be transfered to your account");
       } else {
           holder.binding.payStatus.setText("SUCCESS");
           holder.binding.payStatus.setTextColor(Color.parseColor("#388E3C"));
           // Reads the label set by the amount table, so that block must run first. For coin 2600
           // the label is "+ ₹ 20", the replace strips "+ ", and the text becomes "Amount of ₹ 20
           // has been transfered to your account". An unlisted amount gives "₹ 00".
           holder.binding.desc.setText("Amount of " + holder.binding.earn.getText().toString().replace("+ ", "") + " has been transfered to your account");
       }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void showTransactionPopup(PaymentRequestModel model) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_transaction_detail);
        // A transparent window background leaves only the drawn content of
        // dialog_transaction_detail visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        // Not cancelable: a back press or an outside tap leaves it open, and btnClose is the only
        // way to dismiss it.
        dialog.setCancelable(false);

        ImageView imgMethodLogo = dialog.findViewById(R.id.imgMethodLogo);
        TextView tvStatus = dialog.findViewById(R.id.tvStatus);
        TextView tvName = dialog.findViewById(R.id.tvName);
        TextView tvDate = dialog.findViewById(R.id.tvDate);
        TextView tvMethod = dialog.findViewById(R.id.tvMethod);
        TextView tvDetail = dialog.findViewById(R.id.tvDetail);
        TextView tvCoins = dialog.findViewById(R.id.tvCoins);
        TextView tvNote = dialog.findViewById(R.id.tvNote);
        Button btnClose = dialog.findViewById(R.id.btnClose);

        tvName.setText("Name: " + model.getName());
        tvDate.setText("Date: " +model.getDate());
        tvMethod.setText("Method: " + model.getPaymentMethod());
        tvDetail.setText("Payment Detail: " + model.getPaymentDetails());
        tvCoins.setText("Coins: " + model.getCoins());

        // Lowercased before matching, as the row's status is.
        String status = model.getStatus().toLowerCase();
        switch (status) {
            case "false":
                tvStatus.setText("Pending");
                tvStatus.setTextColor(Color.parseColor("#FFA500"));
                break;
            case "reject":
                tvStatus.setText("Rejected");
                tvStatus.setTextColor(Color.parseColor("#D32F2F"));
                break;
            default:
                tvStatus.setText("Success");
                tvStatus.setTextColor(Color.parseColor("#388E3C"));
                break;
        }

        // Exact match ignoring case; every other method, UPI or not, gets the upi2 logo.
        if (model.getPaymentMethod().equalsIgnoreCase("paypal")) {
            imgMethodLogo.setImageResource(R.drawable.paypal);
        } else  {
            imgMethodLogo.setImageResource(R.drawable.upi2);
        }

        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

}
