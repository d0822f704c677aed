// Stands in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner, not served here), a camera
// scanner: there is no camera in this environment: the scan page's settings.
package com.maning.mlkitscanner.scan.model;

import com.maning.mlkitscanner.scan.callback.act.MNCustomViewBindCallback;

public class MNScanConfig {

    /**
     * The settings are only held here and cannot be read back, unlike MNMLKitScanner's config,
     * which has a getter for each setting so its scan page can use it.
     */
    private final Builder builder;

    private MNScanConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private boolean showVibrate, showBeep, supportZoom, fullScreenScan;
        private String scanColor, bgColor, scanHintText;
        private int resultPointRadiusCorners, resultPointRadiusCircle, resultPointStrokeWidth;
        private String resultPointStrokeColor, resultPointColor;
        private int customShadeViewLayoutID;
        private MNCustomViewBindCallback customViewBindCallback;

        public Builder isShowVibrate(boolean showVibrate) { this.showVibrate = showVibrate; return this; }

        public Builder isShowBeep(boolean showBeep) { this.showBeep = showBeep; return this; }

        public Builder setSupportZoom(boolean supportZoom) { this.supportZoom = supportZoom; return this; }

        public Builder setFullScreenScan(boolean fullScreenScan) { this.fullScreenScan = fullScreenScan; return this; }

        public Builder setScanColor(String scanColor) { this.scanColor = scanColor; return this; }

        public Builder setBgColor(String bgColor) { this.bgColor = bgColor; return this; }

        public Builder setScanHintText(String scanHintText) { this.scanHintText = scanHintText; return this; }

        public Builder setResultPointConfigs(int radiusCorners, int radiusCircle, int strokeWidth,
                                             String strokeColor, String color) {
            resultPointRadiusCorners = radiusCorners;
            resultPointRadiusCircle = radiusCircle;
            resultPointStrokeWidth = strokeWidth;
            resultPointStrokeColor = strokeColor;
            resultPointColor = color;
            return this;
        }

        public Builder setCustomShadeViewLayoutID(int layoutId, MNCustomViewBindCallback callback) {
            customShadeViewLayoutID = layoutId;
            customViewBindCallback = callback;
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig(this);
        }
    }
}
