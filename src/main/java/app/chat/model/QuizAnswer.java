/*
 * Serializable Gson model holding a list of ids and an answer string.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuizAnswer implements Serializable {

    @SerializedName("ids")
    public List<Integer> ids;

    @SerializedName("answer")
    public String answer;
}
