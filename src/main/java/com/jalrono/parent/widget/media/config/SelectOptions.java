package com.jalrono.parent.widget.media.config;

/**
 * Options of the image picker (SelectImageActivity), built with Builder. The picker takes
 * selectCount images from the device's gallery, or a photo from the camera when hasCam is set, and
 * writes the first, cropped to the crop size, to rxt_crop.jpg at the external storage root.
 */
public class SelectOptions {
    private int mSelectCount = 1;
    private boolean mHasCam;
    private int mCropWidth;
    private int mCropHeight;
    private Callback mCallback;

    private SelectOptions() {
    }

    public int getSelectCount() {
        return mSelectCount;
    }

    public boolean isHasCam() {
        return mHasCam;
    }

    public int getCropWidth() {
        return mCropWidth;
    }

    public int getCropHeight() {
        return mCropHeight;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public static class Builder {
        private SelectOptions mOptions;

        public Builder() {
            mOptions = new SelectOptions();
        }

        public Builder setSelectCount(int selectCount) {
            mOptions.mSelectCount = selectCount;
            return this;
        }

        public Builder setHasCam(boolean hasCam) {
            mOptions.mHasCam = hasCam;
            return this;
        }

        /**
         * The picker has one crop model, the centred crop (0), so the value is not kept.
         */
        public Builder setCropModel(int cropModel) {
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
     * Receives one path: that of rxt_crop.jpg, which holds the cropped image.
     */
    public interface Callback {
        void doSelected(String[] images);
    }
}
