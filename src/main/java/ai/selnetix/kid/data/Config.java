/*
 * Mirrors the server config as public fields with matching getters and setters, so code may read
 * it either way; two nested beans hold evaluation tuning and client-side correction settings.
 * Every field defaults to zero, false or null when the answer omits it, so upgrade flags read
 * false and thresholds read 0.0 unless they are sent.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * The Unity lessons' server config: speech-evaluation thresholds, client features and upgrade prompts.
 */
public class Config {

    /**
     * Null when absent; code reading thresholds must check it first.
     */
    public EvalConfigBean eval_config;
    public ClientFeaturesBean client_features;
    public boolean merge_your_talk;
    /**
     * need_to_upgrade and suggest_upgrade are independent booleans; nothing here keeps them
     * consistent, so both may be true at once and the caller decides which prompt applies.
     */
    public boolean need_to_upgrade;
    public boolean suggest_upgrade;
    /**
     * May be null; no format check is done on it here.
     */
    public String link;

    /**
     * The getters and setters below only read and write the public fields, so both access paths
     * always see the same value.
     */
    public EvalConfigBean getEval_config() {
        return eval_config;
    }

    public void setEval_config(EvalConfigBean eval_config) {
        this.eval_config = eval_config;
    }

    public ClientFeaturesBean getClient_features() {
        return client_features;
    }

    public void setClient_features(ClientFeaturesBean client_features) {
        this.client_features = client_features;
    }

    public boolean isMerge_your_talk() {
        return merge_your_talk;
    }

    public void setMerge_your_talk(boolean merge_your_talk) {
        this.merge_your_talk = merge_your_talk;
    }

    public boolean isNeed_to_upgrade() {
        return need_to_upgrade;
    }

    public void setNeed_to_upgrade(boolean need_to_upgrade) {
        this.need_to_upgrade = need_to_upgrade;
    }

    public boolean isSuggest_upgrade() {
        return suggest_upgrade;
    }

    public void setSuggest_upgrade(boolean suggest_upgrade) {
        this.suggest_upgrade = suggest_upgrade;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Holds three numeric thresholds and a normalization factor. Their order and ranges are not
     * enforced, so a threshold_1 greater than threshold_3 is kept as sent.
     */
    public static class EvalConfigBean {

        public double norm_factor;
        public double threshold_1;
        public double threshold_2;
        public double threshold_3;
        /**
         * use_norm and use_tune are separate switches; norm_factor is stored even when use_norm is
         * false.
         */
        public boolean use_norm;
        public boolean use_tune;
        /**
         * vad_mode is a bare int; its values are not mapped to names here.
         */
        public int vad_mode;

        public double getNorm_factor() {
            return norm_factor;
        }

        public void setNorm_factor(double norm_factor) {
            this.norm_factor = norm_factor;
        }

        public double getThreshold_1() {
            return threshold_1;
        }

        public void setThreshold_1(double threshold_1) {
            this.threshold_1 = threshold_1;
        }

        public double getThreshold_2() {
            return threshold_2;
        }

        public void setThreshold_2(double threshold_2) {
            this.threshold_2 = threshold_2;
        }

        public double getThreshold_3() {
            return threshold_3;
        }

        public void setThreshold_3(double threshold_3) {
            this.threshold_3 = threshold_3;
        }

        public boolean isUse_norm() {
            return use_norm;
        }

        public void setUse_norm(boolean use_norm) {
            this.use_norm = use_norm;
        }

        public boolean isUse_tune() {
            return use_tune;
        }

        public void setUse_tune(boolean use_tune) {
            this.use_tune = use_tune;
        }

        public int getVad_mode() {
            return vad_mode;
        }

        public void setVad_mode(int vad_mode) {
            this.vad_mode = vad_mode;
        }
    }

    /**
     * Client-side correction settings: each kind of correction, word and phoneme, has its own on
     * switch and its own blacklist.
     */
    public static class ClientFeaturesBean {

        public boolean use_word_correction;
        /**
         * Blacklists stay null, not empty, when the server omits them, so a contains check needs a
         * null guard.
         */
        public List<String> correction_blacklist;
        public boolean use_phoneme_correction;
        public List<String> phoneme_blacklist;
        /**
         * thre_alpha, thre_beta and the three weights are raw doubles; no scaling, such as making
         * the weights sum to 1, is applied here.
         */
        public double thre_alpha;
        public double thre_beta;
        public double thre_weight_1;
        public double thre_weight_2;
        public double thre_weight_3;

        public boolean isUse_word_correction() {
            return use_word_correction;
        }

        public void setUse_word_correction(boolean use_word_correction) {
            this.use_word_correction = use_word_correction;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes what every other
         * reader of this config sees.
         */
        public List<String> getCorrection_blacklist() {
            return correction_blacklist;
        }

        public void setCorrection_blacklist(List<String> correction_blacklist) {
            this.correction_blacklist = correction_blacklist;
        }

        public boolean isUse_phoneme_correction() {
            return use_phoneme_correction;
        }

        public void setUse_phoneme_correction(boolean use_phoneme_correction) {
            this.use_phoneme_correction = use_phoneme_correction;
        }

        public List<String> getPhoneme_blacklist() {
            return phoneme_blacklist;
        }

        public void setPhoneme_blacklist(List<String> phoneme_blacklist) {
            this.phoneme_blacklist = phoneme_blacklist;
        }

        public double getThre_alpha() {
            return thre_alpha;
        }

        public void setThre_alpha(double thre_alpha) {
            this.thre_alpha = thre_alpha;
        }

        public double getThre_beta() {
            return thre_beta;
        }

        public void setThre_beta(double thre_beta) {
            this.thre_beta = thre_beta;
        }

        public double getThre_weight_1() {
            return thre_weight_1;
        }

        public void setThre_weight_1(double thre_weight_1) {
            this.thre_weight_1 = thre_weight_1;
        }

        public double getThre_weight_2() {
            return thre_weight_2;
        }

        public void setThre_weight_2(double thre_weight_2) {
            this.thre_weight_2 = thre_weight_2;
        }

        public double getThre_weight_3() {
            return thre_weight_3;
        }

        public void setThre_weight_3(double thre_weight_3) {
            this.thre_weight_3 = thre_weight_3;
        }
    }
}
