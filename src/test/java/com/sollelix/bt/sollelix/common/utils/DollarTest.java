/*
 * Pins down how the $ helpers treat edge input: blank, null and non-numeric strings, out-of-range
 * dates and indexes, rounding modes, locales and screen density. In most of these cases the test
 * expects a plain value back ("", 0, -1, null or a given fallback), since an exception would fail
 * the test. The runner is Robolectric, so the Android helpers get a real Context and Vibrator
 * shadow. The one test that changes the default locale restores it in a finally block.
 */
package com.sollelix.bt.sollelix.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tests of the utility class $, one test per method group.
 */
@RunWith(RobolectricTestRunner.class)
public class DollarTest {

    /**
     * One hour in milliseconds (3,600,000); the L keeps every product built from it in long
     * arithmetic.
     */
    private static final long HOUR = 3600 * 1000L;

    @Test
    public void stringEditing() {
        assertEquals("abc", $.insertAt("", "abc", 0));
        // On empty input an index past the end gives "", yet on "abc" an index past the end
        // returns the input unchanged.
        assertEquals("", $.insertAt("", "abc", 1));
        assertEquals("abc", $.insertAt("abc", "X", 4));
        assertEquals("aXbaXb", $.insertIfFound("abab", "b", "X"));
        assertEquals("abc", $.deleteAll("abc", ""));
        // Deletion repeats until no match is left: "aabb" loses its middle "ab" and becomes "ab",
        // which is then removed too, so a single pass would not be enough.
        assertEquals("", $.deleteAll("aabb", "ab"));
        assertEquals("007", $.paddingLeft("7", 3, 0));
        // Input already longer than the width yields "", not the input.
        assertEquals("", $.paddingLeft("1234", 3, "0"));
        // Width 5 leaves three pad characters; one goes on the left and the other two on the
        // right.
        assertEquals("*ab**", $.paddingCenter("ab", 5, 1, '*'));
        assertEquals("ab ", $.trimLeft("  ab "));
    }

    @Test
    public void stringTestsAndDefaults() {
        assertTrue($.isBlank(" \t"));
        // isBlank counts a tab as blank but not EM_SPACE, and isWhiteSpace accepts CRLF but
        // rejects two plain spaces.
        assertFalse($.isBlank($.EM_SPACE));
        assertTrue($.isWhiteSpace($.CRLF));
        assertFalse($.isWhiteSpace("  "));
        // The value is compared as a number, so a signed zero with decimals counts, while text
        // that is not a number is simply false.
        assertTrue($.isZero("-0.00"));
        assertFalse($.isZero("abc"));
        assertEquals(" ", $.emptyIs(" ", "d"));
        assertTrue($.shorterThan(null, "a"));
    }

    @Test
    public void conversions() {
        // "1.5" is not an integer, so the fallback 7 is returned instead of a truncated 1.
        assertEquals(7, $.toInt("1.5", 7));
        assertEquals(-1.0, $.toDouble("x", -1), 0);
        // Round trip: the slashed date is parsed, and dateToStr gives the 14-digit yyyyMMddHHmmss
        // form, with midnight as the time.
        assertEquals("20200102000000", $.dateToStr($.toDate("2020/01/02")));
        Date fallback = new Date(0);
        // The 8-digit compact form is not accepted here, so the fallback comes back.
        assertEquals(fallback, $.toDate("20200102", fallback));
    }

    @Test
    public void displayFormatting() {
        // 12.3456 to two places gives 12.34, so the extra digits are cut rather than rounded to
        // 12.35; the unit follows after one space.
        assertEquals("12.34 USD", $.getShowPrice("12.3456", "2", "USD", true));
        assertEquals("12.300", $.getShowPrice("12.3", "3", null, false));
        assertEquals("12.00", $.getShowPrice("12", "2", null, false));
        // An empty unit with the unit flag set makes the whole result "".
        assertEquals("", $.getShowPrice("12", "2", "", true));
        // The arguments after the input are key/value pairs, and an odd last argument is the
        // default: "b" matches the second pair, giving "2".
        assertEquals("2", $.decode("b", "a", "1", "b", "2", "z"));
        assertEquals("z", $.decode("q", "a", "1", "z"));
        assertEquals("", $.decode("q", "a", "1"));
    }

