/*
 * Gives the pager one GuideFragment per entry of ProfileActivity.guides, with the page count read
 * from the list's size; each page receives only its index and reads its data from that same list.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GuidePagerAdapter extends FragmentPagerAdapter {
    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return ProfileActivity.guides.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createGuideFragment(position);
    }

    private Fragment createGuideFragment(int position) {
        return GuideFragment.newInstance(position);
    }


}
