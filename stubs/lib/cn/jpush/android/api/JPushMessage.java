// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: the answer to an alias or tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private int errorCode;

    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public Set<String> getTags() { return tags; }
    public void setTags(Set<String> tags) { this.tags = tags; }
    public String getCheckTag() { return checkTag; }
    public void setCheckTag(String checkTag) { this.checkTag = checkTag; }
    public boolean getTagCheckStateResult() { return tagCheckStateResult; }
    public void setTagCheckStateResult(boolean result) { this.tagCheckStateResult = result; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
}
