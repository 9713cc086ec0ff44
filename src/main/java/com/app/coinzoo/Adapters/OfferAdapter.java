/*
 * Lists offers as cards with a name, description, image and one action button. The button's label
 * and action depend on whether the offer is manual and whether its target app is installed. For a
 * non-manual offer whose store URL names an installed package, the button reads "Claim" and
 * reports the reward. Otherwise a non-manual offer's button opens the store link, and a manual
 * offer's first tap relabels the button and reports the reward. refreshInstalledApps rebinds every
 * row, so the install check runs again for each one.
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Models.OfferModel;
import com.app.coinzoo.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

    /**
     * onRewardUser receives the offer whenever a claim is made from a card, whether by "Claim" on
     * an installed app or by a tap on a manual offer.
     */
    public interface OfferRewardListener {
        void onRewardUser(OfferModel offer);
        void onManualOfferClicked(OfferModel offer);
    }


    private final Context context;
    private final List<OfferModel> offerList;
    private final OfferRewardListener rewardListener;

    public OfferAdapter(Context context, List<OfferModel> offerList, OfferRewardListener rewardListener) {
        this.context = context;
        this.offerList = offerList;
        this.rewardListener = rewardListener;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_offer_card, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        OfferModel offer = offerList.get(position);

        holder.tvName.setText(offer.getName());
        holder.tvDesc.setText(offer.getDescription());

        // The placeholder is shown until Glide delivers the offer image.
        Glide.with(context).load(offer.getImageUrl())
                .placeholder(R.drawable.captcha_front)
                .into(holder.imgOffer);

        // Manual offers always take the else branch, even if the named app is installed.
        if (!offer.isManualOffer() && isAppInstalledFromUrl(context, offer.getPlayStoreUrl())) {
            holder.btnInstall.setText("Claim");
            // Every bind sets the label, enabled state and listener explicitly, so a recycled
            // holder never keeps another offer's button state.
            holder.btnInstall.setEnabled(true);
            holder.btnInstall.setOnClickListener(v -> {
                // The listener is null-checked, so the adapter also works without one.
                if (rewardListener != null) {
                    rewardListener.onRewardUser(offer);
                }
            });
        } else {
            holder.btnInstall.setText("Install");
            holder.btnInstall.setEnabled(true);
            holder.btnInstall.setOnClickListener(v -> {
                if (!offer.isManualOffer()) {
                    // A null or empty link only shows a toast. A failure to start the view intent,
                    // for example when no app can handle the URI, is caught and reported as an
                    // invalid link.
                    if (offer.getPlayStoreUrl() != null && !offer.getPlayStoreUrl().isEmpty()) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getPlayStoreUrl())));
                            Toast.makeText(context, "Install the app to claim reward!", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(context, "Invalid Play Store link", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "No Play Store link", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // In this branch the offer is manual, so the label becomes "Open".
                    holder.btnInstall.setText(offer.isManualOffer() ? "Open" : "Install");
                    holder.btnInstall.setEnabled(true);
                    // Replaces the click listener, so each later tap runs this handler; because
                    // the offer is manual, each such tap reports the reward again.
                    holder.btnInstall.setOnClickListener(v2 -> {
                        if (!offer.isManualOffer()) {
                            if (offer.getPlayStoreUrl() != null && !offer.getPlayStoreUrl().isEmpty()) {
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getPlayStoreUrl())));
                                    Toast.makeText(context, "Install the app to claim reward!", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Toast.makeText(context, "Invalid Play Store link", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "No Play Store link", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (rewardListener != null) {
                                rewardListener.onRewardUser(offer);
                            }
                        }
                    });
                    // The reward is also reported on this first tap, in the same click that
                    // relabels the button.
                    if (rewardListener != null) {
                        rewardListener.onRewardUser(offer);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    /**
     * Rebinds every row, which repeats the installed-app check in onBindViewHolder.
     */
    public void refreshInstalledApps() {
        notifyDataSetChanged();
    }


    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        ImageView imgOffer;
        TextView tvName, tvDesc;
        Button btnInstall;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            imgOffer = itemView.findViewById(R.id.offerImage);
            tvName = itemView.findViewById(R.id.offerName);
            tvDesc = itemView.findViewById(R.id.offerDescription);
            btnInstall = itemView.findViewById(R.id.installButton);
        }
    }

    /**
     * Takes the package name from the URL's "id" query parameter; for example,
     * "...details?id=com.example.game" gives "com.example.game". A missing URL or parameter
     * returns false.
     */
    private boolean isAppInstalledFromUrl(Context context, String playStoreUrl) {
        if (playStoreUrl == null || playStoreUrl.isEmpty()) return false;

        try {
            Uri uri = Uri.parse(playStoreUrl);
            String packageName = uri.getQueryParameter("id");
            if (packageName == null || packageName.isEmpty()) return false;

            PackageManager pm = context.getPackageManager();
            // The returned info is ignored; only whether the lookup throws matters, and
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