    @Test
    public void dateFormattingAndParsing() {
        assertEquals("02.01.2020", $.dateFormat("2020/01/02", "dd.MM.yyyy"));
        // A month and day without zero padding are rejected, giving "".
        assertEquals("", $.dateFormat("2020/1/2", "yyyy"));
        assertEquals("", $.dateFormat("20200013", "yyyyMMdd", "yyyy"));
        // Month 00 is rejected, but month 13 rolls into January of the next year.
        assertEquals("20210101", $.dateFormat("20201301", "yyyyMMdd", "yyyyMMdd"));
        // Separators are stripped and the missing seconds are filled with 00, giving 14 digits.
        assertEquals("20200102030400", $.plainDateTime("2020-01-02 03:04"));
        assertEquals("", $.plainDateTime("2020010203"));
        assertFalse($.isValidDate("00000101000000"));
        assertFalse($.isValidDate("2020010203"));
        TimeZone tokyo = TimeZone.getTimeZone("GMT+09:00");
        // Epoch 0 is 09:00 on 1970-01-01 in a zone nine hours ahead of GMT.
        assertEquals("1970010109", $.dateToStr(new Date(0), tokyo, "yyyyMMddHH"));
    }

    @Test
    public void dateArithmetic() {
        // 36 hours apart counts as one whole day; the first date is later than the second.
        assertEquals(1, $.dateDiff("20200102120000", "20200101000000", $.DAY));
        // Jan 31 to Feb 1 counts as one month, so months are counted by calendar field, not by
        // elapsed length; an unknown unit gives 0.
        assertEquals(1, $.dateDiff("20200201", "20200131", $.MONTH));
        assertEquals(0, $.dateDiff("20200201", "20200131", ""));
        // Jan 31 plus one month is clamped to Feb 29, since 2020 is a leap year.
        assertEquals("20200229000000", $.dateCompute("20200131", 1, $.MONTH));
        // An unknown unit falls back to days: Dec 31 plus 1 gives Jan 1.
        assertEquals("20210101000000", $.dateCompute("20201231", 1, "?"));
        // Day 31 does not exist in April, so it rolls over to May 1, while month 0 is rejected
        // outright.
        assertEquals("20200501000000", $.dateReplace("20200430", $.DAY, "31"));
        assertEquals("", $.dateReplace("20200430", $.MONTH, "0"));
        assertEquals("", $.dateCompute("2020010", 1, $.DAY));
    }

    @Test
    public void decimalFormatting() {
        // The double 1.005 is stored a little below 1.005 in binary, so a plain binary half-up
        // would give 1.00; the test expects 1.01.
        assertEquals("1.01", $.decimal(1.005, 2));
        assertEquals("+1.50", $.decimal(1.5, true));
        // -0.001 rounds to zero, which shows with neither a plus nor a minus sign.
        assertEquals("0.00", $.decimal(-0.001, true));
        assertEquals("1234.5", $.decimal("1,234.5", 1));
        assertEquals("7.5", $.trimDecimal("007.50"));
        assertEquals("0", $.trimDecimal("000"));
        // Besides stripping zeros, trimDecimal adds a grouping comma: 1234.50 becomes 1,234.5.
        assertEquals("1,234.5", $.trimDecimal("1234.50"));
        assertEquals("0.5", $.trimNumber(".5"));
        assertEquals("0.25", $.trimNumber("00.25"));
        assertEquals(2, $.lengthOfInteger("-12.500"));
        // The sign and trailing zeros are ignored: "-12.500" has integer digits 12 (2) and
        // fraction digits 5 (1).
        assertEquals(1, $.lengthOfFraction("-12.500"));
        assertFalse($.isValidDecimal("12,34"));
    }

    @Test
    public void decimalArithmetic() {
        // Text that is not a number counts as zero, and results default to four decimal places.
        assertEquals("2.0000", $.decimalAdd("x", "2"));
        // 1.25 × 0.5 = 0.625, which rounds half-up to 0.63 at two places.
        assertEquals("0.63", $.decimalMultiply("1.25", "0.5", 2));
        assertEquals("0.3333", $.decimalDivide("1", "3"));
        assertEquals("0.66", $.decimalDivide("2", "3", 2, RoundingMode.DOWN));
        // Division by zero gives "".
        assertEquals("", $.decimalDivide("1", "0.00"));
        // HALF_EVEN rounds 2.345 toward the even digit 4.
        assertEquals("2.34", $.round("2.345", 2, RoundingMode.HALF_EVEN));
        // JPY gets no fraction, and the test expects 123, not 124; with a null currency two places
        // are used, and 1.235 gives 1.24.
        assertEquals("123", $.currency("123.9", "JPY"));
        assertEquals("1.23", $.currency("1.2345", "HKD"));
        assertEquals("1.24", $.currency("1.235", null));
        assertEquals("", $.currency("abc", "USD"));
    }

