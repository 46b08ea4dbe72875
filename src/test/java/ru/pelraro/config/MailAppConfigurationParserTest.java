/*
 * Runs under Robolectric so that ShadowLog captures the android.util.Log call inside
 * AnalyticsSender, which is how a reported missing field is seen. The cases are a missing
 * top-level key, a missing key deep inside a sticker, an absent sticker array and a value of the
 * wrong kind.
 */
package ru.pelraro.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.pelraro.mailapp.AnalyticsSender;
import ru.pelraro.mailapp.RequiredFieldException;

@RunWith(RobolectricTestRunner.class)
public class MailAppConfigurationParserTest {

    private final MailAppConfigurationParser parser = new MailAppConfigurationParser(new AnalyticsSender());

    /**
     * Checks both halves of requireField: the exception names the field, and the first log entry
     * under the AnalyticsSender tag ends with it.
     */
    private void assertMissingFieldReported(String json, String field) {
        RequiredFieldException e = assertThrows(RequiredFieldException.class,
                () -> parser.parse(new JSONObject(json)));
        assertEquals(field, e.getFieldName());
        ShadowLog.LogItem reported = ShadowLog.getLogsForTag("AnalyticsSender").get(0);
        assertTrue(reported.msg, reported.msg.endsWith(": " + field));
    }

    @Test
    public void missingConfigIsReportedAndThrown() {
        assertMissingFieldReported("{\"stickers\": []}", "config");
    }

    @Test
    public void stickerWithoutImageUrlIsReportedAndThrown() {
        // The first sticker has its imageUrl and the second is empty. The pack's own keys pass, so
        // the failure comes from the second element.
        assertMissingFieldReported("{\"config\": {}, \"stickers\": [{\"name\": \"p\","
                + " \"thumbnailUrl\": \"t\", \"stickers\": [{\"imageUrl\": \"a\"}, {}]}]}", "imageUrl");
    }

    @Test
    public void absentStickersGiveNoPacks() throws Exception {
        assertTrue(parser.parse(new JSONObject("{\"config\": {}}")).getConfig().getStickerPacks().isEmpty());
    }

    @Test
    public void valueOfTheWrongTypeIsAJsonException() {
        // Here "stickers" is an object, so getJSONArray fails before any required-field check.
        assertThrows(JSONException.class,
                () -> parser.parse(new JSONObject("{\"config\": {}, \"stickers\": {}}")));
    }
}
