package app.ads2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import elmevan.apps.typingspeed.activity.TestActivity;

public class TestRefreshListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestRefreshListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "refresh", Toast.LENGTH_SHORT).show();

        activity.correctWords = 0;
        activity.wrongCount = 0;
        activity.typedLength = 0;
        activity.endIndex = 1;
        activity.wordIndex = 0;
        activity.keyStrokes = 0;
        activity.wordsDone = 0;
        activity.correctChars = 0;
        activity.charIndex = 0;
        // The new secondsTimer below runs from these values; the minute timer uses its own 60000 ms
        // and 1000 ms.
        activity.timeLimit = 3600;
        activity.tickInterval = 1;
        activity.currentSpan = new SpannableString(activity.sampleText);
        // Splitting on runs of whitespace drops extra spaces. For example, "a  b" gives "a" and
        // "b".
        activity.words = activity.sampleText.split("\\s+");
        activity.wordSpans = new SpannableString[activity.words.length];
// Split the sample text into words and create a SpannableString for each word
        for (int j = 0; j < activity.words.length; j++) {
            // With the trailing spaces, the word spans join back into single-spaced text, such as
            // "a " plus "b".
            if (j < activity.words.length - 1) {
                activity.words[j] += " "; // Add a space to each word except the last one
            }
            activity.wordSpans[j] = new SpannableString(activity.words[j]);
        }

// Update the current SpannableString with the first word
        activity.currentSpan = new SpannableString(activity.wordSpans[activity.wordIndex]);

        activity.spanStyles.put("foreColor", Color.CYAN);
        activity.spanStyles.put("fontSize", 25);
        activity.spanStyles.put("fontFace", Typeface.BOLD);
        // The range 0 to 1 styles only the first character of the first word.
        activity.spanStyles.put("start", activity.charIndex);
        activity.spanStyles.put("end", activity.endIndex);
// Highlight the current word with the styles above
        activity.wordSpans[activity.wordIndex] = activity.applyStyle(activity.spanStyles, activity.currentSpan);
// Clear the input field
        activity.inputField.setText("");
        // The minute running until now is stopped, so only the new one ends the test.
        activity.minuteTimer.cancel();
        // One-minute countdown ticking every second
        activity.minuteTimer = new TestCountdownTimer(activity, 60000, 1000);

        activity.minuteTimer.start();
        // WPM is measured from the reset, as from the first edit in TestActivity.
        activity.secondsTimer.cancel();
        activity.secondsTimer = new TestProgressTimer(activity, activity.timeLimit * 1000, activity.tickInterval * 1000);
        activity.secondsTimer.start();

    }
}
