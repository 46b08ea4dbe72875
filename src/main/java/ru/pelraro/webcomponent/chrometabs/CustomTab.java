/*
 * Keeps a URL string; open parses it and launches it from the given context in a custom tab with
 * default settings.
 */
package ru.pelraro.webcomponent.chrometabs;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/** A URL opened in a custom tab. */
public class CustomTab {

    private final String url;

    public CustomTab(String url) {
        this.url = url;
    }

    public void open(Context context) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }
}
