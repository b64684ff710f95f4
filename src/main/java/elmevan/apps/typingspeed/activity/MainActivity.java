/*
 * Sets up the practice screen: a back button handled by MainBackClickListener, and a ViewPager.
 * The pager's FragmentListAdapter holds the character, sentence and word practice fragments at
 * pages 0, 1 and 2.
 */
package elmevan.apps.typingspeed.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads2.MainBackClickListener;
import app.history.FragmentListAdapter;
import app.typing.SentenceTypingFragment;
import app.typing.SentenceTypingFragment2;
import app.typing.TypingFragment;
import elmevan.apps.typingspeed.R;

/**
 * Practice screen: a back button and a pager of the character, sentence and word practice.
 */
public class MainActivity extends FragmentActivity {
    public ViewPager viewPager;
    public FragmentListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.iv_back).setOnClickListener(new MainBackClickListener(this));

        adapter = new FragmentListAdapter(getSupportFragmentManager());
        // Fragments are added before setAdapter so the pager reads a count of three from the
        // start; PracticeTest relies on this page order.
        adapter.fragments.add(new TypingFragment());
        adapter.fragments.add(new SentenceTypingFragment());
        adapter.fragments.add(new SentenceTypingFragment2());
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
    }
}
