package app.auth;

/**
 * Holds a token; the one-argument constructor leaves rememberMe false.
 */
public class AuthRequest {

    public boolean rememberMe = false;

    public String token;

    public AuthRequest(String token){

        this.token = token;
    }

    public AuthRequest(String token, boolean rememberMe){

        this.token = token;

        this.rememberMe = rememberMe;
    }

}
