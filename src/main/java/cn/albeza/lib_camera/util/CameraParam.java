/*
 * Carries the camera screen's settings as a Parcelable. Builder setters write into one private
 * instance, and build() adds the picture paths before starting CameraActivity2. Parcel values
 * carry no names, so the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Booleans travel as 1 or 0 ints, and imgOcrParams travels as a Serializable. The two
 * focus-tip getters fall back to string resources when no text was set.
 */
package cn.albeza.lib_camera.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import cn.albeza.lib_camera.R;
import cn.albeza.lib_camera.activity.CameraActivity2;
import cn.albeza.lib_camera.bean.ImgOcrParams;

/**
 * What the camera screen shows and where it saves: built by {@link Builder}, whose build() opens
 * CameraActivity2 for result with the param under "camera_param_key". -1 (or null) means "not set".
 */
public class CameraParam implements Parcelable {
    private boolean front;
    private String pictureTempPath;
    private String picturePath;
    private boolean showSwitch;
    private int switchSize = -1;
    private int switchLeft = -1;
    private int switchTop = -1;
    private int switchImgId = -1;
    private String maskTipText;
    private int atvTipId = -1;
    /**
     * Defaults to true, unlike the -1 int defaults, so the mask shows unless setShowMask(false) is
     * called.
     */
    private boolean showMask = true;
    private int maskMarginLeftAndRight = -1;
    private int maskMarginTop = -1;
    private int maskRatioW = -1;
    private int maskRatioH = -1;
    private int maskImgId = -1;
    private String backText;
    private int backColor = -1;
    private int backSize = -1;
    private int backLeft = -1;
    private int takePhotoSize = -1;
    private int focusViewSize = -1;
    private int focusViewColor = -1;
    /**
     * Defaults to 3. Builder's setter names the unit as seconds.
     */
    private int focusViewTime = 3;
    private int focusViewStrokeSize = -1;
    private int cornerViewSize = -1;
    private int cancelImgId = -1;
    private int saveImgId = -1;
    private int takePhotoImgId = -1;
    private int resultBottom = -1;
    private int resultLeftAndRight = -1;
    /**
     * Defaults to true, so focus tips show unless turned off.
     */
    private boolean showFocusTips = true;
    private String focusSuccessTips;
    private String focusFailTips;
    /**
     * Written with writeSerializable, so ImgOcrParams must stay Serializable for the parcel round
     * trip.
     */
    private ImgOcrParams imgOcrParams;
    private String imageSubmitType;
    private String photoSample;

    private CameraParam() {
    }

    /**
     * Reads fields in writeToParcel's order. A field added to one method at a different position
     * would shift every later read.
     */
    protected CameraParam(Parcel in) {
        // Only 1 reads back as true, matching the 1 or 0 that writeToParcel writes.
        front = in.readInt() == 1;
        pictureTempPath = in.readString();
        picturePath = in.readString();
        showSwitch = in.readInt() == 1;
        switchSize = in.readInt();
        switchLeft = in.readInt();
        switchTop = in.readInt();
        switchImgId = in.readInt();
        maskTipText = in.readString();
        atvTipId = in.readInt();
        showMask = in.readInt() == 1;
        maskMarginLeftAndRight = in.readInt();
        maskMarginTop = in.readInt();
        maskRatioW = in.readInt();
        maskRatioH = in.readInt();
        maskImgId = in.readInt();
        backText = in.readString();
        backColor = in.readInt();
        backSize = in.readInt();
        backLeft = in.readInt();
        takePhotoSize = in.readInt();
        focusViewSize = in.readInt();
        focusViewColor = in.readInt();
        focusViewTime = in.readInt();
        focusViewStrokeSize = in.readInt();
        cornerViewSize = in.readInt();
        cancelImgId = in.readInt();
        saveImgId = in.readInt();
        takePhotoImgId = in.readInt();
        resultBottom = in.readInt();
        resultLeftAndRight = in.readInt();
        showFocusTips = in.readInt() == 1;
        focusSuccessTips = in.readString();
        focusFailTips = in.readString();
        // The cast holds because writeToParcel writes imgOcrParams at this same position. A null
        // written comes back as null.
        imgOcrParams = (ImgOcrParams) in.readSerializable();
        imageSubmitType = in.readString();
        photoSample = in.readString();
    }

