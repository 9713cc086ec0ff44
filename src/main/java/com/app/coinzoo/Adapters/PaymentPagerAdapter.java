/*
 * Supplies three ViewPager2 pages, each a PaymentListFragment built for one status string. The
 * strings are the ones the list adapters match: "false" for pending, "true" for success and
 * "reject" for rejected.
 */
package com.app.coinzoo.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.coinzoo.Fragments.PaymentListFragment;

public class PaymentPagerAdapter extends FragmentStateAdapter{
    public PaymentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String status;

        if (position == 0) {
            status = "false";      // Pending
        } else if (position == 1) {
            status = "true";       // Success
        } else {
            status = "reject";     // Rejected
        }

        return PaymentListFragment.newInstance(status);
        }

    @Override
    public int getItemCount() {
        return 3;
    }
}
