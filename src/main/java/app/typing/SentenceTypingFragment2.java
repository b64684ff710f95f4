/*
 * Runs a typing test over one passage from WordBank. The passage is split into words, each word is
 * kept as its own SpannableString, and testView shows them joined together. TypingWatcher checks
 * each typed character against the expected one at charIndex, colors it, and moves a cyan bold
 * cursor span from charIndex to endIndex. When a word ends, it judges the word, updates
 * correctCount or wrongCount, and clears the field. loadSentence writes to testView and
 * inputField, so it must run after onViewCreated has found the views.
 */
package app.typing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads2.WordBank;

import java.util.HashMap;
import java.util.Map;

import elmevan.apps.typingspeed.R;

public class SentenceTypingFragment2 extends Fragment {

    public TextView testView;
    public EditText inputField;
    public TextView correctView, wrongView, speedView, accuracyView;

    /**
     * Number of words judged wrong; it is shown in wrongView and used for accuracy.
     */
    public int wrongCount = 0;
    public String sentence;
    /**
     * Every word except the last keeps its trailing space, so the space is an expected character
     * that closes the word; wordSpans holds the styled copy at the same index.
     */
    public String[] words;
    public SpannableString[] wordSpans;
    public SpannableString currentWord;

    public ForegroundColorSpan colorSpan;
    public StyleSpan styleSpan;
    public AbsoluteSizeSpan sizeSpan;

    /**
     * applyStyle unboxes all five keys ("foreColor", "fontSize", "fontFace", "start", "end"), so
     * every call site sets each one first; the map is shared, and each call overwrites it.
     */
    public Map<String, Integer> attributes = new HashMap();
    public int correctCount = 0;

    public boolean timerStarted;
    public double typingSpeed;

    /**
     * The value is multiplied by 1000 when WordTimer is built, giving 3,600,000 ms with one-second
     * ticks.
     */
    public long durationSeconds = 3600;
    public long intervalSeconds = 1;
    public CountDownTimer timer;
    public int inputLength = 0;
    /**
     * Exclusive end of the cursor span, normally charIndex + 1; it stays put once charIndex
     * reaches the word's length, so setSpan stays in range.
     */
    public int endIndex = 1;
    public int wordIndex = 0;
    /**
     * Offset inside words[wordIndex] of the next character to type; it also indexes the input
     * field, which holds only the current word.
     */
    public int charIndex = 0;
    public String removedText = "";
    /**
     * typedChars counts non-space characters typed and correctChars counts the ones that matched;
     * deleting text subtracts them again.
     */
    public int typedChars = 0;
    public int correctChars = 0;

    /**
     * Placeholders until loadSentence runs from onViewCreated and replaces all three.
     */
    public SentenceTypingFragment2() {
        wordSpans = new SpannableString[0];
        words = new String[0];
        sentence = "Hello Worlds!";
    }

    /**
     * Resets the cursor to the first character of the first word. It does not reset the four
     * counters, so totals carry over each time the passage restarts. It always takes entry 0 of
     * passageWords, so every restart shows the same passage.
     */
    public void loadSentence() {
        inputLength = 0;
        endIndex = 1;
        wordIndex = 0;
        charIndex = 0;
        sentence = new WordBank().passageWords.get(0);
        currentWord = new SpannableString(sentence);

        // For example, "the cat sat" becomes ["the ", "cat ", "sat"] once the spaces are added
        // back below.
        words = sentence.split("\\s+");
        wordSpans = new SpannableString[words.length];
        for (int i = 0; i < words.length; i++) {
            if (i < words.length - 1) {
                words[i] += " ";
            }
            wordSpans[i] = new SpannableString(words[i]);
        }

        currentWord = new SpannableString(wordSpans[wordIndex]);

        attributes.put("foreColor", Color.CYAN);
        attributes.put("fontSize", 30);
        attributes.put("fontFace", Typeface.BOLD);
        attributes.put("start", charIndex);
        attributes.put("end", endIndex);
        // Marks the first character of the first word as the cursor: cyan, 30 dp, bold.
        wordSpans[wordIndex] = applyStyle(attributes, currentWord);

        testView.setText(TextUtils.concat(wordSpans));
        // When this is called from the watcher, clearing the field fires onTextChanged again with
        // count 0 and charIndex 0, so no branch runs and only the views refresh.
        inputField.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The practice is left for good, so its timer stops.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sentence_typing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        testView = view.findViewById(R.id.txtTest);
        inputField = view.findViewById(R.id.editTest);
        correctView = view.findViewById(R.id.mTVCorrect);
        wrongView = view.findViewById(R.id.mTVWrong);
        speedView = view.findViewById(R.id.mTVSpeed);
        accuracyView = view.findViewById(R.id.mTVAccurancy);
        loadSentence();

        // The watcher is attached after loadSentence, so its setText("") is not treated as an edit
        // and does not start the timer.
        inputField.addTextChangedListener(new TypingWatcher());
    }