    /**
     * This order is the contract with the Parcel constructor. For example, swapping switchLeft and
     * switchTop here would swap their values on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(front ? 1 : 0);
        dest.writeString(pictureTempPath);
        dest.writeString(picturePath);
        dest.writeInt(showSwitch ? 1 : 0);
        dest.writeInt(switchSize);
        dest.writeInt(switchLeft);
        dest.writeInt(switchTop);
        dest.writeInt(switchImgId);
        dest.writeString(maskTipText);
        dest.writeInt(atvTipId);
        dest.writeInt(showMask ? 1 : 0);
        dest.writeInt(maskMarginLeftAndRight);
        dest.writeInt(maskMarginTop);
        dest.writeInt(maskRatioW);
        dest.writeInt(maskRatioH);
        dest.writeInt(maskImgId);
        dest.writeString(backText);
        dest.writeInt(backColor);
        dest.writeInt(backSize);
        dest.writeInt(backLeft);
        dest.writeInt(takePhotoSize);
        dest.writeInt(focusViewSize);
        dest.writeInt(focusViewColor);
        dest.writeInt(focusViewTime);
        dest.writeInt(focusViewStrokeSize);
        dest.writeInt(cornerViewSize);
        dest.writeInt(cancelImgId);
        dest.writeInt(saveImgId);
        dest.writeInt(takePhotoImgId);
        dest.writeInt(resultBottom);
        dest.writeInt(resultLeftAndRight);
        dest.writeInt(showFocusTips ? 1 : 0);
        dest.writeString(focusSuccessTips);
        dest.writeString(focusFailTips);
        dest.writeSerializable(imgOcrParams);
        dest.writeString(imageSubmitType);
        dest.writeString(photoSample);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Rebuilds the param through the Parcel constructor when CameraActivity2 reads the extra.
     */
    public static final Creator<CameraParam> CREATOR = new Creator<CameraParam>() {
        @Override
        public CameraParam createFromParcel(Parcel in) {
            return new CameraParam(in);
        }

        @Override
        public CameraParam[] newArray(int size) {
            return new CameraParam[size];
        }
    };

    public boolean isFront() { return front; }
    public String getPictureTempPath() { return pictureTempPath; }
    public String getPicturePath() { return picturePath; }
    public boolean isShowSwitch() { return showSwitch; }
    public int getSwitchSize() { return switchSize; }
    public int getSwitchLeft() { return switchLeft; }
    public int getSwitchTop() { return switchTop; }
    public int getSwitchImgId() { return switchImgId; }
    public String getMaskTipText() { return maskTipText; }
    public int getAtvTipId() { return atvTipId; }
    public boolean isShowMask() { return showMask; }
    public int getMaskMarginLeftAndRight() { return maskMarginLeftAndRight; }
    public int getMaskMarginTop() { return maskMarginTop; }
    public int getMaskRatioW() { return maskRatioW; }
    public int getMaskRatioH() { return maskRatioH; }
    public int getMaskImgId() { return maskImgId; }
    public String getBackText() { return backText; }
    public int getBackColor() { return backColor; }
    public int getBackSize() { return backSize; }
    public int getBackLeft() { return backLeft; }
    public int getTakePhotoSize() { return takePhotoSize; }
    public int getFocusViewSize() { return focusViewSize; }
    public int getFocusViewColor() { return focusViewColor; }
    public int getFocusViewTime() { return focusViewTime; }
    public int getFocusViewStrokeSize() { return focusViewStrokeSize; }
    public int getCornerViewSize() { return cornerViewSize; }
    public int getCancelImgId() { return cancelImgId; }
    public int getSaveImgId() { return saveImgId; }
    public int getTakePhotoImgId() { return takePhotoImgId; }
    public int getResultBottom() { return resultBottom; }
    public int getResultLeftAndRight() { return resultLeftAndRight; }
    public boolean isShowFocusTips() { return showFocusTips; }
    public ImgOcrParams getImgOcrParams() { return imgOcrParams; }
    public String getImageSubmitType() { return imageSubmitType; }
    public String getPhotoSample() { return photoSample; }

