/*
 * Robolectric tests of the three practice pages reached through the home screen. open builds
 * HomeActivity, clicks Practice, builds MainActivity from the started intent and pages to the
 * requested fragment. type appends one character at a time so each key reaches the fragment's text
 * watcher, and waitMs advances the looper clock so timers tick. The tests cover colouring, counts,
 * accuracy, speed, line restarts, timer arithmetic and timers stopping once the screen is
 * destroyed.
 */
package app.typing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.activity.HomeActivity;
import elmevan.apps.typingspeed.activity.MainActivity;

/** The practice screen, opened from the home screen's Practice button. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    MainActivity main;
    ActivityController<MainActivity> screen;

    /** Opens the practice screen from home and pages to the given fragment. */
    Fragment open(int page) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnPractice).performClick();
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        main = screen.get();
        main.viewPager.setCurrentItem(page);
        // Idling lets the pager create the requested page's fragment views before their fields are
        // read.
        ShadowLooper.idleMainLooper();
        return main.adapter.getItem(page);
    }

    /** One key at a time, as a keyboard does. */
    static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) field.append(String.valueOf(c));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Colour of the latest colour span on the first shown character. */
    static int colour(TextView view) {
        ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(0, 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    static void waitMs(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void practiceScreenPagesThroughThreeAndGoesBack() {
        open(0);
        // The pager holds three fragments, and the sentence page already shows text while page 0
        // is current.
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertTrue(text(((SentenceTypingFragment) main.adapter.getItem(1)).sentenceText).length() > 0);
        main.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        SentenceTypingFragment2 words = (SentenceTypingFragment2) main.adapter.getItem(2);
        assertEquals(words.sentence, text(words.testView));
        main.findViewById(R.id.iv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void characterPracticeColoursCountsAndMovesOn() {
        TypingFragment f = (TypingFragment) open(0);
        type(f.inputView, f.sampleText);
        assertEquals(Color.GREEN, colour(f.textView));
        assertEquals("1", text(f.correctView));
        waitMs(1000);
        assertEquals("", text(f.inputView));
        assertEquals(f.sampleText, text(f.textView));
        assertEquals("12 WPM", text(f.speedView)); // 1 character = 1/5 word in 1/60 minute
        // A wrong key now: 1 right and 1 wrong make accuracy 50.0.
        type(f.inputView, "#");
        assertEquals(Color.RED, colour(f.textView));
        assertEquals("1", text(f.wrongView));
        assertEquals("50.0", text(f.accuracyView));
    }

    @Test
    public void sentencePracticeScoresWordsAndRestartsAfterTheLast() {
        SentenceTypingFragment f = (SentenceTypingFragment) open(1);
        String[] words = f.words.clone();
        // The first word with a wrong first letter, then the second word exactly, gives one wrong
        // and one correct, so accuracy of 1 in 2 is 50.0.
        type(f.inputField, "#" + words[0].substring(1));
        type(f.inputField, words[1]);
        assertEquals("1", text(f.correctText));
        assertEquals("1", text(f.wrongText));
        assertEquals("50.0", text(f.accuracyText));
        // Typing the remaining words, all correct, ends the line: the count reaches words.length -
        // 1, and the index and the shown line start over.
        for (int i = 2; i < words.length; i++) type(f.inputField, words[i]);
        assertEquals(String.valueOf(words.length - 1), text(f.correctText));
        assertEquals(0, f.wordIndex);
        assertEquals(String.join("", f.words), text(f.sentenceText)); // the line afresh, its runs of spaces as one
        waitMs(1000);
        assertTrue(text(f.speedText).matches("[1-9][0-9]* WPM"));
    }

    @Test
    public void wordPracticeScoresEachWordAndLoadsTheNext() {
        SentenceTypingFragment2 f = (SentenceTypingFragment2) open(2);
        int letters = f.sentence.length();
        // The full sentence typed correctly counts one correct and clears the field.
        type(f.inputField, f.sentence);
        assertEquals("1", text(f.correctView));
        assertEquals(f.sentence, text(f.testView));
        assertEquals("", text(f.inputField));
        type(f.inputField, "#");
        f.inputField.getText().delete(0, 1); // a wrong character takes back only itself
        assertEquals(letters, f.correctChars);
        assertEquals(letters, f.typedChars);
        // The sentence with a wrong first letter counts as wrong, so 1 correct of 2 gives 50.0.
        type(f.inputField, "#" + f.sentence.substring(1));
        assertEquals("1", text(f.wrongView));
        assertEquals("50.0", text(f.accuracyView));
        waitMs(1000);
        assertTrue(text(f.speedView).matches("[1-9][0-9]* WPM"));
    }

    @Test
    public void backspaceLetsAWordCountAndAnErrorRestartsTheLine() {
        SentenceTypingFragment f = (SentenceTypingFragment) open(1);
        type(f.inputField, "#");
        // Deleting a wrong first key leaves the word start at 0, so the word can still be typed
        // and counted correct.
        f.inputField.getText().delete(0, 1);
        assertEquals(0, f.startIndex);
        type(f.inputField, f.words[0]);
        assertEquals("1", text(f.correctText));
        assertEquals("0", text(f.wrongText));
        // letters is the first word without its spacing, the count both character totals must keep
        // after the wrong key below is taken back.
        int letters = f.words[0].trim().length();
        type(f.inputField, "#");
        f.inputField.getText().delete(0, 1); // a wrong character takes back only itself
        assertEquals(letters, f.correctChars);
        assertEquals(letters, f.typedCount);
        // the keyboard swaps the typed start of a word for one letter: the cursor is past the input
        type(f.inputField, f.words[1].substring(0, 1));
        // Replacing the typed letter with x makes a mismatch, which starts the line over with an
        // empty field.
        f.inputField.getText().replace(0, 1, "x");
        assertEquals(0, f.wordIndex);
        assertEquals("", text(f.inputField));
        assertEquals(String.join("", f.words), text(f.sentenceText)); // the line afresh, its runs of spaces as one
    }

    @Test
    public void timerTickCountsWholeSecondsAndFiveCharactersAWord() {
        TypingFragment c = (TypingFragment) open(0);
        // Ten characters, 8 right and 2 wrong, make two words at five characters a word.
        c.correctChars = 8;
        c.wrongChars = 2;
        WpmTimer t = new WpmTimer(c, c.timeLimit * 1000, 1000);
        // 999 ms elapsed is under one whole second, and the speed shows 0.
        t.onTick(c.timeLimit * 1000 - 999);
        assertEquals("0 WPM", text(c.speedView));
        t.onTick(c.timeLimit * 1000 - 1500); // 1 whole second: 2 words * 60
        assertEquals("120 WPM", text(c.speedView));

        main.viewPager.setCurrentItem(1); // all three pages stand
        ShadowLooper.idleMainLooper();
        SentenceTypingFragment s = (SentenceTypingFragment) main.adapter.getItem(1);
        s.correctChars = 50;
        s.typedCount = 90;
        // 90 typed characters are 18 words in half a minute, which is 36 WPM; the 50 correct ones
        // do not change the result.
        new SentenceTimer(s, 3600000, 1000).onTick(3600000 - 30000); // 90 typed, 50 right, in half a minute
        assertEquals("36 WPM", text(s.speedText));
        SentenceTypingFragment2 w = (SentenceTypingFragment2) main.adapter.getItem(2);
        w.correctChars = 50;
        w.typedChars = 90;
        // The same numbers give the word timer the same 36 WPM.
        new WordTimer(w, 3600000, 1000).onTick(3600000 - 30000);
        assertEquals("36 WPM", text(w.speedView));
    }

    @Test
    public void leavingThePracticeStopsItsTimers() {
        TypingFragment c = (TypingFragment) open(0);
        SentenceTypingFragment s = (SentenceTypingFragment) main.adapter.getItem(1);
        // One key in each practice before the screen is left and destroyed.
        type(c.inputView, "#");
        type(s.inputField, "#");
        main.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        SentenceTypingFragment2 w = (SentenceTypingFragment2) main.adapter.getItem(2);
        type(w.inputField, "#");
        main.findViewById(R.id.iv_back).performClick();
        screen.pause().stop().destroy();
        TextView[] speeds = {c.speedView, s.speedText, w.speedView};
        // Marks each speed view; a timer tick in the next 5000 ms would overwrite the mark, which
        // the assertions rule out.
        for (TextView speed : speeds) speed.setText("left");
        waitMs(5000);
        for (TextView speed : speeds) assertEquals("left", text(speed));
    }
}