    /**
     * Returns a styled copy and leaves the source's spans alone. start and end must satisfy 0 <=
     * start <= end <= length or setSpan throws. The size is in dp.
     */
    public SpannableString applyStyle(Map<String, Integer> map, SpannableString source) {
        SpannableString spannableString = new SpannableString(source);
        // If a key is missing, map.get returns null and unboxing throws a NullPointerException.
        int start = map.get("start");
        int end = map.get("end");

        this.colorSpan = new ForegroundColorSpan(map.get("foreColor"));
        this.sizeSpan = new AbsoluteSizeSpan(map.get("fontSize"), true);
        this.styleSpan = new StyleSpan(map.get("fontFace"));

        Log.println(Log.ASSERT, "absoluteSizeSpan", sizeSpan + "");
        Log.println(Log.ASSERT, "foregroundColorSpan", colorSpan + "");
        Log.println(Log.ASSERT, "styleSpan", styleSpan + "");
        Log.println(Log.ASSERT, "intValue", start + "");
        Log.println(Log.ASSERT, "intValue2", end + "");

        spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    public class TypingWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // What an edit removes, for a deletion to take back its counts.
            removedText = s.subSequence(start, start + count).toString();
            // The timer starts once, on the first edit of any kind; timerStarted is never cleared
            // here.
            if (!timerStarted) {
                timer = new WordTimer(SentenceTypingFragment2.this, durationSeconds * 1000, intervalSeconds * 1000);
                timer.start();
                timerStarted = true;
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // count is the number of characters inserted; 0 means the change only deleted text.
            inputLength = count;
            Log.println(Log.ASSERT, "charSequence", charSequence + "");
            Log.println(Log.ASSERT, "iii", start + "");
            Log.println(Log.ASSERT, "i2", before + "");
            Log.println(Log.ASSERT, "i3", count + "");

            try {
                if (inputLength > 0) { // a character is typed
                    // get input character and typing character
                    Character chr = words[wordIndex].charAt(charIndex);
                    Log.e("abc", "onTextChanged: chr  = " + chr);
                    Character editChr = inputField.getText().toString().charAt(charIndex);
                    Log.e("abc", "onTextChanged: editChr  = " + editChr);

                    int foreColor;
                    // A space never adds to correctChars or typedChars, even when it matches.
                    if (chr.equals(editChr) && !chr.toString().equals(" ")) {
                        correctChars++;
                        foreColor = Color.GREEN;
                    } else {
                        foreColor = Color.RED;
                    }

                    if (!editChr.toString().equals(" ")) {
                        typedChars++;
                    }

                    // Colors the character just typed on a copy; wordSpans is updated only further
                    // down, either with the word result or with the new cursor.
                    currentWord = new SpannableString(wordSpans[wordIndex]);
                    attributes.put("foreColor", foreColor);
                    attributes.put("fontSize", 28);
                    attributes.put("fontFace", Typeface.NORMAL);
                    attributes.put("start", charIndex);
                    attributes.put("end", endIndex);
                    currentWord = applyStyle(attributes, currentWord);

                    // A word ends when the expected character is its trailing space, or when
                    // endIndex reaches the length of the final word. For example, in "sat" typing
                    // 't' at charIndex 2 gives endIndex 3, which equals the length.
                    if (chr.toString().equals(" ") || (wordSpans[wordIndex].toString().length() == endIndex && wordSpans.length - 1 == wordIndex)) {
                        // end of the word reached: mark it and move on

                        String typed = charSequence.toString();
                        int wordColor;
                        if (typed.equals(words[wordIndex])) {
                            correctCount++;
                            wordColor = Color.GREEN;
                        } else {
                            wrongCount++;
                            wordColor = Color.RED;
                        }
                        int length = wordSpans[wordIndex].length();
                        attributes.put("foreColor", wordColor);
                        attributes.put("fontSize", 28);
                        attributes.put("fontFace", Typeface.BOLD);
                        attributes.put("start", 0);
                        attributes.put("end", length);

                        // The underline goes onto currentWord before applyStyle copies it, so the
                        // stored word keeps it.
                        if (wordColor == Color.RED)
                            currentWord.setSpan(new UnderlineSpan(), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        wordSpans[wordIndex] = applyStyle(attributes, currentWord);

                        if (wordIndex < wordSpans.length - 1) {
                            wordIndex++;
                            charIndex = 0;
                            endIndex = 1;
                            // This re-enters onTextChanged with count 0. charIndex is already 0,
                            // so the backspace branch is skipped.
                            inputField.setText("");

                            currentWord = new SpannableString(wordSpans[wordIndex]);
                            attributes.put("foreColor", Color.CYAN);
                            attributes.put("fontSize", 30);
                            attributes.put("fontFace", Typeface.BOLD);
                            attributes.put("start", charIndex);
                            attributes.put("end", endIndex);
                            wordSpans[wordIndex] = applyStyle(attributes, currentWord);
                        } else {
                            // After the final word, the passage restarts; the counters are kept.
                            loadSentence();
                        }
                    } else {
                        // just typing usual
                        charIndex = start + count;

                        if (wordSpans[wordIndex].length() > charIndex) {
                            endIndex = charIndex + 1;
                        }

                        attributes.put("foreColor", Color.CYAN);
                        attributes.put("fontSize", 30);
                        attributes.put("fontFace", Typeface.BOLD);
                        attributes.put("start", charIndex);
                        attributes.put("end", endIndex);
                        // The cursor span is stacked onto currentWord, which already carries the
                        // color of the character just typed.
                        wordSpans[wordIndex] = applyStyle(attributes, currentWord);
                    }
                } else if (inputLength == 0 && charIndex > 0) { // backspace is pressed
                    // Repaints the old cursor cell in plain white before the cursor moves back to
                    // the start of the deleted range.
                    attributes.put("foreColor", Color.WHITE);
                    attributes.put("fontSize", 28);
                    attributes.put("fontFace", Typeface.NORMAL);
                    attributes.put("start", charIndex);
                    attributes.put("end", endIndex);
                    currentWord = applyStyle(attributes, currentWord);

                    charIndex = start;
                    endIndex = start + 1;

                    // Each removed character takes back what it counted when it was typed.
                    for (int i = 0; i < before; i++) {
                        Character removed = removedText.charAt(i);
                        if (removed.equals(words[wordIndex].charAt(start + i)) && !removed.toString().equals(" ")) {
                            correctChars--;
                        }
                        if (!removed.toString().equals(" ")) {
                            typedChars--;
                        }
                    }

                    attributes.put("foreColor", Color.CYAN);
                    attributes.put("fontSize", 30);
                    attributes.put("fontFace", Typeface.BOLD);
                    attributes.put("start", charIndex);
                    attributes.put("end", endIndex);
                    wordSpans[wordIndex] = applyStyle(attributes, currentWord);
                }

                testView.setText(TextUtils.concat(wordSpans));
                correctView.setText(String.valueOf(correctCount));
                wrongView.setText(String.valueOf(wrongCount));

                double accuracy = correctCount;
                // Share of judged words, rounded to two decimals: 3 correct and 1 wrong gives 0.75
                // × 10000 = 7500, divided by 100 = 75.0. Before any word is judged, 0/0 is NaN,
                // Math.round turns it into 0, and the view shows 0.0.
                accuracyView.setText(String.valueOf(Math.round(accuracy / (correctCount + wrongCount) * 100.0 * 100.0) / 100.0));

            } catch (Exception unused) {
                // Any exception during handling restarts the passage instead of leaving the
                // watcher in a broken state; the counters are kept.
                loadSentence();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
