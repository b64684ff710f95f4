package app.ads2;

import android.os.CountDownTimer;
import android.util.Log;

import elmevan.apps.typingspeed.activity.TestActivity;

public class TestProgressTimer extends CountDownTimer {
    public final TestActivity activity;

    public TestProgressTimer(TestActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;

    }

    @Override
    public void onFinish() {
        // When this timer ends it starts secondsTimer, chaining the two.
        activity.secondsTimer.start();
        Log.d("done!", "Time's up!");

    }

    @Override
    public void onTick(long millisUntilFinished) {

        activity.started = true;
        // Whole seconds elapsed since the timer started
        long secondselapsed = ((activity.timeLimit * 1000) - millisUntilFinished) / 1000;
        double minutesElapsed = secondselapsed / 60.0;

        // Words per minute, counting five typed characters as one word
        double typedChars = activity.keyStrokes;
        // For example, 100 characters in 0.5 minutes is 20 words / 0.5 = 40 wpm. The int cast
        // drops any fraction.
        int wordsPerMinute = (int) (Math.round(((typedChars / 5) / minutesElapsed) * 100) / 100.0);
        // Before the first whole second there is no speed to give.
        if (minutesElapsed > 0)
            activity.wpm = wordsPerMinute;

        Log.e("valueOfa", "onTextChanged: total =  " + activity.wpm);
        Log.e("mint", "onTick: " + minutesElapsed);

        Log.d("secondselapsed: ", String.valueOf(((activity.timeLimit * 1000) - millisUntilFinished) / 1000));

    }
}
