package com.jalrono.parent.widget.media.config;

/**
 * Options of the image picker (SelectImageActivity), built with Builder. A crop size above 0 makes
 * the picker write the cropped image to rxt_crop.jpg at the external storage root. The picker takes
 * one image from the device's gallery; count, camera and crop model are kept as given.
 */
public class SelectOptions {
    private int mSelectCount;
    private boolean mHasCam;
    private int mCropModel;
    private int mCropWidth;
    private int mCropHeight;
    private Callback mCallback;

    private SelectOptions() {
    }

    public int getCropWidth() {
        return mCropWidth;
    }

    public int getCropHeight() {
        return mCropHeight;
    }

    public boolean isCrop() {
        return mCropWidth > 0 && mCropHeight > 0;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public static class Builder {
        private SelectOptions mOptions;

        public Builder() {
            mOptions = new SelectOptions();
            mOptions.mSelectCount = 1;
        }

        public Builder setSelectCount(int selectCount) {
            mOptions.mSelectCount = selectCount;
            return this;
        }

        public Builder setHasCam(boolean hasCam) {
            mOptions.mHasCam = hasCam;
            return this;
        }

        public Builder setCropModel(int cropModel) {
            mOptions.mCropModel = cropModel;
            return this;
        }

        /**
         * Size in pixels of the cropped image, for example 1024 x 768.
         */
        public Builder setCrop(int width, int height) {
            mOptions.mCropWidth = width;
            mOptions.mCropHeight = height;
            return this;
        }

        public Builder setCallback(Callback callback) {
            mOptions.mCallback = callback;
            return this;
        }

        public SelectOptions build() {
            return mOptions;
        }
    }

    /**
     * Receives the paths of the chosen images; with a crop set, the path of the cropped file.
     */
    public interface Callback {
        void doSelected(String[] images);
    }
}
