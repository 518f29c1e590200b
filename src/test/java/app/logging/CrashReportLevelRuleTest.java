/*
 * Sends one message at each level through a CrashlyticsLogWriter and reads back, through
 * ShadowLog, what reached the crash-report tag. Kept messages show up there as DEBUG entries and
 * non-fatal reports as WARN entries, so each priority is checked on its own.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import com.renrirel.capture.calibration.FeatureCalibration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * What reaches the crash report (CrashlyticsLogWriter, one of the app's two log writers): a feature
 * with no level of its own logs from Debug up, so Info is dropped; each message kept is written as
 * "<feature class>: <message>"; only an Error also records its throwable as a non-fatal report, and
 * an Error without one records nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashReportLevelRuleTest {

    /**
     * Gathers the tag's messages at one priority, appending " / " and the throwable's message when
     * an entry carries one, so a report's cause can be matched by its suffix.
     */
    private static List<String> crashLog(int type) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            if (item.type == type) lines.add(item.msg + (item.throwable == null ? "" : " / " + item.throwable.getMessage()));
        }
        return lines;
    }

    @Test
    public void infoIsDroppedAndOnlyErrorsRecordTheirThrowable() {
        CrashlyticsLogWriter writer = new CrashlyticsLogWriter();
        FeatureCalibration feature = FeatureCalibration.instance;
        // Every call but the last passes a throwable, so only the level decides whether a report
        // is recorded.
        writer.log(feature, LogLevel.Info, () -> "info", new RuntimeException("info failure"));
        writer.log(feature, LogLevel.Debug, () -> "debug", new RuntimeException("debug failure"));
        writer.log(feature, LogLevel.Warning, () -> "warning", new RuntimeException("warning failure"));
        writer.log(feature, LogLevel.Error, () -> "error", new RuntimeException("error failure"));
        // A null throwable at Error still writes its message, but adds no report.
        writer.log(feature, LogLevel.Error, () -> "bare error", null);

        // Info is missing, and each kept line carries the feature's class name,
        // FeatureCalibration, as its prefix.
        assertEquals(List.of("FeatureCalibration: debug", "FeatureCalibration: warning",
                "FeatureCalibration: error", "FeatureCalibration: bare error"), crashLog(android.util.Log.DEBUG));
        List<String> reports = crashLog(android.util.Log.WARN);
        // One WARN entry: the error's, ending in "error failure"; the Debug and Warning throwables
        // left none.
        assertEquals(1, reports.size());
        assertEquals(true, reports.get(0).endsWith(" / error failure"));
    }
}
