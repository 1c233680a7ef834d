/*
 * Immutable pair of language and country codes; the language is a public field, and the country is
 * read through getCountryCode.
 */
package localization;

public final class LocaleSettings {
    public final String languageCode;
    private final String countryCode;

    public LocaleSettings(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