    /**
     * Returns the caller's text when one was set, else the focus_success resource. A null field
     * therefore means "use the default".
     */
    public String getFocusSuccessTips(Context context) {
        return focusSuccessTips != null ? focusSuccessTips : context.getString(R.string.focus_success);
    }

    /**
     * Same fallback, using the focus_fail resource.
     */
    public String getFocusFailTips(Context context) {
        return focusFailTips != null ? focusFailTips : context.getString(R.string.focus_fail);
    }

    /**
     * Each setter writes straight into the held CameraParam and returns the Builder for chaining.
     * build() hands back that same instance.
     */
    public static class Builder {
        private final CameraParam param = new CameraParam();
        private Activity activity;
        /**
         * Stays 0 unless setRequestCode is called. The camera screen's result reaches the activity
         * under this code.
         */
        private int requestCode;

        public Builder setShowFocusTips(boolean show) { param.showFocusTips = show; return this; }
        public Builder setShowMask(boolean show) { param.showMask = show; return this; }
        public Builder setShowSwitch(boolean show) { param.showSwitch = show; return this; }
        public Builder setBackText(String text) { param.backText = text; return this; }
        public Builder setBackColor(int color) { param.backColor = color; return this; }
        public Builder setBackSize(int size) { param.backSize = size; return this; }
        public Builder setBackLeft(int left) { param.backLeft = left; return this; }
        public Builder setMaskImgId(int id) { param.maskImgId = id; return this; }
        public Builder setMask_tip(String text) { param.maskTipText = text; return this; }
        public Builder setAtvTipId(int id) { param.atvTipId = id; return this; }
        public Builder setMaskMarginLeftAndRight(int margin) { param.maskMarginLeftAndRight = margin; return this; }
        public Builder setMaskMarginTop(int margin) { param.maskMarginTop = margin; return this; }
        public Builder setMaskRatioW(int w) { param.maskRatioW = w; return this; }
        public Builder setMaskRatioH(int h) { param.maskRatioH = h; return this; }
        public Builder setFocusFailTips(String tips) { param.focusFailTips = tips; return this; }
        public Builder setFocusSuccessTips(String tips) { param.focusSuccessTips = tips; return this; }
        public Builder setFocusViewTime(int seconds) { param.focusViewTime = seconds; return this; }
        public Builder setImgOcrParams(ImgOcrParams params) { param.imgOcrParams = params; return this; }
        public Builder setFocusViewColor(int color) { param.focusViewColor = color; return this; }
        public Builder setFocusViewSize(int size) { param.focusViewSize = size; return this; }
        public Builder setCornerViewSize(int size) { param.cornerViewSize = size; return this; }
        public Builder setFocusViewStrokeSize(int size) { param.focusViewStrokeSize = size; return this; }
        public Builder setRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
        public Builder setActivity(Activity activity) { this.activity = activity; return this; }

        /**
         * Fills in the picture paths and opens the camera screen for result (requestCode).
         */
        public CameraParam build() {
            // The activity is needed both for the picture paths and for starting the screen.
            // Without it, build fails before either happens.
            if (activity == null) {
                throw new IllegalArgumentException("activity is null");
            }
            // The temporary path is the result of a second getPicturePath call with ".tmp"
            // appended. For example, a path P gives P.tmp.
            param.picturePath = Tools.getPicturePath(activity);
            param.pictureTempPath = Tools.getPicturePath(activity) + ".tmp";
            Intent intent = new Intent(activity, CameraActivity2.class);
            // Stored as a Parcelable extra, so it passes through writeToParcel and the Parcel
            // constructor on the way to CameraActivity2.
            intent.putExtra("camera_param_key", param);
            activity.startActivityForResult(intent, requestCode);
            // Returned after the screen is requested, with both paths filled in, so the caller can
            // read the paths it sent.
            return param;
        }
    }
}
