/*
 * Builds the home screen in onCreateView: a fixed two-column grid of four task cards, click
 * handlers that start four earning activities, then two Firestore reads whose callbacks fill the
 * user header and the banner pager. Both callbacks return early once the fragment is detached,
 * because they can arrive after the user has left the tab. The carousel makes the pager circular
 * by jumping between wrapped copies whenever scrolling settles.
 */
package com.app.coinzoo.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.coinzoo.Activities.CaptchaActivity;
import com.app.coinzoo.Activities.CoinboxActivity;
import com.app.coinzoo.Activities.OfferActivity;
import com.app.coinzoo.Activities.ScratchCardActivity;
import com.app.coinzoo.Adapters.CarouselAdapter;
import com.app.coinzoo.Adapters.TasksAdapter;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Models.CarouselItem;
import com.app.coinzoo.Models.TasksModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.Constants;
import com.app.coinzoo.R;
import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Home tab: the user's header, the banner carousel, the quick-earn cards and the task list.
 */
public class HomeFragment extends Fragment {
    /**
     * Created for each new view, and both loadUser and loadCarousel read through it.
     */
    private FirestoreDataManager firestoreDataManager;
    private ViewPager2 viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        firestoreDataManager = new FirestoreDataManager();

        // Order matters: TasksAdapter opens check-in, refer, watch video and promo code by position.
        ArrayList<TasksModel> tasks = new ArrayList<>();
        tasks.add(new TasksModel(R.drawable.checkin_front));
        tasks.add(new TasksModel(R.drawable.refer_front));
        tasks.add(new TasksModel(R.drawable.watch_front));
        tasks.add(new TasksModel(R.drawable.promo_front));
        RecyclerView rvTask = view.findViewById(R.id.rv_task);
        // Two columns, so the four cards form a 2 by 2 grid.
        rvTask.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvTask.setAdapter(new TasksAdapter(requireContext(), tasks));

        // Each card starts its activity with a fresh Intent that carries no extras.
        view.findViewById(R.id.coinbox).setOnClickListener(v -> open(CoinboxActivity.class));
        view.findViewById(R.id.captcha).setOnClickListener(v -> open(CaptchaActivity.class));
        view.findViewById(R.id.scratch).setOnClickListener(v -> open(ScratchCardActivity.class));
        view.findViewById(R.id.offersCard).setOnClickListener(v -> open(OfferActivity.class));

        viewPager = view.findViewById(R.id.viewPager);
        loadUser(view);
        loadCarousel();
        return view;
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(requireContext(), activity));
    }

    private void loadUser(View view) {
        TextView name = view.findViewById(R.id.textUserName);
        TextView coins = view.findViewById(R.id.textUserCoins);
        CircleImageView photo = view.findViewById(R.id.userProfile);
        firestoreDataManager.fetchCollectionData(Constants.USERS, task -> {
            // Drops a reply that arrives after the fragment has been detached from its activity.
            if (!isAdded()) return;
            // On a failed read or a missing document the header keeps its layout text.
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel user = task.getResult().toObject(UserModel.class);
                name.setText(user.getName());
                coins.setText(String.valueOf(user.getCoins()));
                Glide.with(this).load(user.getProfile()).placeholder(R.drawable.profile).into(photo);
            }
        });
    }

    private void loadCarousel() {
        // Reads every document of the carousel collection once, in the order Firestore returns
        // them; only success is handled, so on failure the pager stays empty.
        firestoreDataManager.db.collection("carousel").get().addOnSuccessListener(snapshot -> {
            if (!isAdded()) return;
            ArrayList<CarouselItem> items = new ArrayList<>();
            for (DocumentSnapshot doc : snapshot.getDocuments()) {
                items.add(doc.toObject(CarouselItem.class));
            }
            // A tap on a banner hands its redirect URL to an app that can view it.
            CarouselAdapter adapter = new CarouselAdapter(requireContext(), items, item ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getRedirectUrl()))));
            viewPager.setAdapter(adapter);
            // With no banners the pager gets an empty adapter and no wrap-around handling.
            if (items.isEmpty()) return;

            // The adapter wraps the list with the last item in front and the first behind; landing
            // on either copy jumps to its original, so the banners go round.
            viewPager.setCurrentItem(1, false);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Acting only once the scroll is idle lets the swipe animation finish first,
                    // and the jump is not smooth-scrolled, so the switch to the twin page can't be
                    // seen.
                    if (state != ViewPager2.SCROLL_STATE_IDLE) return;
                    int position = viewPager.getCurrentItem();
                    // With 3 banners the adapter holds 5 pages: landing on page 0, a copy of the
                    // last banner, jumps to page 3, and landing on page 4, a copy of the first,
                    // jumps to page 1.
                    if (position == 0) {
                        viewPager.setCurrentItem(adapter.getItemCount() - 2, false);
                    } else if (position == adapter.getItemCount() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            });
        });
    }
}
