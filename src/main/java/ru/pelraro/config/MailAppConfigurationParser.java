/*
 * Checks that a configuration document has a "config" object and turns its optional top-level
 * "stickers" array into sticker packs, kept in array order. parse and parseStickerPack send each
 * required key through requireField. If a key is missing, requireField sends one event through the
 * shared AnalyticsSender and throws, so parsing stops at the first missing key. A key that is
 * present but holds the wrong kind of value fails in the org.json getter with a JSONException
 * instead, and no event is sent.
 */
package ru.pelraro.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailapp.AnalyticsSender;
import ru.pelraro.mailapp.DTOConfiguration;
import ru.pelraro.mailapp.DTOConfiguration.Config.StickerPack;
import ru.pelraro.mailapp.RequiredFieldException;

/**
 * Reads a configuration document: the required "config" object and the sticker packs of the
 * top-level "stickers" array. A missing required field is reported to analytics and thrown.
 */
public class MailAppConfigurationParser {

    private final AnalyticsSender analyticsSender;

    public MailAppConfigurationParser(AnalyticsSender analyticsSender) {
        this.analyticsSender = analyticsSender;
    }

    public DTOConfiguration parse(JSONObject json) throws JSONException, RequiredFieldException {
        requireField(json, "config");
        // No setting of "config" is read here; a value that is not an object is still refused.
        json.getJSONObject("config");
        List<StickerPack> stickerPacks = new ArrayList<>();
        // Without "stickers" the result has an empty pack list, and an empty array gives the same.
        if (json.has("stickers")) {
            JSONArray packs = json.getJSONArray("stickers");
            for (int i = 0; i < packs.length(); i++) {
                stickerPacks.add(parseStickerPack(packs.getJSONObject(i)));
            }
        }
        return new DTOConfiguration(new DTOConfiguration.Config(stickerPacks));
    }

    /**
     * Keys are checked in the order name, thumbnailUrl, stickers, then each sticker's imageUrl in
     * turn. A pack lacking both name and stickers is therefore reported as missing "name".
     */
    private StickerPack parseStickerPack(JSONObject pack) throws JSONException, RequiredFieldException {
        String name = requireField(pack, "name").getString("name");
        String thumbnailUrl = requireField(pack, "thumbnailUrl").getString("thumbnailUrl");
        JSONArray stickers = requireField(pack, "stickers").getJSONArray("stickers");
        List<StickerPack.Sticker> result = new ArrayList<>();
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.getJSONObject(i);
            result.add(new StickerPack.Sticker(requireField(sticker, "imageUrl").getString("imageUrl")));
        }
        return new StickerPack(name, thumbnailUrl, result);
    }

    private JSONObject requireField(JSONObject json, String field) throws RequiredFieldException {
        if (!json.has(field)) {
            analyticsSender.sendRequiredFieldMissing(field);
            throw new RequiredFieldException(field);
        }
        return json;
    }
}
