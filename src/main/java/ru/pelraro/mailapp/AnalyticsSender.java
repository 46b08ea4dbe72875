package ru.pelraro.mailapp;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

/**
 * Stand-in for the app's analytics service, which is not part of this project: each event is
 * written to the app's log instead of being sent.
 */
@LogConfig(logTag = "AnalyticsSender", logLevel = Level.D)
public class AnalyticsSender {

    private static final Log LOG = Log.getLog(AnalyticsSender.class);

    /** Reports that a configuration document lacks a field it requires. */
    public void sendRequiredFieldMissing(String fieldName) {
        LOG.d("Configuration required field missing: " + fieldName);
    }
}
