package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

import app.chat.model.QuizAnswer;

/** A question from the other party with the answers to choose from. */
public class SystemAttachment implements MsgAttachment {
    public String text;
    public List<QuizAnswer> answers;

    public String getText() {
        return text;
    }

    public List<QuizAnswer> getAnswers() {
        return answers;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.pack(CustomAttachmentParser.TYPE_QUESTION, this);
    }
}
