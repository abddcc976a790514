package app.chat.notify;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import g.f.a.c.a.q.a;

import java.util.List;

import u.c.a.d_2;

public class MessageTypeProvider extends a<IMMessage> {
    @Override
    public int d(@d_2 List<? extends IMMessage> data, int position) {
        return MessageTypeCodes.getMessageViewType(data.get(position));
    }
}
