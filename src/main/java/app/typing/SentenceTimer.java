/*
 * Computes the live words-per-minute readout for a SentenceTypingFragment. Each tick reads the
 * fragment's typedCount and durationSeconds and writes the speed into its speedText, and onFinish
 * restarts the fragment's timer so the countdown repeats.
 */
package app.typing;

import android.os.CountDownTimer;
import android.util.Log;

public class SentenceTimer extends CountDownTimer {
    public final SentenceTypingFragment fragment;

    public SentenceTimer(SentenceTypingFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.timer.start();
        Log.d("done!", "Time's up!");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.started = true;
        // Long division truncates elapsed time to whole seconds. With 3600 s and 3,569,500 ms
        // left, 30 s have passed, which is 0.5 min, so 150 typed characters give 150 / 5 / 0.5 =
        // 60 WPM; below one second totalMinutes is 0 and the guard skips the division.
        double timeElapsed = ((fragment.durationSeconds * 1000L) - millisUntilFinished) / 1000;
        double totalMinutes = timeElapsed / 60;
        double typedChars = fragment.typedCount;

        if (totalMinutes > 0) {
            double actual = (Math.round(typedChars / 5.0 / totalMinutes * 100.0)) / 100.0;
            int speed = (int) actual;
            if (speed > -1) {
                fragment.speedText.setText(String.valueOf(speed) + " WPM");
            } else {
                fragment.speedText.setText("0.0");
            }
        }
    }
}
