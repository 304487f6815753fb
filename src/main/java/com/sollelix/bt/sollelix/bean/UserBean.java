/*
 * Gson maps this bean both ways, with JSON keys equal to the field names: it decodes login, info,
 * update and home answers, and it encodes the body of update. CommonUtils also stores it in the
 * preferences as JSON, so renaming or retyping a field affects both the server traffic and any
 * user already saved. A saved user that lacks a newer field decodes with that field's default
 * (null, 0). int fields cannot tell "absent" from 0.
 */
package com.sollelix.bt.sollelix.bean;

import java.util.List;

/**
 * A user: the own profile after login and update, or another user as the home list and the
 * profile screen show them. The flags are "Y" or "N".
 */
public class UserBean {
    /**
     * 0 when the answer omits it.
     */
    private int id;
    /**
     * Sent back to the server by update whenever it is non-null, because the whole bean is the
     * body.
     */
    private String token;
    private String nickName;
    private String sex;
    private String relationType;
    /**
     * A text, not a date type; nothing here parses it.
     */
    private String birthday;
    /**
     * Held separately from birthday; no code here derives one from the other.
     */
    private int age;
    private int height;
    private int weight;
    private String occupation;
    private String introduction;
    private String contactAreaCode;
    private String contactTelephone;
    private String contactWeChat;
    private String contactWhatApp;
    /**
     * The three ids sit alongside the country, province and region objects below, and nothing
     * keeps the two forms in step.
     */
    private int countryId;
    private int provinceId;
    private int regionId;
    /**
     * Null unless the answer includes the nested area object.
     */
    private AdressBean country;
    private AdressBean province;
    private AdressBean region;
    /**
     * A single picture here, while upLoadHeader answers with a list of HeaderPictureBean.
     */
    private HeaderPictureBean headerPicture;
    /**
     * Null, not empty, when the answer has no albumPictures key; callers must check it before
     * iterating.
     */
    private List<AlbumPicturesBean> albumPictures;
    /**
     * A String flag, so the test is an equals comparison against "Y" or "N", never a boolean
     * check.
     */
    private String isVip;
    /**
     * Kept as the raw text the server sends.
     */
    private String expireTime;
    private String isAuth;
    /**
     * isLike and isUnLike are separate flags; nothing here stops both from being set.
     */
    private String isLike;
    private String isUnLike;
    private String isUnLock;
    /**
     * The key is ilikeCount with that exact casing, and the server must match it for the value to
     * decode.
     */
    private int ilikeCount;
    private int likeMeCount;
    private String areaInfo;
    private String location;
    private String venueType;
    private String language;
    private String homeInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getContactAreaCode() {
        return contactAreaCode;
    }

    public void setContactAreaCode(String contactAreaCode) {
        this.contactAreaCode = contactAreaCode;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public String getContactWeChat() {
        return contactWeChat;
    }

    public void setContactWeChat(String contactWeChat) {
        this.contactWeChat = contactWeChat;
    }

    public String getContactWhatApp() {
        return contactWhatApp;
    }

    public void setContactWhatApp(String contactWhatApp) {
        this.contactWhatApp = contactWhatApp;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public AdressBean getCountry() {
        return country;
    }

    public void setCountry(AdressBean country) {
        this.country = country;
    }

    public AdressBean getProvince() {
        return province;
    }

    public void setProvince(AdressBean province) {
        this.province = province;
    }

    public AdressBean getRegion() {
        return region;
    }

    public void setRegion(AdressBean region) {
        this.region = region;
    }

    public HeaderPictureBean getHeaderPicture() {
        return headerPicture;
    }

    public void setHeaderPicture(HeaderPictureBean headerPicture) {
        this.headerPicture = headerPicture;
    }

    public List<AlbumPicturesBean> getAlbumPictures() {
        return albumPictures;
    }

    public void setAlbumPictures(List<AlbumPicturesBean> albumPictures) {
        this.albumPictures = albumPictures;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsUnLike() {
        return isUnLike;
    }

    public void setIsUnLike(String isUnLike) {
        this.isUnLike = isUnLike;
    }

    public String getIsUnLock() {
        return isUnLock;
    }

    public void setIsUnLock(String isUnLock) {
        this.isUnLock = isUnLock;
    }

    public int getIlikeCount() {
        return ilikeCount;
    }

    public void setIlikeCount(int ilikeCount) {
        this.ilikeCount = ilikeCount;
    }

    public int getLikeMeCount() {
        return likeMeCount;
    }

    public void setLikeMeCount(int likeMeCount) {
        this.likeMeCount = likeMeCount;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVenueType() {
        return venueType;
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getHomeInfo() {
        return homeInfo;
    }

    public void setHomeInfo(String homeInfo) {
        this.homeInfo = homeInfo;
    }

    /**
     * The header picture; fileCategory is HEADER.
     */
    public static class HeaderPictureBean {
        /**
         * Holds the URL text as the server returns it.
         */
        private String fileUrl;
        /**
         * A free String; nothing here enforces the HEADER value.
         */
        private String fileCategory;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileCategory() {
            return fileCategory;
        }

        public void setFileCategory(String fileCategory) {
            this.fileCategory = fileCategory;
        }
    }

    /**
     * An album picture; fileCategory is ALBUM.
     */
    public static class AlbumPicturesBean {
        /**
         * Same shape as HeaderPictureBean but a distinct type, so cleanAlbum and upLoadAlbum are
         * typed separately from the header calls. Both nested classes are static, which lets Gson
         * create them with no outer UserBean.
         */
        private String fileUrl;
        private String fileCategory;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileCategory() {
            return fileCategory;
        }

        public void setFileCategory(String fileCategory) {
            this.fileCategory = fileCategory;
        }
    }
}
