package app.common.data.net.api.config;

import com.hs.shohuww.R;
import com.mm.pp.vv.ui.utils.AppHolder;

/**
 * Web addresses, read from the app's string resources.
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    /**
     * The page of the in-app web screen (R.string.web_url).
     */
    public static String getWebUrl() {
        return AppHolder.application.getString(R.string.web_url);
    }
}
