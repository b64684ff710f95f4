/*
 * Checks two text helpers under Robolectric: the HTML font markup WordComparison builds when a
 * typed word is compared against its target, and how many paragraphs ParagraphLoader reads from
 * the app's assets.
 */
package app.typing.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {
    /**
     * Font-tag fragments the expected markup is assembled from: G wraps characters that match the
     * target, R wraps those that differ, and E closes either one.
     */
    static final String G = "<font color='#4CAF50'>", R = "<font color='#FF0000'>", E = "</font>";

    /** Letter by letter for shorter, equal and longer input; whole word; null keeps the last marking. */
    @Test
    public void wordComparisonMarkup() {
        WordComparison w = new WordComparison("cat");
        w.compare("cx", false);
        // With "cx" against "cat", c matches and x differs from a, while t, the next letter still
        // to type, comes out in its own big bold tag.
        assertEquals(G + "c" + E + R + "a" + E + "<font color='#0000FF'><big><b>t</b></big></font><font color='#000000'></font></font>", w.resultMarkup);
        w.compare("cot", false);
        assertEquals(G + "c" + E + R + "a" + E + G + "t" + E + "<font color='#0000FF'>_</font></font>", w.resultMarkup);
        w.compare("cats", false);
        // Typing past the target's length marks the whole word with R.
        assertEquals(R + "cat" + E + "<font color='#0000FF'>_</font>", w.resultMarkup);
        w.compare("cat", true);
        assertEquals(G + "cat" + E, w.resultMarkup);
        w.compare("ca", true);
        // In whole-word mode, a prefix such as "ca" still counts as a mismatch for the full word.
        assertEquals(R + "cat" + E, w.resultMarkup);
        w.compare(null, true);
        assertEquals("ca", w.userWord);
        assertEquals(R + "cat" + E, w.resultMarkup);
    }

    /** One paragraph a line of assets/paragraphs.txt. */
    @Test
    public void paragraphLoaderCountsAssetLines() {
        assertEquals(4, new ParagraphLoader(RuntimeEnvironment.getApplication()).paragraphCount);
    }
}
