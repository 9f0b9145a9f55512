package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m_2;

public class GuidePagerAdapter extends m_2 {
    public GuidePagerAdapter(i_2 fm) {
        super(fm);
    }

    @Override
    public int a() {
        return ProfileActivity.guides.size();
    }

    @Override
    public Fragment b(int position) {
        return createGuideFragment(position);
    }

    private Fragment createGuideFragment(int position) {
        return GuideFragment.newInstance(position);
    }


}
