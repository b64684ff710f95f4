/*
 * Runs a sentence typing practice. reset splits a dialogue line into words, giving each word but
 * the last a trailing space, and keeps a styled copy of each word in wordSpans; the concatenation
 * of those copies is what sentenceText shows. InputWatcher checks each keystroke in inputField
 * against the expected character of the current word, colours it, and moves a cyan cursor
 * highlight. When a word ends, the watcher judges the whole input, marks the word, clears the
 * field and moves on, or calls reset after the last word. The first edit starts a SentenceTimer,
 * which reads typedCount to show the speed, and all styling goes through applyHighlight using the
 * shared spanParams map.
 */
package app.typing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class SentenceTypingFragment extends Fragment {
    public TextView speedText;
    public Handler mHandler = new Handler();
    public AbsoluteSizeSpan sizeSpan;
    public StyleSpan styleSpan;
    public SpannableString currentSpan;
    public int wrongCount = 0;
    /**
     * Shared by every styling call. Each caller overwrites all five keys (start, end, foreColor,
     * fontSize, fontFace) right before applyHighlight, which unboxes every one of them.
     */
    public Map<String, Integer> spanParams = new HashMap<>();
    public TextView wrongText;
    public ForegroundColorSpan colorSpan;
    /**
     * Countdown length handed to SentenceTimer, which also uses it to derive elapsed time; with
     * tickSeconds of 1 the speed refreshes about once a second.
     */
    public long durationSeconds = 3600L;
    public CountDownTimer timer;
    public int correctCount = 0;
    public long tickSeconds = 1L;
    public int lastInputLength = 0;
    public TextView accuracyText;
    public int endIndex = 1;
    /**
     * Index into both words and wordSpans of the word being typed.
     */
    public int wordIndex = 0;
    /**
     * Set by the first edit and by every timer tick; while it is false, the next edit creates and
     * starts a new timer.
     */
    public boolean started = false;
    /**
     * Non-space characters typed, decremented when they are deleted. SentenceTimer divides this by
     * five per elapsed minute, and reset does not clear it.
     */
    public int typedCount = 0;
    public int correctChars = 0;
    public SpannableString[] wordSpans = new SpannableString[0];
    /**
     * With endIndex, marks the cursor character of the current word as the span [startIndex,
     * endIndex); endIndex is normally startIndex + 1.
     */
    public int startIndex = 0;
    public String removedText = "";
    /**
     * Each entry but the last ends with a space, and typing into that space position is what ends
     * the word.
     */
    public String[] words = new String[0];
    public String sentence = "Hello Worlds!";
    public TextView sentenceText;
    public EditText inputField;
    public TextView correctText;

    @Override
    public void onDetach() {
        super.onDetach();
        // The practice is left for good, so its timer stops.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before reset, because reset writes to sentenceText and inputField.
        sentenceText = view.findViewById(elmevan.apps.typingspeed.R.id.txtTest);
        inputField = view.findViewById(elmevan.apps.typingspeed.R.id.editTest);
        correctText = view.findViewById(elmevan.apps.typingspeed.R.id.mTVCorrect);
        wrongText = view.findViewById(elmevan.apps.typingspeed.R.id.mTVWrong);
        speedText = view.findViewById(elmevan.apps.typingspeed.R.id.mTVSpeed);
        accuracyText = view.findViewById(elmevan.apps.typingspeed.R.id.mTVAccurancy);

        // reset runs before the watcher is attached, so clearing inputField here does not reach
        // InputWatcher.
        reset();

        inputField.addTextChangedListener(new InputWatcher());
    }

    public class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // What an edit removes, for a deletion to take back its counts.
            removedText = s.subSequence(start, start + count).toString();
            if (!started) {
                // The countdown runs for durationSeconds and ticks every tickSeconds.
                timer = new SentenceTimer(SentenceTypingFragment.this, durationSeconds * 1000L, tickSeconds * 1000L);
                timer.start();
                started = true;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                lastInputLength = count;
                if (count > 0) {
                    // Both characters are read at startIndex, where the previous keystroke left
                    // the cursor, not at this edit's start. An index past the end of the word or
                    // the input throws, and the catch calls reset.
                    Character chr = words[wordIndex].charAt(startIndex);
                    Log.e("abc", "onTextChanged: chr  = " + chr);
                    Character editChr = inputField.getText().toString().charAt(startIndex);
                    Log.e("abc", "onTextChanged: editChr  = " + editChr);
                    int colorPattern;
                    // A space is never counted as a correct character, and only non-space input
                    // adds to typedCount.
                    if ((chr.equals(editChr)) && (!chr.toString().equals(" "))) {
                        correctChars++;
                        colorPattern = Color.GREEN;
                    } else {
                        colorPattern = Color.RED;
                    }
                    if (!editChr.toString().equals(" ")) {
                        typedCount++;
                    }
                    // The working copy recolours the just-typed position green or red at normal
                    // size, replacing its cyan cursor look.
                    currentSpan = new SpannableString(wordSpans[wordIndex]);
                    spanParams.put("foreColor", colorPattern);
                    spanParams.put("fontSize", 20);
                    spanParams.put("fontFace", Typeface.NORMAL);
                    spanParams.put("start", startIndex);
                    spanParams.put("end", endIndex);
                    currentSpan = applyHighlight(spanParams, currentSpan);
                    // A typed space or the last character of the last word ends the word
                    if ((chr.toString().equals(" "))
                            || ((wordSpans[wordIndex].toString().length() == endIndex)
                            && (wordSpans.length - 1 == wordIndex))) {
                        // The input is compared with the word including its trailing space. For
                        // "Hello ", the sixth keystroke lands where chr is a space, and only the
                        // input "Hello " counts as correct. A last word such as "Worlds!" has no
                        // space, so it ends when its seventh character is typed, at which point
                        // endIndex equals 7.
                        String typedString = s.toString();
                        if (typedString.equals(words[wordIndex])) {
                            colorPattern = Color.GREEN;
                            correctCount++;
                        } else {
                            colorPattern = Color.RED;
                            wrongCount++;
                        }
                        // The finished word is restyled bold at size 20 in the verdict colour, and
                        // a red word is also underlined.
                        int size = wordSpans[wordIndex].length();
                        spanParams.put("foreColor", colorPattern);
                        spanParams.put("fontSize", 20);
                        spanParams.put("fontFace", Typeface.BOLD);
                        spanParams.put("start", 0);
                        spanParams.put("end", size);
                        if (colorPattern == Color.RED) {
                            currentSpan.setSpan(new UnderlineSpan(), 0, size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        wordSpans[wordIndex] = applyHighlight(spanParams, currentSpan);
                        // startIndex goes back to 0 before the field is cleared. The clear
                        // re-enters this watcher with count 0, and a startIndex of 0 keeps the
                        // deletion branch from taking back any counts for the word just judged.
                        if (wordIndex < wordSpans.length - 1) {
                            ++wordIndex;
                            startIndex = 0;
                            endIndex = 1;
                            inputField.setText("");
                            currentSpan = new SpannableString(wordSpans[wordIndex]);
                            spanParams.put("foreColor", Color.CYAN);
                            spanParams.put("fontSize", 30);
                            spanParams.put("fontFace", Typeface.BOLD);
                            spanParams.put("start", startIndex);
                            spanParams.put("end", endIndex);
                            wordSpans[wordIndex] = applyHighlight(spanParams, currentSpan);
                        } else {
                            // After the last word, reset rebuilds the sentence; correctCount,
                            // wrongCount, correctChars and typedCount are not cleared, so totals
                            // carry across rounds.
                            reset();
                        }
                    } else {
                        // The cursor moves to the position after the inserted characters.
                        startIndex = start + count;
                        if (wordSpans[wordIndex].length() > startIndex) {
                            endIndex = startIndex + 1;
                        }
                        spanParams.put("foreColor", Color.CYAN);
                        spanParams.put("fontSize", 30);
                        spanParams.put("fontFace", Typeface.BOLD);
                        spanParams.put("start", startIndex);
                        spanParams.put("end", endIndex);
                        // The cyan cursor is laid over currentSpan, which already carries the
                        // typed character's colour, and the result becomes the word's stored
                        // styling.
                        wordSpans[wordIndex] = applyHighlight(spanParams, currentSpan);
                    }
                } else if ((count == 0) && (startIndex > 0)) {
                    spanParams.put("foreColor", Color.WHITE);
                    spanParams.put("fontSize", 20);
                    spanParams.put("fontFace", Typeface.NORMAL);
                    spanParams.put("start", startIndex);
                    spanParams.put("end", endIndex);
                    currentSpan = applyHighlight(spanParams, currentSpan);
                    startIndex = start;
                    endIndex = start + 1;
                    // Each removed character takes back what it counted when it was typed.
                    for (int i = 0; i < before; ++i) {
                        Character removed = removedText.charAt(i);
                        // start + i is where the removed character sat in the word, so it is
                        // checked against the same expected character it was judged against when
                        // typed.
                        if ((removed.equals(words[wordIndex].charAt(start + i))) && (!removed.toString().equals(" "))) {
                            --correctChars;
                        }
                        if (!removed.toString().equals(" ")) {
                            --typedCount;
                        }
                    }
                    spanParams.put("foreColor", Color.CYAN);
                    spanParams.put("fontSize", 30);
                    spanParams.put("fontFace", Typeface.BOLD);
                    spanParams.put("start", startIndex);
                    spanParams.put("end", endIndex);
                    wordSpans[wordIndex] = applyHighlight(spanParams, currentSpan);
                }
                // The display is rebuilt from wordSpans on every change, so styling shows only
                // once it has been written back into that array.
                sentenceText.setText(TextUtils.concat(wordSpans));
                correctText.setText(String.valueOf(correctCount));
                wrongText.setText(String.valueOf(wrongCount));
                double accuracy = correctCount;
                double total = correctCount + wrongCount;
                // For 3 correct and 1 wrong word, 3 / 4 * 100 * 100 rounds to 7500, which shows as
                // 75.0. Before any word is judged, 0 / 0 is NaN, Math.round returns 0, and the
                // text shows 0.0.
                accuracyText.setText(String.valueOf((Math.round(accuracy / total * 100.0 * 100) / 100.0)));
            } catch (Exception ex) {
                // Any exception in the update, such as a character index past the end of the word
                // or the input, restarts the sentence.
                reset();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Rebuilds the practice from the first dialogue line of a new WordBank, so every round uses
     * that same line. Positions go back to the start of the first word, but the counters keep
     * their values.
     */
    public void reset() {
        int index;

        lastInputLength = 0;
        endIndex = 1;
        wordIndex = 0;
        startIndex = 0;

        WordBank wordBank = new WordBank();
        sentence = wordBank.dialogueLines.get(0);

        currentSpan = new SpannableString(sentence);

        // Splitting on runs of whitespace collapses extra spaces; the single space added back to
        // each word but the last becomes that word's end position.
        words = sentence.split("\\s+");
        wordSpans = new SpannableString[words.length];
        for (index = 0; index < words.length; ++index) {
            if (index < words.length - 1) {
                words[index] += " ";
            }
            wordSpans[index] = new SpannableString(words[index]);
        }

        currentSpan = new SpannableString(wordSpans[wordIndex]);

        spanParams.put("foreColor", Color.CYAN);
        spanParams.put("fontSize", 30);
        spanParams.put("fontFace", Typeface.BOLD);
        spanParams.put("start", startIndex);
        spanParams.put("end", endIndex);

        wordSpans[wordIndex] = applyHighlight(spanParams, currentSpan);

        sentenceText.setText(TextUtils.concat(wordSpans));

        // When reset is called from the watcher, this clear re-enters it with startIndex already
        // 0, so no counts are taken back.
        inputField.setText("");
    }

    /**
     * Returns a copy of str that keeps its existing spans and adds colour, size in dip and
     * typeface style over [start, end). The range must satisfy 0 ≤ start ≤ end ≤ length of str, or
     * setSpan throws. The colorSpan, sizeSpan and styleSpan fields hold only the spans made by the
     * latest call.
     */
    public SpannableString applyHighlight(Map<String, Integer> params, SpannableString str) {
        SpannableString resultStr = new SpannableString(str);

        int start = params.get("start");
        int end = params.get("end");
        colorSpan = new ForegroundColorSpan(params.get("foreColor"));
        sizeSpan = new AbsoluteSizeSpan(params.get("fontSize"), true);
        styleSpan = new StyleSpan(params.get("fontFace"));

        resultStr.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        resultStr.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        resultStr.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return resultStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(elmevan.apps.typingspeed.R.layout.fragment_sentence_typing, container, false);
        return view;
    }
}
