/*
 * Decoded from the unLock result; each String stays null when the answer leaves that contact out.
 */
package com.sollelix.bt.sollelix.bean;

/**
 * The contacts an unlock reveals.
 */
public class ContactBean {
    private String contactTelephone;
    private String contactWeChat;
    private String contactWhatApp;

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
}
