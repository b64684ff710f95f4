package app.model;

/**
 * One stored result of user_record. The constructor takes the columns in the order its callers
 * pass them: ID, U_NAME, TOTAL_WORD, CORRECT_WORD, WRONG_WORD, WPM, ACCURACY, CREATEDATE.
 */
public class HistoryRecord {
    public int id;
    public String userName;
    public String totalWords;
    public String correctWords;
    public String wrongWords;
    public String wpm;
    public String accuracy;
    public String dateTime;

    public HistoryRecord(int id, String userName, String totalWords, String correctWords, String wrongWords,
                         String wpm, String accuracy, String dateTime) {
        this.id = id;
        this.userName = userName;
        this.totalWords = totalWords;
        this.correctWords = correctWords;
        this.wrongWords = wrongWords;
        this.wpm = wpm;
        this.accuracy = accuracy;
        this.dateTime = dateTime;
    }
}
