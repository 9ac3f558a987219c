package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j0_2;

import java.util.List;

/**
 * The pager adapter, which provides the pages to the view pager widget.
 */
public class WalkthroughPagerAdapter extends j0_2 {
    public final List<Fragment> fragments;
    public WalkthroughPagerAdapter(FragmentManager fm, List<Fragment> fragments)
    {
        // The 1 is the behavior flag passed on to the superclass.
        super(fm, 1);
        this.fragments = fragments;
    }

 
    @Override
    public int c() {
        // The page count is the size of the list passed in, which is not copied.
        return fragments.size();
    }
}
