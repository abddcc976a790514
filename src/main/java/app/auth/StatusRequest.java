package app.auth;

/**
 * Carries a single integer status code.
 */
public class StatusRequest {

    public StatusRequest(int statusCode){

        this.statusCode = statusCode;
    }

    public int statusCode;

}
