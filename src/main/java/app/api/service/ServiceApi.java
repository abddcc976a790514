/*
 * Gives the app one static entry point for its remote calls. Each method takes a request model (or
 * none), gets a LifecycleCall from the UserApi service, enqueues it with the caller's callback,
 * and returns that same call. The UserApi instance lives in the shared static service field and is
 * built lazily by getService from the default Retrofit client. Every wrapper reads it through that
 * accessor rather than through the field. The upload and report methods first build multipart
 * bodies with OkHttp and then hand them to the service.
 */
package app.api.service;

import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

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
import app.api.model.session.SessionCountBody;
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
import app.core.common.callback.Callback;
import app.net.ApiClients;
import app.user.api.UserApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every member is static, so callers use the class directly and no instance holds state.
 */
public  class  ServiceApi {
    /**
     * Shared UserApi proxy, null until the first getService call fills it. Being public and
     * non-final, it can be assigned from outside, and getService then returns whatever is stored
     * instead of building a new one.
     */
    public static UserApi service;


    /**
     * Pattern repeated by the wrappers below: get the call built from the request via getService,
     * enqueue it with owner so results reach callback, then return the enqueued call as the
     * caller's handle. Here the ActivityRequest goes to removeItem and the response carries no
     * payload (Void).
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> removeEntry(LifecycleOwner owner, ActivityRequest activityRequest, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().removeItem(activityRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The PreferenceFlags go to queryDetail, and a Comparison comes back in the callback.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Comparison>> fetchDetail(LifecycleOwner owner, PreferenceFlags configRequest, Callback<BasicResponse<Comparison>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Comparison>> response=getService().queryDetail(configRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The ProviderRequest is passed to reportUser, and only the BasicResponse status matters
     * because the payload is Void.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> updateSetting(LifecycleOwner owner, ProviderRequest providerRequest, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().reportUser(providerRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * Unlike its neighbours, this takes no LifecycleOwner and uses the one-argument enqueue
     * overload, so the callback is not bound to any owner here. The MessageRequest goes to
     * getRecord and a SortSpec comes back.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<SortSpec>> fetchByQuery(MessageRequest messageRequest, Callback<BasicResponse<SortSpec>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<SortSpec>> response=getService().getRecord(messageRequest);
        response.enqueue(callback);
        return response;
    }


    /**
     * The TokenRequest is sent to setSettings. sendRemoveRequest takes the same request type but
     * routes it to deleteRecord.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> deleteItem(LifecycleOwner owner, TokenRequest tokenRequest, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().setSettings(tokenRequest);
        response.enqueue(owner,callback);
        return response;
    }

    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Tab>> uploadIcon(LifecycleOwner owner, File file, Callback<BasicResponse<Tab>> callback) {
        // getName gives only the last path segment, for example /sdcard/a/photo.png yields
        // photo.png. That segment is both the part's filename and the source of its media type.
        String filename = file.getName();
        //使用okhttp3.MultipartBody.Part构建multipart/form-data类型请求体
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("icon", filename, RequestBody.create(
                MediaType.parse("image/" + filename.substring(filename.lastIndexOf(".") + 1)),
                file));
        // The single file part goes to uploadImage, and the callback receives a Tab.
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Tab>> response=getService().uploadImage(filePart);
        response.enqueue(owner,callback);
        return response;


    }

    /**
     * The ItemRequest is sent to modifyUser, and the result is a Product.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> fetchCertificateDetail(LifecycleOwner owner, ItemRequest itemRequest, Callback<BasicResponse<Product>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> response=getService().modifyUser(itemRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * No request body; getUserInfo is called as is and yields StateFlags.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<StateFlags>> fetchConfig(LifecycleOwner owner, Callback<BasicResponse<StateFlags>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<StateFlags>> response=getService().getUserInfo();
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * listHistory takes no arguments and yields a list of Option.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<Option>>> fetchList(LifecycleOwner owner, Callback<BasicResponse<List<Option>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<Option>>> response=getService().listHistory();
        response.enqueue(owner,callback);
        return response;
    }


    /**
     * getConfig takes no arguments and yields a Count.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Count>> fetchSummary(LifecycleOwner owner, Callback<BasicResponse<Count>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Count>> response=getService().getConfig();
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * listCategories yields a list of AccountInfo, the same result type fetchTagsByFilter gets
     * from listRelated with a filter body.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<AccountInfo>>> fetchTagList(LifecycleOwner owner, Callback<BasicResponse<List<AccountInfo>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<AccountInfo>>> response=getService().listCategories();
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The SpanRequest goes to listRecords for a list of MediaFile. fetchHistoryList sends the same
     * request type to searchRecords and gets OrderDetail entries instead.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<MediaFile>>> fetchRecordList(LifecycleOwner owner, SpanRequest spanRequest, Callback<BasicResponse<List<MediaFile>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<MediaFile>>> response=getService().listRecords(spanRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * Same SpanRequest type as fetchRecordList, but routed to searchRecords.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<OrderDetail>>> fetchHistoryList(LifecycleOwner owner, SpanRequest spanRequest, Callback<BasicResponse<List<OrderDetail>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<OrderDetail>>> response=getService().searchRecords(spanRequest);
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * The UserProfile model itself is the request body for saveProfile, and nothing comes back but
     * the status.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  updateProfile(LifecycleOwner owner, UserProfile userProfile, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().saveProfile(userProfile);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * listProfiles takes no arguments and returns every profile the service sends as a list.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<UserProfile>>> fetchAllUsers(LifecycleOwner owner, Callback<BasicResponse<List<UserProfile>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<UserProfile>>> response=getService().listProfiles();
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * listBanners yields a list of MemberInfo.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<MemberInfo>>> fetchCategories(LifecycleOwner owner, Callback<BasicResponse<List<MemberInfo>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<MemberInfo>>> response=getService().listBanners();
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The TypeCode is forwarded to listItems, and ItemDetail entries come back.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<ItemDetail>>> fetchFilteredList(LifecycleOwner owner, TypeCode compareRequest, Callback<BasicResponse<List<ItemDetail>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<ItemDetail>>> response=getService().listItems(compareRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The ModeRequest goes to getStatistics, and the result is a single Keyword.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Keyword>> fetchStatistics(LifecycleOwner owner, ModeRequest duration, Callback<BasicResponse<Keyword>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Keyword>> response=getService().getStatistics(duration);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The PageRequest goes to UserApi.fetchStatus for a PageResult. That service method is not
     * this class's own fetchStatus, which calls getBadge.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<PageResult>> fetchPageInfo(LifecycleOwner owner, PageRequest pageRequest, Callback<BasicResponse<PageResult>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<PageResult>> response=getService().fetchStatus(pageRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The TokenRequest is routed to deleteRecord; compare deleteItem, which sends the same type to
     * setSettings.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  sendRemoveRequest(LifecycleOwner owner, TokenRequest routeRequest, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().deleteRecord(routeRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The RequestPayload is passed to updateAccount; only success or failure is reported.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  sendReportRequest(LifecycleOwner owner, RequestPayload loginBody, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().updateAccount(loginBody);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The RequestLocaleBody is sent to changePassword, and the response has no payload.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  sendBookmarkRequest(LifecycleOwner owner, RequestLocaleBody registerBody, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().changePassword(registerBody);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The RequestEnvelope is sent to updateAddress, and the response has no payload.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  sendAccountRequest(LifecycleOwner owner, RequestEnvelope verifyBody, Callback<BasicResponse<Void>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().updateAddress(verifyBody);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * getCount takes no arguments, and its number arrives boxed as an Integer inside the
     * BasicResponse.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Integer>> fetchCount(LifecycleOwner owner, Callback<BasicResponse<Integer>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Integer>> response=getService().getCount();
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * getProfile takes no arguments. fetchUserById instead sends a SearchRequest to findProfile,
     * and both deliver a UserProfile.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<UserProfile>> fetchUserInfo(LifecycleOwner owner, Callback<BasicResponse<UserProfile>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<UserProfile>> response=getService().getProfile();
        response.enqueue(owner,callback);
        return response;

    }

    /**
     * The SearchRequest goes to findProfile, and a single UserProfile comes back.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<UserProfile>> fetchUserById(LifecycleOwner owner, SearchRequest profileRequest, Callback<BasicResponse<UserProfile>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<UserProfile>> response=getService().findProfile(profileRequest);
        response.enqueue(owner,callback);
        return response;

    }

    /**
     * The SessionCountBody is sent to listRelated, and a list of AccountInfo comes back.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<AccountInfo>>> fetchTagsByFilter(LifecycleOwner owner, SessionCountBody sessionsRequest, Callback<BasicResponse<List<AccountInfo>>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<List<AccountInfo>>> response=getService().listRelated(sessionsRequest);
        response.enqueue(owner,callback);
        return response;

    }

    /**
     * The NoteRequest goes to bindPhone and yields a Product, the same result type as
     * fetchCertificateDetail, fetchProfile and fetchAccount.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> fetchItem(LifecycleOwner owner, NoteRequest removePhoneBody, Callback<BasicResponse<Product>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> response=getService().bindPhone(removePhoneBody);
        response.enqueue(owner,callback);
        return response;

    }

    /**
     * Builds a multipart request from four text/plain fields plus one file part, and passes the
     * fields and the file separately to uploadFile. The service reads the fields under the fixed
     * keys userStringId, position, type and content.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  submitUserReportWithFile(LifecycleOwner owner, String userId, int index, int type, String name, File file, Callback<BasicResponse<Void>> callback){
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody bodyUserId = RequestBody.create(MediaType.parse("text/plain"), userId);
        // index + "" turns the int into its decimal text, so 3 becomes "3"; type is converted the
        // same way on the next line.
        RequestBody bodyIndex = RequestBody.create(MediaType.parse("text/plain"), index + "");
        RequestBody bodyType = RequestBody.create(MediaType.parse("text/plain"), type + "");
        // name + "" makes a null name arrive as the text null instead of a null content.
        RequestBody bodyName = RequestBody.create(MediaType.parse("text/plain"), name + "");
        // The four keys are distinct, so each body is kept and none overwrites another.
        map.put("userStringId", bodyUserId);
        map.put("position", bodyIndex);
        map.put("type", bodyType);
        map.put("content", bodyName);

        // The media type comes from the extension exactly as in uploadIcon, so scan.jpeg gives
        // image/jpeg. Here the part is named certificateFile instead of icon.
        String filename=file.getName();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/" + filename.substring(filename.lastIndexOf(".")+1)), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("certificateFile", filename, requestFile);
        // uploadFile receives the text map and the file part as two separate arguments.
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().uploadFile(map,filePart);
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * Sends the same four text fields as submitUserReportWithFile, with the same conversions, but
     * no file; the map goes to uploadFormData. Any change to the field keys or conversions must be
     * made in both methods to keep the two requests matching.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>>  submitUserReport(LifecycleOwner owner, String userId, int index, int type, String name, Callback<BasicResponse<Void>> callback){
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody bodyUserId = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody bodyIndex = RequestBody.create(MediaType.parse("text/plain"), index + "");
        RequestBody bodyType = RequestBody.create(MediaType.parse("text/plain"), type + "");
        RequestBody bodyName = RequestBody.create(MediaType.parse("text/plain"), name + "");
        map.put("userStringId", bodyUserId);
        map.put("position", bodyIndex);
        map.put("type", bodyType);
        map.put("content", bodyName);
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Void>> response=getService().uploadFormData(map);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The RequestCredentials go to fetchAccount, and the result is a Reference.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Reference>> fetchFavorite(LifecycleOwner owner, RequestCredentials loginRequest, Callback<BasicResponse<Reference>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Reference>> response=getService().fetchAccount(loginRequest);
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * The PairRequest is forwarded to saveUser, and the result is a Product.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>>  fetchProfile(LifecycleOwner owner, PairRequest oneKeyRequest, Callback<BasicResponse<Product>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> response=getService().saveUser( oneKeyRequest);
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * The NameRequest goes to refreshUser, and the result is a Product.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> fetchAccount(LifecycleOwner owner, NameRequest verifyRequest, Callback<BasicResponse<Product>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Product>> response=getService().refreshUser(verifyRequest);
        response.enqueue(owner,callback);
        return response;
    }

    /**
     * The RequestStamp is sent to getBadge, and a Profile comes back.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Profile>> fetchStatus(LifecycleOwner owner, RequestStamp timeRequest, Callback<BasicResponse<Profile>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Profile>> response=getService().getBadge(timeRequest);
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * getSummary takes no arguments and yields a Switch2.
     */
    public static ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Switch2>> fetchSettings(LifecycleOwner owner, Callback<BasicResponse<Switch2>> callback){
        ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Switch2>> response=getService().getSummary();
        response.enqueue(owner,callback);
        return response;
    }
    /**
     * Lazy accessor. The first call asks ApiClients for the default Retrofit instance and has it
     * create the UserApi proxy, and later calls return the stored one. Every wrapper goes through
     * here, so the wrappers work without any separate setup step.
     */
    public static UserApi getService(){
        if(service==null){
            service= ApiClients.getDefaultRetrofit().create(UserApi.class);
        }
        return service;
    }
}
