/*
 * Holds one immutable set of Android push settings whose fields are grouped by the suffixes Mi,
 * HW, OPPO, Vivo, FCM and HONOR. The nested Builder collects values through chained setters, then
 * build() passes them by position into the constructor, which stores each in a final field; after
 * that only the getters and toString read them. Every field not set on the builder reaches the
 * config as null, except mImportanceHW, which starts as NORMAL in the builder. A Builder can be
 * reused, since build() reads its current fields and creates a fresh config each time.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAndroidPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusImportanceHW;
import cn.rongcloud.callplus.api.RCCallPlusImportanceHonor;
import cn.rongcloud.callplus.api.RCCallPlusVivoType;

/**
 * No setters exist and every field is final, so a built config never changes; to alter one value,
 * set it on a Builder and build a new config.
 */
public final class CallPlusAndroidPushConfigImpl implements RCCallPlusAndroidPushConfig {

    private final String mChannelIdMi;
    private final String mImageUrlMi;
    private final String mChannelIdHW;
    private final String mImageUrlHW;
    private final RCCallPlusImportanceHW mImportanceHW;
    private final String mCategoryHW;
    private final String mChannelIdOPPO;
    private final RCCallPlusVivoType mTypeVivo;
    private final String mCategoryVivo;
    private final String mCollapseKeyFCM;
    private final String mImageUrlFCM;
    private final String mChannelIdFCM;
    private final RCCallPlusImportanceHonor mImportanceHONOR;
    private final String mImageUrlHONOR;

    /**
     * Parameters are positional and most of them are Strings, so swapping two here or in
     * Builder.build() still compiles but stores a value under the wrong field; the order here and
     * in the call in build() must stay identical.
     */
    public CallPlusAndroidPushConfigImpl(String channelIdMi, String imageUrlMi, String channelIdHW, String imageUrlHW, RCCallPlusImportanceHW importanceHW, String categoryHW, String channelIdOPPO, RCCallPlusVivoType typeVivo, String categoryVivo, String collapseKeyFCM, String imageUrlFCM, String channelIdFCM, RCCallPlusImportanceHonor importanceHONOR, String imageUrlHONOR) {
        this.mChannelIdMi = channelIdMi;
        this.mImageUrlMi = imageUrlMi;
        this.mChannelIdHW = channelIdHW;
        this.mImageUrlHW = imageUrlHW;
        this.mImportanceHW = importanceHW;
        this.mCategoryHW = categoryHW;
        this.mChannelIdOPPO = channelIdOPPO;
        this.mTypeVivo = typeVivo;
        this.mCategoryVivo = categoryVivo;
        this.mCollapseKeyFCM = collapseKeyFCM;
        this.mImageUrlFCM = imageUrlFCM;
        this.mChannelIdFCM = channelIdFCM;
        this.mImportanceHONOR = importanceHONOR;
        this.mImageUrlHONOR = imageUrlHONOR;
    }

    /**
     * Getters return the stored reference as is, so any value never set on the builder comes back
     * as null.
     */
    public String getCategoryHW() {
        return this.mCategoryHW;
    }

    public String getCategoryVivo() {
        return this.mCategoryVivo;
    }

    public String getChannelIdFCM() {
        return this.mChannelIdFCM;
    }

    public String getChannelIdHW() {
        return this.mChannelIdHW;
    }

    public String getChannelIdMi() {
        return this.mChannelIdMi;
    }

    public String getChannelIdOPPO() {
        return this.mChannelIdOPPO;
    }

    public String getCollapseKeyFCM() {
        return this.mCollapseKeyFCM;
    }

    public String getImageUrlFCM() {
        return this.mImageUrlFCM;
    }

    public String getImageUrlHONOR() {
        return this.mImageUrlHONOR;
    }

    public String getImageUrlHW() {
        return this.mImageUrlHW;
    }

    public String getImageUrlMi() {
        return this.mImageUrlMi;
    }

    public RCCallPlusImportanceHonor getImportanceHONOR() {
        return this.mImportanceHONOR;
    }

    /**
     * Returns NORMAL rather than null when setImportanceHW was never called on the builder,
     * because the builder field starts at NORMAL; an explicit setImportanceHW(null) still yields
     * null.
     */
    public RCCallPlusImportanceHW getImportanceHW() {
        return this.mImportanceHW;
    }

    public RCCallPlusVivoType getTypeVivo() {
        return this.mTypeVivo;
    }

