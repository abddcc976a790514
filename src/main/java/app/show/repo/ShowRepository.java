/*
 * Static gateway to ShowApi. getApi builds one Retrofit proxy from the default client on first use
 * and caches it in a static field. Each wrapper creates its call, enqueues it against the given
 * LifecycleOwner and callback, and returns it so the caller keeps a handle to the running request.
 */
package app.show.repo;

import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import app.api.model.device.DeviceSize;
import app.api.model.device.DeviceTimestamp;
import app.response.BasicResponse;
import app.response.order.OrderForm;
import app.core.common.callback.Callback;
import app.net.ApiClients;
import app.show.api.ShowApi;

import java.util.List;

public class ShowRepository {
  /**
   * Stays null until the first getApi call. Because it is public, any code can overwrite it, and
   * later calls then use that value.
   */
  public static ShowApi api;

  public static ShowApi getApi() {
    if (api == null) {
      api = ApiClients.getDefaultRetrofit().create(ShowApi.class);
    }
    return api;
  }

  public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<OrderForm>>> fetchRecords(LifecycleOwner lifecycleOwner,
      DeviceSize param, Callback<BasicResponse<List<OrderForm>>> callback) {
    ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<OrderForm>>> call = getApi().fetchRecords(param);
    call.enqueue(lifecycleOwner, callback);
    return call;
  }

  public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> submit(LifecycleOwner lifecycleOwner,
      DeviceTimestamp param, Callback<BasicResponse<Void>> callback) {
    ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> call = getApi().submit(param);
    call.enqueue(lifecycleOwner, callback);
    return call;
  }
}
