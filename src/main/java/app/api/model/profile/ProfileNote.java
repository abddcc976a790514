package app.api.model.profile;

/**
 * Region list request in the UI language.
 */
public class ProfileNote {
    public String language;

    public ProfileNote(String language) {
        this.language = language;
    }
}
