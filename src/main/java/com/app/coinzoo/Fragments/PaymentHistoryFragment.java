/*
 * Hosts a three-tab pager: PaymentPagerAdapter supplies the pages and TabLayoutMediator labels
 * each tab from TITLES by its position.
 */
package com.app.coinzoo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.coinzoo.Adapters.PaymentPagerAdapter;
import com.app.coinzoo.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * History tab: the user's redeem requests in three pages, in PaymentPagerAdapter's order.
 */
public class PaymentHistoryFragment extends Fragment {
    /**
     * Indexed by page position, so its length and order must match the pages PaymentPagerAdapter
     * creates; a longer adapter would index past the end of the array.
     */
    private static final String[] TITLES = {"Pending", "Success", "Rejected"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new PaymentPagerAdapter(this));
        // attach() links the tabs to the pages and must come after setAdapter, because the
        // mediator reads the adapter's item count.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
        return view;
    }
}
