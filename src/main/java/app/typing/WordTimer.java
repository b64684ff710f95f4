/*
 * Counts down for a SentenceTypingFragment2. Each tick marks the fragment's timerStarted flag and
 * turns its typedChars into the words-per-minute shown in speedView, and onFinish restarts the
 * fragment's timer so the readout keeps updating across countdowns.
 */
package app.typing;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * Uses the same countdown arithmetic as SentenceTimer, but also stores the unrounded
 * words-per-minute value in fragment.typingSpeed.
 */
public class WordTimer extends CountDownTimer {
    public final SentenceTypingFragment2 fragment;

    public WordTimer(SentenceTypingFragment2 fragment, long millisInFuture, long countDownInterval) {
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
        fragment.timerStarted = true;
        double timeElapsed = ((fragment.durationSeconds * 1000L) - millisUntilFinished) / 1000;
        double totalMinutes = timeElapsed / 60;
        Log.e("times", "second :" + timeElapsed);
        Log.e("times", "min :" + totalMinutes);
        double typedChars = fragment.typedChars;

        if (totalMinutes > 0) {
            // typingSpeed keeps its previous value on ticks where no full second has yet passed.
            fragment.typingSpeed = typedChars / 5.0 / totalMinutes;
            // The speed is rounded to two decimals, then the int cast drops the fraction. So
            // 59.996 rounds to 60.00 and shows as 60 WPM, while 59.994 rounds to 59.99 and shows
            // as 59 WPM.
            double actual = (Math.round(fragment.typingSpeed * 100.0)) / 100.0;
            int speed = (int) actual;
            if (speed > -1) {
                fragment.speedView.setText(String.valueOf(speed) + " WPM");
            } else {
                fragment.speedView.setText("0.0");
            }
        }
        Log.e("valueOfa", "onTextChanged: total =  " + fragment.typingSpeed);
        Log.e("mint", "onTick: " + totalMinutes);
    }
}
