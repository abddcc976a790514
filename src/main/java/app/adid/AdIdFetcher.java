/*
 * Runs on its own thread to bind to the Google Play services advertising-identifier service, read
 * one string from it over a raw Binder transaction, and store that string in AdIdHolder. fetchAdId
 * binds through the application context and blocks on IdServiceConnection until the connection
 * callback hands over the binder. It then wraps the binder in IdServiceProxy to make the call, and
 * unbinds in a finally block whether or not the call succeeded. Because run drops every exception,
 * a failure leaves AdIdHolder unchanged.
 */
package app.adid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.quavarix.module_base.MyApplication;

import java.util.concurrent.LinkedBlockingQueue;

public class AdIdFetcher extends Thread {


    public class IdServiceProxy implements IInterface {

        public IBinder remote;

        public IdServiceProxy(IBinder binder) {
            this.remote = binder;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * Writes the interface token the remote side checks, sends transaction code 1, rethrows
         * any exception the service wrote into the reply, then reads the string result. Both
         * parcels are recycled in finally even when transact or readException throws.
         */
        public String queryId() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                remote.transact(1, _data, _reply, 0);
                _reply.readException();
                String _ret = _reply.readString();
                return _ret;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }

    public class IdServiceConnection implements ServiceConnection {

        public boolean bound = false;

        /**
         * Essentially a container holding the only interesting object from the service.
         * Once our callback is invoked we are done with the service
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * Wait for the single result from the service and return it.
         * Can only be called once
         */
        public IBinder takeBinder() throws InterruptedException {
            // The flag is set on the first call, so a second call throws IllegalStateException
            // instead of waiting on a queue that will not receive a second binder.
            if (bound) {
                throw new IllegalStateException();
            } else {
                bound = true;
                // take blocks until onServiceConnected puts the binder, and that callback arrives
                // on the main thread, so this must run on a background thread such as run below.
                return binderQueue.take();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    private String fetchAdId() throws Exception {
        IdServiceConnection connection = new IdServiceConnection();
        //Use explicit intent
        Intent adIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
        adIntent.setPackage("com.google.android.gms");
        String adId = "";
        // When bindService returns false there is nothing to wait for, and the empty string is
        // returned.
        if (MyApplication.getInstance().bindService(adIntent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                IdServiceProxy serviceProxy = new IdServiceProxy(connection.takeBinder());
                adId = serviceProxy.queryId();
            } finally {
                // Unbinding in finally releases the connection even if the wait is interrupted or
                // the remote call fails.
                MyApplication.getInstance().unbindService(connection);
            }
        }
        return adId;
    }

    /**
     * Each call starts a new thread that binds again.
     */
    public static void start2() {
        AdIdFetcher fetcher = new AdIdFetcher();
        fetcher.start();
    }

    @Override
    public void run() {
        try {
            String adId = fetchAdId();
            // Reached only when binding and the call succeed; any exception skips this, keeping
            // the previous stored value.
            AdIdHolder.setAdId(adId);
        } catch (Exception e) {
        }
    }

}
