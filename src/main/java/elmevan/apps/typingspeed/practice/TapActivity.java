/*
 * Runs tap practice: picks a paragraph line through ParagraphLoader, splits it into WordComparison
 * objects, and renders the paragraph as HTML. TapWatcher compares the typed text with the word at
 * wordIndex. A trailing space closes that word, bumps the Counter, advances the index and clears
 * the field. show reads the words and the counter, so it runs after every change.
 */
package elmevan.apps.typingspeed.practice;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.typing.text.Counter;
import app.typing.text.InterstitialAdHandler;
import app.typing.text.ParagraphLoader;
import app.typing.text.WordComparison;
import elmevan.apps.typingspeed.R;

/**
 * Tap practice: one paragraph of assets/paragraphs.txt, typed word by word. The word being typed
 * is marked letter by letter; a space marks it whole, green or red, and moves on.
 */
public class TapActivity extends Activity {
    public ParagraphLoader loader;
    public WordComparison[] words;
    public int wordIndex = 0;
    public Counter counter = new Counter();
    public TextView paragraphView, countView;
    public EditText inputField;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap);
        paragraphView = findViewById(R.id.txtParagraph);
        inputField = findViewById(R.id.editTap);
        countView = findViewById(R.id.txtCount);

        loader = new ParagraphLoader(this);
        String paragraph = loader.fallbackText;
        // With no counted paragraphs the fallback text is used and no file is read; otherwise
        // nextInt gives an index from 0 to paragraphCount - 1.
        if (loader.paragraphCount > 0) {
            loader.paragraphIndex = loader.random.nextInt(loader.paragraphCount);
            paragraph = readParagraph(loader.paragraphIndex);
        }
        // Trimming first keeps leading spaces from producing an empty first word; for example "
        // the  quick fox " gives three words.
        String[] parts = paragraph.trim().split("\\s+");
        words = new WordComparison[parts.length];
        for (int i = 0; i < parts.length; i++) {
            words[i] = new WordComparison(parts[i]);
        }
        show();
        inputField.addTextChangedListener(new TapWatcher());

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdHandler(this)).build());
    }

    /** Line index of paragraphs.txt (the loader counted it), or the loader's fallback text when it can't be read. */
    public String readParagraph(int index) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("paragraphs.txt")))) {
            // Skips index lines so the following readLine returns line number index, counting from
            // 0.
            for (int i = 0; i < index; i++) reader.readLine();
            return reader.readLine();
        } catch (IOException e) {
            return loader.fallbackText;
        }
    }

    public void show() {
        StringBuilder html = new StringBuilder();
        for (WordComparison word : words) {
            // A word the user has typed into shows its result markup, the rest their initial
            // markup, separated by single spaces.
            html.append(word.hasUserWord() ? word.resultMarkup : word.initialMarkup).append(' ');
        }
        paragraphView.setText(Html.fromHtml(html.toString()));
        countView.setText(String.valueOf(counter.count));
    }

    public class TapWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void afterTextChanged(Editable s) {
            // Once the last word is closed, further input changes nothing.
            if (wordIndex >= words.length) return;
            String typed = s.toString();
            if (typed.endsWith(" ")) {
                // For example typing "the " compares "the" as a finished word, adds one to the
                // count and moves to the next word.
                words[wordIndex].compare(typed.trim(), true);
                counter.increment();
                // The index advances before clearing, so the reentrant call from clear works on
                // the next word, or returns early after the last one.
                wordIndex++;
                // Clearing comes back here with "", which marks the next word's first letter.
                s.clear();
            } else {
                words[wordIndex].compare(typed, false);
            }
            show();
        }
    }
}
