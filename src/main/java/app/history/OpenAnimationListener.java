/*
 * Plays a 500 ms Tada animation from the YoYo library on a swipe row's trash view, starting 100 ms
 * after the row finishes opening. The constructor keeps no reference to the adapter.
 */
package app.history;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.adapter.SwipeLayout;

public class OpenAnimationListener extends SwipeListenerAdapter {
    public OpenAnimationListener(SwipeHistoryAdapter adapter) {
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        YoYo.with(Techniques.Tada)
                .duration(500L)
                .delay(100L)
                .playOn(swipeLayout.findViewById(R.id.trash));
    }
}
