/*
 * Runs a typing test. resetTest loads a text, splits it into words that keep a trailing space
 * except the last, and shows them as styled spans with the next character highlighted. A
 * TypingTextWatcher compares each typed character with the expected one at charIndex, recolours it
 * and counts right and wrong characters. On a space or the final character it grades the whole
 * word, then moves on or schedules a reset. The first edit starts a WpmTimer that reads the same
 * public counters to show the speed.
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

public class TypingFragment extends Fragment {
    /**
     * These three hold the spans most recently built by applySpans; every call replaces them.
     */
    public AbsoluteSizeSpan fontSizeSpan;
    public ForegroundColorSpan colorSpan;
    /**
     * A scratch map read by applySpans under the keys foreColor, fontSize, fontFace, start and
     * end. Each use writes all five before the call, since a missing key would fail on unboxing.
     */
    public Map<String, Integer> attributes = new HashMap<>();
    public StyleSpan styleSpan;
    public TextView textView;

    public EditText inputView;

    public TextView correctView;
    public TextView wrongView;
    public TextView speedView;
    public TextView accuracyView;

    public CountDownTimer timer;
    /**
     * A working copy of the word being styled, rebuilt from wordSpans before each restyle.
     */
    public SpannableString currentWord;
    public String[] words = new String[0];

    /**
     * 60*60*1 is 3600 seconds; the timer receives it times 1000, as milliseconds.
     */
    public long timeLimit = 60*60*1; //seconds
    public int correctWords = 0;
    public int inputLength = 0;

    /**
     * The tick interval, also multiplied by 1000 for the timer.
     */
    public long hop = 1; //seconds

    /**
     * The exclusive end of the highlight. With charIndex it marks a single character, e.g. 2 and 3
     * for the third.
     */
    public int endIndex = 1;
    public int wordIndex = 0;
    /**
     * Index of the next expected character, both in the current word and in the input field, which
     * is cleared for each word.
     */
    public int charIndex;
    public String removedText = "";
    /**
     * Set once on the first edit and again by every timer tick; nothing here clears it.
     */
    public boolean timerStarted = false;
    public int wrongChars = 0;
    public int correctChars = 0;
    /**
     * One styled string per word; textView is set to their concatenation.
     */
    public SpannableString[] wordSpans = new SpannableString[0];
    public String sampleText = "Hello Worlds!";

    /**
     * Resets only the text position and styling. correctChars, wrongChars, correctWords and the
     * running timer carry over.
     */
    public void resetTest(){
        inputLength = 0;
        endIndex = 1;
        wordIndex = 0;
        charIndex = 0;
        WordBank wordBank = new WordBank();
        sampleText = wordBank.characters.get(0);
        currentWord = new SpannableString(sampleText);
        // Runs of whitespace collapse, so "a  b" gives two words.
        words = sampleText.split("\\s+");
        wordSpans = new SpannableString[words.length];

        //add space to all except last word
        for (int i = 0; i < words.length; i++) {
            // The trailing space makes a space the last expected character of each word but the
            // last, which is how the watcher spots a word's end.
            if (i < words.length-1){
                words[i] = words[i]+" ";
            }
            wordSpans[i] = new SpannableString(words[i]);
        }

        //highlight the first character & setText
        currentWord = new SpannableString(wordSpans[wordIndex]);

        // Cyan, size 30 and bold over [0,1) mark the first character as the next to type.
        attributes.put("foreColor", Color.CYAN);
        attributes.put("fontSize", 30);
        attributes.put("fontFace", Typeface.BOLD);
        attributes.put("start", charIndex);
        attributes.put("end", endIndex);

        wordSpans[wordIndex] = applySpans(attributes, currentWord);
        textView.setText(TextUtils.concat(wordSpans));
        // When the watcher is attached, clearing the field fires it with count 0. Because
        // charIndex is already 0, that call only redraws and refreshes the counters.
        inputView.setText("");
    }

    public TypingFragment(){
        new Handler();
    }

    /**
     * Returns a styled copy and leaves the input unchanged. The size is in dip, and all three
     * spans cover [start, end) as SPAN_INCLUSIVE_EXCLUSIVE; they are added on top of any spans
     * already present.
     */
    public SpannableString applySpans(Map<String, Integer> attributes, SpannableString engSpannable){
        SpannableString result = new SpannableString(engSpannable);
        int startAt = attributes.get("start");
        int endAt = attributes.get("end");
        int foreColor = attributes.get("foreColor");
        int fontSize = attributes.get("fontSize");
        int fontFace = attributes.get("fontFace");

        colorSpan = new ForegroundColorSpan(foreColor);
        fontSizeSpan = new AbsoluteSizeSpan(fontSize, true);
        styleSpan = new StyleSpan(fontFace);

        result.setSpan(fontSizeSpan, startAt, endAt, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(colorSpan, startAt, endAt, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(styleSpan, startAt, endAt, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return result;
    }

    /**
     * The views must be found before resetTest writes to textView and inputView. The watcher is
     * attached last, so the initial clear in resetTest does not reach it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the typing test layout.
        View rootView = inflater.inflate(elmevan.apps.typingspeed.R.layout.activity_characters_typing, container, false);
        textView = rootView.findViewById(R.id.mTVtxtTest);
        inputView = rootView.findViewById(R.id.mTVeditTest);
        correctView = rootView.findViewById(R.id.mTVCorrect);
        wrongView = rootView.findViewById(R.id.mTVWrong);
        speedView = rootView.findViewById(R.id.mTVSpeed);
        accuracyView = rootView.findViewById(R.id.mTVAccurancy);

        resetTest();
        inputView.addTextChangedListener(new TypingTextWatcher());
        return rootView;
    }

    @Override
    public void onResume() {
        // mark the lifecycle call as handled
        super.onResume();
        Log.e("calling", "on resume");
    }

    /**
     * Handles every change to the input field. onTextChanged does all scoring and restyling
     * through the fragment's shared fields.
     */
    public class TypingTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // What an edit removes, for a deletion to take back its counts.
            removedText = s.subSequence(start, start + count).toString();
            // The first change of any kind starts the timer once. resetTest does not clear
            // timerStarted, so later texts keep the same timer.
            if (!timerStarted){
                timer = new WpmTimer(TypingFragment.this, timeLimit*1000, hop*1000);
                timer.start();
                timerStarted = true;
            }
        }

        /**
         * count is how many characters were just inserted at start; before is how many were
         * replaced.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputLength= count;
            if (count > 0){
                // Compares the expected character at charIndex with what the field now holds
                // there. Typing "c" where "x" is expected adds one wrong character and colours it
                // red.
                Character current = words[wordIndex].charAt(charIndex);
                Character input = inputView.getText().toString().charAt(charIndex);
                int foreColor = Color.RED;
                // A correct space counts neither way and keeps the red default. The word-end
                // branch below restyles the whole word anyway.
                if(current.equals(input) && !current.toString().equals(" ")){
                    // green color;
                    foreColor = Color.GREEN;
                    correctChars++;
                }
                if(!current.equals(input)){
                    wrongChars++;
                }

                // The restyle starts from the stored word, so only [charIndex, endIndex) takes the
                // verdict colour at size 28.
                currentWord = new SpannableString(wordSpans[wordIndex]);

                attributes.put("foreColor", foreColor);
                attributes.put("fontSize", 28);
                attributes.put("fontFace", Typeface.NORMAL);
                attributes.put("start", charIndex);
                attributes.put("end", endIndex);
                currentWord = applySpans(attributes, currentWord);

                //word end
                if (current.toString().equals(" ") || wordSpans[wordIndex].toString().length() == endIndex && wordSpans.length-1 == wordIndex ){
                    String value = s.toString();
                    // The whole field, trailing space included, must equal the word to add to
                    // correctWords. Example: "cat " typed as "cat " counts; "cap " does not and is
                    // underlined in red.
                    if (value.equals(words[wordIndex])){
                        correctWords++;
                        foreColor = Color.GREEN;
                    }else{
                        foreColor = Color.RED;
                    }

                    int wordLength = wordSpans[wordIndex].length();

                    attributes.put("foreColor", foreColor);
                    attributes.put("fontSize", 28);
                    attributes.put("fontFace", Typeface.BOLD);
                    attributes.put("start", 0);
                    attributes.put("end", wordLength);

                    if(foreColor == Color.RED){
                         currentWord.setSpan(new UnderlineSpan(), 0, wordLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //underline
                    }

                    wordSpans[wordIndex] = applySpans(attributes, currentWord);

                    // For any word but the last, charIndex goes back to 0 before the field is
                    // cleared. The watcher call caused by the clear then skips the deletion branch
                    // and only redraws.
                    if (wordIndex < wordSpans.length-1) {
                        wordIndex ++;
                        charIndex = 0;
                        endIndex = 1;
                        inputView.setText("");
                        currentWord = new SpannableString(wordSpans[wordIndex]);

                        attributes.put("foreColor", Color.CYAN);
                        attributes.put("fontSize", 30);
                        attributes.put("fontFace", Typeface.BOLD);
                        attributes.put("start", charIndex);
                        attributes.put("end", endIndex);
                        wordSpans[wordIndex] = applySpans(attributes, currentWord);

                    }else{
                        // After the last word, a fresh text loads after 100 ms, but only if the
                        // field still holds non-blank text then.
                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                                public void run() {
                                    if(!inputView.getText().toString().trim().isEmpty()){
                                        resetTest();
                                    }
                                }
                        }, 100);
                    }
                }else{
                    // Start is where the edit happened, so the next character follows the count
                    // inserted there. Typing the third character gives charIndex 3 and endIndex 4.
                    // endIndex advances only while inside the word.
                    charIndex = start+count;
                    //highlight current char
                    int length = wordSpans[wordIndex].length();
                    if (length > charIndex){
                        endIndex = charIndex+1;
                    }

                    attributes.put("foreColor", Color.CYAN);
                    attributes.put("fontSize", 30);
                    attributes.put("fontFace", Typeface.BOLD);
                    attributes.put("start", charIndex);
                    attributes.put("end", endIndex);
                    wordSpans[wordIndex] = applySpans(attributes, currentWord);
                }
            }else if(count == 0 && charIndex > 0){
                attributes.put("foreColor", Color.WHITE);
                attributes.put("fontSize", 28);
                attributes.put("fontFace", Typeface.NORMAL);
                attributes.put("start", charIndex);
                attributes.put("end", endIndex);
                currentWord = applySpans(attributes, currentWord);
                charIndex = start;
                endIndex = start+1;

                // Each removed character takes back what it counted when it was typed.
                for (int i = 0; i < before; i++){
                    // Example: word "cat ", typed "cx": deleting x (start 1, before 1) compares
                    // "x" with "a" and lowers wrongChars by one.
                    Character removed = removedText.charAt(i);
                    Character expected = words[wordIndex].charAt(start+i);
                    if(removed.equals(expected) && !removed.toString().equals(" ")){
                        correctChars--;
                    }
                    if(!removed.equals(expected)){
                        wrongChars--;
                    }
                }

                attributes.put("foreColor", Color.CYAN);
                attributes.put("fontSize", 30);
                attributes.put("fontFace", Typeface.BOLD);
                attributes.put("start", charIndex);
                attributes.put("end", endIndex);

                wordSpans[wordIndex] = applySpans(attributes, currentWord);

            }
            // Runs after every change, including ones that matched neither branch.
            textView.setText(TextUtils.concat(wordSpans));
            correctView.setText(String.valueOf(correctChars));
            wrongView.setText(String.valueOf(wrongChars));
            double total = correctChars + wrongChars;
            Log.e("valueOfa", "onTextChanged: total =  "+total);
            // The accuracy is correct over correct plus wrong, as a percentage rounded to two
            // decimals: 7 correct and 1 wrong give 87.5. Correct spaces are in neither count.
            accuracyView.setText( String.valueOf((double)Math.round(((double)correctChars/total)*100*100)/100 ));

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // The practice is left for good, so its timer stops.
        if (timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }
}
