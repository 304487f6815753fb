package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.format.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * 文字列・日付・数値の編集クラス.
 */
public class $ {

    /** 空文字 */
    public static final String EMPTY_STRING = "";

    /** スペース1バイト */
    public static final String SPACE = " ";

    /** コロン. */
    public static final String COLON = ":";

    /** タブ */
    public static final String HT = "\t";

    /** キャリッジリターン */
    public static final String CR = "\r";

    /** 改行 */
    public static final String LF = "\n";

    /** 改行(CR+LF). */
    public static final String CRLF = CR + LF;

    /** 括弧(半角). */
    public static final String LEFT_BRACKET = "(";

    /** 括弧(半角). */
    public static final String RIGHT_BRACKET = ")";

    /** イコール. */
    public static final String EQUAL = "=";

    /** ピリオド(半角). */
    public static final String POINT = ".";

    /** ハイフン(半角). */
    public static final String HYPHEN = "-";

    /** マイナス(記号). */
    public static final String MINUS = HYPHEN;

    /** 大なり */
    public static final String RIGHT_ANGLE_BRACKET = ">";

    /** 小なり */
    public static final String LEFT_ANGLE_BRACKET = "<";

    /** プラス */
    public static final String PLUS = "+";

    /** パーセント */
    public static final String PERCENT = "%";

    /** 始まり大カッコ */
    public static final String LEFT_SQUARE_BRACKET = "[";

    /** 終わり大カッコ */
    public static final String RIGHT_SQUARE_BRACKET = "]";

    /** ドル */
    public static final String DOLLAR = "$";

    /** スラッシュ */
    public static final String SLASH = "/";

    /** 漢字空白(全角). */
    public static final String EM_SPACE = "　";

    /** カンマ(半角). */
    public static final String COMMA = ",";

    /** ダブルクォーテーション(半角). */
    public static final String QUOTATION = "\"";

    /** セッションIDのキー. */
    public static final String SESSION_ID = "sessionID";

    /** 業務種別のキー. */
    public static final String BUSINESS_TYPE = "businessType";

    /** チャネル種別のキー. */
    public static final String CHANNEL_TYPE = "channelType";

    /** 画面番号のキー. */
    public static final String SCREEN_NO = "screenNo";

    /** 会社CD. */
    public static final String COMPANY_CODE = "companyCode";

    /** 顧客CD. */
    public static final String CUSTOMER_CODE = "customerCode";

    /** 口座種別. */
    public static final String ACCOUNT_KIND = "accountKind";

    /** 数字 */
    public static final String NUMBERS = "1234567890";

    /** 年 */
    public static final String YEAR = "yyyy";

    /** 年(2桁) */
    public static final String YEAR_SHORT = "yy";

    /** 月 */
    public static final String MONTH = "MM";

    /** 日 */
    public static final String DAY = "dd";

    /** 時 */
    public static final String HOUR = "HH";

    /** 分 */
    public static final String MINUTE = "mm";

    /** 秒 */
    public static final String SECOND = "ss";

    /** 日付形式(区切りなし) */
    public static final String PLAIN_DATE = "yyyyMMddHHmmss";

    /** 年月日(中国語) */
    @Deprecated
    public static final String CNYMD = "%s\u5e74%s\u6708%s\u65e5";

    /** 年月日時分(中国語) */
    @Deprecated
    public static final String CN_YMDHM = "%s\u5e74%s\u6708%s\u65e5 %s\u65f6%s\u5206";

    /** 年月日 時:分(中国語) */
    @Deprecated
    public static final String CN_YMDHM1 = "%s\u5e74%s\u6708%s\u65e5 %s:%s";

    /** 年月日時分秒(中国語) */
    @Deprecated
    public static final String CN_YMDHMS = "%s\u5e74%s\u6708%s\u65e5 %s\u65f6%s\u5206%s\u79d2";

    /** 年月日 時:分:秒(中国語) */
    @Deprecated
    public static final String CN_YMDHMS1 = "%s\u5e74%s\u6708%s\u65e5 %s:%s:%s";

    /** 年月日時分(日本語) */
    @Deprecated
    public static final String JP_YMDHM = "%s\u5e74%s\u6708%s\u65e5 %s\u6642%s\u5206";

    /** 年月日 時:分(日本語) */
    @Deprecated
    public static final String JP_YMDHM1 = "%s\u5e74%s\u6708%s\u65e5 %s:%s";

    /** 年月日時分秒(日本語) */
    @Deprecated
    public static final String JP_YMDHMS = "%s\u5e74%s\u6708%s\u65e5 %s\u6642%s\u5206%s\u79d2";

    /** 年月日 時:分:秒(日本語) */
    @Deprecated
    public static final String JP_YMDHMS1 = "%s\u5e74%s\u6708%s\u65e5 %s:%s:%s";

    /** 年-月-日 */
    @Deprecated
    public static final String HYPHEN_YMD = "%s-%s-%s";

    /** 年-月-日 時:分 */
    @Deprecated
    public static final String HYPHEN_YMDHM = "%s-%s-%s %s:%s";

    /** 年-月-日 時:分:秒 */
    @Deprecated
    public static final String HYPHEN_YMDHMS = "%s-%s-%s %s:%s:%s";

    /** 年/月/日 */
    @Deprecated
    public static final String SLASH_YMD = "%s/%s/%s";

    /** 年/月/日 時:分 */
    @Deprecated
    public static final String SLASH_YMDHM = "%s/%s/%s %s:%s";

    /** 年/月/日 時:分:秒 */
    @Deprecated
    public static final String SLASH_YMDHMS = "%s/%s/%s %s:%s:%s";

    /** ゼロ(0) */
    public static final int ZERO = 0;

    /** ゼロ(0) */
    public static final float ZERO_F = 0.0f;

    /** ゼロ(0) */
    public static final double ZERO_FF = 0.0;

    /** ゼロ(0) */
    public static final String ZERO_STRING = "0";

    /** 0.5 */
    public static final float ZERO_POINT_FIVE_F = 0.5f;

    /** 0.5 */
    public static final double ZERO_POINT_FIVE_FF = 0.5;

    /** 1 */
    public static final int ONE = 1;

    /** 1 */
    public static final float ONE_F = 1.0f;

    /** 1 */
    public static final double ONE_FF = 1.0;

    /** 1 */
    public static final String ONE_STRING = "1";

    /** -1 */
    public static final int MINUS_ONE = -1;

    /** -1 */
    public static final float MINUS_ONE_F = -1.0f;

    /** -1 */
    public static final double MINUS_ONE_FF = -1.0;

    /** -1 */
    public static final String MINUS_ONE_STRING = "-1";

    /** -2 */
    public static final int MINUS_TWO = -2;

    /** -2 */
    public static final String MINUS_TWO_STRING = "-2";

    /** 2 */
    public static final int TWO = 2;

    /** 3 */
    public static final int THREE = 3;

    /** 2 */
    public static final String TWO_STRING = "2";

    /** 3 */
    public static final String THREE_STRING = "3";

    /** 4 */
    public static final int FOUR = 4;

    /** 4 */
    public static final String FOUR_STRING = "4";

    /** 5 */
    public static final int FIVE = 5;

    /** 6 */
    public static final int SIX = 6;

    /** 7 */
    public static final int SEVEN = 7;

    /** 8 */
    public static final int EIGHT = 8;

    /** 9 */
    public static final int NINE = 9;

    /** 10 */
    public static final int TEN = 10;

    /** 11 */
    public static final int ELEVEN = 11;

    /** 12 */
    public static final int TWELVE = 12;

    /** 12(String型) */
    @Deprecated
    public static final String TWELVE_STRING = "12";

    /** 13 */
    public static final int THIRTEEN = 13;

    /** 14 */
    public static final int FOURTEEN = 14;

    /** 15 */
    public static final int FIFTEEN = 15;

    /** 16 */
    public static final int SIXTEEN = 16;

    /** 17. */
    public static final int SEVENTEEN = 17;

    /** 18. */
    public static final int EIGHTTEEN = 18;

    /** 19. */
    public static final int NINETEEN = 19;

    /** 20 */
    public static final int TWENTY = 20;

    /** 25 */
    @Deprecated
    public static final int TWENTY_FIVE = 25;

    /** 30 */
    public static final int THIRTY = 30;

    /** 40 */
    public static final int FOURTY = 40;

    /** 50 */
    public static final int FIFTY = 50;

    /** 50(String型) */
    @Deprecated
    public static final String FIFTY_STRING = "50";

    /** 60 */
    public static final int SIXTY = 60;

    /** 70 */
    public static final int SEVENTY = 70;

    /** 80 */
    public static final int EIGHTY = 80;

    /** 90 */
    public static final int NINETY = 90;

    /** 100 */
    public static final int HUNDRED = 100;

    /** 115 */
    @Deprecated
    public static final int HUNDRED_FIFTEEN = 115;

    /** 160 */
    @Deprecated
    public static final int HUNDRED_SIXTY = 160;

    /** 200 */
    @Deprecated
    public static final int TWOHUNDRED = 200;

    /** 1000 */
    public static final int THOUSAND = 1000;

    /** 1,000 */
    @Deprecated
    public static final int ONE_THOUSAND = 1000;

    /** 10,000 */
    public static final int TEN_THOUSANDS = 10000;

    /** 100,000 */
    public static final int HUNDRED_THOUSANDS = 100000;

    /** YES */
    public static final boolean YES = true;

    /** NO */
    public static final boolean NO = false;

    /** NULL */
    public static final Object NULL = null;

    /** 見つかりません */
    public static final int NOT_FOUND = -1;

    /** ログに出力させるためのタグ */
    public static final String LOG_TAG = "Dollar$";

    /** 着信音の場合 */
    public static final int RINGTONE_TYPE_RINGTONE = RingtoneManager.TYPE_RINGTONE;

    /** アラームの場合 */
    public static final int RINGTONE_TYPE_ALARM = RingtoneManager.TYPE_ALARM;

    /** 通知音の場合 */
    public static final int RINGTONE_TYPE_NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION;

    /** ID無し */
    public static final int NO_ID = -1;

    /**
     * 左から指定長の文字列を返す.
     * @param original
     *            元の文字
     * @param length
     *            長さ
     * @return string
     */
    public static String left(String original, int length) {
        return StringUtils.left(original, length);
    }

    /**
     * 右から指定長の文字列を返す.
     * @param original
     *            元の文字
     * @param length
     *            長さ
     * @return string
     */
    public static String right(String original, int length) {
        return StringUtils.right(original, length);
    }

    /**
     * 指定文字列の開始位置から指定長の文字列を返す.
     * @param original
     *            元の文字
     * @param start
     *            開始位置
     * @param length
     *            長さ
     * @return string
     */
    public static String mid(String original, int start, int length) {
        return StringUtils.mid(original, start, length);
    }

    /**
     * 区切り文字で分割する.
     * @param original
     *            元の文字
     * @param separator
     *            separator
     * @return string
     */
    public static String[] split(String original, String separator) {
        return StringUtils.split(original, separator);
    }

    /**
     * find, replace in str with null safe.
     * @param original
     *            元の文字
     * @param searchString
     *            検索の文字列
     * @param replacement
     *            交換された文字列
     * @return string
     */
    public static String replace(String original, String searchString, String replacement) {
        if (isNull(original)) {
            return null;
        }
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        return StringUtils.replace(original, searchString, replacement);
    }

