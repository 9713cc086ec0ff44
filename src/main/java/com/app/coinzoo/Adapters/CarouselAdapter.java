/*
 * Feeds a RecyclerView carousel of image banners. The item list is padded so that a scroller can
 * wrap from the ends. Each bind starts a shimmer placeholder and loads the image with Glide,
 * stopping the shimmer once the drawable arrives. A tap is passed to the listener only when the
 * item has a non-empty redirect URL.
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Models.CarouselItem;
import com.app.coinzoo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    private final List<CarouselItem> carouselItems;
    private final Context context;
    private final OnCarouselClickListener listener;

    public CarouselAdapter(Context context, List<CarouselItem> carouselItems, OnCarouselClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Works on a padded copy, so the caller's list is left untouched and every real item sits
        // one position later. For example, [A,B,C] becomes [C,A,B,C,A] with 5 positions and A at
        // 1; [A] becomes [A,A,A]; an empty list stays empty with a count of 0.
        this.carouselItems = new ArrayList<>();

        if (!carouselItems.isEmpty()) {
            // Add last item as the first for infinite scrolling
            this.carouselItems.add(carouselItems.get(carouselItems.size() - 1));

            // Add original carousel items
            this.carouselItems.addAll(carouselItems);

            // Add first item as the last for infinite scrolling
            this.carouselItems.add(carouselItems.get(0));
        }
    }


    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_carousel, parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        CarouselItem item = carouselItems.get(position);

        // Set shimmer effect for the item
        Shimmer shimmer = new Shimmer.ColorHighlightBuilder()
                .setBaseColor(0xFFF0F0F0) // Light grey
                .setHighlightColor(0xFFFFFFFF) // White
                .setDuration(1000)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build();

        // The shimmer is rebuilt and started on each bind because a finished load sets it to null
        // on this holder.
        holder.shimmerLayout.setShimmer(shimmer);
        holder.shimmerLayout.startShimmer();

        // Load image using Glide; an earlier load into this holder is cancelled first
        if (holder.imageTarget != null) Glide.with(context).clear(holder.imageTarget);
        // The target is kept on the holder so that rebinding a recycled view can clear a pending
        // load; otherwise a late result for an earlier item could land in this image view.
        holder.imageTarget = Glide.with(context)
                .load(item.getImageUrl())
                .centerCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Set image drawable and stop shimmer effect
                        holder.imageView.setImageDrawable(resource);
                        holder.shimmerLayout.stopShimmer();
                        // Clearing the shimmer after stopping it is what forces the next bind to
                        // install a fresh one.
                        holder.shimmerLayout.setShimmer(null);
                    }

                    // Nothing is done on clear, so the image view keeps whatever drawable it last
                    // received until the next load replaces it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        // Handle item click
        holder.itemView.setOnClickListener(v -> {
            // A null or empty redirect URL makes the tap do nothing.
            if (item.getRedirectUrl() != null && !item.getRedirectUrl().isEmpty()) {
                listener.onItemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return carouselItems.size();
    }

    /**
     * imageTarget stays null until the first bind, which is why it is null-checked before
     * clearing.
     */
    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ShimmerFrameLayout shimmerLayout;
        CustomTarget<Drawable> imageTarget;

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
        }
    }

    /**
     * Called with the tapped item only when that item has a redirect URL.
     */
    public interface OnCarouselClickListener {
        void onItemClicked(CarouselItem item);
    }
}
