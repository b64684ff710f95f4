/*
 * At construction, counts the lines of the asset paragraphs.txt into paragraphCount and closes the
 * reader. Any exception while opening or reading is swallowed, so the count keeps whatever was
 * reached: zero if the asset can't be opened.
 */
package app.typing.text;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class ParagraphLoader {
    public Context context;
    public String fallbackText = "default para ";
    public AssetManager assets;
    public BufferedReader reader;
    public InputStream stream;
    public Random random;
    public int paragraphCount;
    public int paragraphIndex;

    public ParagraphLoader(Context mContext) {
        this.random = new Random();
        this.paragraphCount = 0;
        this.context = mContext;
        this.assets = this.context.getAssets();
        try {
            this.stream = this.assets.open("paragraphs.txt");
            this.reader = new BufferedReader(new InputStreamReader(this.stream));
            // Every line counts as one paragraph, empty lines included.
            while (this.reader.readLine() != null) {
                this.paragraphCount++;
            }
            this.reader.close();
        } catch (Exception unused) {
        }
    }
}
