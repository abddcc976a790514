package app.api.model.request;

/**
 * Age and gender of a user who signed up through Google or Facebook.
 */
public class ActivityRequest {
    public int age;
    public String gender;

    public ActivityRequest(int age, String gender) {
        this.age = age;
        this.gender = gender;
    }
}
