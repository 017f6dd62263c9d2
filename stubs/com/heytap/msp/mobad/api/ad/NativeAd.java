// Stand-in for the OPPO ad SDK's native ad: one ad whose image and logo are plain coloured PNG
// files written to the app's cache dir, so that they load without a network.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        String error = MobAdManager.getInstance().loadError(posId);
        if (error != null) {
            listener.onAdFailed(new NativeAdError(-1, error));
            return;
        }
        final INativeAdFile image = placeholder("native_ad_img.png", 640, 320, Color.rgb(240, 150, 30));
        final INativeAdFile logo = placeholder("native_ad_logo.png", 48, 48, Color.rgb(40, 160, 80));
        listener.onAdSuccess(Collections.<INativeAdData>singletonList(new INativeAdData() {
            @Override
            public boolean isAdValid() {
                return true;
            }

            @Override
            public List<INativeAdFile> getImgFiles() {
                return Collections.singletonList(image);
            }

            @Override
            public INativeAdFile getLogoFile() {
                return logo;
            }

            @Override
            public void onAdShow(View view) {
                MobAdManager.log("NativeAd " + posId + " shown");
            }

            @Override
            public void onAdClick(View view) {
                MobAdManager.log("NativeAd " + posId + " clicked");
            }
        }));
    }

    public void destroyAd() {
        MobAdManager.log("NativeAd " + posId + " destroyed");
    }

    private INativeAdFile placeholder(String name, int width, int height, int color) {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        final String url = Uri.fromFile(file).toString();
        return new INativeAdFile() {
            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
