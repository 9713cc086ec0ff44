/*
 * Shows payment-method choices in a spinner, each row an icon plus a name taken from a
 * PaymentMethodItem. The closed spinner and its open drop-down list both go through one builder.
 * That builder inflates a row layout only when no recycled view is given, then fills it from the
 * item at that position.
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.coinzoo.Models.PaymentMethodItem;
import com.app.coinzoo.R;

import java.util.List;

public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethodItem> {

    /**
     * Kept for the inflater; the ArrayAdapter is given 0 as its resource because every view comes
     * from createCustomView.
     */
    private final Context context;

    public PaymentMethodAdapter(Context context, List<PaymentMethodItem> methods) {
        super(context, 0, methods);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }

    private View createCustomView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_payment_method_spinner, parent, false);
        }

        ImageView icon = convertView.findViewById(R.id.icon);
        TextView title = convertView.findViewById(R.id.title);

        PaymentMethodItem item = getItem(position);
        // With a null item, a recycled view keeps whatever icon and title it showed before.
        if (item != null) {
            icon.setImageResource(item.getIconRes());
            title.setText(item.getName());
        }

        return convertView;
    }
}
