package com.app.common.base.web.config;

import com.hs.shohuww.R;
import com.mm.pp.vv.ui.utils.AppHolder;

/**
 * Addresses of the user agreement and the privacy policy, read from the app's string resources.
 */
public final class WebUrlConfig {
    private WebUrlConfig() {
    }

    public static String getAgreementUrl() {
        return AppHolder.application.getString(R.string.agreement_url);
    }

    public static String getPrivacyUrl() {
        return AppHolder.application.getString(R.string.privacy_url);
    }
}
