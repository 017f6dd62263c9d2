// Stand-in for the OPPO ad SDK's native ad data.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    boolean isAdValid();

    List<INativeAdFile> getImgFiles();

    INativeAdFile getLogoFile();

    void onAdShow(View view);

    void onAdClick(View view);
}
