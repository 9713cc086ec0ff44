/*
 * Binds a list of payment requests into history rows and opens a detail dialog when a row is
 * tapped. Each bind reads one PaymentRequestModel and derives three things from it: a method icon
 * from a substring test on the method name, a rupee label from an exact coin amount, and a status
 * label, color and sentence from the status string. The dialog repeats the fields with its own
 * status colors and an exact, case-insensitive method match. The list is held by reference, so
 * changes to it show only after the owner notifies the adapter.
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

import java.util.List;

    public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
        /**
         * Used to inflate rows, load the fade animation and create the detail dialog.
         */
        private Context context;
        private final List<PaymentRequestModel> list;

        public RequestAdapter(Context context, List<PaymentRequestModel> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.trans_history, parent, false);
            return new RequestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
            PaymentRequestModel model = list.get(position);

            holder.binding.coins.setText(String.valueOf(model.getCoins()));
            holder.binding.date.setText(model.getDate());

            // Lowercased and tested with contains, so "UPI ID" or "Paypal Email" still match.
            // "upi" is tested first and wins when both words appear; any other name gets the
            // playstore icon. getPaymentMethod must not return null.
            String method = model.getPaymentMethod().toLowerCase();
            if (method.contains("upi")) {
                holder.binding.payMethod.setImageResource(R.drawable.upi2);
            } else if (method.contains("paypal")) {
                holder.binding.payMethod.setImageResource(R.drawable.paypal);
            } else {
                holder.binding.payMethod.setImageResource(R.drawable.playstore);
            }

            // Maps an exact coin amount to a rupee label, e.g. 2600 gives "+ ₹ 20", while an
            // unlisted amount such as 2000 falls to "+ ₹ 00". TrHistoryAdapter keeps the same
            // table, so both need the same edits.
            switch (model.getCoins()) {
                case 1400:
                case 1600:
                    holder.binding.earn.setText("+ ₹ 10");
                    break;
                case 2600:
                case 3400:
                    holder.binding.earn.setText("+ ₹ 20");
                    break;
                case 5400:
                    holder.binding.earn.setText("+ ₹ 40");
                    break;
                case 5600:
                    holder.binding.earn.setText("+ ₹ 45");
                    break;
                case 15000:
                    holder.binding.earn.setText("+ ₹ 100");
                    break;
                case 24000:
                    holder.binding.earn.setText("+ ₹ 200");
                    break;
                case 35000:
                    holder.binding.earn.setText("+ ₹ 300");
                    break;
                default:
                    holder.binding.earn.setText("+ ₹ 00");
                    break;
            }

            String status = model.getStatus();
            // The constant comes first, so a null status skips the first two tests and shows
            // SUCCESS. Any value other than "false" or "reject", "true" included, is treated as
            // success.
            if ("false".equalsIgnoreCase(status)) {
                holder.binding.payStatus.setText("PENDING");
                holder.binding.payStatus.setTextColor(Color.WHITE);
                holder.binding.desc.setText("Amount will be transferred to your account within 1-7 days");
            } else if ("reject".equalsIgnoreCase(status)) {
                holder.binding.payStatus.setText("REJECTED");
                holder.binding.payStatus.setTextColor(Color.RED);
                holder.binding.desc.setText("Amount will not be transferred to your account");
            } else {
                holder.binding.payStatus.setText("SUCCESS");
                holder.binding.payStatus.setTextColor(Color.parseColor("#388E3C"));
                holder.binding.desc.setText("Amount has been successfully transferred to your account");
            }

            // The listener captures this row's model, so rebinding a recycled holder replaces it
            // with the new row's model.
            holder.itemView.setOnClickListener(v -> showTransactionPopup(model));
            // Loaded and started on every bind, so rows fade in again each time they scroll back
            // into view.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            holder.itemView.startAnimation(animation);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The binding is created once per holder and reused across binds. Each bind sets every row
         * field, so no data carries over from a recycled row.
         */
        public static class RequestViewHolder extends RecyclerView.ViewHolder {
            TransHistoryBinding binding;

            public RequestViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = TransHistoryBinding.bind(itemView);
            }
        }

        private void showTransactionPopup(PaymentRequestModel model) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_transaction_detail);
            // A transparent window background leaves only the drawn content of
            // dialog_transaction_detail visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            // Not cancelable, so a back press or an outside touch does not close it; only btnClose
            // dismisses.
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
            tvDate.setText("Date: " + model.getDate());
            tvMethod.setText("Method: " + model.getPaymentMethod());
            tvDetail.setText("Payment Detail: " + model.getPaymentDetails());
            tvCoins.setText("Coins: " + model.getCoins());

            // Lowercased before the switch so "False" or "REJECT" still match; this call needs a
            // non-null status.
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

            // Exact match ignoring case, not contains, so a method such as "UPI ID" shows the UPI
            // icon in the row but the playstore icon here.
            if (model.getPaymentMethod().equalsIgnoreCase("paypal")) {
                imgMethodLogo.setImageResource(R.drawable.paypal);
            } else if (model.getPaymentMethod().equalsIgnoreCase("UPI")) {
                imgMethodLogo.setImageResource(R.drawable.upi2);
            } else {
                imgMethodLogo.setImageResource(R.drawable.playstore);
            }

            btnClose.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }


    }
