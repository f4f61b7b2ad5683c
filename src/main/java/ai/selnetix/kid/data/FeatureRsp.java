/*
 * Carries the answer of GkidsService.getFeature: three integer settings and a nested
 * CustomDictBean, all read through getters with no checks. A missing number reads as 0 and a
 * missing custom_dict as null, so callers must test getCustom_dict() before calling getNo_face()
 * on it.
 */
package ai.selnetix.kid.data;

/**
 * The recording features the server sets for this device.
 */
public class FeatureRsp {

    private int discard_ms;
    private int no_echo;
    private int skip_lv;
    /**
     * Null until set; the nested bean holds a single integer.
     */
    private CustomDictBean custom_dict;

    public int getDiscard_ms() {
        return discard_ms;
    }

    public void setDiscard_ms(int discard_ms) {
        this.discard_ms = discard_ms;
    }

    public int getNo_echo() {
        return no_echo;
    }

    public void setNo_echo(int no_echo) {
        this.no_echo = no_echo;
    }

    public int getSkip_lv() {
        return skip_lv;
    }

    public void setSkip_lv(int skip_lv) {
        this.skip_lv = skip_lv;
    }

    public CustomDictBean getCustom_dict() {
        return custom_dict;
    }

    public void setCustom_dict(CustomDictBean custom_dict) {
        this.custom_dict = custom_dict;
    }

    public static class CustomDictBean {

        private int no_face;

        public int getNo_face() {
            return no_face;
        }

        public void setNo_face(int no_face) {
            this.no_face = no_face;
        }
    }
}
