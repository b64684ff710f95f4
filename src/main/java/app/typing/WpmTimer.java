/*
 * Counts down the fragment's timeLimit and, on each tick, shows words per minute from the
 * fragment's character counts, taking five characters as one word. When it finishes, it starts the
 * fragment's timer again.
 */
package app.typing;

import android.os.CountDownTimer;
import android.util.Log;

public class WpmTimer extends CountDownTimer{
    public final TypingFragment fragment;

    public  WpmTimer(TypingFragment fragment, long millisFuture, long countDownInterval) {
        super(millisFuture, countDownInterval);
        this.fragment = fragment;
    }

    public void onFinish() {
        fragment.timer.start();
        Log.d("done!", "Time's up!");

    }

    public void onTick(long millisUntilFinished) {
        fragment.timerStarted = true;
        // The subtraction and the division by 1000 are whole-number steps, so 59.9 elapsed seconds
        // read as 59.
        double second = ((fragment.timeLimit * 1000)-millisUntilFinished)/1000;
        double mint = (second/60);
        double charactersTyped = fragment.correctChars + fragment.wrongChars;

        Log.e("mint", "onTick: "+mint);
        if (mint>0){
            // Example: 150 characters after 60 seconds give 30 / 1 = 30 WPM.
            double wpm=(charactersTyped/5)/mint;
            int speed = (int)(Math.round(wpm*100)/100.0);
            if(speed > -1){
                fragment.speedView.setText(String.valueOf(speed)+" WPM");
            }else{
                fragment.speedView.setText("0.0");
            }
        }
    }
}
