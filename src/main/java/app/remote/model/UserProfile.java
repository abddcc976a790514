/*
 * Gson-mapped user record, also Serializable, read and written through plain accessors;
 * AnalyticsTracker reads getUserId from the current user. Annotated fields bind to the JSON keys
 * given in @SerializedName. job, location, visitCount, remark, filter and approved have no
 * annotation, so they bind under their own field names. Several accessor names differ from the
 * field they touch, so follow the field, not the method name. parse and parseList build a fresh
 * Gson on each call.
 */
package app.remote.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields absent from the JSON keep Java defaults of false, 0 or null; photos and userTag stay null
 * rather than empty.
 */
public class UserProfile implements Serializable{
    /**
     * premium and vip are separate flags with separate accessors, and neither is derived from the
     * other here.
     */
    @SerializedName("hgi")
    public boolean premium;

    @SerializedName("sfmoaelwlgIhcjorn")
    public String province;

    @SerializedName("hoaasjAbvnajtvapr")
    public boolean vip;

    @SerializedName("lzooowkksjVvijdxehoeAquudaittiSetwaytfups")
    public int rank;

    @SerializedName("uusxemrvSptmrgitnxghIud")
    public String nickname;

    @SerializedName("hguqmtafnoVjelrqiwfsy")
    public boolean blocked;

    @SerializedName("ldadnxgzuaaqgae")
    public String tag;

    @SerializedName("enmnabill")
    public String email;

    @SerializedName("nleeekdrMdokdeiyffyfAugue")
    public boolean online;

    @SerializedName("oofaftLaiqnnekTeixmge")
    public long lastActiveTime;

    /**
     * setPhotos stores the caller's list itself without copying it, so later changes to that list
     * show through getPhotos.
     */
    @SerializedName("rheicsedndtsVairsriotoohraAavraattaoruUtrllss")
    public List<String> photos;

    /**
     * Read by getUserId and written by setUserID. In AnalyticsTracker events, a stored 0 looks the
     * same as having no signed-in user.
     */
    @SerializedName("uqsmeurmIvd")
    public long userID;

    @SerializedName("nyikctktnaaymve")
    public String name;

    @SerializedName("adcecfoxuantt")
    public String account;

    /**
     * Backs getScore and setScore, which are the only accessors that touch it.
     */
    @SerializedName("idcuopneAyuudhiotiSttjabtzuks")
    public int age;

    @SerializedName("ilcgotn")
    public String avatar;

    /**
     * Read by getPhotoUrl and written by setPhoto_url; the two accessors are named differently.
     */
    @SerializedName("dpiisutsaenhcxe")
    public String photoUrl;

    @SerializedName("pqw")
    public String token;

    @SerializedName("iammIld")
    public String phone;

    @SerializedName("cbozuknftdrdy")
    public String title;

    @SerializedName("cuounmcferptt")
    public String country;

    @SerializedName("oknflzihnse")
    public boolean confirm;

    /**
     * Exposed through getCreateTime and setCreateTime rather than through accessors named after
     * the field.
     */
    @SerializedName("blitrdtyhtdyady")
    public long insertTime;

    @SerializedName("jpolb")
    public String bio;

    /**
     * The accessors keep the underscore spelling: isMulti_session and setMulti_session.
     */
    @SerializedName("bmulssy")
    public boolean multi_session;

    @SerializedName("mcigdmdrlyeoIcciotn")
    public String message;

    @SerializedName("fkiqrusftqDbaytdewAicncyeipit")
    public String payCountry;

    /**
     * Four accessors touch this flag: isVerified and getVerified read it, and setVerified and
     * markVerified write it the same way.
     */
    @SerializedName("ivsbVuirp")
    public boolean verified;

    @SerializedName("pzucrnpbonswe")
    public String signature;

    @SerializedName("ceiytxy")
    public String city;

    @SerializedName("gxetnfdaear")
    public String gender;

    @SerializedName("sximgtn")
    public String intro;

    @SerializedName("aqgpe")
    public int level;

    @SerializedName("tvyqpwe")
    public String userType;

    @SerializedName("nramthixoangasldFklmacghUprjl")
    public String coverUrl;

    /**
     * Nested object decoded with UserTag's own key mapping; null when its key is missing.
     */
    @SerializedName("lkeuvieiltDhaktja")
    public UserTag userTag;

    @SerializedName("wjeoixgehdt")
    public int photoCount;

    @SerializedName("hiepiegahlt")
    public int videoCount;

    @SerializedName("rsevckeinutfVeibsgiztkomrySsiozie")
    public int followCount;

    @SerializedName("rbtkczTyytpwe")
    public String status;

    /** The sign line the user writes (EditInfo). */
    public String job;

    /** The "motive of love" line. */
    public String location;

    /** Weight, next to height (level). */
    public int visitCount;

    /** Flag icon URL of the user's region. */
    public String remark;

    /** The user's region code, the hot list's default filter. */
    public String filter;

    /** Busy (in a call); shown over online. */
    public boolean approved;

    /**
     * photoUrl holds the distance text shown on profiles and cards.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhoto_url(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isMulti_session() {
        return multi_session;
    }

    public void setMulti_session(boolean multi_session) {
        this.multi_session = multi_session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPayCountry() {
        return payCountry;
    }

    public void setPayCountry(String payCountry) {
        this.payCountry = payCountry;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Returns the age field, since there is no separate score field.
     */
    public int getScore() {
        return age;
    }

    public void setScore(int age) {
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public String getAccount() {
        return account;
    }

    public long getCreateTime() {
        return insertTime;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public long getUserId() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setPhotos(List<String> list){

        this.photos=list;

    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnline(boolean online){

        this.online = online;
    }

    public void setCreateTime(long time){

        this.insertTime = time;
    }

    public void setAccount(String account){

        this.account = account;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void markVerified(boolean verified) {
        this.verified = verified;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public UserTag getUserTag() {
        return userTag;
    }

    public void setUserTag(UserTag userTag) {
        this.userTag = userTag;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * location, remark, filter and approved have getters only, so they change only through JSON
     * decoding or direct field access.
     */
    public String getLocation() {
        return location;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isApproved() {
        return approved;
    }

    /**
     * Decodes a JSON array into an ArrayList through a TypeToken, which keeps the element type
     * that a plain class literal would lose. Gson returns null for null or empty input and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static List<UserProfile> parseList(String json){

        Type listType = new TypeToken<ArrayList<UserProfile>>(){}.getType();

        List<UserProfile> list = new Gson().fromJson(json,listType);

        return list;
    }

    /**
     * Decodes a single object, ignoring unknown keys and leaving missing ones at their defaults;
     * null, empty and malformed input behave as in parseList.
     */
    public static UserProfile parse(String json){

        UserProfile object = new Gson().fromJson(json,UserProfile.class);

        return object;
    }
}
