/*
 * Each test logs in the seeded account through ServiceApi.fetchProfile with a Recorder, then
 * AppHost.settle runs pending work so the callback's outcome can be checked. Owners come from
 * resumedOwner, a bare LifecycleOwner with its own registry set to RESUMED, because calls are tied
 * to their owner's lifecycle. The cases are success, a refusal by the server, a stopped server,
 * and an owner destroyed while its call is running.
 */
package app.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.netease.nimlib.cloud.NimCloud;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.model.request.PairRequest;
import app.core.common.callback.Callback;
import app.net.HttpClients;
import app.remote.model.Product;
import app.response.BasicResponse;
import backend.Backend;
import backend.BackendServer;
import retrofit2.Response;

/** Calls through ServiceApi, the adapter and the app's HTTP stack against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServiceApiTest {
    /** Records what the adapter delivered. */
    static class Recorder extends Callback<BasicResponse<Product>> {
        /**
         * Set by onSuccess; it stays null when the call failed or never delivered.
         */
        Product product;
        /**
         * Boxed so that null means onError was never called.
         */
        Integer code;
        /**
         * The tests expect onFinish to run after success and after errors, but not after
         * cancellation by the owner.
         */
        boolean finished;

        Recorder() {
            // The callback is built with the application context.
            super(MyApplication.getContext());
        }

        @Override
        public void onSuccess(Response<BasicResponse<Product>> response) {
            product = response.body().getData();
        }

        @Override
        public void onError(int status, String message) {
            code = status;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            // The registry is created for this owner and is the lifecycle that the enqueued call
            // observes.
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    private static Recorder login(LifecycleOwner owner, String password) {
        Recorder recorder = new Recorder();
        ServiceApi.fetchProfile(owner, new PairRequest("10000001", password), recorder);
        // Running the pending work here means the callbacks have fired before the caller inspects
        // the recorder.
        AppHost.settle();
        return recorder;
    }

    @Test
    public void loginSucceedsAndTheTokenOpensTheImAccount() {
        Recorder r = login(resumedOwner(), "123456");

        assertTrue(r.finished);
        assertNull(r.code);
        assertEquals("10000001", r.product.getOwner().getPhone());
        assertTrue(r.product.isFavorite());
        // The product's subtitle must pass NimCloud's token check for the same account.
        assertTrue(NimCloud.checkToken("10000001", r.product.getSubtitle()));
    }

    @Test
    public void aRefusedCallDeliversTheServersCode() {
        Recorder r = login(resumedOwner(), "wrong");

        assertTrue(r.finished);
        assertNull(r.product);
        // The backend's own refusal code reaches onError unchanged.
        assertEquals(Integer.valueOf(Backend.WRONG_PASSWORD), r.code);
    }

    @Test
    public void aCallWithTheServerDownIsANetworkError() throws Exception {
        // The server is stopped before the try, so finally always restarts it and later tests find
        // it running.
        BackendServer.stop();
        try {
            Recorder r = login(resumedOwner(), "123456");

            assertTrue(r.finished);
            // With no server listening, the connection fails and the adapter reports its own
            // network error code.
            assertEquals(Integer.valueOf(ErrorHandlingCallAdapter.CODE_NETWORK_ERROR), r.code);
        } finally {
            BackendServer.start();
        }
    }

    @Test
    public void aCallIsCancelledWhenItsOwnerIsDestroyed() throws Exception {
        LifecycleOwner owner = resumedOwner();
        Recorder recorder = new Recorder();
        ServiceApi.fetchProfile(owner, new PairRequest("10000001", "123456"), recorder);
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Waits up to about 2 seconds (200 × 10 ms) for the HTTP dispatcher to drop the cancelled
        // call before settling.
        for (int i = 0; i < 200 && HttpClients.getDefaultClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        AppHost.settle();

        // Zero observers shows the call removed its lifecycle observer when the owner was
        // destroyed.
        assertEquals(0, ((LifecycleRegistry) owner.getLifecycle()).getObserverCount());
        assertNull(recorder.product);
        assertNull(recorder.code);
        // Not even onFinish runs for a call that its owner's destruction cancelled.
        assertTrue(!recorder.finished);
    }
}
