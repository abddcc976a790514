/*
 * Session actions with fixed int codes; fromValue scans the values and returns null for an unknown
 * code such as 0.
 */
package app.auth;

public enum SessionAction{

    LOGIN(1),
    LOGOUT(2),

    ;

    public int value;

    private SessionAction(int value) { this.value = value;}

    public static SessionAction fromValue(int value){

        for(SessionAction action: SessionAction.values()){

            if(action.getValue() == value)return  action;
        }

        return null;
    }

    public int getValue() {
        return value;
    }

}
