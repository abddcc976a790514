/*
 * Event object that holds the account id passed to its constructor.
 */
package app.auth;

public class SayHiEvent {

    public SayHiEvent(String account){

        this.accountId = account;
    }

    public String accountId;

}
