// Stand-in for the OPPO ad SDK's native ad listener.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
    void onAdSuccess(List<INativeAdData> nativeAdDataList);

    void onAdFailed(NativeAdError error);

    void onAdError(NativeAdError error, INativeAdData adData);
}
