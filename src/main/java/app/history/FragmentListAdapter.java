package app.history;

import androidx.fragment.app.Fragment;

import c.k.a.p;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends p {
    public final List<Fragment> fragments = new ArrayList();

    /**
     * Reports the size of the public fragments list, so it follows any direct change to that list.
     */
    public int c() {
        return this.fragments.size();
    }

    public FragmentListAdapter(c.k.a.i fragmentManager) {
        super(fragmentManager);
    }
}
