package com.sollelix.bt.sollelix.common;

import android.Manifest;

import com.sollelix.bt.sollelix.bean.UserBean;

/**
 * State shared between the screens, and the keys and settings they agree on.
 */
public class Constant {

    /**
     * The backend's base URL; the system property "sollelix.baseUrl" points it elsewhere.
     */
    public static String BASE_URL = System.getProperty("sollelix.baseUrl", "http://127.0.0.1:8080/");

    /**
     * These statics live only as long as the process and are never saved; what must survive a
     * restart goes through CommonUtils and PreferencesUtils.
     */
    public static String baseToken = "";
    public static UserBean baseUserBean;

    /** Area ids of the address being picked, and the picked city's name. */
    public static int COUNTRY;
    public static int PROVINCE;
    public static int CITY;
    /**
     * Empty, not null, until a city is picked.
     */
    public static String CITY_NAME = "";

    /** Preference keys of the home city that filters the home list. */
    public static final String HOME_COUNTRY = "home_country";
    public static final String HOME_PROVINCE = "home_province";
    public static final String HOME_CITY = "home_city";
    public static final String HOME_CITY_NAME = "home_city_name";

    public static final int PAGE_SIZE = 10;

    /** True while the profile is edited as the last onboarding step. */
    public static boolean isEditInfo = false;
    /** Set on logout; while set, the login screen leaves the app on back and logs in on a cleared task. */
    public static boolean INTERNAL = false;
    /** Set by the language switch before it restarts the home page. */
    public static boolean isChangeLanguage = false;
    /** The picture HM1100ImageActivity shows. */
    public static String IMAGE;

    /** What the certification needs granted. */
    public static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
}
