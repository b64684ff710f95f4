/*
 * Runs a timed typing test on the first sentence of WordBank. The sentence is split into words,
 * each held as its own SpannableString, and all of them are joined for display, with the current
 * character shown in cyan, bold and larger. TypingWatcher drives the test: beforeTextChanged
 * records what an edit removes and starts two timers on the first edit, and onTextChanged colours
 * each typed character, moves the highlight, undoes counts on deletion, and on a space or at the
 * end of the last word judges the whole word. It then either clears the input for the next word or
 * calls gotoResult, which passes the counts to ResultActivity. All of these steps share wordIndex,
 * charIndex, endIndex, spanStyles and the counters. onCreate also loads a native ad, and onDestroy
 * stops the timers and releases it.
 */
package elmevan.apps.typingspeed.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads2.AdLoadedListener;
import app.ads2.TestBackClickListener;
import app.ads2.TestCountdownTimer;
import app.ads2.TestProgressTimer;
import app.ads2.TestRefreshListener;
import app.ads2.WordBank;

import java.util.HashMap;
import java.util.Map;

import elmevan.apps.typingspeed.R;

public class TestActivity extends Activity {
    public SpannableString currentSpan;
    /**
     * wrongCount and correctWords count whole words judged; typedLength holds the count of the
     * latest onTextChanged call.
     */
    public int wrongCount=0, wordsDone=0, correctWords=0, typedLength=0;
    public TextView testTextView,scoreView,timeView;
    public EditText inputField;
    public Handler handler=new Handler();
    public long timeLimit=3600,tickInterval=1;
    /**
     * The highlighted character runs from charIndex up to but not including endIndex.
     */
    public int  endIndex=1;
    public CountDownTimer minuteTimer,secondsTimer;
    /**
     * One map is reused for every call to applyStyle; each use overwrites all five keys
     * (foreColor, fontSize, fontFace, start, end) before the call.
     */
    public Map<String, Integer> spanStyles = new HashMap<String, Integer>();
    public int wordIndex=0,wpm;
    public boolean started=false;
    public String sampleText="Hello Worlds!",words[]=new String[0];
    public ImageView backButton,resetButton;
    /**
     * keyStrokes counts typed characters other than spaces, and correctChars counts those that
     * matched; deletions subtract from both.
     */
    public int keyStrokes = 0;
    public int correctChars = 0;
    public StyleSpan boldSpan;
    public SpannableString[] wordSpans = new SpannableString[] {};
    public AbsoluteSizeSpan sizeSpan;
    public int charIndex=0;
    /**
     * Filled by beforeTextChanged and read by the deletion branch of onTextChanged.
     */
    public String removedText="";
    public ForegroundColorSpan colorSpan;
    public NativeAdLayout adLayout;
    public LinearLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        testTextView =  findViewById(R.id.txtTest);
        inputField =  findViewById(R.id.editTest);
        scoreView =  findViewById(R.id.txtScore);
        timeView =  findViewById(R.id.txtTime);
        backButton =  findViewById(R.id.iv_back);
        resetButton =  findViewById(R.id.mIV_reset);
        backButton.setOnClickListener(new TestBackClickListener(this));

        resetButton.setOnClickListener(new TestRefreshListener(this));

        WordBank corpus = new WordBank();
            // Only the first sentence of the bank is used.
            sampleText=corpus.sentences.get(0);
            currentSpan = new SpannableString(sampleText);
            words = sampleText.split("\\s+");
            wordSpans = new SpannableString[words.length];
            for (int i = 0; i < words.length; i++) {
                // Every word but the last gets its space back, so the typed space is part of the
                // word and joining the spans rebuilds the sentence; "Hello Worlds!" becomes "Hello
                // " and "Worlds!".
                if(i<words.length-1)
                words[i] = words[i]+" ";
                wordSpans[i] = new SpannableString(words[i]);
            }
            // Highlights the first character of the first word, from 0 to 1, in cyan at 25 dp and
            // bold.
            currentSpan=new SpannableString(wordSpans[wordIndex]);
            spanStyles.put("foreColor", Color.CYAN);
            spanStyles.put("fontSize", 25);
            spanStyles.put("fontFace", Typeface.BOLD);
            spanStyles.put("start", charIndex);
            spanStyles.put("end", endIndex);
            wordSpans[wordIndex] = applyStyle(spanStyles, currentSpan);
            testTextView.setText(TextUtils.concat(wordSpans));

        inputField.addTextChangedListener(new TypingWatcher());

