/*
 * Checks the tap practice screen reached from home's btnTap: typing into editTap colours the words
 * of txtParagraph through foreground spans, and txtCount counts finished words. type() appends one
 * character at a time, and colorAt() reads the last foreground span at an index.
 */
package elmevan.apps.typingspeed.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class TapActivityTest {
    /** Opened from home: letters marked as typed, a right word green, a wrong one red, both counted. */
    @Test
    public void typeRightAndWrongWord() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnTap).performClick();
        TapActivity tap = Robolectric.buildActivity(TapActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView paragraph = tap.findViewById(R.id.txtParagraph);
        EditText edit = tap.findViewById(R.id.editTap);
        String[] words = paragraph.getText().toString().split(" ");
        // second is where word two starts (word one's length plus the space) and secondEnd is its
        // last character; for "the cat", second is 4 and secondEnd is 6.
        int second = words[0].length() + 1, secondEnd = second + words[1].length() - 1;
        type(edit, words[0] + " x");
        assertEquals(0xFF4CAF50, colorAt(paragraph, 0));
        // A wrong x at the start of word two is marked 0xFFFF0000, while its untyped last letter
        // stays 0xFF000000.
        assertEquals(0xFFFF0000, colorAt(paragraph, second));
        assertEquals(0xFF000000, colorAt(paragraph, secondEnd));
        // The space after "xq" finishes word two as wrong, carrying 0xFFFF0000 through its last
        // letter, and the count becomes 2.
        type(edit, "q ");
        assertEquals(0xFFFF0000, colorAt(paragraph, secondEnd));
        assertEquals("2", ((TextView) tap.findViewById(R.id.txtCount)).getText().toString());
    }

    static void type(EditText edit, String keys) {
        for (char c : keys.toCharArray()) edit.append(String.valueOf(c));
    }

    static int colorAt(TextView view, int i) {
        ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(i, i + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }
}