    @Override
    public String toString() {
        String importanceHonorName;
        // String fields are appended directly and wrapped in single quotes, so a null String
        // prints as 'null' inside the quotes; a config built with no setters shows
        // mChannelIdMi='null'.
        StringBuilder builder = new StringBuilder().append("CallPlusAndroidPushConfig{mChannelIdMi='").append(this.mChannelIdMi).append('\'').append(", mImageUrlMi='").append(this.mImageUrlMi).append('\'').append(", mChannelIdHW='").append(this.mChannelIdHW).append('\'').append(", mImageUrlHW='").append(this.mImageUrlHW).append('\'').append(", mImportanceHW=");
        RCCallPlusImportanceHW importanceHW = this.mImportanceHW;
        // Enum fields are read into locals and null-checked because calling name() on null would
        // throw; they print unquoted, so builder defaults give mImportanceHW=NORMAL and
        // mTypeVivo=null.
        StringBuilder builder1 = builder.append(importanceHW == null ? "null" : importanceHW.name()).append(", mCategoryHW='").append(this.mCategoryHW).append('\'').append(", mChannelIdOPPO='").append(this.mChannelIdOPPO).append('\'').append(", mTypeVivo=");
        RCCallPlusVivoType typeVivo = this.mTypeVivo;
        StringBuilder builder2 = builder1.append(typeVivo == null ? "null" : typeVivo.name()).append(", mCategoryVivo='").append(this.mCategoryVivo).append('\'').append(", mCollapseKeyFCM='").append(this.mCollapseKeyFCM).append('\'').append(", mImageUrlFCM='").append(this.mImageUrlFCM).append('\'').append(", mChannelIdFCM='").append(this.mChannelIdFCM).append('\'').append(", mImportanceHONOR=");
        RCCallPlusImportanceHonor importanceHonor = this.mImportanceHONOR;
        // Same null guard for the HONOR importance, written as an if/else.
        if (importanceHonor != null) {
            importanceHonorName = importanceHonor.name();
        } else {
            importanceHonorName = "null";
        }
        return builder2.append(importanceHonorName).append(", mImageUrlHONOR='").append(this.mImageUrlHONOR).append('\'').append('}').toString();
    }

    /**
     * Collects values in mutable fields until build(); every setter overrides the abstract parent,
     * assigns one field and returns this so calls can be chained, and a later call for the same
     * key overwrites the earlier value.
     */
    public static class Builder extends RCCallPlusAndroidPushConfig.Builder {
        @Override
        public RCCallPlusAndroidPushConfig.Builder setCategoryVivo(String categoryVivo) {
            this.categoryVivo = categoryVivo;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setTypeVivo(RCCallPlusVivoType typeVivo) {
            this.typeVivo = typeVivo;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setCategoryHW(String categoryHW) {
            this.categoryHW = categoryHW;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImportanceHW(RCCallPlusImportanceHW importanceHW) {
            this.importanceHW = importanceHW;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImageUrlHW(String imageUrlHW) {
            this.imageUrlHW = imageUrlHW;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdHW(String channelIdHW) {
            this.channelIdHW = channelIdHW;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImageUrlMi(String imageUrlMi) {
            this.imageUrlMi = imageUrlMi;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdOPPO(String channelIdOPPO) {
            this.channelIdOPPO = channelIdOPPO;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdMi(String channelIdMi) {
            this.channelIdMi = channelIdMi;
            return this;
        }

        /**
         * The FCM setters use the prefix Fcm but write collapseKeyFCM and imageUrlFCM, which feed
         * getCollapseKeyFCM and getImageUrlFCM.
         */
        @Override
        public RCCallPlusAndroidPushConfig.Builder setFcmCollapseKey(String fcmCollapseKey) {
            this.collapseKeyFCM = fcmCollapseKey;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setFcmImageUrl(String fcmImageUrl) {
            this.imageUrlFCM = fcmImageUrl;
            return this;
        }

        /**
         * The HONOR setters write mImportanceHONOR and mImageUrlHONOR, which build() passes as the
         * last two constructor arguments.
         */
        @Override
        public RCCallPlusAndroidPushConfig.Builder setImportanceHonor(RCCallPlusImportanceHonor importanceHonor) {
            this.mImportanceHONOR = importanceHonor;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setImageUrlHonor(String imageUrlHonor) {
            this.mImageUrlHONOR = imageUrlHonor;
            return this;
        }

        @Override
        public RCCallPlusAndroidPushConfig.Builder setChannelIdFCM(String channelIdFCM) {
            this.channelIdFCM = channelIdFCM;
            return this;
        }

        private String channelIdMi;
        private String imageUrlMi;
        private String channelIdHW;
        private String imageUrlHW;
        /**
         * The only builder field with a non-null default; all the others start as null and stay
         * null in the config unless their setter is called.
         */
        private RCCallPlusImportanceHW importanceHW = RCCallPlusImportanceHW.NORMAL;
        private String categoryHW;
        private String channelIdOPPO;
        private RCCallPlusVivoType typeVivo;
        private String categoryVivo;
        private String collapseKeyFCM;
        private String imageUrlFCM;
        private String channelIdFCM;
        private RCCallPlusImportanceHonor mImportanceHONOR;
        private String mImageUrlHONOR;

        /**
         * Creates a new config from the builder's current fields on each call; configs built
         * earlier keep their values if setters run afterwards, because the setters reassign
         * builder fields rather than touching the built object.
         */
        @Override
        public RCCallPlusAndroidPushConfig build() {
            return new CallPlusAndroidPushConfigImpl(this.channelIdMi, this.imageUrlMi, this.channelIdHW, this.imageUrlHW, this.importanceHW, this.categoryHW, this.channelIdOPPO, this.typeVivo, this.categoryVivo, this.collapseKeyFCM, this.imageUrlFCM, this.channelIdFCM, this.mImportanceHONOR, this.mImageUrlHONOR);
        }
    }
}