        nativeAd = new NativeAd(TestActivity.this, "YOUR_NATIVE_PLACEMENT_ID");

        AdLoadedListener nativeAdListener = new AdLoadedListener(TestActivity.this);

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


    }

    public NativeAd nativeAd;

    /**
     * wordsDone rises only when the last word is judged, so this runs once. Both timers exist by
     * then, because the first edit starts them. finish comes before the launch, so back from the
     * results does not return here. The extra keys match what ResultActivity reads, and "result"
     * sends it down its fresh-score path.
     */
    public void gotoResult() {
        if(wordsDone==1) {
            Log.e("gotoRes", "gotoRes: ");
            secondsTimer.cancel();
            minuteTimer.cancel();
            finish();
            Intent intent=new Intent(this,ResultActivity.class);
            intent.putExtra("correctWord",correctWords);
            intent.putExtra("wrongWord",wrongCount);
            intent.putExtra("keyStroke",keyStrokes);
            intent.putExtra("action",(String)null);
            intent.putExtra("wpm",wpm);
            Log.e("wpm", "gotoRes: wpm : "+wpm);
            intent.putExtra("fromwhere","result");
            startActivity(intent);
        }
    }

    /**
     * Copies s, along with its spans, and layers size (in dp), colour and style over start to end.
     * Later calls therefore stack on top of earlier styling, and the newest spans win.
     */
    public SpannableString applyStyle(Map<String,Integer> st,SpannableString s) {
        SpannableString targetText =new SpannableString(s);
        int start=st.get("start");
        int end=st.get("end");
        colorSpan = new ForegroundColorSpan(st.get("foreColor"));
        sizeSpan = new AbsoluteSizeSpan(st.get("fontSize"), true);
        boldSpan = new StyleSpan(st.get("fontFace"));
        targetText.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        targetText.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        targetText.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return targetText;
    }

    public class TypingWatcher implements TextWatcher{
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence==null){
                Log.println(Log.ASSERT,"charSequence","ddd");
            }
            typedLength = count;
            Log.println(Log.ASSERT,"length", "" +charSequence.length());
            Log.println(Log.ASSERT,"charSequence","cccc");
            Log.println(Log.ASSERT,"count",""+ typedLength);
            if(typedLength>0) {
                // chr is the expected character at the cursor in the current word, and editChr is
                // the one typed at the same index in the input.
                Character chr = words[wordIndex].charAt(charIndex);
                Log.e("abc", "onTextChanged: chr  = " + chr);
                Character editChr = inputField.getText().toString().charAt(charIndex);
                Log.e("abc", "onTextChanged: editChr  = " + editChr);
                int color = Color.RED;

                // Spaces are never scored as correct characters, even when matched.
                if (chr.equals(editChr) && !chr.toString().equals(" ")) {

                    color = Color.GREEN;
                    correctChars++;
                }

                if (!editChr.toString().equals(" ")) {
                    keyStrokes++;
                }
                // Restyles the character just typed at 20 dp, normal weight, in green or red.
                currentSpan = new SpannableString(wordSpans[wordIndex]);
                spanStyles.put("foreColor", color);
                spanStyles.put("fontSize", 20);
                spanStyles.put("fontFace", Typeface.NORMAL);
                spanStyles.put("start", charIndex);
                spanStyles.put("end", endIndex);
                currentSpan = applyStyle(spanStyles, currentSpan);
                // Move to the next character unless a space was reached or the last word is finished
                if (!chr.toString().equals(" ") && (wordSpans[wordIndex].toString().length() != endIndex || wordSpans.length - 1 != wordIndex)) {
                    // The cursor follows the end of the edit, not a running counter.
                    charIndex = start + count;
                    // Past the end of the word, endIndex stays where it was.
                    if (wordSpans[wordIndex].length() > charIndex) endIndex = charIndex + 1;
                    {
                        spanStyles.put("foreColor", Color.CYAN);
                        spanStyles.put("fontSize", 25);
                        spanStyles.put("fontFace", Typeface.BOLD);
                        spanStyles.put("start", charIndex);
                        spanStyles.put("end", endIndex);
                        wordSpans[wordIndex] = applyStyle(spanStyles, currentSpan);
                    }
                } else {
                    // The whole input, including its trailing space, must equal the word exactly;
                    // "Hello " typed as "Hello " scores green.
                    String typed = charSequence.toString();
                    color = typed.equals(words[wordIndex]) ? Color.GREEN : Color.RED;
                    if (color == Color.GREEN) {
                        correctWords++;
                    } else {
                        wrongCount++;
                    }
                    int len = wordSpans[wordIndex].length();
                    spanStyles.put("foreColor", color);
                    spanStyles.put("fontSize", 20);
                    spanStyles.put("fontFace", Typeface.BOLD);
                    spanStyles.put("start", 0);
                    spanStyles.put("end", len);
                    if (color == Color.RED) {
                        // Wrong words are also underlined across their whole length.
                        currentSpan.setSpan(new UnderlineSpan(), 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    wordSpans[wordIndex] = applyStyle(spanStyles, currentSpan);
                    if (wordIndex < wordSpans.length - 1) {
                        wordIndex++;
                        // charIndex is reset before the input is cleared. The clearing fires this
                        // watcher again with a count of zero, and the zero charIndex keeps that
                        // call out of the deletion branch, so no counts are taken back.
                        charIndex = 0;
                        endIndex = 1;
                        inputField.setText("");
                        currentSpan = new SpannableString(wordSpans[wordIndex]);
                        spanStyles.put("foreColor", Color.CYAN);
                        spanStyles.put("fontSize", 25);
                        spanStyles.put("fontFace", Typeface.BOLD);
                        spanStyles.put("start", charIndex);
                        spanStyles.put("end", endIndex);
                        wordSpans[wordIndex] = applyStyle(spanStyles, currentSpan);
                    } else {
                        // Reaching the last word makes wordsDone one, which is what gotoResult
                        // checks.
                        wordsDone++;
                        gotoResult();
                    }
                }
            }else if(typedLength==0&&charIndex>0) {

                // On deletion, the character returns to white and the cursor moves back to where
                // the deletion was.
                spanStyles.put("foreColor", Color.WHITE);
                spanStyles.put("fontSize", 20);
                spanStyles.put("fontFace", Typeface.NORMAL);
                spanStyles.put("start", charIndex);
                spanStyles.put("end", endIndex);
                currentSpan=applyStyle(spanStyles,currentSpan);
                // The cursor jumps to where the deletion began. Example: typing "Hel" and then
                // deleting the "l" gives start 2, and since removedText is "l" and matches
                // character 2 of the word, correctChars and keyStrokes each drop by one.
                charIndex = start;
                endIndex = start + 1;
                // Each removed character takes back what it counted when it was typed.
                for (int i = 0; i < before; i++) {
                    Character removed = removedText.charAt(i);
                    if (removed.equals(words[wordIndex].charAt(start + i)) && !removed.toString().equals(" "))
                        correctChars--;
                    if (!removed.toString().equals(" "))
                        keyStrokes--;
                }

                spanStyles.put("foreColor", Color.CYAN);
                spanStyles.put("fontSize", 25);
                spanStyles.put("fontFace", Typeface.BOLD);
                spanStyles.put("start", charIndex);
                spanStyles.put("end", endIndex);
                wordSpans[wordIndex] = applyStyle(spanStyles, currentSpan);

            }
            // The sentence and the score are redrawn after every change; the score shown is
            // correctChars.
            testTextView.setText(TextUtils.concat(wordSpans));
            scoreView.setText(String.valueOf(correctChars));
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // What an edit removes, for a deletion to take back its counts.
            removedText = s.subSequence(start, start + count).toString();
            // The first edit starts a 60 000 ms countdown with 1 000 ms ticks and a progress timer
            // of 3 600 000 ms with 1 000 ms ticks.
            if(!started) {
                minuteTimer = new TestCountdownTimer(TestActivity.this, 60000, 1000);
                minuteTimer.start();
                secondsTimer = new TestProgressTimer(TestActivity.this, timeLimit*1000,tickInterval*1000);
                secondsTimer.start();

                SystemClock.uptimeMillis();
                handler.postDelayed(null,0);
                // Set here so the timers start only once.
                started =true;
            }
        }
        public void afterTextChanged(Editable s) { }
    }

    /**
     * The timers are checked for null because they exist only after the first edit.
     */
    public void onBackPressed() {
        super.onBackPressed();

        if (minuteTimer != null)
            minuteTimer.cancel();
        if (secondsTimer != null)
            secondsTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // However the screen closes, its timers stop and its native ad is released.
        if (minuteTimer != null)
            minuteTimer.cancel();
        if (secondsTimer != null)
            secondsTimer.cancel();
        // nativeAd is created in onCreate, so it exists here.
        nativeAd.destroy();
        super.onDestroy();
    }
}
