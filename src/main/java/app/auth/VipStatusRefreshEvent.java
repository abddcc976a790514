/*
 * Empty marker type with no fields, recognised by its type alone.
 */
package app.auth;

public class VipStatusRefreshEvent {

}