    /**
     * string.trim or empty return.
     * @param original
     *            original
     * @return string
     */
    public static String trimToEmpty(String original) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        return StringUtils.trimToEmpty(original);
    }

    /**
     * 左側の空白を除く. 空ならempty return.
     * @param original
     *            original
     * @return string
     */
    public static String trimLeft(String original) {
        if (isEmpty(original) || isEmpty(original.trim())) {
            return EMPTY_STRING;
        } else {
            // The text after the first occurrence of the trimmed content is kept, so "  ab "
            // becomes "ab ".
            return StringUtils.substring(original, indexOf(original, original.trim()));
        }
    }

    /**
     * 右側の空白を除く. 空ならempty return.
     * @param original
     *            original
     * @return string
     */
    public static String trimRight(String original) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        } else {
            // The text is cut just after the trimmed content, so "  ab " becomes "  ab".
            return StringUtils.substring(original, 0, indexOf(original, original.trim()) + original.trim()
                    .length());
        }
    }

    /**
     * string.strip or empty return.
     * @param original
     *            original
     * @return string
     */
    public static String stripToEmpty(String original) {
        return StringUtils.stripToEmpty(original);
    }

    /**
     * StringUtils.lowerCaseを通じて変更する.
     * @param original
     *            original
     * @return string
     */
    public static String lowerCase(String original) {
        return StringUtils.lowerCase(original);
    }

    /**
     * Uppercaseを通じて変更する.
     * @param original
     *            original
     * @return string
     */
    public static String upperCase(String original) {
        return StringUtils.upperCase(original);
    }

    /**
     * 1文字目をUppercaseに.
     * @param original
     *            original
     * @return string
     */
    public static String capitalize(String original) {
        return StringUtils.capitalize(original);
    }

    /**
     * 1文字目をLowercaseに.
     * @param original
     *            original
     * @return string
     */
    public static String uncapitalize(String original) {
        return StringUtils.uncapitalize(original);
    }

    /**
     * 2つの文字列が同じか判定する.
     * @param original
     *            original
     * @param another
     *            another
     * @return boolean
     */
    public static boolean equals(String original, String another) {
        return StringUtils.equals(original, another);
    }

    /**
     * 文字列から指定文字列が最初に現れる場所を得る.
     * @param original
     *            original
     * @param searchString
     *            searchString
     * @return int
     */
    public static int indexOf(String original, String searchString) {
        return StringUtils.indexOf(original, searchString);
    }

    /**
     * 文字列から指定文字列が最後に現れる場所を得る.
     * @param original
     *            original
     * @param searchString
     *            searchString
     * @return int
     */
    public static int lastIndexOf(String original, String searchString) {
        return StringUtils.lastIndexOf(original, searchString);
    }

    /**
     * 指定文字列が指定文字列から始まるかを判定する. 例) "abc"→"ab" = true, "abc"→"abc" = true
     * @param original
     *            original
     * @param pre
     *            pre
     * @return 始まるかの判定。trueなら始まる.
     */
    public static boolean isStartWith(String original, String pre) {
        return StringUtils.startsWith(original, pre);
    }

    /**
     * 指定文字列が指定文字列から始まらないかを判定する.
     * @param original
     *            original
     * @param pre
     *            pre
     * @return 始まらないかの判定。trueなら始まらない.
     */
    public static boolean isNotStartWith(String original, String pre) {
        return isStartWith(original, pre) == NO;
    }

    /**
     * 指定文字列が指定文字列で終わるかを判定する. 例) "abc"→"bc" = true, "abc"→"abc" = true
     * @param original
     *            original
     * @param post
     *            post
     * @return 終わるかの判定。trueなら終わる.
     */
    public static boolean isEndsWith(String original, String post) {
        return StringUtils.endsWith(original, post);
    }

    /**
     * 指定文字列が指定文字列で終わらないかを判定する.
     * @param original
     *            original
     * @param post
     *            post
     * @return 終わらないかの判定。trueなら終わらない.
     */
    public static boolean isNotEndsWith(String original, String post) {
        return isEndsWith(original, post) == NO;
    }

    /**
     * 指定文字列に指定文字列が含まれているかを判定する. 例) "abcdef"→"def" = true <br>
     * "abcdef"→"aaa" = false. <br>
     * @param original
     *            original
     * @param post
     *            post
     * @return 含まれているかの判定。trueなら含まれている.
     */
    public static boolean isContains(String original, String post) {
        return StringUtils.contains(original, post);
    }

    /**
     * 指定文字列に指定文字列が含まれていないかを判定する. 例) "abcdef"→"def" = false <br>
     * "abcdef"→"aaa" = true. <br>
     * @param original
     *            original
     * @param post
     *            post
     * @return 含まれていないかの判定。trueなら含まれていない.
     */
    public static boolean isNotContains(String original, String post) {
        return isContains(original, post) == NO;
    }

    /**
     * String is null or 空白のみだったらtrue.
     * @param original
     *            original
     * @return 判定。trueだったら文字列はnull, 空文字, 空白のみの中の一つ
     */
    public static boolean isBlank(String original) {
        // Whitespace is judged by String.trim, which removes all characters up to U+0020 but not
        // the full-width space EM_SPACE.
        return (original == null || original.trim().length() == 0);
    }

    /**
     * isBlankの否定.
     * @param original
     *            original
     * @return 判定。trueだったら文字列はnullでも空白のみでもない
     */
    public static boolean isNotBlank(String original) {
        return isBlank(original) == NO;
    }

    /**
     * 文字列がnull, 空文字, 空白のみ だったらdefaultValueに変換する.
     * @param original
     *            original
     * @param defaultValue
     *            空白の場合に返す値
     * @return 空白の場合にdefaultValue。それ以外はそのまま返す
     */
    public static String blankIs(String original, String defaultValue) {
        return isBlank(original) ? defaultValue : original;
    }

    /**
     * String is スペース, CR, LF, CRLF, タブ だったらtrue.
     * @param original
     *            original
     * @return 判定
     */
    public static boolean isWhiteSpace(String original) {
        // This matches only when the whole string is exactly one of these tokens, so "  " (two
        // spaces) is false.
        return equals(SPACE, original) || equals(CR, original) || equals(LF, original)
                || equals(CRLF, original) || equals(HT, original);
    }

    /**
     * isWhiteSpaceの否定.
     * @param original
     *            original
     * @return 判定
     */
    public static boolean isNotWhiteSpace(String original) {
        return isWhiteSpace(original) == NO;
    }

    /**
     * 文字列が空白文字(isWhiteSpace)だったらdefaultValueに変換する.
     * @param original
     *            original
     * @param defaultValue
     *            空白文字の場合に返す値
     * @return 空白文字の場合にdefaultValue。それ以外はそのまま返す
     */
    public static String whiteSpaceIs(String original, String defaultValue) {
        return isWhiteSpace(original) ? defaultValue : original;
    }

    /**
     * String is スペースだったらtrue.
     * @param original
     *            original
     * @return 判定。trueだったら文字列はスペース1文字
     */
    public static boolean isSpace(String original) {
        return equals(SPACE, original);
    }

    /**
     * isSpaceの否定.
     * @param original
     *            original
     * @return 判定
     */
    public static boolean isNotSpace(String original) {
        return isSpace(original) == NO;
    }

    /**
     * 文字列がスペースだったらdefaultValueに変換する.
     * @param original
     *            original
     * @param defaultValue
     *            スペースの場合に返す値
     * @return スペースの場合にdefaultValue。それ以外はそのまま返す
     */
    public static String spaceIs(String original, String defaultValue) {
        return isSpace(original) ? defaultValue : original;
    }

    /**
     * 文字列が"0"または数値として0の場合にtrue.
     * @param original
     *            original
     * @return 判定。trueだったら文字列は0
     */
    public static boolean isZero(String original) {
        // The text is also compared numerically, so "0.00" and "-0" count as zero. An unparsable
        // string falls back to -1 and is not zero.
        if (isEmpty(original)) {
            return false;
        } else if (equals(original, ZERO_STRING)) {
            return true;
        } else if (toDouble(original, -1) == 0.0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * isZeroの否定.
     * @param original
     *            original
     * @return 判定。trueだったら文字列は0ではない
     */
    public static boolean isNotZero(String original) {
        return isZero(original) == NO;
    }

    /**
     * 文字列が0の場合にデフォルトを返す.
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 判定。
     */
    public static String zeroIs(String original, String defaultValue) {
        return isZero(original) ? defaultValue : original;
    }

    /**
     * String is not null AND not 空文字だったらtrue.
     * @param original
     *            original
     * @return 判定。trueだったら文字列はnot null AND not 空文字
     */
    public static boolean isNotEmpty(String original) {
        return isEmpty(original) == NO;
    }

    /**
     * String is null or No character.
     * @param original
     *            original
     * @return boolean
     */
    public static boolean isEmpty(String original) {
        return StringUtils.isEmpty(original);
    }

    /**
     * 文字列がnull or 空文字  だったらdefaultValueに変換する.
     * @param original
     *            original
     * @param defaultValue
     *            空の場合に返す値
     * @return 空の場合にdefaultValue。それ以外はそのまま返す
     */
    public static String emptyIs(String original, String defaultValue) {
        return isEmpty(original) ? defaultValue : original;
    }

    /**
     * オブジェクト参照が null ではない場合はそのオブジェクト参照を返します。null の場合は、指定されたデフォルトのオブジェクト参照
     * を返します。
     *
     * @param origin
     *          オブジェクト参照
     * @param defaultObject
     *            このオブジェクト参照がnullの場合に返す値
     * @return オブジェクト参照
     */
    public static Object nullIs(Object origin, Object defaultObject) {
        return isNull(origin) ? defaultObject : origin;
    }

    /**
     * 文字列を指定回数繰り返す.
     * @param original
     *            original
     * @param repeat
     *            repeat
     * @return string
     */
    public static String repeat(String original, int repeat) {
        return StringUtils.repeat(original, repeat);
    }

    /**
     * 文字列の長さを返す. nullは0.
     * @param original
     *            original
     * @return num
     */
    public static int length(String original) {
        return StringUtils.length(original);
    }

    /**
     * 文字数が指定値と同じ場合にtrue.
     * @param original
     *            original
     * @param length
     *            length
     * @return boolean
     */
    public static boolean lengthIs(String original, int length) {
        return length(original) == length;
    }

    /**
     * 2つの文字列の文字数が同じ場合にtrue.
     * @param original
     *            original
     * @param another
     *            another
     * @return boolean
     */
    public static boolean lengthEquals(String original, String another) {
        return length(original) == length(another);
    }

    /**
     * 文字数が指定値より大きい場合にtrue.
     * @param original
     *            original
     * @param length
     *            length
     * @return boolean
     */
    public static boolean longerThan(String original, int length) {
        return length(original) > length;
    }

    /**
     * 文字数が指定値より小さい場合にtrue.
     * @param original
     *            original
     * @param length
     *            length
     * @return boolean
     */
    public static boolean shorterThan(String original, int length) {
        return length(original) < length;
    }

    /**
     * 文字数が比較対象より大きい場合にtrue.
     * @param original
     *            original
     * @param another
     *            another
     * @return boolean
     */
    public static boolean longerThan(String original, String another) {
        return length(original) > length(another);
    }

    /**
     * 文字数が比較対象より小さい場合にtrue.
     * @param original
     *            original
     * @param another
     *            another
     * @return boolean
     */
    public static boolean shorterThan(String original, String another) {
        return length(original) < length(another);
    }

    /**
     * 文字列を繋ぐ. null, 空文字は空文字として扱う.
     * @param original
     *            original
     * @param another
     *            another
     * @return string
     */
    public static String append(String original, String another) {
        // Null and empty are both treated as "", so append(null, "x") gives "x".
        return emptyIs(original, EMPTY_STRING) + emptyIs(another, EMPTY_STRING);
    }

    /**
     * 文字列を繋ぐ. null, 空文字は空文字として扱う.
     * @param original
     *            original
     * @param another
     *            another
     * @return string
     */
    public static String append(String original, String... another) {
        StringBuilder sb = new StringBuilder(nullToEmpty(original));
        for (String item : another) {
            if (isEmpty(item)) {
                item = EMPTY_STRING;
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 文字列を繋ぐ.
     * @param code
     *            code
     * @return string
     */
    public static String join(String... code) {
        StringBuilder sb = new StringBuilder(EMPTY_STRING);
        for (String item : code) {
            if (isEmpty(item)) {
                item = EMPTY_STRING;
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 指定位置に文字列を挿入する.
     * @param original
     *            元の文字
     * @param add
     *            挿入する文字列
     * @param position
     *            位置
     * @return string
     */
    public static String insertAt(String original, String add, int position) {
        // An empty original takes the added text only at position 0; other positions give "".
        if (isEmpty(original)) {
            if (isEmpty(add)) {
                return EMPTY_STRING;
            } else {
                return position == 0 ? add : EMPTY_STRING;
            }
        } else if (isEmpty(add)) {
            return original;
        } else if (position < 0 || position > original.length()) {
            return original;
        }
        StringBuilder sb = new StringBuilder(original);
        sb.insert(position, add);
        return sb.toString();
    }

    /**
     * 検索文字列が最初に見つかった位置に文字列を挿入する.
     * @param original
     *            元の文字
     * @param search
     *            検索の文字列
     * @param add
     *            挿入する文字列
     * @return string
     */
    public static String insertIfFirstFound(String original, String search, String add) {
        if (isEmpty(add)) {
            return original;
        }
        // When the search text is not found this is -1, which insertAt rejects, so the original is
        // returned.
        int position = indexOf(original, search);
        return insertAt(original, add, position);
    }

    /**
     * 検索文字列が見つかったすべての位置に文字列を挿入する.
     * @param original
     *            元の文字
     * @param search
     *            検索の文字列
     * @param add
     *            挿入する文字列
     * @return string
     */
    public static String insertIfFound(String original, String search, String add) {
        if (isEmpty(add)) {
            return original;
        }
        String result = String.valueOf(original);
        int position = indexOf(result, search);
        // After inserting, the match itself has moved right by add.length(), so the search resumes
        // past both. For example ("abab", "b", "X") gives "aXbaXb".
        while (position >= 0) {
            result = insertAt(result, add, position);
            // 挿入した文字列と見つかった文字列の後ろから次を探す
            position = StringUtils.indexOf(result, search, position + add.length() + length(search));
        }
        return result;
    }

    /**
     * 指定位置の1文字を削除する.
     * @param original
     *            元の文字
     * @param position
     *            位置
     * @return string
     */
    public static String deleteCharAt(String original, int position) {
        if (isEmpty(original)) {
            return original;
        } else if (position < 0 || position >= original.length()) {
            return original;
        }
        StringBuilder sb = new StringBuilder(original);
        sb.deleteCharAt(position);
        return sb.toString();
    }

    /**
     * 指定文字列を開始位置から終了位置まで文字列を削除する.
     * @param original
     *            元の文字
     * @param start
     *            from
     * @param end
     *            to
     * @return string
     */
    public static String deleteFrom(String original, int start, int end) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        } else if (start < 0 || start > original.length()) {
            return original;
        } else if (start > end) {
            return original;
        }
        StringBuilder sb = new StringBuilder(original);
        sb.delete(start, end);
        return sb.toString();
    }

    /**
     * 指定文字列を開始位置から末尾まで削除する.
     * @param original
     *            元の文字
     * @param start
     *            from
     * @return string
     */
    public static String deleteFrom(String original, int start) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        return deleteFrom(original, start, original.length());
    }

    /**
     * 検索文字列をすべて削除する.
     * @param original
     *            元の文字
     * @param search
     *            検索文字
     * @return string
     */
    public static String deleteAll(String original, String search) {
        // An empty search string returns the original, as in deleteIfFirstFound.
        if (isEmpty(search)) {
            return original;
        } else if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        String result = original;
        int position = indexOf(result, search);
        while (position >= 0) {
            // Matches are removed one at a time from the front, so a removal can create a new
            // match. ("aabb", "ab") becomes "ab" and then "".
            result = deleteIfFirstFound(result, search);
            position = indexOf(result, search);
        }
        return result;
    }

    /**
     * 検索文字列が最初に見つかった箇所を削除する.
     * @param original
     *            元の文字
     * @param search
     *            検索の文字列
     * @return string
     */
    public static String deleteIfFirstFound(String original, String search) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        } else if (isEmpty(search)) {
            return original;
        }
        int position = indexOf(original, search);
        // When the search text is not found the position is -1, and deleteFrom returns the
        // original unchanged.
        return deleteFrom(original, position, position + search.length());
    }

    /**
     * 先頭に文字列を付ける.
     * @param original
     *            元の文字
     * @param add
     *            prefix
     * @return string
     */
    public static String prefix(String original, String add) {
        // The prefix is always placed at position 0. A null original is first treated as "".
        return insertAt(nullToEmpty(original), add, 0);
    }

    /**
     * 左側を指定文字で埋めて指定長にする.
     * @param origin
     *            元の文字
     * @param length
     *            長さ
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingLeft(String origin, int length, String fill) {
        if (isEmpty(origin)) {
            // For empty input the fill must be exactly one character. The result is then that
            // character repeated length times.
            if (isNotEmpty(fill) && fill.length() == 1) {
                return repeat(fill, length);
            } else {
                return EMPTY_STRING;
            }
        }
        // The left fill is the target length minus the current length: ("7", 3, "0") gives "007".
        // A value longer than the length makes left negative, and the result is an empty string.
        return paddingCenter(origin, length, length - origin.length(), fill);
    }

    /**
     * 右側を指定文字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param length
     *            length
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingRight(String origin, int length, String fill) {
        if (isEmpty(origin)) {
            if (isNotEmpty(fill) && fill.length() == 1) {
                return repeat(fill, length);
            } else {
                return EMPTY_STRING;
            }
        }
        return paddingCenter(origin, length, 0, fill);
    }

    /**
     * 左側に指定数、右側に残りを指定文字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param size
     *            全体の長さ
     * @param left
     *            左側の埋める数
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingCenter(String origin, int size, int left, String fill) {
        // The fill must be exactly one character, and left must lie between 0 and size, or the
        // result is empty.
        if (size < 0 || left < 0 || left > size || isEmpty(fill) || fill.length() > 1) {
            return EMPTY_STRING;
        }
        if (isEmpty(origin)) {
            return repeat(fill, size);
        }
        int right = size - left;
        // When the value does not fit in the space right of the left fill, the result is empty,
        // not truncated.
        if (right < origin.length()) {
            return EMPTY_STRING;
        }
        // The remaining width after the value is filled on the right. ("ab", 5, 1, "*") gives
        // "*ab**".
        right = right - origin.length();
        return append(prefix(origin, repeat(fill, left)), repeat(fill, right));
    }

    /**
     * 左側を指定数字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param length
     *            長さ
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingLeft(String origin, int length, int fill) {
        return paddingLeft(origin, length, String.valueOf(fill));
    }

    /**
     * 右側を指定数字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param length
     *            長さ
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingRight(String origin, int length, int fill) {
        return paddingRight(origin, length, String.valueOf(fill));
    }

    /**
     * 左右を指定数字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param size
     *            全体の長さ
     * @param left
     *            左側の埋める数
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingCenter(String origin, int size, int left, int fill) {
        return paddingCenter(origin, size, left, String.valueOf(fill));
    }

    /**
     * 左側を指定文字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param length
     *            長さ
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingLeft(String origin, int length, char fill) {
        return paddingLeft(origin, length, String.valueOf(fill));
    }

    /**
     * 右側を指定文字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param length
     *            長さ
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingRight(String origin, int length, char fill) {
        return paddingRight(origin, length, String.valueOf(fill));
    }

    /**
     * 左右を指定文字で埋めて指定長にする.
     * @param origin
     *            origin
     * @param size
     *            全体の長さ
     * @param left
     *            左側の埋める数
     * @param fill
     *            fill
     * @return string
     */
    public static String paddingCenter(String origin, int size, int left, char fill) {
        return paddingCenter(origin, size, left, String.valueOf(fill));
    }

    /**
     * 文字列がnull or 空文字  だったらdefaultValueに変換する.
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 判定。
     */
    public static String string(String original, String defaultValue) {
        if (isEmpty(original)) {
            return defaultValue;
        } else {
            return original;
        }
    }

    /**
     * 文字列を整数値型に変換する.
     * @param original
     *            original
     * @return 整数値型
     */
    public static int toInt(String original) {
        return toInt(original, ZERO);
    }

    /**
     * 文字列を整数値型に変換する.
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 整数値型
     */
    public static int toInt(String original, int defaultValue) {
        try {
            if (isEmpty(original)) {
                return defaultValue;
            }
            return Integer.parseInt(original);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    /**
     * 文字列を倍精度浮動小数点数型に変換する.
     * @param original
     *            original
     * @return 倍精度浮動小数点数型
     */
    public static double toDouble(String original) {
        return toDouble(original, ZERO_FF);
    }

    /**
     * 文字列を倍精度浮動小数点数型に変換する.
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 倍精度浮動小数点数型
     */
    public static double toDouble(String original, double defaultValue) {
        try {
            if (isEmpty(original)) {
                return defaultValue;
            }
            return Double.parseDouble(original);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    /**
     * 文字列を長整数値型に変換する.
     * @param original
     *            original
     * @return 長整数値型
     */
    public static long toLong(String original) {
        return NumberUtils.toLong(original);
    }

    /**
     * 文字列を長整数値型に変換する.
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 長整数値型
     */
    public static long toLong(String original, long defaultValue) {
        return NumberUtils.toLong(original, defaultValue);
    }

    /**
     * 文字列を浮動小数点数型に変換する.
     * @param original
     *            original
     * @return 浮動小数点数型
     */
    public static float toFloat(String original) {
        return NumberUtils.toFloat(original);
    }

    /**
     * 文字列を浮動小数点数型に変換する.
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 浮動小数点数型
     */
    public static float toFloat(String original, float defaultValue) {
        return NumberUtils.toFloat(original, defaultValue);
    }

    /**
     * 文字型から日付型に変換する.
     * 空文字列、nullや不正な入力値ならnullを返す
     * @param original
     *            original
     * @return 日付型値.
     */
    public static Date toDate(String original) {
        return strToDate(original);
    }

    /**
     * 文字型(yyyyMMddHHmmss)から日付型に変換する.
     * 変換できなければデフォルトを返す
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 日付型値.
     */
    public static Date toDate(String original, Date defaultValue) {
        return strToDate(original, defaultValue);
    }

    /**
     * 価格を小数点以下指定桁数に揃えて(切り捨て、ゼロ埋め)出力する.
     * withUnitがtrueなら単位を付ける.
     * @param price
     *            original
     * @param digit
     *            小数点以下の桁数
     * @param unit
     *            単位
     * @param withUnit
     *            単位を付けるか
     * @return string
     */
    public static String getShowPrice(String price, String digit, String unit, boolean withUnit) {
        // もし、入力値が無ければ
        if (isEmpty(price)) {
            return EMPTY_STRING;
        }
        // A unit is required whenever withUnit asks for one to be appended.
        if (isEmpty(unit) && withUnit) {
            return EMPTY_STRING;
        }
        // StringUtils.split treats the separator as a set of characters, so both "\\" and "."
        // split here.
        String[] temp = split(trimToEmpty(price), "\\.");
        String result = temp[0];
        // 桁数が0以下の場合は整数部のみ出力
        if (toInt(digit, 0) <= 0) {
            result = temp[0];
        }
        // 小数部が無い場合はゼロ埋め
        else if (temp.length == 1) {
            // A missing fraction is filled with zeros: ("12", "2") gives "12.00".
            result = join(result, POINT, repeat(ZERO_STRING, toInt(digit, 0)));
        } else if (temp.length == 2 && toInt(digit, 0) <= temp[1].length()) {
            // An existing fraction is cut, not rounded, to the digit count: ("12.3456", "2") gives
            // "12.34".
            result = join(temp[0], POINT, left(temp[1], toInt(digit, 0)));
        } else if (temp.length == 2 && toInt(digit, 0) > temp[1].length()) {
            // A short fraction is padded with zeros: ("12.3", "3") gives "12.300".
            result = join(temp[0], POINT, left(temp[1], toInt(digit, 0)), repeat(ZERO_STRING, toInt(digit,
                    0) - temp[1].length()));
        }
        if (withUnit) {
            result = join(result, SPACE, unit);
        }
        return result;
    }

    /**
     * 値と単位をスペースで繋ぐ.
     * @param origin
     *            origin
     * @param unit
     *            unit
     * @return string
     */
    public static String appendUnit(String origin, String unit) {
        if (isEmpty(origin) || isEmpty(unit)) {
            return EMPTY_STRING;
        } else {
            return append(append(origin, SPACE), unit);
        }

    }

    /**
     * ダブルクォーテーションで囲む.
     * @param origin
     *            origin
     * @return string
     */
    public static String appendQuotation(String origin) {
        return append(QUOTATION, origin, QUOTATION);
    }

    /**
     * 指定の引用符で囲む.
     * @param origin
     *            origin
     * @param quotationMark
     *            引用符
     * @return string
     */
    public static String appendQuotationMarks(String origin, String quotationMark) {
        return append(quotationMark, origin, quotationMark);
    }

    /**
     * 括弧で囲む.
     * @param origin
     *            origin
     * @return string
     */
    public static String appendBrackets(String origin) {
        return append(LEFT_BRACKET, origin, RIGHT_BRACKET);
    }

    /**
     * 大カッコで囲む.
     * @param origin
     *            origin
     * @return string
     */
    public static String appendSquareBrackets(String origin) {
        return append(LEFT_SQUARE_BRACKET, origin, RIGHT_SQUARE_BRACKET);
    }

    /**
     * 山括弧で囲む.
     * @param origin
     *            origin
     * @return string
     */
    public static String appendAngleBrackets(String origin) {
        return append(LEFT_ANGLE_BRACKET, origin, RIGHT_ANGLE_BRACKET);
    }

    /**
     * 最初の文字列を対応表で変換する.
     * replaceStringの形式はtarget1, result1, target2, result2, ..., defaultValueになる。
     * 引数の数が偶数の場合はdefaultValueは無く、該当しなければ空文字を返す。
     * @param origin
     *            origin
     * @param replaceString
     *            target1, result1, target2, result2, ..., defaultValue
     * @return string
     */
    public static String decode(String origin, String... replaceString) {
        if (isEmpty(origin)) {
            return EMPTY_STRING;
        }
        boolean hasDefault;
        // An odd number of arguments means the last one is the default used when nothing matches.
        if (replaceString.length % 2 != 0) {
            hasDefault = YES;
        } else {
            hasDefault = NO;
        }
        int index = ONE; // find index Start.
        for (String nth : replaceString) {
            if (isEmpty(replaceString[index - 1])) {
                return EMPTY_STRING;
            }
            if (index % 2 != 0 && index != replaceString.length) {
                if (origin.equals(nth)) {
                    return replaceString[index];
                }
            }
            index++;
        }
        if (hasDefault) {
            return replaceString[replaceString.length - 1];
        }
        return EMPTY_STRING;
    }

    /**
     * HTMLエスケープを元に戻す.
     * @param original
     *            original
     * @return string
     */
    public static String htmlDecode(String original) {
        return StringEscapeUtils.unescapeHtml(original);
    }

    /**
     * HTMLエスケープする.
     * @param original
     *            original
     * @return string
     */
    public static String htmlEncode(String original) {
        return StringEscapeUtils.escapeHtml(original);
    }

    /**
     * 日付形式: YYYYMMDDHHMMSS.
     * @param date
     *            年月日
     * @param format
     *            フォーマット
     * @return 日付形式
     */
    @Deprecated
    public static String getDateFormat(String date, String format) {
        String rc = date;
        int cnt = 0;
        try {
            // 入力値が不正な場合(すべて0の場合など)の考慮
            if (date == null || equals(replace(date, "0", EMPTY_STRING), EMPTY_STRING)) {
                return EMPTY_STRING;
            }
            // フォーマットチェック、フォーマット条件毎に対象桁数を判断
            cnt = ((format.length() - format.replaceAll("%s", EMPTY_STRING).length()) / 2);
            if (cnt == 3) {
                cnt = 8;
            } else if (cnt == 5) {
                cnt = 12;
            } else if (cnt == 6) {
                cnt = 14;
            } else {
                return rc;
            }
            // 桁数チェック
            if (date.length() < cnt) {
                // Input shorter than the digits the format needs gives an empty string rather than
                // a partly filled format.
                return EMPTY_STRING;
            }
            rc = String.format(format,
                    (date.length() >= 4) ? date.substring(0, 4) : "",
                    (date.length() >= 6) ? date.substring(4, 6) : "",
                    (date.length() >= 8) ? date.substring(6, 8) : "",
                    (date.length() >= 10) ? date.substring(8, 10) : "",
                    (date.length() >= 12) ? date.substring(10, 12) : "",
                    (date.length() >= 14) ? date.substring(12, 14) : "");
        } catch (Exception e) {
            rc = date;
        }
        return rc;
    }

    /**
     * 時刻形式: HH:MM または HH:MM:SS.
     * @param date
     *            時刻
     * @param format
     *            0ならHH:MM、それ以外はHH:MM:SS
     * @return 時刻形式
     */
    @Deprecated
    public static String getTimeFormat(String date, int format) {
        String rc = "-";
        try {
            // HH:MM
            if (format == 0) {
                if (date == null || date.length() < 4) {
                    return rc;
                }
                // Only the first four characters are used. Extra characters, such as seconds, are
                // ignored.
                rc = date.substring(0, 2) + $.COLON + date.substring(2, 4);
            } // HH:MM:SS
            else {
                if (date == null || date.length() < 6) {
                    return rc;
                }
                rc = date.substring(0, 2) + $.COLON + date.substring(2, 4) + $.COLON + date.substring(4, 6);
            }
        } catch (Exception e) {
            rc = date;
        }
        return rc;
    }

    /**
     * 日付をyyyyMMddHHmmss形式にする.
     * @param date
     *            日付
     * @return 日付
     */
    public static String plainDate(String date) {
        if (isEmpty(date)) {
            return EMPTY_STRING;
        }
        // Only digits are kept, so separators do not matter: "12-31" becomes "1231" and is read as
        // MMdd, with the current year added by dateFormat.
        String p = stringFilter(date, NUMBERS);
        String format = EMPTY_STRING;
        int length = p.length();
        switch (length) {
        // Four digits are read as month and day, not as a year.
        case FOUR:
            format = "MMdd";
            break;
        case SIX:
            format = "yyyyMM";
            break;
        case EIGHT:
            format = "yyyyMMdd";
            break;
        default:
            return EMPTY_STRING;
        }
        // The time parts missing from the input come out as zeros in the yyyyMMddHHmmss result.
        return dateFormat(p, format, PLAIN_DATE);
    }

    /**
     * 日付をyyyyMMddHHmmss形式にする.
     * @param date
     *            日付
     * @param inputFormat
     *            入力形式
     * @return 日付
     */
    public static String plainDate(String date, String inputFormat) {
        return dateFormat(date, inputFormat, PLAIN_DATE);
    }

    /**
     * 時刻をyyyyMMddHHmmss形式にする(日付は現在日).
     * @param time
     *            時刻
     * @return 日時
     */
    public static String plainTime(String time) {
        if (isEmpty(time)) {
            return EMPTY_STRING;
        }
        // Digits only, so "09:30" becomes "0930", read as HHmm. The date comes from the current
        // day via dateFormat, and the seconds are "00".
        String p = stringFilter(time, NUMBERS);
        String format = "";
        int length = p.length();
        switch (length) {
        case FOUR:
            format = "HHmm";
            break;
        case SIX:
            format = "HHmmss";
            break;
        default:
            return EMPTY_STRING;
        }
        return dateFormat(p, format, PLAIN_DATE);
    }

    /**
     * 時刻をyyyyMMddHHmmss形式にする.
     * @param time
     *            時刻
     * @param inputFormat
     *            入力形式
     * @return 日時
     */
    public static String plainTime(String time, String inputFormat) {
        return dateFormat(time, inputFormat, PLAIN_DATE);
    }

    /**
     * 日時をyyyyMMddHHmmss形式にする.
     * @param original
     *            年月日
     * @return 日時
     */
    public static String plainDateTime(String original) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        String p = stringFilter(original, NUMBERS);
        String format = EMPTY_STRING;
        int length = p.length();
        switch (length) {
        case FOUR:
            format = "MMdd";
            break;
        case SIX:
            format = "yyyyMM";
            break;
        case EIGHT:
            format = "yyyyMMdd";
            break;
        // Only 4, 6, 8, 12 or 14 digits are recognised. Any other count, including 10, gives an
        // empty string.
        case TWELVE:
            format = "yyyyMMddHHmm";
            break;
        case FOURTEEN:
            format = PLAIN_DATE;
            break;
        default:
            return EMPTY_STRING;
        }
        return dateFormat(p, format, PLAIN_DATE);
    }

    /**
     * 日時をyyyyMMddHHmmss形式にする.
     * @param original
     *            年月日
     * @param inputFormat
     *            入力形式
     * @return 日時
     */
    public static String plainDateTime(String original, String inputFormat) {
        return dateFormat(original, inputFormat, PLAIN_DATE);
    }

    /**
     * 指定された文字のみを残した文字列を返す.
     * @param original
     *            original
     * @param filter
     *            残す文字
     * @return 指定された文字のみの文字列
     */
    protected static String stringFilter(String original, String filter) {
        String filtered = EMPTY_STRING;
        int index = 0;
        // Characters are kept in their original order. A null original throws
        // NullPointerException.
        while (index < original.length()) {
            if (filter.contains(original.substring(index, index + 1))) {
                filtered += original.substring(index, index + 1);
            }
            index++;
        }
        return filtered;
    }

    /**
     * 日付書式変更.
     * @param original
     *            日付
     * @param format
     *            フォーマット
     * @return 日付
     */
    public static String dateFormat(String original, String format) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        // Only 8-digit (yyyyMMdd) or 14-digit (yyyyMMddHHmmss) inputs are accepted once the
        // separators are removed.
        String digits = stringFilter(original, NUMBERS);
        String pattern;
        switch (digits.length()) {
        case EIGHT:
            pattern = "yyyyMMdd";
            break;
        case FOURTEEN:
            pattern = PLAIN_DATE;
            break;
        default:
            return EMPTY_STRING;
        }
        return dateFormat(digits, pattern, format);
    }

    /**
     * 日付書式変更.
     * 年、月、日が無い場合は現在日の値を補う.
     * @param original
     *            日付
     * @param patternBefore
     *            pattern before
     * @param patternAfter
     *            pattern after
     * @return 日付
     */
    public static String dateFormat(String original, String patternBefore,
            String patternAfter) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        if (isEmpty(patternBefore)) {
            return EMPTY_STRING;
        }
        if (isEmpty(patternAfter)) {
            return EMPTY_STRING;
        }
        // Explicit zero parts ("0000" year, "00" month or day) are rejected before the current
        // date fills in any missing parts.
        if (findDatePart(original, patternBefore, YEAR).equals("0000")
                || findDatePart(original, patternBefore, MONTH).equals("00")
                || findDatePart(original, patternBefore, DAY).equals("00")) {
            return EMPTY_STRING;
        }

        long current = System.currentTimeMillis();

        // 年
        if (isEmpty(findDatePart(original, patternBefore, YEAR))) {
            // A missing year is appended to both the text and the pattern, so the positions still
            // line up. For example ("1231", "MMdd") becomes ("1231" + the current year,
            // "MMddyyyy").
            original = original + String.format("%tY", current);
            patternBefore = patternBefore + YEAR;
        }
        // 月
        if (isEmpty(findDatePart(original, patternBefore, MONTH))) {
            original = original + String.format("%tm", current);
            patternBefore = patternBefore + MONTH;
        }
        // 日
        if (isEmpty(findDatePart(original, patternBefore, DAY))) {
            original = original + String.format("%td", current);
            patternBefore = patternBefore + DAY;
        }

        Date date = null;
        try {
            // Parsing with a ParsePosition returns null instead of throwing on bad text.
            // SimpleDateFormat is lenient by default, so a month of "13" rolls over into the next
            // year rather than failing.
            date = new SimpleDateFormat(patternBefore).parse(original, new ParsePosition(0));
        } catch (IllegalArgumentException e) {
            // 不正なパターン
            return EMPTY_STRING;
        }
        if (date == null) {
            return EMPTY_STRING;
        }
        return new SimpleDateFormat(patternAfter).format(date);
    }

    /**
     * パターン中の指定部分に当たる日付の部分を返す.
     * @param original
     *            日付
     * @param pattern
     *            pattern
     * @param part
     *            part
     * @return string
     */
    protected static String findDatePart(String original, String pattern, String part) {
        // A part absent from the pattern yields an empty string, which callers take to mean "fill
        // from the current date".
        if (pattern.contains(part) == NO) {
            return EMPTY_STRING;
        } else {
            // The part's position in the pattern is used directly as a position in the text. This
            // only holds for fixed-width patterns where each pattern letter lines up with one
            // character. If the text is shorter, mid returns a shorter or empty string.
            return mid(original, indexOf(pattern, part), length(part));
        }
    }

    /**
     * 日付形式(YYYYMMDDHHMMSS)として解析できるか判定する.
     * @param original
     *            日付
     * @return 判定結果
     */
    public static boolean isValidDate(String original) {
        return isValidDate(original, PLAIN_DATE);
    }

    /**
     * 日付形式(YYYYMMDDHHMMSS)として解析できないか判定する.
     * @param original
     *            日付
     * @return 判定結果
     */
    public static boolean isInvalidDate(String original) {
        return isValidDate(original, PLAIN_DATE) == NO;
    }

    /**
     * 指定パターンで日付として解析できるか判定する.
     * 年が0000、月や日が00の場合はfalse.
     * @param original
     *            original
     * @param pattern
     *            pattern
     * @return 判定結果
     */
    public static boolean isValidDate(String original, String pattern) {

        if (isEmpty(original)) {
            return NO;
        }
        if (isEmpty(pattern)) {
            return NO;
        }
        // The same zero-part rejection as in dateFormat, but no parts are filled from the current
        // date here.
        if (findDatePart(original, pattern, YEAR).equals("0000")
                || findDatePart(original, pattern, MONTH).equals("00")
                || findDatePart(original, pattern, DAY).equals("00")) {
            return NO;
        }
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern).parse(original, new ParsePosition(0));
        } catch (IllegalArgumentException e) {
            // 不正なパターン
            return NO;
        }
        // Only a parse from the start is required. Trailing characters after a valid date are not
        // checked.
        return date == null ? NO : YES;
    }

    /**
     * 指定パターンで日付として解析できないか判定する.
     * @param original
     *            original
     * @param pattern
     *            pattern
     * @return 判定結果
     */
    public static boolean isInvalidDate(String original, String pattern) {
        return isValidDate(original, pattern) == NO;
    }

    /**
     * 日付変更.
     * 年、月、日が無い場合は現在日の値を補う.
     * @param original
     *            日付
     * @param pattern
     *            pattern
     * @return 日付
     */
    public static Date strToDate(String original, String pattern) {
        Date result = null;
        if (isEmpty(original)) {
            return result;
        } else if (isEmpty(pattern)) {
            return result;
        }
        long current = System.currentTimeMillis();

        // 年
        if (isEmpty(findDatePart(original, pattern, YEAR))) {
            original = original + String.format("%tY", current);
            pattern = pattern + YEAR;
        }
        // 月
        if (isEmpty(findDatePart(original, pattern, MONTH))) {
            original = original + String.format("%tm", current);
            pattern = pattern + MONTH;
        }
        // 日
        if (isEmpty(findDatePart(original, pattern, DAY))) {
            original = original + String.format("%td", current);
            pattern = pattern + DAY;
        }

        // This returns null when the text does not parse. An invalid pattern throws
        // IllegalArgumentException and is not caught here.
        return new SimpleDateFormat(pattern).parse(original, new ParsePosition(0));
    }

    /**
     * 日付変更.
     * 空文字列、null、不正な入力値ならnull
     * @param original
     *            original
     * @return 日付
     */
    public static Date strToDate(String original) {
        if (isEmpty(original)) {
            return null;
        }
        // The input is first normalised with plainDateTime. An unrecognised digit count becomes ""
        // there, and this then returns null.
        return strToDate(plainDateTime(original), PLAIN_DATE);
    }

    /**
     * 日付変更(yyyyMMddHHmmss).
     * 変換できなければデフォルトを返す
     * @param original
     *            original
     * @param defaultValue
     *            defaultValue
     * @return 日付
     */
    public static Date strToDate(String original, Date defaultValue) {
        // Unlike the one-argument form, the input is not normalised, so it must already be a full
        // yyyyMMddHHmmss string.
        Date ret = strToDate(original, PLAIN_DATE);
        if (isNotNull(ret)) {
            return ret;
        } else {
            return defaultValue;
        }
    }

    /**
     * 日付を文字列に変換する.
     * @param date
     *            日付
     * @param pattern
     *            pattern
     * @return 日付文字列
     */
    public static String dateToStr(Date date, String pattern) {
        // A null date or pattern throws here.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 日付を指定タイムゾーンで文字列に変換する.
     * @param date
     *            日付
     * @param timeZone
     *            日付のタイムゾーン
     * @param pattern
     *            pattern
     * @return 日付文字列
     */
    public static String dateToStr(Date date, TimeZone timeZone, String pattern) {
        SimpleDateFormat sdFormat = new SimpleDateFormat(pattern);
        // The zone only affects how the instant is written out, not which instant it is.
        sdFormat.setTimeZone(timeZone);
        return sdFormat.format(date);
    }

    /**
     * 日付をyyyyMMddHHmmss形式の文字列に変換する.
     * @param date
     *            日付
     * @return 日付文字列
     */
    public static String dateToStr(Date date) {
        return dateToStr(date, PLAIN_DATE);
    }

    /**
     * 2つの日付の差を算出する.
     * 引数1の日付が引数2の日付より後の場合は正数値が返る。
     * 引数1の日付が引数2の日付より前の場合は負数値が返る。
     * @param startDate
     *            startDate
     * @param endDate
     *            endDate
     * @param grain
     *            粒度
     * @return 2つの日付の差
     */
    public static long dateDiff(String startDate, String endDate, String grain) {
        Date date1 = null;
        Date date2 = null;
        long diff;

        Calendar cal1 = null;
        Calendar cal2 = null;

        // A null or empty grain gives 0.
        if (grain == null || grain.equals(EMPTY_STRING)) {
            return ZERO;
        }
        if (startDate == null && endDate == null) {
            return ZERO;
        }
            date1 = strToDate(startDate);
            date2 = strToDate(endDate);
            cal1 = Calendar.getInstance();
            cal2 = Calendar.getInstance();

            if (date1 == null) {
                if (date2 == null) {
                    return ZERO;
                }
                    cal2.setTime(date2);
                    if (equals(grain, YEAR)) {
                        return -1 * cal2.get(Calendar.YEAR);
                    } else if (equals(grain, MONTH)) {
                        return -1 * (cal2.get(Calendar.MONTH)) - 1;
                    } else {
                        diff = -1 * cal2.getTimeInMillis();
                    }
            } else if (date2 == null) {
                    cal1.setTime(date1);
                    if (equals(grain, YEAR)) {
                        return cal1.get(Calendar.YEAR);
                    } else if (equals(grain, MONTH)) {
                        return cal1.get(Calendar.MONTH) + 1;
                    } else {
                        diff = cal1.getTimeInMillis();
                    }
            } else {
                    cal1.setTime(date1);
                    cal2.setTime(date2);
                    // A positive difference means startDate is later than endDate.
                    diff = (cal1.getTimeInMillis()) - (cal2.getTimeInMillis());
            }
            if (equals(grain, YEAR)) {
                return (cal1.get(Calendar.YEAR)) - (cal2.get(Calendar.YEAR));
            } else if (equals(grain, MONTH)) {
                // The month difference counts calendar months only and ignores the day. The 31st
                // and the 1st of the next month differ by 1.
                return (cal1.get(Calendar.YEAR) * TWELVE) - (cal2.get(Calendar.YEAR) * TWELVE)
                        + (cal1.get(Calendar.MONTH) - (cal2.get(Calendar.MONTH)));
            } else if (equals(grain, DAY)) {
                // Whole days are found by integer division of milliseconds, truncating toward
                // zero. 36 hours gives 1, and -36 hours gives -1.
                return (diff / DateUtils.DAY_IN_MILLIS);
            } else if (equals(grain, HOUR)) {
                return (diff / DateUtils.HOUR_IN_MILLIS);
            } else if (equals(grain, MINUTE)) {
                return (diff / DateUtils.MINUTE_IN_MILLIS);
            } else if (equals(grain, SECOND)) {
                return (diff / DateUtils.SECOND_IN_MILLIS);
            } else {
                // An unrecognised grain returns the raw millisecond difference.
                return diff;
            }
    }

    /**
     * 日付に指定単位の値を加算する.
     * @param original
     *            original
     * @param diff
     *            diff
     * @param gap
     *            単位
     * @return 日時(yyyyMMddHHmmss)
     */
    public static String dateCompute(String original, int diff, String gap) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        }
        // The input goes through strToDate. An unparsable input gives a null date and "".
        Date date = strToDate(original);
        if (isNull(date)) {
            return EMPTY_STRING;
        }
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        if (equals(gap, YEAR)) {
            cal.add(Calendar.YEAR, diff);
        } else if (equals(gap, MONTH)) {
            cal.add(Calendar.MONTH, diff);
        } else if (equals(gap, DAY)) {
            cal.add(Calendar.DATE, diff);
        } else if (equals(gap, HOUR)) {
            cal.add(Calendar.HOUR_OF_DAY, diff);
        } else if (equals(gap, MINUTE)) {
            cal.add(Calendar.MINUTE, diff);
        } else if (equals(gap, SECOND)) {
            cal.add(Calendar.SECOND, diff);
        } else {
            // An unknown unit is treated as days.
            cal.add(Calendar.DATE, diff);
        }

        // The result is always in yyyyMMddHHmmss form.
        return dateFormat(dateToStr(cal.getTime()), PLAIN_DATE, PLAIN_DATE);
    }

    /**
     * 日付の指定部分を置き換える.
     * fieldは yyyy, MM, dd, HH, mm, ss
     * @param original
     *            original
     * @param field
     *            field
     * @param value
     *            value
     * @return 日時(yyyyMMddHHmmss)
     */
    public static String dateReplace(String original, String field, String value) {
        if (isEmpty(original)) {
            return EMPTY_STRING;
        } else if (isEmpty(field) || isEmpty(value)) {
            return EMPTY_STRING;
        }
        Date date = strToDate(original);
        if (isNull(date)) {
            return EMPTY_STRING;
        } else if (Integer.parseInt(value) < 0) {
            return dateFormat(dateToStr(date), PLAIN_DATE, PLAIN_DATE);
        }
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        if (equals(field, YEAR)) {
            if (Integer.parseInt(value) == ZERO) {
                return EMPTY_STRING;
            }
            cal.set(Calendar.YEAR, Integer.parseInt(value));
        } else if (equals(field, MONTH)) {
            if (Integer.parseInt(value) == ZERO) {
                return EMPTY_STRING;
            }
            // Calendar months are zero-based, so the 1-based value is reduced by one.
            cal.set(Calendar.MONTH, Integer.parseInt(value) - 1);
        } else if (equals(field, DAY)) {
            if (Integer.parseInt(value) == ZERO) {
                return EMPTY_STRING;
            }
            // A day beyond the month's end rolls into the next month under the lenient Calendar.
            // Day 31 in a 30-day month becomes the 1st of the next month.
            cal.set(Calendar.DATE, Integer.parseInt(value));
        } else if (equals(field, HOUR)) {
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value));
        } else if (equals(field, MINUTE)) {
            cal.set(Calendar.MINUTE, Integer.parseInt(value));
        } else if (equals(field, SECOND)) {
            cal.set(Calendar.SECOND, Integer.parseInt(value));
        } else {
            // An unknown field replaces the day.
            cal.set(Calendar.DATE, Integer.parseInt(value));
        }

        return dateFormat(dateToStr(cal.getTime()), PLAIN_DATE, PLAIN_DATE);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param original
     *            元の数値
     * @return フォーマットされた数値
     */
    public static String decimal(String original) {
        if (isValidDecimal(original) == NO) {
            return EMPTY_STRING;
        }
        return decimal(original, 2, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @return フォーマットされた数値
     */
    public static String decimal(double num) {
        return decimal(num, 2, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @return フォーマットされた数値
     */
    public static String decimal(int num) {
        return decimal(num, 2, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下指定桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @return フォーマットされた数値
     */
    public static String decimal(int num, int scale) {
        return decimal(num, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下指定桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @return フォーマットされた数値
     */
    public static String decimal(double num, int scale) {
        return decimal(num, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下指定桁(四捨五入)にフォーマットする.
     * @param original
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @return フォーマットされた数値
     */
    public static String decimal(String original, int scale) {
        if (isValidDecimal(original) == NO) {
            return EMPTY_STRING;
        }
        return decimal(original, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下指定桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @return フォーマットされた数値
     */
    public static String decimal(float num, int scale) {
        return decimal(num, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(int num, boolean sign) {
        return decimal(num, 2, RoundingMode.HALF_UP, sign);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(double num, boolean sign) {
        return decimal(num, 2, RoundingMode.HALF_UP, sign);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param original
     *            元の数値
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(String original, boolean sign) {
        if (isValidDecimal(original) == NO) {
            return EMPTY_STRING;
        }
        return decimal(original, 2, RoundingMode.HALF_UP, sign);
    }

    /**
     * 数値を小数点以下2桁(四捨五入)にフォーマットする.
     * @param num
     *            元の数値
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(float num, boolean sign) {
        return decimal(num, 2, RoundingMode.HALF_UP, sign);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @return フォーマットされた数値
     */
    public static String decimal(int num, int scale, RoundingMode mode) {
        return decimal(num, scale, mode, NO);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @return フォーマットされた数値
     */
    public static String decimal(double num, int scale, RoundingMode mode) {
        return decimal(num, scale, mode, NO);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param original
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @return フォーマットされた数値
     */
    public static String decimal(String original, int scale, RoundingMode mode) {
        if (isValidDecimal(original) == NO) {
            return EMPTY_STRING;
        }
        return decimal(original, scale, mode, NO);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @return フォーマットされた数値
     */
    public static String decimal(float num, int scale, RoundingMode mode) {
        return decimal(num, scale, mode, NO);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param original
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(String original, int scale, RoundingMode mode, boolean sign) {
        if (isEmpty(original) || isValidDecimal(original) == NO) {
            return EMPTY_STRING;
        }
        // The commas in an accepted grouped number are stripped before parsing, so "1,234.5"
        // parses as 1234.5.
        return decimal(new BigDecimal(stringFilter(original, "+-.0123456789")), scale, mode, sign);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(int num, int scale, RoundingMode mode, boolean sign) {
        return decimal(new BigDecimal(Integer.toString(num)), scale, mode, sign);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(double num, int scale, RoundingMode mode, boolean sign) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its long binary expansion.
        return decimal(new BigDecimal(Double.toString(num)), scale, mode, sign);
    }

    /**
     * 数値を小数点以下指定桁、指定の丸め方でフォーマットする.
     * @param num
     *            元の数値
     * @param scale
     *            小数点以下の桁数
     * @param mode
     *            丸め方
     * @param sign
     *            符号を付けるか
     * @return フォーマットされた数値
     */
    public static String decimal(float num, int scale, RoundingMode mode, boolean sign) {
        // Float.toString keeps the float's short decimal form, so 0.1f becomes 0.1.
        return decimal(new BigDecimal(Float.toString(num)), scale, mode, sign);
    }

    /**
     * ３桁ごとのカンマ無しで、不要な小数点以下のゼロを除いて返す.
     * @param original
     *            original
     * @return string
     */
    public static String trimNumberic(String original) {
        if (isValidDecimal(original) == NO) {
            return EMPTY_STRING;
        }

        return trimNumberic(toBigDecimal(original)); // フォーマット適用
    }

    /**
     * 不要な小数点以下のゼロを除いて返す.
     * @param num
     *            元の数値
     * @return フォーマットされた数値
     */
    public static String trimNumberic(BigDecimal num) {
        // Up to 19 fraction digits are kept, and trailing zeros are dropped: "12.500" becomes
        // "12.5".
        return trimNumberic(num, "#.###################"); // フォーマット適用
    }

    /**
     * 数値を指定フォーマットで出力する.
     * @param num
     *            元の数値
     * @param format
     *            フォーマット
     * @return フォーマットされた数値
     */
    protected static String trimNumberic(BigDecimal num, String format) {
        DecimalFormat df = new DecimalFormat();
        // The point and grouping marks are always "." and ",", whatever the device's locale.
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setMinimumFractionDigits(ZERO);
        df.setMaximumFractionDigits(TWENTY);
        df.setMaximumIntegerDigits(TWENTY);
        df.setMinimumIntegerDigits(ONE);

        // Applying the pattern resets the digit limits set just above.
        df.applyPattern(format); // フォーマット適用

        try {
            return df.format(num);
        } catch (Exception e) {
            return EMPTY_STRING;
        }
    }

    /**
     * 先頭のゼロを除き、３桁ごとにカンマで区切って、不要な小数点以下のゼロを除いて返す.
     * @param original
     *            number
     * @return 数値
     */
    public static String trimDecimal(String original) {

        // Leading zeros are stripped before the check, so "007.50" prints as "7.5"; a zero just
        // before the point or the end stays, so "000" gives "0". "1,234.50" prints as "1,234.5".
        String result = nullToEmpty(original).replaceAll("^0+(?=[0-9])", EMPTY_STRING);

        if (isValidDecimal(result) == NO) {
            return EMPTY_STRING;
        }

        return trimNumberic(toBigDecimal(result), "#,###.###################"); // フォーマット適用
    }

    /**
     * 整数部の先頭のゼロを除いて表示する.
     * 1. format presentations.
     * a."123456.789"→"123456.789"
     * b."00000"→"0"
     * c.".5"→"0.5"
     * @param original
     *            original
     * @return trim
     */
    public static String trimNumber(String original) {
        if (isBlank(original)) {
            return EMPTY_STRING;
        }

        String whole = EMPTY_STRING;

        if (original.contains(POINT)) {

            // StringUtils.split drops empty pieces, so ".5" yields just ["5"]. The
            // start-with-point check then gives "0.5".
            String[] temp = split(original, POINT);

            if (temp.length < 1) {
                return EMPTY_STRING;
            } else if (temp.length == 1 && isStartWith(original, POINT)) {
                return join(ZERO_STRING, POINT, temp[0]);
            } else {
                // Only leading zeros of the integer part are removed. An all-zero integer part
                // becomes "0", so "00.25" gives "0.25".
                whole = temp[0].replaceAll("^(0+)", EMPTY_STRING);

                if (isBlank(whole)) {
                    whole = ZERO_STRING;
                }

                if (temp.length > 1 && isNotBlank(temp[1])) {
                    return join(whole, POINT, temp[1]);
                } else {
                    return whole;
                }

            }

        } else {
            // Input that is all zeros, such as "00000", gives "0" instead of an empty string.
            if (isBlank(original.replaceAll("^(0+)", EMPTY_STRING))) {
                return ZERO_STRING;
            } else {
                return original.replaceAll("^(0+)", EMPTY_STRING);
            }
        }

    }

    /**
     * 数値の整数部の桁数を返す.
     * @param original
     *            原数値
     * @return 整数部の桁数.
     */
    public static int lengthOfInteger(String original) {
        if (isEmpty(original)) {
            return ZERO;
        } else if (isValidDecimal(original) == NO) {
            return ZERO;
        }

        // The sign and any trailing zeros are dropped first, so "-012.500" becomes "12.5" and has
        // 2 integer digits.
        String absOriginal = trimNumberic(toBigDecimal(original).abs());

        if (isContains(absOriginal, $.POINT) == YES) {
            return indexOf(absOriginal, $.POINT);
        } else {
            return length(absOriginal);
        }
    }

    /**
     * 数値の小数部の桁数を返す(末尾のゼロは数えない).
     * @param original
     *            原数値
     * @return 小数部の桁数.
     */
    public static int lengthOfFraction(String original) {
        if (isEmpty(original)) {
            return 0;
        } else if (isValidDecimal(original) == NO) {
            return 0;
        }

        String absOriginal = trimNumberic(toBigDecimal(original).abs());
        int ret = 0;

        if (isContains(absOriginal, $.POINT) == YES) {
            // For "-012.500" this counts the digits after the point in "12.5", giving 1.
            ret = length(absOriginal) - indexOf(absOriginal, $.POINT) - 1;
        }
        return ret;
    }

    /*
     * decimal(Number, Scale, RoundingMode, Sign)
     * 数値をフォーマットする.
     *
     * @param num
     *           元の数値
     * @param scale
     *           小数点以下の桁数
     * @param mode
     *           丸め方
     * @param sign
     *           符号を付けるか
     * @return 　フォーマットされた数値
     */
    public static String decimal(BigDecimal num, int scale, RoundingMode mode, boolean sign) {
        // The pattern "####0" always prints at least one integer digit, so 0.5 prints as "0.5",
        // never ".5".
        String format = "####0";

        if (scale > 0) {
            // The scale is the exact number of fraction digits. Scale 3 gives "####0.000", and 2
            // becomes "2.000".
            format = format + POINT + repeat(ZERO_STRING, scale);
        }
        if (sign == YES) {
            // With sign on, the pattern becomes "+####0.00;-####0.00" for scale 2. Positive values
            // then get an explicit "+", for example 1.5 becomes "+1.50".
            format = PLUS + format + ";" + MINUS + format;
        }

        // The point is always ".", whatever the device's locale, so the text can be read back.
        DecimalFormat df = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(mode);

        try {
            // The sign is tested on the rounded text, not the raw value. For -0.001 at scale 2 the
            // formatted text is "-0.00", which equals zero, so "0.00" is printed without a sign.
            if (isDecimalEquals(df.format(num), ZERO_FF)) {
                // ゼロは符号無しで出力
                df = new DecimalFormat(format.replace(PLUS, EMPTY_STRING), DecimalFormatSymbols.getInstance(Locale.US));
                return df.format(ZERO);
            } else {
                return df.format(num);
            }
        } catch (Exception e) {
            return EMPTY_STRING;
        }

    }

    /**
     * 文字列が10進数形式なのか、をチェックする.
     * @param original
     * @return 判定結果
     */
    public static boolean isValidDecimal(String original) {

        try {
            // This parse runs first, so input with no digits such as "", "+" or "." throws and
            // yields false even though the patterns below could match it. Null also throws inside
            // stringFilter and yields false.
            new BigDecimal(stringFilter(original, "+-.0123456789"));

            // Two forms are accepted: comma-grouped by threes ("1,234.5") or ungrouped ("1234.5").
            // Each may have one leading sign and an optional fraction. A leading "0" is allowed
            // only as the whole integer part, so "0.5" and ".5" pass but "012" does not.
            if (original.matches("[+-]{0,1}" + "(0{0,1}|" + "([1-9][0-9]{0,2}(," + "[0-9]{3})*))" + // カンマ区切りあり
                    "(\\.[0-9]*)?") == NO
                    && original.matches("[+-]{0,1}" + "(0{0,1}|" + "[1-9][0-9]*)" + // カンマ区切りなし
                            "(\\.[0-9]*)?") == NO) {
                return NO;
            } else {
                return YES;
            }
        } catch (Exception e) {
            return NO;
        }
    }

    /**
     * 10進の文字列から数字、小数点、マイナス以外の文字を抜く.
     * 10進ではない場合、空文字列返す。
     * @param original
     * @return 数値文字列
     */
    public static String numberic(String original) {
        if ($.isValidDecimal(original)) {
            return stringFilter(original, "-.0123456789");
        } else {
            return EMPTY_STRING;
        }
    }

    /**
     * 文字列をBigDecimal型に変更する. 不正な値なら0.
     * @param original
     *            入力値
     * @return num
     */
    public static BigDecimal toBigDecimal(String original) {

        if (isEmpty(original) || isValidDecimal(original) == NO) {
            // Null, empty or malformed input becomes zero. The arithmetic helpers therefore treat
            // such operands as 0, so decimalAdd("x", "2") gives "2.0000".
            return new BigDecimal(ZERO_STRING);
        }

        // The same filter as in isValidDecimal, so grouped input like "1,000" becomes 1000.
        BigDecimal num = new BigDecimal(stringFilter(original, "+-.0123456789"));
        // The rescaled copy is not kept, so the value keeps all its digits; rounding keeps this
        // from throwing when there are more than 11.
        num.setScale(11, RoundingMode.HALF_UP);
        return num;
    }

    /**
     * BigDecimal型に変更する.
     * @param original
     *            入力値
     * @return num
     */
    public static BigDecimal toBigDecimal(float original) {
        return new BigDecimal(Float.toString(original));
    }

    /**
     * BigDecimal型に変更する.
     * @param original
     *            入力値
     * @return num
     */
    public static BigDecimal toBigDecimal(double original) {
        return new BigDecimal(Double.toString(original));
    }

    /**
     * BigDecimal型に変更する.
     * @param original
     *            入力値
     * @return num
     */
    public static BigDecimal toBigDecimal(int original) {
        return new BigDecimal(Integer.toString(original));
    }

    /**
     * 加算結果を返す。小数点以下4桁に四捨五入する。
     * @param first
     * @param second
     * @return string
     */
    public static String decimalAdd(String first, String second) {
        BigDecimal result = toBigDecimal(first).add(toBigDecimal(second));

        return decimal(result, 4, RoundingMode.HALF_UP, NO);
    }

    /**
     * 加算結果を返す。
     * @param first
     * @param second
     * @param scale
     * @return string
     */
    public static String decimalAdd(String first, String second, int scale) {
        BigDecimal result = toBigDecimal(first).add(toBigDecimal(second));

        return decimal(result, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 加算結果を返す。
     * @param first
     * @param second
     * @param scale
     * @param mode
     * @return string
     */
    public static String decimalAdd(String first, String second, int scale, RoundingMode mode) {
        BigDecimal result = toBigDecimal(first).add(toBigDecimal(second));

        return decimal(result, scale, mode, NO);
    }

    /**
     * 減算結果を返す。小数点以下4桁に四捨五入する。
     * @param first
     * @param second
     * @return string
     */
    public static String decimalSubtract(String first, String second) {
        BigDecimal result = toBigDecimal(first).subtract(toBigDecimal(second));

        return decimal(result, 4, RoundingMode.HALF_UP, NO);
    }

    /**
     * 減算結果を返す。
     * @param first
     * @param second
     * @param scale
     * @return string
     */
    public static String decimalSubtract(String first, String second, int scale) {
        BigDecimal result = toBigDecimal(first).subtract(toBigDecimal(second));

        return decimal(result, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 減算結果を返す。
     * @param first
     * @param second
     * @param scale
     * @param mode
     * @return string
     */
    public static String decimalSubtract(String first, String second, int scale, RoundingMode mode) {
        BigDecimal result = toBigDecimal(first).subtract(toBigDecimal(second));

        return decimal(result, scale, mode, NO);
    }

    /**
     * 掛算結果を返す。小数点以下4桁に四捨五入する。
     * @param first
     * @param second
     * @return string
     */
    public static String decimalMultiply(String first, String second) {
        BigDecimal result = toBigDecimal(first).multiply(toBigDecimal(second));

        return decimal(result, 4, RoundingMode.HALF_UP, NO);
    }

    /**
     * 掛算結果を返す。
     * @param first
     * @param second
     * @param scale
     * @return string
     */
    public static String decimalMultiply(String first, String second, int scale) {
        BigDecimal result = toBigDecimal(first).multiply(toBigDecimal(second));

        return decimal(result, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 掛算結果を返す。
     * @param first
     * @param second
     * @param scale
     * @param mode
     * @return string
     */
    public static String decimalMultiply(String first, String second, int scale, RoundingMode mode) {
        BigDecimal result = toBigDecimal(first).multiply(toBigDecimal(second));

        return decimal(result, scale, mode, NO);
    }

    /**
     * 除算結果を返す。小数点以下4桁に四捨五入する。
     * 除数が不正または0なら空文字。
     * @param dividend
     * @param divisor
     * @return string
     */
    public static String decimalDivide(String dividend, String divisor) {
        // A malformed divisor or one equal to zero ("0", "0.00", "-0") returns an empty string
        // before dividing. The dividend is not checked and becomes 0 if invalid.
        if ($.isValidDecimal(divisor) == NO || isDecimalEquals(divisor, $.ZERO_FF)) {
            return $.EMPTY_STRING;
        }
        // The quotient is first taken to 20 places and only then rounded to the requested scale.
        // This avoids the exception BigDecimal.divide throws for non-terminating results such as
        // 1/3.
        BigDecimal quotient = toBigDecimal(dividend).divide(toBigDecimal(divisor), 20, RoundingMode.HALF_UP);
        return decimal(quotient, 4, RoundingMode.HALF_UP, NO);
    }

    /**
     * 除算結果を返す。
     * @param dividend
     * @param divisor
     * @param scale
     * @return string
     */
    public static String decimalDivide(String dividend, String divisor, int scale) {
        if ($.isValidDecimal(divisor) == NO || isDecimalEquals(divisor, $.ZERO_FF)) {
            return $.EMPTY_STRING;
        }
        BigDecimal quotient = toBigDecimal(dividend).divide(toBigDecimal(divisor), 20, RoundingMode.HALF_UP);
        return decimal(quotient, scale, RoundingMode.HALF_UP, NO);
    }

    /**
     * 除算結果を返す。
     * @param dividend
     * @param divisor
     * @param scale
     * @param mode
     * @return string
     */
    public static String decimalDivide(String dividend, String divisor, int scale, RoundingMode mode) {
        if ($.isValidDecimal(divisor) == NO || isDecimalEquals(divisor, $.ZERO_FF)) {
            return $.EMPTY_STRING;
        }
        BigDecimal quotient = toBigDecimal(dividend).divide(toBigDecimal(divisor), 20, mode);
        return decimal(quotient, scale, mode, NO);
    }

    /**
     * round.
     * @param target
     * @param scale
     * @param mode
     * @return string
     */
    public static String round(String target, int scale, RoundingMode mode) {
        if ($.isNull(target) || $.isValidDecimal(target) == NO) {
            return $.EMPTY_STRING;
        }

        return decimal(target, scale, mode, NO);
    }

    /**
     * 与えられた通貨のデフォルトの小数点の位とデフォルトの方式で丸める.
     * @param original
     * @param currency
     * @return string
     */
    public static String currency(String original, String currency) {
        if ($.isValidDecimal(original) == NO) {
            return $.EMPTY_STRING;
        }
        int scale = 2;
        RoundingMode mode = null;
        // JPY is cut to whole units with DOWN ("123.9" becomes "123"). USD, HKD and every other or
        // null code are rounded HALF_UP to 2 places.
        if ($.equals(currency, "JPY")) {
            scale = 0;
            mode = RoundingMode.DOWN;
        } else if ($.equals(currency, "USD")) {
            mode = RoundingMode.HALF_UP;
        } else if ($.equals(currency, "HKD")) {
            mode = RoundingMode.HALF_UP;
        } else {
            mode = RoundingMode.HALF_UP;
        }
        return decimal(original, scale, mode, NO);
    }

    /**
     * 正の数かどうかを判定する.
     * @param original
     * @return boolean
     */
    public static boolean isPositive(String original) {
        boolean ret = false;

        // compareTo returns exactly 1 or -1 for BigDecimal, so this equality test is a strict
        // greater-than check.
        if ($.isValidDecimal(original) == YES && toBigDecimal(original).compareTo(toBigDecimal(0)) == 1) {
            ret = true;
        }

        return ret;
    }

    /**
     * 正の数ではないか判定する.
     * @param original
     * @return boolean
     */
    public static boolean isNotPositive(String original) {
        // A non-numeric string is neither positive nor "not positive". Both this method and
        // isPositive return false for it.
        return $.isValidDecimal(original) == YES && $.isPositive(original) == NO;
    }

    /**
     * 負の数かどうかを判定する.
     * @param original
     * @return boolean
     */
    public static boolean isNegative(String original) {
        boolean ret = false;

        if ($.isValidDecimal(original) == YES && toBigDecimal(original).compareTo(toBigDecimal(0)) == -1) {
            ret = true;
        }

        return ret;
    }

    /**
     * 負の数ではないかどうかを判定する.
     * @param original
     * @return boolean
     */
    public static boolean isNotNegative(String original) {
        // As with isNotPositive, a non-numeric string gives false here too.
        return $.isValidDecimal(original) == YES && $.isNegative(original) == NO;
    }

    /*
     * 大小関係を判断する.
     *
     * @param original original
     *
     * @param check check
     *
     * @return bool
     */
    public static boolean isGreaterThan(String original, String check) {
        return isValidDecimal(original) == YES && isValidDecimal(check) == YES
                && toBigDecimal(original).compareTo(toBigDecimal(check)) == 1;
    }

    /*
     * 大小関係を判断する.
     *
     * @param original original
     *
     * @param check check
     *
     * @return bool
     */
    public static boolean isGreaterThan(String original, double check) {
        if (isValidDecimal(original) == YES) {
            // The double is turned into text with Double.toString. Very large or small values come
            // out in exponent form ("1.0E10"), which isValidDecimal rejects, so the result is
            // false.
            return isGreaterThan(original, Double.toString(check));
        } else {
            return NO;
        }
    }

    /*
     * 大小関係を判断する.
     *
     * @param original original
     *
     * @param check check
     *
     * @return bool
     */
    public static boolean isNotGreaterThan(String original, String check) {
        // The "not" comparisons return false unless both sides are valid numbers, rather than
        // simply negating isGreaterThan.
        return isValidDecimal(original) == YES && isValidDecimal(check) == YES
                && isGreaterThan(original, check) == NO;
    }

    /*
     * 大小関係を判断する.
     *
     * @param original original
     *
     * @param check check
     *
     * @return bool
     */
    public static boolean isNotGreaterThan(String original, double check) {
        if (isValidDecimal(original) == YES) {
            return isNotGreaterThan(original, Double.toString(check));
        } else {
            return NO;
        }
    }

    /**
     * 大小関係を判断する.
     * @param original
     *            original
     * @param check
     *            check
     * @return bool
     */
    public static boolean isLessThan(String original, String check) {
        return isValidDecimal(original) == YES && isValidDecimal(check) == YES
                && toBigDecimal(original).compareTo(toBigDecimal(check)) == -1;
    }

    /**
     * 大小関係を判断する.
     * @param original
     *            original
     * @param check
     *            check
     * @return bool
     */
    public static boolean isLessThan(String original, double check) {
        if (isValidDecimal(original) == YES) {
            return isLessThan(original, Double.toString(check));
        } else {
            return NO;
        }
    }

    /**
     * 大小関係を判断する.
     * @param original
     *            original
     * @param check
     *            check
     * @return bool
     */
    public static boolean isNotLessThan(String original, String check) {
        // Both sides must be valid numbers, or this returns false rather than the negation of
        // isLessThan.
        return isValidDecimal(original) == YES && isValidDecimal(check) == YES
                && isLessThan(original, check) == NO;
    }

    /**
     * 大小関係を判断する.
     * @param original
     *            original
     * @param check
     *            check
     * @return bool
     */
    public static boolean isNotLessThan(String original, double check) {
        if (isValidDecimal(original) == YES) {
            return isNotLessThan(original, Double.toString(check));
        } else {
            return NO;
        }
    }

    public static boolean isDecimalEquals(String original, String target) {
        // 10進でなければすべてfalseを返す
        return isValidDecimal(original) == YES && isValidDecimal(target) == YES
                && toBigDecimal(original).compareTo(toBigDecimal(target)) == 0;
    }

    /**
     * 数値として等しいかを判断する.
     * @param original
     * @param target
     * @return boolean
     */
    public static boolean isDecimalEquals(String original, double target) {
        return isDecimalEquals(original, Double.toString(target));
    }

    /**
     * 大小関係により値を選ぶ.
     * original == target       →   isEqual
     * original < target        →   isSmaller
     * original > target        →   isLarger
     * @param original
     * @param target
     * @param isEqual
     * @param isSmaller
     * @param isLarger
     * @return Object
     */
    public static Object iif(Object original, Object target, Object isEqual,
            Object isSmaller, Object isLarger) {
        if (isNull(original)) {
            return NULL;
        } else if (isNull(target)) {
            return NULL;
        }
        // Both objects are compared through their toString text, so only values whose text is a
        // valid decimal give a non-null result.
        return iif(original.toString(), target.toString(), isEqual, isSmaller, isLarger);
    }

    /**
     * 大小関係により値を選ぶ. 数値でなければnull.
     * @param org
     * @param check
     * @param isEqual
     * @param isSmaller
     * @param isLarger
     * @return Object
     */
    public static Object iif(String org, String check, Object isEqual, Object isSmaller,
            Object isLarger) {
        // Equality is checked first. If either side is not a valid decimal, every test is false
        // and null is returned.
        if ($.isDecimalEquals(org, check)) {
            return isEqual;
        } else if ($.isLessThan(org, check)) {
            return isSmaller;
        } else if ($.isGreaterThan(org, check)) {
            return isLarger;
        } else {
            return NULL;
        }
    }

    /**
     * 大小関係により値を選ぶ.
     * @param original
     * @param target
     * @param isEqual
     * @param isSmaller
     * @param isLarger
     * @return Object
     */
    public static Object iif(int original, int target, Object isEqual,
            Object isSmaller, Object isLarger) {
        return iif((double) original, (double) target, isEqual, isSmaller, isLarger);
    }

    /**
     * 大小関係により値を選ぶ.
     * original == target       →   isEqual
     * original < target        →   isSmaller
     * original > target        →   isLarger
     * @param original
     * @param target
     * @param isEqual
     * @param isSmaller
     * @param isLarger
     * @return Object
     */
    public static Object iif(double original, double target, Object isEqual,
            Object isSmaller, Object isLarger) {
        // NaN compares unequal and not smaller, so a NaN on either side returns isLarger.
        if (original == target) {
            return isEqual;
        } else if (original < target) {
            return isSmaller;
        } else {
            return isLarger;
        }
    }

    /**
     * 最大の値を選択する.
     * ただ、値の数は一つ以上である。
     * 値がなければ例外(Exception)が発生される。
     * @param values
     *            数字
     * @return double
     */
    public static double max(double... values) {
        // With no arguments this throws ArrayIndexOutOfBoundsException.
        double max = values[0];
        for (int i = $.ONE; i < values.length; i++) {
            max = max > values[i] ? max : values[i];
        }
        return max;
    }

    /**
     * 最大の値を選択する. 数値でない値があれば空文字.
     * @param values
     *            values
     * @return string
     */
    public static String max(String... values) {
        // An empty argument list throws ArrayIndexOutOfBoundsException here.
        String max = values[0];

        if (isValidDecimal(values[0]) == NO) {
            return EMPTY_STRING;
        } else {
            for (int i = ONE; i < values.length; i++) {
                if (isValidDecimal(values[i]) == NO) {
                    return EMPTY_STRING;
                }
                // Ties replace the current maximum, so the later of equal values is returned in
                // its own spelling. max("1.0", "1") returns "1".
                if (!isGreaterThan(max, values[i])) {
                    max = values[i];
                }
            }

            return max;
        }
    }

    /**
     * 最小の値を選択する.
     * ただ、値の数は一つ以上である。
     * 値がなければ例外(Exception)が発生される。
     * @param values
     *            数字
     * @return double
     */
    public static double min(double... values) {
        // With no arguments this throws ArrayIndexOutOfBoundsException.
        double min = values[0];
        for (int i = $.ONE; i < values.length; i++) {
            min = min < values[i] ? min : values[i];
        }
        return min;
    }

    /**
     * 最小の値を選択する. 数値でない値があれば空文字.
     * @param values
     *            values
     * @return string
     */
    public static String min(String... values) {
        String min = values[0];
        if (isValidDecimal(values[0]) == NO) {
            return EMPTY_STRING;
        } else {
            for (int i = ONE; i < values.length; i++) {
                if (isValidDecimal(values[i]) == NO) {
                    return EMPTY_STRING;
                }
                // As in max, a tie takes the later value's text.
                if (!isLessThan(min, values[i])) {
                    min = values[i];
                }
            }
            return min;
        }
    }

    /**
     * 平均値を返す.
     * @param values
     * @return double
     */
    public static double average(double... values) {
        double sum = ZERO_FF;
        int size = values.length;
        for (int i = 0; i < size; i++) {
            sum += values[i];
        }
        // With no values this is 0.0 / 0 and gives NaN.
        return sum / size;
    }

    /**
     * 平均値を返す. 小数点以下４桁まで記述される。
     * @param array
     * @return string
     */
    public static String average(String... array) {
        String sum = ZERO_STRING;
        for (int i = 0; i < array.length; i++) {
            if (!$.isEmpty(array[i])) {
                // A malformed entry is added as 0 by decimalAdd, and each partial sum is rounded
                // to 4 places.
                sum = $.decimalAdd(sum, array[i]);
            }
        }

        // Empty entries add nothing but still count toward the divisor, so ("2", "", "4") gives 6
        // / 3 = "2.0000". With no entries the divisor is 0 and the result is an empty string.
        return $.decimalDivide(sum, Integer.toString(array.length), 4);
    }

    /**
     * 合計値を返す.
     * @param values
     *            数字
     * @return double
     */
    public static double sum(double... values) {
        double sum = ZERO_FF;
        for (int i = $.ZERO; i < values.length; i++) {
            sum += values[i];
        }
        return sum;
    }

    /**
     * 合計値を返す. 数値でない値は無視する. 小数点以下４桁まで記述される。
     * @param values
     *            数字
     * @return string
     */
    public static String sum(String... values) {
        // The sum starts as "0.0000" so that even with no valid values the result has four
        // decimals. Each addition rounds to four places.
        String sum = decimal($.ZERO_STRING, $.FOUR);
        for (int i = $.ZERO; i < values.length; i++) {
            if ($.isValidDecimal(values[i])) {
                sum = $.decimalAdd(sum, values[i]);
            }
        }
        return sum;
    }

    /**
     * dpをpxに変換する.
     * 変換結果は四捨五入する。
     * @param context
     * @param dip
     * @return int
     */
    public static int dipToPx(Context context, float dip) {
        if (context == null) {
            return -1;
        }
        // A negative size is rejected with -1, the same value used for a null context.
        if (dip < ZERO) {
            return -1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for non-negative values. For example 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * pxをdpに変換する.
     * 変換結果は四捨五入する。
     * @param context
     * @param px
     * @return int
     */
    public static int pxToDip(Context context, float px) {
        if (context == null) {
            return -1;
        }
        if (px < ZERO) {
            return -1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 5 px at density 1.5 gives 3.33 + 0.5, which is cast to 3.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 振動する.
     * @param context
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        // The first entry is the delay before the first pulse, then on and off durations
        // alternate, in milliseconds.
        long[] pattern = { 100, 10, 10, 100 }; // OFF/ON/OFF/ON...
        // A repeat index of -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);
    }

    /**
     * 指定種別のデフォルト音を鳴らす.
     * @param context
     * @param ringTone
     *            RingtoneManagerの種別
     */
    public static void play(Context context, int ringTone) {
        Uri uri = RingtoneManager.getDefaultUri(ringTone);

        // The returned ringtone is played without checking for null.
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        ringtone.play();
    }

    /**
     * 今日、昨日、一昨日または日付(yyyy-MM-dd)を返す.
     * @param time
     *            時間(ミリ秒)
     * @return 時間
     */
    public static String format(long time) {
        long nowTime = System.currentTimeMillis(); // 現在時刻はミリ秒です
        Date nowDate = new Date(nowTime);

        int h = nowDate.getHours(); // 時
        int m = nowDate.getMinutes(); // 分
        int s = nowDate.getSeconds();

        // Today's start is found by subtracting the hours, minutes and seconds elapsed since
        // midnight. The current millisecond part is not subtracted, so todayBegin lies within the
        // first second of the day.
        long todayBegin = nowTime - ((h * 60 * 60 + m * 60 + s) * 1000);
        // Each earlier day boundary is a fixed 24 hours back. On a day that is not 24 hours long
        // the boundary will not fall exactly at midnight.
        long yesterdayBegin = todayBegin - DateUtils.DAY_IN_MILLIS;
        long dayBeforeYesterdayBegin = yesterdayBegin - DateUtils.DAY_IN_MILLIS;
        if (time >= todayBegin) {
            return "今天";

        } else if (time >= yesterdayBegin) {
            return "昨天";

        } else if (time >= dayBeforeYesterdayBegin) {
            return "前天";

        } else {
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDate.format(new Date(time));
        }
    }

    /**
     * 経過時間を表す文字列を返す. 3日以上前なら日付(yyyy-MM-dd).
     * @param timestamp
     *            タイムスタンプ(秒またはミリ秒)
     * @return 時間
     */
    public static String getTimeStateNew(String timestamp) {
        // A value below 10^12 but at least 10^9 is read as seconds and padded to milliseconds by
        // appending "000", so "1600000000" becomes "1600000000000". A non-numeric string throws
        // NumberFormatException here.
        if (Long.valueOf(timestamp) / Long.valueOf("1000000000000") < 1
                && Long.valueOf(timestamp) / Long.valueOf("1000000000") >= 1) {
            timestamp = timestamp + "000";
        }

        Timestamp then = new Timestamp(Long.valueOf(timestamp));// 13位timestamp的毫秒
        Timestamp now = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = EMPTY_STRING;
        // A timestamp in the future gives a negative difference, which falls through every branch
        // below to "刚刚".
        Long elapsed = now.getTime() - then.getTime();
        Long day = elapsed / DateUtils.DAY_IN_MILLIS;
        // One or two whole days gives "N天前". Under one day the hours are used, then the minutes,
        // and under one minute "刚刚". Three days or more gives the date as yyyy-MM-dd.
        if (day < 3) {
            if (day <= 2 && day >= 1) {
                time = day + "天前";
            } else {
                long hour = elapsed / DateUtils.HOUR_IN_MILLIS;
                if (hour >= 1) {
                    time = hour + "小时前";
                } else {
                    long min = elapsed / DateUtils.MINUTE_IN_MILLIS;
                    if (min >= 1) {
                        time = min + "分钟前";
                    } else {
                        time = "刚刚";
                    }
                }
            }
        } else {
            // The date is written in the device's default time zone.
            time = sdf.format(then);
        }
        return time;
    }

    /*
     * null判定.
     *
     * @param obj
     *           ターゲット
     * @return nullならtrue
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /*
     * 非null判定.
     *
     * @param obj
     *           ターゲット
     * @return nullでなければtrue
     */
    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    /**
     * オブジェクトがnullだったら空文字に変換して返す.
     * @param obj
     *            target
     * @return empty
     */
    public static Object nullToEmpty(Object obj) {
        if (obj == null) {
            return EMPTY_STRING;
        }
        return obj;
    }

    /**
     * 文字列がnullだったら空文字に変換して返す.
     * @param obj
     *            target
     * @return empty
     */
    public static String nullToEmpty(String obj) {
        if (obj == null) {
            return EMPTY_STRING;
        }
        return obj;
    }

    /**
     * ネットワークに接続されているか. 常にtrue.
     * @return 接続
     */
    public static boolean isInternetAccessAvailable() {
        // This always returns true without querying the device.
        return YES;
    }

    /**
     * Wi-Fi経由で接続されているか. 常にtrue.
     * @return 接続
     */
    public static boolean isUsingWifi() {
        // This always returns true without querying the device.
        return YES;
    }

    /**
     * 携帯網を介して接続されているか. 常にtrue.
     *
     * @return boolean 結果
     */
    public static boolean isUsingCellular() {
        // This always returns true without querying the device.
        return YES;
    }

}
