/*
 * Describes one language option: a display name, language, country and script codes, codes used by
 * API calls, and an int command for entries built from a code alone.
 */
package com.gardenor.basiclib.bean;

public class LanguageBean
{
    public static final int LANGUAGE_SET = 10001;
    public String country;
    public String countryNumberCode;
    public int cmd;
    public String language;
    public String languageApi;
    public String script;
    public String showLanguage;
    public String youDaoLanguageApi;
    
    public LanguageBean() {
    }
    
    /**
     * Sets only cmd; every string field stays null.
     */
    public LanguageBean(final int cmd) {
        this.cmd = cmd;
    }
    
    /**
     * Arguments come in a different order from the field declarations: display name first, then
     * language, country, script, languageApi, countryNumberCode and the remaining API code.
     */
    public LanguageBean(final String showLanguage, final String language, final String country, final String script, final String languageApi, final String countryNumberCode, final String youDaoLanguageApi) {
        this.showLanguage = showLanguage;
        this.language = language;
        this.country = country;
        this.script = script;
        this.languageApi = languageApi;
        this.countryNumberCode = countryNumberCode;
        this.youDaoLanguageApi = youDaoLanguageApi;
    }
}
