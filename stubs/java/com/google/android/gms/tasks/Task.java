/* Stand-in for Google Play services (see auth.api.signin.GoogleSignIn): the result of a call, here always finished. */
package com.google.android.gms.tasks;

public abstract class Task<T> {
    /** The result, or the failure when it is of exceptionType (any other failure is thrown wrapped). */
    public abstract <X extends Throwable> T getResult(Class<X> exceptionType) throws X;
}
