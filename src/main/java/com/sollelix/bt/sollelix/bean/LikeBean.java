/*
 * One entry of the getLike page; Gson fills the fields by their exact names, so renaming any field
 * stops it from decoding.
 */
package com.sollelix.bt.sollelix.bean;

/**
 * One user in a like list: the other user's id, name, header picture and introduction.
 */
public class LikeBean {
    /**
     * An int, so a missing id decodes as 0 rather than null.
     */
    private int beOpUserId;
    private String nickName;
    private String fileUrl;
    private String introduction;

    public int getBeOpUserId() {
        return beOpUserId;
    }

    public void setBeOpUserId(int beOpUserId) {
        this.beOpUserId = beOpUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
