/*
 * Builds HTML font-tag markup showing how a user's attempt compares with a target word. The
 * constructor rejects null, stores the target, and prepares black initialMarkup. compare records
 * the attempt and writes resultMarkup, letter by letter or as a whole word. hasUserWord reports
 * whether compare has been given a non-null attempt.
 */
package app.typing.text;

public class WordComparison {
    public String correctWord;
    public String userWord;
    public String resultMarkup;
    public String initialMarkup;


    public WordComparison(String word) {
        if (word == null) throw new IllegalArgumentException("Word for constructor is null");

        this.correctWord = word;
        this.userWord = null;
        this.resultMarkup = null;
        this.initialMarkup = "<font color='#000000'>" + word + "</font>";
    }

    public void compare(String userWord, boolean wholeWord) {
        // A null attempt returns at once and leaves the earlier userWord and resultMarkup in
        // place.
        if (userWord == null) return;

        this.userWord = userWord;
        String resultString;
        String correctWord = this.correctWord;

        if (userWord == null || correctWord == null)
            throw new IllegalArgumentException("userWord or correctWord is null");

        // With wholeWord false each letter is colored; otherwise the whole word is green or
        // red by exact match.
        if (!wholeWord) {
            StringBuilder substring = new StringBuilder();
            int i;

            // Walks the shorter of the two lengths. Each cell always shows the target's letter,
            // green when the attempt matches there and red otherwise.
            for (i = 0; i < userWord.length() && i < correctWord.length(); i++) {
                if (userWord.charAt(i) == correctWord.charAt(i)) {
                    substring.append("<font color='#4CAF50'>").append(correctWord.charAt(i)).append("</font>");
                } else substring.append("<font color='#FF0000'>").append(correctWord.charAt(i)).append("</font>");
            }
            // If the attempt is shorter, the next target letter appears in big bold blue as the
            // cursor, and the rest follows in black. For example, target "cat" with attempt "cx"
            // gives green c, red a, and blue t.
            if (userWord.length() < correctWord.length()) {
                substring.append("<font color='#0000FF'><big><b>").append(correctWord.charAt(i)).append("</b></big>").append("</font>");
                substring.append("<font color='#000000'>");

                for (i = i + 1; i < correctWord.length(); i++) substring.append(correctWord.charAt(i));
                substring.append("</font>");
                resultString = substring.append("</font>").toString();
            } else if (userWord.length() == correctWord.length()) {
                // If the lengths are equal, a blue underscore after the letters marks the end of
                // the word.
                substring.append("<font color='#0000FF'>_</font>");
                resultString = substring.append("</font>").toString();
            } else if (userWord.length() > correctWord.length()) {
                // If the attempt is longer, the per-letter colors are dropped and the whole target
                // turns red, followed by the blue underscore.
                resultString = ColorTags.colorize(correctWord, false) + "<font color='#0000FF'>_</font>";
            } else {
                resultString = substring.append("</font>").toString();
            }
        } else {
            // In whole-word mode, only an exact, case-sensitive match turns the word green.
            resultString = ColorTags.colorize(correctWord, correctWord.equals(userWord));
        }

        this.resultMarkup = resultString;
    }

    public boolean hasUserWord() {
        return userWord != null;
    }

}
