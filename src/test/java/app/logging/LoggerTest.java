package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import app.config.LogConfig;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    /** Arguments formatted into the message, logged at the priority under LogConfig.tag. */
    @Test
    public void logsFormattedMessage() {
        Logger.log(Log.WARN, null, "%d words", 3);
        LogItem item = ShadowLog.getLogsForTag(LogConfig.tag).get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("3 words", item.msg);
    }

    /** No arguments: a percent sign stays; a throwable adds its stack trace, its message standing in for null. */
    @Test
    public void plainMessageAndThrowable() {
        Logger.log(Log.INFO, null, "100%");
        Logger.log(Log.ERROR, new IllegalStateException("broke"), null);
        List<LogItem> logs = ShadowLog.getLogsForTag(LogConfig.tag);
        assertEquals("100%", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("broke\njava.lang.IllegalStateException: broke\n\tat "));
    }
}
