/*
 * Gson-mapped tag with id, name and description, nested in UserProfile.userTag and decodable on
 * its own.
 */
package app.remote.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserTag implements Serializable {

    @SerializedName("lyenvjehl")
    public int id;
    @SerializedName("bwidgvIycvogn")
    public String name;
    @SerializedName("sfmoaelwlgIhcjorn")
    public String description;

    /**
     * Uses the same TypeToken list decoding as UserProfile.parseList, so null or empty input
     * yields null.
     */
    public static List<UserTag> parseList(String json){

        Type listType = new TypeToken<ArrayList<UserTag>>(){}.getType();

        List<UserTag> list = new Gson().fromJson(json,listType);

        return list;
    }
    /**
     * Builds a fresh Gson per call; missing keys leave id at 0 and the strings null.
     */
    public static UserTag parse(String json){

        UserTag object = new Gson().fromJson(json,UserTag.class);

        return object;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
