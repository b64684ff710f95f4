/*
 * CountDownTimer for a TestActivity run. Each tick marks the test as started and shows the
 * remaining time in timeView. When the timer finishes, it clears started, sets wordsDone to 1 and
 * calls gotoResult.
 */
package app.ads2;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import elmevan.apps.typingspeed.activity.TestActivity;

public class TestCountdownTimer extends CountDownTimer {
    public final TestActivity activity;

    public TestCountdownTimer(TestActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;

    }


    @Override
    public void onTick(long millisUntilFinished) {
        activity.started = true;
        // Gives minutes within the hour and seconds within the minute. For example, 59500 ms left
        // gives 0 and 59, shown as 00:59, and 125000 ms gives 02:05.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

        activity.timeView.setText(String.format("%02d:%02d", minutes, seconds));
        Log.e("countDownTimer", "onTick: countDownTimer : " + String.format("%02d:%02d", minutes, seconds));

    }

    @Override
    public void onFinish() {

        activity.started = false;
        activity.wordsDone = 1;
        activity.gotoResult();

    }

}
