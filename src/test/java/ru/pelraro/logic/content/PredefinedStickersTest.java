/*
 * Checks the built-in sticker packs that PredefinedStickers returns for an AnalyticsSender. It
 * covers their names in order, their sticker counts, and the thumbnail and boundary image URLs of
 * the first and last packs.
 */
package ru.pelraro.logic.content;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.mailapp.AnalyticsSender;
import ru.pelraro.mailapp.DTOConfiguration.Config.StickerPack;

@RunWith(RobolectricTestRunner.class)
public class PredefinedStickersTest {

    @Test
    public void returnsTheBuiltInPacksInDocumentOrder() {
        List<StickerPack> packs = PredefinedStickers.getPredefinedStickers(new AnalyticsSender());

        List<String> names = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        for (StickerPack pack : packs) {
            names.add(pack.getName());
            sizes.add(pack.getStickers().size());
        }
        // The order is not sorted by name: pack_5 comes before pack_1. The eight counts add up to
        // 149 stickers.
        assertEquals(Arrays.asList("pack_5", "pack_1", "pack_2", "pack_3", "pack_4",
                "agent_95", "agent_157", "agent_124"), names);
        assertEquals(Arrays.asList(12, 8, 6, 7, 7, 25, 60, 24), sizes);

        StickerPack first = packs.get(0);
        assertEquals("https://cdn.example/img/53/0D98B2.png", first.getThumbnailUrl());
        assertEquals("https://cdn.example/img/3A/28F1C0.png", first.getStickers().get(0).getImageUrl());
        // Index 11 is the last of the first pack's 12 stickers, just as index 23 below is the last
        // of the eighth pack's 24.
        assertEquals("https://cdn.example/img/BD/766279.png", first.getStickers().get(11).getImageUrl());
        StickerPack last = packs.get(7);
        assertEquals("https://cdn.example/img/84/C9F4AA.png", last.getThumbnailUrl());
        assertEquals("https://cdn.example/img/20/6D8774.png", last.getStickers().get(23).getImageUrl());
    }
}
