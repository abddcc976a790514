package app.chat.model;

import java.io.Serializable;

/**
 * The callee of an outgoing call: the IM account to invite (accountId), its name and avatar
 * (province), remark, the callee's user id (extraInfo), and, when the server has the call go to a
 * stand-in account, the real callee's account (raccId) and login account.
 */
public class CallParams implements Serializable {
    public String accountId;
    public String name;
    public String province;
    public String remark;
    public int extraInfo;
    public String raccId;
    public String loginAccount;
}
