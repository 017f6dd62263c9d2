// Stand-in for the OPPO ad SDK's native ad file: where a creative image lies.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
