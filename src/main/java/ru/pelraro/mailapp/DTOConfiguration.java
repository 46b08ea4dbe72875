/*
 * Holds parsed configuration as nested value types: a Config with its sticker packs, each pack
 * with a name, a thumbnail URL and its stickers, and each sticker with an image URL. Each
 * constructor stores the references it is given and each getter returns them. A list passed in is
 * the same list handed back, so later changes to it show through.
 */
package ru.pelraro.mailapp;

import java.util.List;

/** What MailAppConfigurationParser read from a configuration document. */
public class DTOConfiguration {

    private final Config config;

    public DTOConfiguration(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {

        private final List<StickerPack> stickerPacks;

        public Config(List<StickerPack> stickerPacks) {
            this.stickerPacks = stickerPacks;
        }

        public List<StickerPack> getStickerPacks() {
            return stickerPacks;
        }

        /**
         * Sticker order is that of the list given, which MailAppConfigurationParser fills in array
         * order.
         */
        public static class StickerPack {

            private final String name;
            private final String thumbnailUrl;
            private final List<Sticker> stickers;

            public StickerPack(String name, String thumbnailUrl, List<Sticker> stickers) {
                this.name = name;
                this.thumbnailUrl = thumbnailUrl;
                this.stickers = stickers;
            }

            public String getName() {
                return name;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public List<Sticker> getStickers() {
                return stickers;
            }

            public static class Sticker {

                private final String imageUrl;

                public Sticker(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
