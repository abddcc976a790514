package app.api.model.request;

/**
 * Quick registration with age and gender.
 */
public class ItemRequest {
    public int age;
    public String gender;

    public ItemRequest(int age, String gender) {
        this.age = age;
        this.gender = gender;
    }
}
