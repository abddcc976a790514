/*
 * Retrofit interface for the user module's endpoints. Each one is a POST that yields an
 * ErrorHandlingCallAdapter.LifecycleCall over a BasicResponse, whose data type differs per method.
 * Most methods send one @Body object. Nine take no argument, and three are multipart uploads built
 * from RequestBody parts. Callers run a returned call by enqueueing it with a LifecycleOwner and
 * callback, as ShowRepository does for its own interface.
 */
package app.user.api;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import app.api.model.session.SessionCountBody;
import app.api.model.request.ActivityRequest;
import app.api.model.request.ItemRequest;
import app.api.model.request.MessageRequest;
import app.api.model.request.ModeRequest;
import app.api.model.request.NameRequest;
import app.api.model.request.NoteRequest;
import app.api.model.request.PageRequest;
import app.api.model.request.PairRequest;
import app.api.model.request.PreferenceFlags;
import app.api.model.request.ProviderRequest;
import app.api.model.request.RequestCredentials;
import app.api.model.request.RequestEnvelope;
import app.api.model.request.RequestLocaleBody;
import app.api.model.request.RequestPayload;
import app.api.model.request.RequestStamp;
import app.api.model.request.SearchRequest;
import app.api.model.request.SpanRequest;
import app.api.model.request.TokenRequest;
import app.api.model.request.TypeCode;
import app.response.BasicResponse;
import app.response.profile.AccountInfo;
import app.remote.model.Comparison;
import app.remote.model.Count;
import app.remote.model.ItemDetail;
import app.remote.model.Keyword;
import app.remote.model.MediaFile;
import app.remote.model.MemberInfo;
import app.remote.model.OrderDetail;
import app.remote.model.Option;
import app.remote.model.PageResult;
import app.remote.model.Product;
import app.remote.model.Profile;
import app.remote.model.Reference;
import app.remote.model.SortSpec;
import app.remote.model.StateFlags;
import app.remote.model.Switch2;
import app.remote.model.Tab;
import app.remote.model.UserProfile;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserApi {
  /**
   * Returns no data, only the BasicResponse status, so a callback's success path has nothing to
   * read beyond it.
   */
  @POST("/FXOb5BemyOpTsjp8FhfchA==/itMEVMbETAmtj1IX5Ppl6A==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> updateAccount(@Body RequestPayload param);

  @POST("/FFucoTIShXEWvGxmwur3Nw==/w6fz6LYt0e8UxssWP7gudqpm4aBvCUmLHUKwZyu26ws=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Comparison>> queryDetail(@Body PreferenceFlags param);

  @POST("/FFucoTIShXEWvGxmwur3Nw==/jI95zdoYrvqGU19joC6MiA==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<ItemDetail>>> listItems(@Body TypeCode param);

  /**
   * changePassword and updateAddress send different bodies, RequestLocaleBody and RequestEnvelope,
   * and both return no data.
   */
  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTYiK7QLPTiJFcFM-CyNQyo=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> changePassword(@Body RequestLocaleBody param);

  /**
   * Each map entry becomes its own part, named by its key. The path is the same as uploadFile,
   * which only adds one file part.
   */
  @Multipart
  @POST("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> uploadFormData(@PartMap Map<String, RequestBody> param);

  @Multipart
  @POST("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> uploadFile(@PartMap Map<String, RequestBody> param,
      @Part MultipartBody.Part parts);

  /**
   * Paged fetch: a PageRequest goes in, and a single PageResult wrapper comes out rather than a
   * bare list.
   */
  @POST("/DJhnc17doRrdGud3yP8Jgw==/Rnxsz4Bb4dnIDAlYP3g9h5pAz8i6Vtmh3sE4kzH8PtY=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<PageResult>> fetchStatus(@Body PageRequest param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/tgl_bqEWmvYxOElhhiRF5FsbAZ8DXh-FNTf3aUwPDY4=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> saveProfile(@Body UserProfile param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtQUKkIZVI7IhMuBTugj_e0k=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> updateAddress(@Body RequestEnvelope param);

  /**
   * Takes no argument, so the POST carries no body; the same holds for the other parameterless
   * methods below.
   */
  @POST("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Count>> getConfig();

  /**
   * saveUser, modifyUser, bindPhone and refreshUser all answer with a Product while each sends a
   * different request type, so a change to Product affects all four.
   */
  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/jXsFbLNJx5sgBpPCbXiMdQ==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> saveUser(@Body PairRequest param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/ViXVG0k7IXsKtymzZN4mJQ==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> modifyUser(@Body ItemRequest param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/EJ1GLdR18LBlhsr2GyunjISq1y-ZbkzJO9Z1TBcTSo0=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<StateFlags>> getUserInfo();

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/E-MiAp11xRm2kOkREPwRjSd-WAcYxqPp55xP31pOpjY=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> bindPhone(@Body NoteRequest param);

  /**
   * Posts RequestCredentials and gets a single Reference object back.
   */
  @POST("/FFucoTIShXEWvGxmwur3Nw==/fLyquQUHQrxT8tRtmscFSppAz8i6Vtmh3sE4kzH8PtY=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Reference>> fetchAccount(@Body RequestCredentials param);

  /**
   * setSettings and deleteRecord both send a TokenRequest body but post to different paths.
   */
  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/q_sYUVDEPuMCgrdbaMYG39HA0vujmOwzhE8wVPQfqSo=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> setSettings(@Body TokenRequest param);

  /**
   * listRecords and searchRecords both take a SpanRequest but differ in element type: MediaFile
   * here, OrderDetail there.
   */
  @POST("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem8SrQMBuhX6mPoyPbCtI3R0=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<MediaFile>>> listRecords(@Body SpanRequest param);

  @POST("/FFucoTIShXEWvGxmwur3Nw==/YPeNzp-QqCvLx54pi4TqKQ==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<MemberInfo>>> listBanners();

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/d9SYft3jokWUylcXCo6w0NNM9RVU4c9cNofaPfwvJNk=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Switch2>> getSummary();

  /**
   * Parameterless counterpart of listRelated; both yield lists of AccountInfo.
   */
  @POST("/FFucoTIShXEWvGxmwur3Nw==/gV3OETMS7CQJ71p-MCUtXCKVpVtPjovbGdinzgqZrrM=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<AccountInfo>>> listCategories();

  @POST("/FFucoTIShXEWvGxmwur3Nw==/IXJ2AIgK_KIkR1Goau3dg43RUhQXa8uH5HglfZbHN84=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Profile>> getBadge(@Body RequestStamp param);

  @POST("/FFucoTIShXEWvGxmwur3Nw==/OOWTCmshuK9hHhYyxp4yigB_WPuzXa_gIAnioGpbqzM=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<SortSpec>> getRecord(@Body MessageRequest param);

  /**
   * The data arrives as a boxed Integer, and unboxing it throws NullPointerException if it is
   * null.
   */
  @POST("/DJhnc17doRrdGud3yP8Jgw==/vgo18wsYoGmmofs8rwtWpg==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Integer>> getCount();

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/YnPqMZ1ogDtPksgjMT4Gcw==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> removeItem(@Body ActivityRequest param);

  /**
   * getProfile takes nothing while findProfile posts a SearchRequest. Both return one UserProfile,
   * the same type saveProfile sends and listProfiles returns in a list.
   */
  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/p25agpUSZYJQPGbcbY_EIQ==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<UserProfile>> getProfile();

  @POST("/U8JHQJzby7c08PoNGbpkRw==/fMypFfew1gWXpOpe0OWcGoFUx40roeVlrhKwZV9yeoU=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<OrderDetail>>> searchRecords(@Body SpanRequest param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/SO1_fcN9zuX99lLXc89X2w9GTqaMV7qhZKx3JYZTfHA=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> deleteRecord(@Body TokenRequest param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/qi0Gn9kr59eefjrq27Xlq0QSAsjwv8dlcMxPBinj-UI=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<Option>>> listHistory();

  /**
   * Sends a single file part with no accompanying text fields and gets a Tab back.
   */
  @Multipart
  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/s2PN_gdEVA3w6LCEEmC-IZpAz8i6Vtmh3sE4kzH8PtY=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Tab>> uploadImage(@Part MultipartBody.Part param);

  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/-YSnZ7_PLhExxSIF-ZQ-hMpdu1waOm1iNccepOESa88=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> refreshUser(@Body NameRequest param);

  @POST("/FFucoTIShXEWvGxmwur3Nw==/hb5xWkZ8lvgzGKGu_FfbdF-J1cYGOBEVTqcMuNturaM=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<AccountInfo>>> listRelated(@Body SessionCountBody param);

  @POST("/FFucoTIShXEWvGxmwur3Nw==/7-TfaJfmocyitbJoUQMM-XZeLXe0lO9rGMuSt4tTMH0=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Keyword>> getStatistics(@Body ModeRequest param);

  @POST("/U8JHQJzby7c08PoNGbpkRw==/5szo53fASaY0M4gpiT8hUanukpcqQyiKzW34Bzz5J_I=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<UserProfile>>> listProfiles();

  @POST("/U8JHQJzby7c08PoNGbpkRw==/p25agpUSZYJQPGbcbY_EIQ==")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<UserProfile>> findProfile(@Body SearchRequest param);

  /**
   * Sends a ProviderRequest and returns no data, so callers learn only success or error.
   */
  @POST("/n2wt-wYWj5W7vrRyt9RHmg==/4QyjCFe_2_hUj5TPToYv6g2G-qJbX9OrjUpGvXMlJDA=")
  ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> reportUser(@Body ProviderRequest param);
}
