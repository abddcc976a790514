/*
 * Retrofit endpoint declarations: fetchRecords posts a DeviceSize and gets a list of OrderForm,
 * while submit posts a DeviceTimestamp and gets a BasicResponse with no data. ShowRepository
 * creates both calls and enqueues them.
 */
package app.show.api;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import app.api.model.device.DeviceSize;
import app.api.model.device.DeviceTimestamp;
import app.response.BasicResponse;
import app.response.order.OrderForm;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowApi {
  @POST("/U8JHQJzby7c08PoNGbpkRw==/sJi2QiueVdP7HmEMHf9RI1x5zFbNSgvH_4_KRDmnNhE=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<OrderForm>>> fetchRecords(@Body DeviceSize param);

  @POST("/FXOb5BemyOpTsjp8FhfchA==/yh2m0a2EbFXNtk3TjKnIJQ==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> submit(@Body DeviceTimestamp param);
}