    @Test
    public void numericComparisons() {
        assertFalse($.isPositive("0"));
        // For text that is not a number, both isPositive-style tests are false.
        assertFalse($.isNotPositive("abc"));
        assertTrue($.isGreaterThan("10", "9.5"));
        // The values differ only in the 13th decimal place, so the comparison must not round to
        // the four-place default.
        assertTrue($.isGreaterThan("0.1234567890123", "0.1234567890122"));
        assertFalse($.isNotGreaterThan("1", 1.0E10));
        // The grouping comma is parsed, so 1,000 is not less than 999.
        assertFalse($.isLessThan("1,000", "999"));
        assertTrue($.isDecimalEquals("1.0", "1"));
        // The comparison is numeric: 2 < 10 gives "lt", although as text "2" sorts after "10".
        assertEquals("lt", $.iif("2", "10", "eq", "lt", "gt"));
        assertNull($.iif("a", "1", "eq", "lt", "gt"));
        // NaN ranks above every number here, as in Double.compare.
        assertEquals("gt", $.iif(Double.NaN, 1.0, "eq", "lt", "gt"));
    }

    @Test
    public void aggregates() {
        assertEquals("1", $.max("1.0", "1"));
        // Any non-number operand makes max give "".
        assertEquals("", $.max("2", "x"));
        assertEquals("3", $.min("3", "10"));
        // The empty entry counts as zero: (2 + 0 + 4) / 3 = 2.
        assertEquals("2.0000", $.average("2", "", "4"));
        assertEquals("", $.average(new String[0]));
        // "x" counts as zero, so the sum is 1.5 + 2 = 3.5; an empty array sums to 0.0000.
        assertEquals("3.5000", $.sum("1.5", "x", "2"));
        assertEquals("0.0000", $.sum(new String[0]));
        Locale locale = Locale.getDefault();
        // Under a German default locale the output must still use a decimal point and grouping
        // comma, and the sum's own output must parse back as input.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("4.5000", $.sum($.sum("1.5", "2"), "1"));
            assertEquals("1,234.5", $.trimDecimal("1234.50"));
        } finally {
            // Restores the locale so that later tests run under the original default.
            Locale.setDefault(locale);
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpPxAndDeviceHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(5, $.dipToPx(context, 3));
        assertEquals(3, $.pxToDip(context, 5));
        // A null context or a negative size gives -1.
        assertEquals(-1, $.dipToPx(null, 3));
        assertEquals(-1, $.pxToDip(context, -1));
        $.vibrate(context);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[] {100, 10, 10, 100}, shadowOf(vibrator).getPattern());
        // Repeat index -1 means the pattern plays once.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void relativeTimeText() {
        long now = System.currentTimeMillis();
        assertEquals("今天", $.format(now));
        assertEquals("昨天", $.format(now - 24 * HOUR));
        assertEquals("前天", $.format(now - 48 * HOUR));
        // Three or more days back falls back to a yyyy-MM-dd date.
        assertEquals(ymd(now - 72 * HOUR), $.format(now - 72 * HOUR));
        // A timestamp in the future is still shown as 刚刚.
        assertEquals("刚刚", $.getTimeStateNew(String.valueOf(now + 60000)));
        // This value is in seconds (divided by 1000), and it must still read as five minutes ago,
        // so both seconds and milliseconds are accepted.
        assertEquals("5分钟前", $.getTimeStateNew(String.valueOf((now - 5 * 60000) / 1000)));
        // The extra five seconds keep the age clear of the two-hour boundary while the test runs.
        assertEquals("2小时前", $.getTimeStateNew(String.valueOf(now - 2 * HOUR - 5000)));
        assertEquals("1天前", $.getTimeStateNew(String.valueOf(now - 25 * HOUR)));
        assertEquals(ymd(now - 96 * HOUR), $.getTimeStateNew(String.valueOf(now - 96 * HOUR)));
    }

    /**
     * Formats in the default time zone and locale, matching what the helper is expected to use.
     */
    private static String ymd(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    @Test
    public void nullHelpers() {
        // The casts pick the String and Object overloads, which must both map null to "".
        assertEquals("", $.nullToEmpty((String) null));
        assertEquals("", $.nullToEmpty((Object) null));
        Object value = Integer.valueOf(3);
        assertEquals(value, $.nullToEmpty(value));
        assertEquals("d", $.nullIs(null, "d"));
        assertEquals("x", $.nullIs("x", "d"));
    }
}
