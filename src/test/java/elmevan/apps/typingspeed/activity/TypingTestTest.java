/*
 * Exercises the timed typing test in TestActivity, opened through home's btnTest so it receives
 * the real starting intent. type() feeds keys by appending single characters to inputField.
 * colorAt() reads the last ForegroundColorSpan over one character of testTextView, so each check
 * sees the colour applied most recently. Time passes only through idle(), which advances the main
 * looper; this lets the tests reach the countdown, the one-minute limit and the timers that must
 * stay silent after reset, back or destroy.
 */
package elmevan.apps.typingspeed.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ads2.AdLoadedListener;
import elmevan.apps.typingspeed.R;

@RunWith(RobolectricTestRunner.class)
public class TypingTestTest {

    /**
     * Holds the controller from the latest open(), so a test can drive that screen's lifecycle by
     * hand; each call overwrites it.
     */
    ActivityController<TestActivity> screen;

    TestActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnTest).performClick();
        screen = Robolectric.buildActivity(TestActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return screen.get();
    }

    static void type(TestActivity test, String text) {
        // One append per character, so each character arrives as a separate change to the field's
        // text.
        for (char c : text.toCharArray()) test.inputField.append(String.valueOf(c));
    }

    static int colorAt(TestActivity test, int index) {
        Spanned shown = (Spanned) test.testTextView.getText();
        ForegroundColorSpan[] spans = shown.getSpans(index, index + 1, ForegroundColorSpan.class);
        // Spans can overlap; the last one getSpans returns is taken as the colour in effect.
        return spans[spans.length - 1].getForegroundColor();
    }

    static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void typingTheSentenceScoresEachWordAndOpensTheResult() {
        TestActivity test = open();
        // A copy of the sentence shown at start, used to type the words and count them.
        String[] words = test.words.clone();
        // Before anything is typed, cyan marks the first character.
        assertEquals(Color.CYAN, colorAt(test, 0));

        char first = words[0].charAt(0);
        // The first key is always wrong: x, or y when the word starts with x.
        type(test, String.valueOf(first == 'x' ? 'y' : 'x'));
        assertEquals(Color.RED, colorAt(test, 0));
        assertEquals(Color.CYAN, colorAt(test, 1));
        // The clock reads 01:00 just after the first key and drops into 00:5x after one second of
        // idling.
        assertEquals("01:00", test.timeView.getText().toString());
        idle(1);
        assertTrue(test.timeView.getText().toString().matches("00:5\\d"));
        type(test, words[0].substring(1));
        Spanned shown = (Spanned) test.testTextView.getText();
        // Finishing the word after a mistake underlines it and counts one wrong word.
        assertEquals(1, shown.getSpans(0, 1, UnderlineSpan.class).length);
        assertEquals(1, test.wrongCount);

        for (int i = 1; i < words.length; i++) type(test, words[i]);
        assertEquals(Color.GREEN, colorAt(test, test.testTextView.getText().length() - 1));

        // Completing the sentence opens the result without waiting for the minute to run out.
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Every word except the first was typed correctly: words.length - 1 correct and 1 wrong.
        assertEquals(words.length - 1, result.getIntExtra("correctWord", -1));
        assertEquals(1, result.getIntExtra("wrongWord", -1));
        assertEquals("result", result.getStringExtra("fromwhere"));
        assertTrue(test.isFinishing());
    }

    @Test
    public void backspaceUndoesTheCursorAndTheMinuteRunningOutOpensTheResultOnceWithWpm() {
        TestActivity test = open();
        String first = test.words[0];
        EditText input = test.inputField;
        type(test, first.substring(0, 1));
        // Replacing the one typed character with two correct ones moves charIndex and correctChars
        // to 2.
        input.getText().replace(0, 1, first.substring(0, 2)); // a keyboard rewriting its word
        assertEquals(2, test.charIndex);
        assertEquals(2, test.correctChars);
        // Deleting a two-character selection moves both counters back by two, to 0.
        input.getText().delete(0, 2); // both at once, as a selection
        assertEquals(0, test.charIndex);
        assertEquals(0, test.correctChars);
        type(test, first.charAt(0) + "#");
        // Deleting the wrong '#' leaves correctChars at 1.
        input.getText().delete(1, 2); // the wrong character was never counted as correct
        assertEquals(1, test.correctChars);
        type(test, first.substring(1, 2));
        // Typing and then deleting a correct character returns to index 1, with cyan back on that
        // character.
        input.getText().delete(1, 2);
        assertEquals(1, test.charIndex);
        assertEquals(1, test.correctChars);
        assertEquals(Color.CYAN, colorAt(test, 1));

        idle(6);
        // one typed character left in a tenth of a minute: 1 / 5 / 0.1 = 2
        assertEquals(2, test.wpm);
        // Six seconds in, nothing has been started.
        assertNull(shadowOf(test).getNextStartedActivity());
        // At 60 seconds the minute runs out and the result opens with zero correct words, since no
        // word was finished.
        idle(54);
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(0, result.getIntExtra("correctWord", -1));
        // Another idle minute starts nothing more, so the result opens only once.
        idle(60);
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void resetRestartsTheMinuteWhateverWasTypedBefore() {
        TestActivity typed = open();
        type(typed, "ab");
        idle(30);
        // Reset after 30 seconds zeroes all three counters and puts cyan back on the first
        // character.
        typed.resetButton.performClick();
        assertEquals(0, typed.correctChars + typed.keyStrokes + typed.charIndex);
        assertEquals(Color.CYAN, colorAt(typed, 0));
        type(typed, typed.words[0] + typed.words[1]);
        int typedChars = typed.keyStrokes;
        idle(31);
        // 31 seconds after the reset (61 since opening), nothing has opened, so the first minute's
        // timer no longer counts.
        assertNull(shadowOf(typed).getNextStartedActivity());
        idle(30);
        Intent result = shadowOf(typed).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // WPM over the minute since the reset, not the 90 s since the first key stroke
        assertEquals(typedChars / 5, result.getIntExtra("wpm", -1));
        idle(60);
        assertNull(shadowOf(typed).getNextStartedActivity());

        TestActivity untyped = open();
        // A reset with nothing typed still starts a full minute, and after 61 seconds exactly one
        // result opens.
        untyped.resetButton.performClick();
        idle(61);
        assertEquals(ResultActivity.class.getName(), shadowOf(untyped).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(untyped).getNextStartedActivity());
    }

    @Test
    public void backButtonCancelsTheTimers() {
        TestActivity test = open();
        type(test, "a");
        // The back button finishes the screen, and its pending timers never open a result
        // afterwards.
        test.backButton.performClick();
        assertTrue(test.isFinishing());
        idle(61);
        assertNull(shadowOf(test).getNextStartedActivity());

        TestActivity closed = open(); // closed without the back key
        type(closed, "a");
        // Destroying the screen through its lifecycle, without the back button, also stops the
        // timers.
        screen.pause().stop().destroy();
        idle(61);
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void nativeAdHandedToItsListenerFillsTheSlot() {
        TestActivity test = open();
        // Only the advertiser name is overridden, and adLayout's title must show it.
        test.nativeAd = new NativeAd(test, "id") {
            public String getAdvertiserName() { return "Advertiser"; }
        };
        new AdLoadedListener(test).onAdLoaded(test.nativeAd);
        assertEquals("Advertiser", ((TextView) test.adLayout.findViewById(R.id.native_ad_title)).getText().toString());
    }
}
