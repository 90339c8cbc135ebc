/*
 * Gathers static helpers: request settings read from one shared RequestConfig, argument and state
 * checks, FLAC, MIME and XML parsing helpers, Iran-time date formatting, snackbar and toast
 * display, HTTP header and method rules, and SDK-level dispatch for tracing, animation posting,
 * pointer indices and gesture detectors. Most members are static and keep no state between calls.
 * The exceptions are the static config field, which must be assigned before any request getter is
 * called, and two per-instance cache durations. The class also republishes many resource ids as
 * public int constants with the same values as the R fields they name.
 */
package com.app.config;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Response;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

import com.android.volley.RequestQueue;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.google.android.exoplayer.util.FlacStreamInfo;
import com.google.android.exoplayer.util.ParsableByteArray;
import com.google.android.exoplayer.util.Util;
import com.lanlania.cup.R;
import com.lanlania.cup.components.JalaliCalendar;
import com.lanlania.cup.domain.models.AttributeValueModel;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.domain.models.PostTypeAttrValueModel;
import com.lanlania.cup.helpers.JsonMapper;

import java.net.HttpURLConnection;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;
import uk.co.senab.photoview.gestures.CupcakeGestureDetector;
import uk.co.senab.photoview.gestures.EclairGestureDetector;
import uk.co.senab.photoview.gestures.FroyoGestureDetector;
import uk.co.senab.photoview.gestures.GestureDetector;
import uk.co.senab.photoview.gestures.OnGestureListener;

public class AppUtils {

    /**
     * Shared by every request getter below. Each getter dereferences it directly, so calling one
     * while it is still null throws NullPointerException.
     */
    static RequestConfig config;

    public static RequestQueue getRequestQueue() {
        return config.queue;
    }

    public static Map<String, String> getHeader() {
        return config.headers;
    }

    public static Integer getTimeOut() {
        return config.timeOut;
    }

    public static String getEncoding() {
        return config.encoding;
    }

    /**
     * Returns a format pattern rather than a finished string: the leading "%s" lets a caller pass
     * the result to String.format, which puts its argument in front of generalParam. An empty or
     * null generalParam gives null, so callers must check before formatting.
     */
    public static String getGeneralParam() {
        String generalParam = config.generalParam;
        return TextUtils.isEmpty(generalParam) ? null : "%s" + generalParam;
    }

    public static Integer getRetry() {
        return config.retryCount;
    }

    public static String getBaseUrl() {
        return config.baseUrl;
    }

    public AppUtils() {
    }

    /**
     * Field initializers run before this constructor body, so the two arguments replace the
     * defaults of 180,000 ms and 86,400,000 ms.
     */
    public AppUtils(long cacheHitButRefreshed, long cacheExpired) {
        this.cacheHitButRefreshed = cacheHitButRefreshed;
        this.cacheExpired = cacheExpired;
    }

    /**
     * The amount of time to consider a cached request "hit, but refreshed".
     */
    private long cacheHitButRefreshed = 3 * 60 * 1000;
    /**
     * The amount of time to consider a cached request expired.
     */
    private long cacheExpired = 24 * 60 * 60 * 1000;

    public long getCacheHitButRefreshed() {
        return cacheHitButRefreshed;
    }

    public void setCacheHitButRefreshed(long cacheHitButRefreshed) {
        this.cacheHitButRefreshed = cacheHitButRefreshed;
    }

    public long getCacheExpired() {
        return cacheExpired;
    }

    public void setCacheExpired(long cacheExpired) {
        this.cacheExpired = cacheExpired;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is built with String.valueOf only when the check fails, so a null errorMessage
     * becomes the text "null" instead of throwing.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns its argument unchanged so a check can be written inline in an assignment or a call
     * argument.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Null and "" are both rejected, because TextUtils.isEmpty treats them alike.
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    public static long extractSampleTimestamp(FlacStreamInfo format, ParsableByteArray sample) {
        // Skips 4 bytes, then reads a UTF-8 coded number and turns it into microseconds. The
        // sample's read position moves forward by both reads, so the caller's array is left past
        // the number.
        sample.skipBytes(4);
        long number = sample.readUTF8EncodedLong();
        long sampleNumber;
        // With a fixed block size the coded number is scaled by that size: 3 with block size 4096
        // gives sample 12,288. With variable block sizes it is used as the sample number directly.
        if (format.minBlockSize == format.maxBlockSize) {
            sampleNumber = number * format.minBlockSize;
        } else {
            sampleNumber = number;
        }
        // Multiplying by 1,000,000 before dividing keeps precision. For example, 6000 with
        // format.sampleRate of 48000 gives 125,000. A format.sampleRate of 0 throws
        // ArithmeticException.
        return sampleNumber * 1000000L / format.sampleRate;
    }

    public static boolean isAudio(String mimeType) {
        // The comparison is case-sensitive, so "Audio/mp4" is not audio. A string with no slash
        // throws IllegalArgumentException from getTopLevelType.
        return getTopLevelType(mimeType).equals("audio");
    }

    public static boolean isVideo(String mimeType) {
        return getTopLevelType(mimeType).equals("video");
    }

    private static String getTopLevelType(String mimeType) {
        // Takes everything before the first slash: "video/mp4" gives "video".
        int indexOfSlash = mimeType.indexOf('/');
        if (indexOfSlash == -1) {
            throw new IllegalArgumentException("Invalid mime type: " + mimeType);
        }
        return mimeType.substring(0, indexOfSlash);
    }

    public static boolean isEndTag(XmlPullParser xpp, String name)
            throws XmlPullParserException {
        // The && short-circuits, so getName is read only when the event is an end tag. A null name
        // throws NullPointerException once a tag does match.
        return isEndTag(xpp) && xpp.getName().equals(name);
    }

    public static boolean isEndTag(XmlPullParser xpp)
            throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.END_TAG;
    }

    public static boolean isStartTag(XmlPullParser xpp, String name)
            throws XmlPullParserException {
        return isStartTag(xpp) && xpp.getName().equals(name);
    }

    public static boolean isStartTag(XmlPullParser xpp)
            throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.START_TAG;
    }

    public static String getAttributeValue(XmlPullParser xpp, String attrName) {
        // Scans the attributes of the parser's current tag in order and returns the value of the
        // first one whose name matches. It returns null when none matches, and a null attrName
        // throws NullPointerException.
        int attrCount = xpp.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            if (attrName.equals(xpp.getAttributeName(i))) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Allows setting the sections while we still support earlier API levels.
     */
    public static void beginSection(String sectionName) {
        // Trace is used only when Util.SDK_INT is at least 18; otherwise begin and end are both
        // no-ops. The two checks must stay identical so that every section begun is also ended.
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            beginSectionV18(sectionName);
        }
    }

    public static void endSection() {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            endSectionV18();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void beginSectionV18(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void endSectionV18() {
        Trace.endSection();
    }

    public static KeyPair generateRsaKeyPair() {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            // Uses a 2048-bit modulus. NoSuchAlgorithmException is wrapped in an unchecked
            // AssertionError, so callers need no try block.
            keyGen.initialize(2048);
            return keyGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    @Nullable
    public static AttributeValueModel getPostAttribute(PostDetailModel postDetailModel, String attribute) {
        // Returns null when the post has no attribute-value list, or when no entry matches.
        if (postDetailModel.getPostTypeAttrValues() != null)
            for (PostTypeAttrValueModel postTypeAttrValueModel : postDetailModel.getPostTypeAttrValues()) {
                // Each attribute value holds a JSON array of AttributeValueModel, so it is parsed
                // anew on every pass of the loop.
                JsonMapper jsonMapper = new JsonMapper();
                String jsonString = postTypeAttrValueModel.getValue();
                List<AttributeValueModel> fileList = jsonMapper.fromJsonString(jsonString, AttributeValueModel[].class);
                for (AttributeValueModel attributeValueModel : fileList) {
                    // A prefix match on type: "audio/mpeg" matches "audio". The first match across
                    // all attribute values wins, and later entries are never parsed.
                    if (attributeValueModel.getType().startsWith(attribute)) {
                        return attributeValueModel;
                    }
                }
            }
        return null;
    }

    public static AttributeValueModel getAudioAttribute(PostDetailModel postDetailModel) {
        return getPostAttribute(postDetailModel, "audio");
    }

    public static AttributeValueModel getVideoAttribute(PostDetailModel postDetailModel) {
        return getPostAttribute(postDetailModel, "video");
    }

    /**
     * Returns "" when the package manager cannot find this app's own package, since that exception
     * is swallowed.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }

    public static String getTime(Date date) {
        return getDate(date, "HH:mm");
    }

    public static String getDateTime(Date date) {
        // The time comes before the date, so 14:05 on 2017-03-09 in Tehran gives "14:05
        // 2017-03-09", with digits as the fa-IR locale renders them.
        return getDate(date, "HH:mm yyyy-MM-dd");
    }

    /**
     * Formats in Iran time with the fa-IR locale and the 24-hour "HH" hour field.
     */
    private static String getDate(Date date, String format) {
        Locale locale = getIranLocale();
        Calendar calendar = Calendar.getInstance();
        // Setting the time zone on the calendar keeps the same instant. The zone that changes the
        // output is the one set on the formatter.
        calendar.setTime(date);
        calendar.setTimeZone(getIranTimeZone());
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
        dateFormat.setTimeZone(getIranTimeZone());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Holds the same value as R.id.cardView, so callers can reach this id through this class.
     */
    public static final int cardView = R.id.cardView;

    /**
     * Gives a relative label for recent dates and falls back to the full "HH:mm yyyy-MM-dd"
     * Iran-time string in every other case.
     */
    public static String getPassedTime(Context context, Date dateObject) {
        String defaultDate = getDate(dateObject, "HH:mm yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObject);
        JalaliCalendar jalali = new JalaliCalendar(calendar);
        jalali.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        calendar.set(Calendar.YEAR, jalali.getYear());
        calendar.set(Calendar.MONTH, jalali.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, jalali.getDay());
        calendar.setTimeZone(getIranTimeZone());

        final Date currentDateObject = Calendar.getInstance().getTime();
        // Works in milliseconds. For example, a diff of 5,430,000 gives hours 1, minutes 30 and
        // seconds 30, so the label is the hours_passed string with 1.
        final long diff = currentDateObject.getTime() - dateObject.getTime();
        long seconds = diff / 1000 % 60,
                minutes = diff / 60000 % 60,
                hours = diff / 3600000 % 24,
                days = diff / 86400000;

        String friendlyDate = defaultDate;
        // A diff of exactly one day up to just under two days gives the yesterday string. Two days
        // or more keeps defaultDate.
        if (days >= 1) {
            if (days == 1) {
                friendlyDate = context.getString(R.string.yesterday);
            }
        } else {
            // Only the largest nonzero unit is shown. A future date makes every unit zero or
            // negative, because Java's remainder keeps the dividend's sign, so it falls through to
            // defaultDate.
            if (hours > 0)
                friendlyDate = context.getString(R.string.hours_passed, hours);
            else if (minutes > 0)
                friendlyDate = context.getString(R.string.minutes_passed, minutes);
            else if (seconds > 0)
                friendlyDate = context.getString(R.string.seconds_passed, seconds);
        }
        return friendlyDate;
    }

    public static Locale getIranLocale() {
        return new Locale("fa", "ir");
    }

    public static boolean isIranLocale(Locale locale) {
        // Only the language is compared, case-insensitively. The country is ignored, so any "fa"
        // locale counts.
        return locale.getLanguage().equalsIgnoreCase("fa");
    }

    public static boolean isDatePassed(Date dateObject) {
        Date currentDateObject = Calendar.getInstance().getTime();
        final long diff = currentDateObject.getTime() - dateObject.getTime();
        // A date equal to the current instant counts as passed, because zero passes the >= test.
        return diff >= 0;
    }

    private static Date toIrDate(Date dateObject) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObject);
        JalaliCalendar jalali = new JalaliCalendar(calendar);
        jalali.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        calendar.set(Calendar.YEAR, jalali.getYear());
        calendar.set(Calendar.MONTH, jalali.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, jalali.getDay());
        calendar.setTimeZone(getIranTimeZone());
        return calendar.getTime();
    }

    private static TimeZone getIranTimeZone() {
        return TimeZone.getTimeZone("Asia/Tehran");
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // The HardwareIds lint warning is suppressed for this read of ANDROID_ID.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Null or empty input returns false before the regex is compiled. Otherwise the pattern is
     * compiled again on every call.
     */
    public static boolean isValid(String email) {
        if (TextUtils.isEmpty(email))
            return false;
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static void logContentView(PostModel postModel) {
        // The post id and post type id are sent as strings, because the event fields take text.
        ContentViewEvent contentViewEvent = new ContentViewEvent()
                .putContentName(postModel.getName())
                .putContentId(String.valueOf(postModel.getPostId()))
                .putContentType(String.valueOf(postModel.getPostTypeId()));
        getAnswers().logContentView(contentViewEvent);
    }

    public static void logSearch(String term) {
        SearchEvent searchEvent = new SearchEvent().putQuery(term);
        getAnswers().logSearch(searchEvent);
    }

    private static Answers getAnswers() {
        return Answers.getInstance();
    }

    public static Typeface getDefaultTypeface(Context context) {
        // The font asset path comes from a string resource, so the typeface can be changed without
        // touching code.
        return TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_regular));
    }

    public static Typeface getEnglishTypeface(Context context) {
        return TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_english_regular));
    }

    public static CharSequence applyFont(Context context, String input) {
        // Wraps the input in a typeface span for the regular font. getDefaultTypeface loads the
        // same font.
        return CalligraphyUtils.applyTypefaceSpan(input, TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_regular)));
    }

    public static CharSequence applyEnglishFont(Context context, String input) {
        return CalligraphyUtils.applyTypefaceSpan(input, TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_english_regular)));
    }

    public static boolean isEmpty(List list) {
        // Null and an empty list both count as empty.
        return list == null || !(list.size() > 0);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From API 24 the two-argument form is used with FROM_HTML_MODE_LEGACY. Older levels fall
        // back to the one-argument call, and the deprecation warning for it is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static String toSHA1(String input) {
        // Uses a fixed built-in salt, so equal inputs always hash to the same string.
        return toSHA1(input, "SALT_PLACEHOLDER");
    }

    public static String toSHA1(String input, String salt) {
        // The salt is appended after the input, and the joined text is hashed as UTF-8 bytes.
        String output = input + salt;
        String sha1 = null;
        try {
            MessageDigest msdDigest = MessageDigest.getInstance("SHA-1");
            msdDigest.update(output.getBytes("UTF-8"));
            byte[] hash = msdDigest.digest();
            StringBuilder builder = new StringBuilder();
            // The 20 digest bytes become 40 characters. Adding 256 always gives three hex digits
            // starting with 1, and that 1 is cut off: byte 0x0a gives 266, then "10a", then "0a".
            for (byte b : hash) {
                // two lowercase hex digits per byte
                builder.append(Integer.toString((b & 0xff) + 256, 16).substring(1));
            }
            sha1 = builder.toString();
        } catch (Exception e) {
            // Any failure, including a missing algorithm or charset, is only printed, and the
            // method returns null.
            e.printStackTrace();
        }
        return sha1;
    }

    public static ArrayList<String> getShortCodeString(final String string) {
        // The greedy .* runs to the last ']' on the same line, because '.' does not match a line
        // break. "[a] x [b]" gives one match, "[a] x [b]", while "[a]" and "[b]" on separate lines
        // give two.
        final Pattern pattern = Pattern.compile("\\[.*\\]");
        final Matcher matcher = pattern.matcher(string);
        final ArrayList<String> matches = new ArrayList<>();
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    public static void show(View root, String message, int length, View.OnClickListener listener) {
        // The action label is the retry string. A null root skips the lookup, and make then
        // returns null, so nothing is shown.
        String retryString = root == null ? null : root.getContext().getString(R.string.retry);
        Snackbar snackbar = make(root, message, retryString, listener);
        if (snackbar != null) {
            // make creates the snackbar as indefinite. setDuration replaces that with the caller's
            // length before it is shown.
            snackbar.setDuration(length).show();
        }
    }

    public static void show(View root, String message, int length) {
        Snackbar snackbar = make(root, message, length);
        if (snackbar != null)
            snackbar.show();
    }

    public static void show(View root, String message, String actionText, View.OnClickListener listener) {
        Snackbar snackbar = make(root, message, actionText, listener);
        if (snackbar != null) {
            snackbar.show();
        }
    }

    @Nullable
    public static Snackbar make(View root, String message, String actionText, View.OnClickListener listener) {
        // Returns null instead of throwing when there is no view to attach to. Every show overload
        // checks for this null.
        if (root == null) {
            return null;
        }
        // An empty or null message is replaced by the unknown_error string, so the snackbar never
        // shows blank text.
        Snackbar snackbar = Snackbar.make(root, checkMessage(root, message), Snackbar.LENGTH_INDEFINITE)
                .setAction(actionText, listener);
        setWhiteTextColor(snackbar);
        return snackbar;
    }

    @Nullable
    public static Snackbar make(View root, String message, int length) {
        if (root == null) {
            return null;
        }
        Snackbar snackbar = Snackbar.make(root, checkMessage(root, message), length);
        setWhiteTextColor(snackbar);
        return snackbar;
    }

    private static String checkMessage(View root, String message) {
        return TextUtils.isEmpty(message) ? root.getContext().getString(R.string.unknown_error) : message;
    }

    private static TextView getTextView(Snackbar snackbar) {
        View view = snackbar.getView();
        // Finds the message TextView by the snackbar_text id inside the snackbar's own view.
        return (TextView) view.findViewById(R.id.snackbar_text);
    }

    private static void setWhiteTextColor(Snackbar snackbar) {
        getTextView(snackbar).setTextColor(Color.WHITE);
    }

    public static int getAccentColor(Context context) {
        return getColor(context, new int[]{R.attr.colorAccent});
    }

    private static int getColor(Context context, int[] attr) {
        TypedValue typedValue = new TypedValue();
        // Resolves the attribute and reads index 0, with 0 as the fallback when it cannot be read
        // as a colour. The TypedArray is recycled before the colour is returned.
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attr);
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    public static void showShortToast(Context context, int message) {
        // The int overload treats its argument as a string resource id and resolves it before
        // showing.
        String resource = context.getString(message);
        showToast(context, resource, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, String message, int time) {
        // As with snackbars, an empty or null message is replaced by the unknown_error string.
        Toast toast = Toast.makeText(context, checkMessage(context, message), time);
        toast.show();
    }

    private static String checkMessage(Context context, String message) {
        return TextUtils.isEmpty(message) ? context.getString(R.string.unknown_error) : message;
    }

    /**
     * Sorts a status code into two results: 2xx and 4xx give 0, while 3xx, 500 and above, and
     * anything below 200 give 1. For example, 404 gives 0, 503 gives 1 and 101 gives 1.
     */
    public static int parse(int code) {
        // This starting value is always replaced, since the branches below cover every int.
        int result = 0;
        if (code >= 200 && code <= 299) {
            result = 0;
        } else if (code >= 300 && code <= 399) {
            result = 1;
        } else if (code >= 400 && code <= 499) {
            result = 0;
        } else if (code >= 500) {
            result = 1;
        } else {
            result = 1;
        }
        return result;
    }

    public static String userAgent() {
        return "okhttp/3.4.2";
    }

    public static long contentLength(Response response) {
        return contentLength(response.headers());
    }

    public static long contentLength(Headers headers) {
        // The header text is parsed as a long: "1024" gives 1024, and a missing header or one like
        // "abc" gives -1.
        return stringToLong(headers.get("Content-Length"));
    }

    private static long stringToLong(String s) {
        if (s == null) return -1;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void receiveHeaders(CookieJar cookieJar, HttpUrl url, Headers headers) {
        // Returns before parsing when the jar is NO_COOKIES. Otherwise the jar is updated only
        // when at least one cookie was parsed from the headers.
        if (cookieJar == CookieJar.NO_COOKIES) return;

        List<Cookie> cookies = Cookie.parseAll(url, headers);
        if (cookies.isEmpty()) return;

        cookieJar.saveFromResponse(url, cookies);
    }

    public static boolean hasBody(Response response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request().method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.code();
        // Any code outside 1xx that is not 204 or 304 is taken to have a body. For example, 200
        // returns true here, while 100, 204 and 304 go on to the header check.
        if ((responseCode < 100 || responseCode >= 200) && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        // If the Content-Length or Transfer-Encoding headers disagree with the response code, the
        // response is malformed. For best compatibility, we honor the headers.
        if (contentLength(response.headers()) != -1L
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return true;
        }

        return false;
    }

    /**
     * Returns the index of the first character at or after pos that appears in characters, or
     * input.length() when there is none. For example, "a=b;c" from 0 with "=;" gives 1.
     */
    public static int skipUntil(String input, int pos, String characters) {
        for (; pos < input.length(); pos++) {
            if (characters.indexOf(input.charAt(pos)) != -1) {
                break;
            }
        }
        return pos;
    }

    /**
     * Only spaces and tabs are skipped. The result is the first other index, or input.length().
     */
    public static int skipWhitespace(String input, int pos) {
        for (; pos < input.length(); pos++) {
            char c = input.charAt(pos);
            if (c != ' ' && c != '\t') {
                break;
            }
        }
        return pos;
    }

    /**
     * Clamps to the int range: "9999999999" gives Integer.MAX_VALUE, "-5" gives 0, and "abc" or
     * null gives defaultValue, since Long.parseLong throws NumberFormatException for both.
     */
    public static int parseSeconds(String value, int defaultValue) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else if (seconds < 0) {
                return 0;
            } else {
                return (int) seconds;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean invalidatesCache(String method) {
        // Method names are compared case-sensitively, so "post" does not match. A null method
        // throws NullPointerException.
        return method.equals("POST")
                || method.equals("PATCH")
                || method.equals("PUT")
                || method.equals("DELETE")
                || method.equals("MOVE");
    }

    public static boolean requiresRequestBody(String method) {
        return method.equals("POST")
                || method.equals("PUT")
                || method.equals("PATCH")
                || method.equals("PROPPATCH")
                || method.equals("REPORT");
    }

    public static boolean permitsRequestBody(String method) {
        // Every method that requires a body also permits one. This adds the methods where a body
        // is optional.
        return requiresRequestBody(method)
                || method.equals("OPTIONS")
                || method.equals("DELETE")
                || method.equals("PROPFIND")
                || method.equals("MKCOL")
                || method.equals("LOCK");
    }

    public static boolean redirectsToGet(String method) {
        // All requests but PROPFIND should redirect to a GET request.
        return !method.equals("PROPFIND");
    }

    /**
     * From API 16 the runnable runs on the next animation frame. Earlier levels post it with a 16
     * ms delay, about one frame at 60 frames per second.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimationJellyBean(view, runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void postOnAnimationJellyBean(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    /**
     * Either path masks the action with ACTION_POINTER_INDEX_MASK (0xff00) and shifts right by
     * ACTION_POINTER_INDEX_SHIFT (8). For example, action 0x0105, a pointer-down for the second
     * pointer, gives index 1.
     */
    public static int getPointerIndex(int action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return getPointerIndexHoneyComb(action);
        } else {
            return getPointerIndexEclair(action);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static int getPointerIndexEclair(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getPointerIndexHoneyComb(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    public static GestureDetector newGestureDetector(Context context, OnGestureListener listener) {

        GestureDetector detector;

        int sdk = Build.VERSION.SDK_INT;

        // Picks one of three implementations by SDK level: below 5, below 8, or 8 and later.
        // listener is passed to whichever instance is built.
        if (sdk < Build.VERSION_CODES.ECLAIR) {
            detector = new CupcakeGestureDetector(context);
        } else if (sdk < Build.VERSION_CODES.FROYO) {
            detector = new EclairGestureDetector(context);
        } else {
            detector = new FroyoGestureDetector(context);
        }

        detector.setOnGestureListener(listener);
        return detector;
    }

    /**
     * These constants copy the drawable, dimension, colour, id and layout resource ids for the
     * search view. Each holds the value of the R field with the same name.
     */
    public static final int ic_mic_black_24dp = R.drawable.ic_mic_black_24dp;
    public static final int ic_clear_black_24dp = R.drawable.ic_clear_black_24dp;
    public static final int ic_history_black_24dp = R.drawable.ic_history_black_24dp;

    public static final int ic_search_black_24dp = R.drawable.ic_search_black_24dp;
    public static final int search_reveal = R.dimen.search_reveal;
    public static final int search_toolbar_margin_big_left_right = R.dimen.search_toolbar_margin_big_left_right;
    public static final int search_toolbar_margin_small_left_right = R.dimen.search_toolbar_margin_small_left_right;
    public static final int search_dark_text_highlight = R.color.search_dark_text_highlight;
    public static final int search_dark_background = R.color.search_dark_background;
    public static final int search_dark_text = R.color.search_dark_text;
    public static final int search_dark_hint = R.color.search_dark_hint;
    public static final int search_dark_icon = R.color.search_dark_icon;

    public static final int imageView_item_icon_left = R.id.imageView_item_icon_left;
    public static final int textView_item_text = R.id.textView_item_text;
    public static final int search_light_text_highlight = R.color.search_light_text_highlight;
    public static final int search_light_background = R.color.search_light_background;
    public static final int search_light_text = R.color.search_light_text;
    public static final int search_light_hint = R.color.search_light_hint;
    public static final int search_light_icon = R.color.search_light_icon;
    public static final int search_menu_item_margin_left_right = R.dimen.search_menu_item_margin_left_right;
    public static final int search_height = R.dimen.search_height;
    public static final int search_menu_item_margin = R.dimen.search_menu_item_margin;
    public static final int search_toolbar_margin_top = R.dimen.search_toolbar_margin_top;
    public static final int recyclerView_result = R.id.recyclerView_result;
    public static final int imageView_clear = R.id.imageView_clear;
    public static final int imageView_mic = R.id.imageView_mic;
    public static final int view_divider = R.id.view_divider;
    public static final int searchEditText_input = R.id.searchEditText_input;
    public static final int imageView_arrow_back = R.id.imageView_arrow_back;
    public static final int progressBar = R.id.progressBar;
    public static final int linearLayout = R.id.linearLayout;
    public static final int filters_container = R.id.filters_container;
    public static final int search_view = R.layout.search_view;
    public static final int search_item = R.layout.search_item;
    public static final int search_shadow_layout = R.color.search_shadow_layout;
    public static final int view_shadow = R.id.view_shadow;


    /**
     * Resource ids for the default circle, underline, line and title page-indicator settings,
     * copied from R under the same names.
     */
    public static final int default_circle_indicator_radius = R.dimen.default_circle_indicator_radius;
    public static final int default_circle_indicator_snap = R.bool.default_circle_indicator_snap;
    public static final int default_circle_indicator_centered = R.bool.default_circle_indicator_centered;
    public static final int default_circle_indicator_page_color = R.color.default_circle_indicator_page_color;
    public static final int default_circle_indicator_fill_color = R.color.default_circle_indicator_fill_color;
    public static final int default_circle_indicator_stroke_color = R.color.default_circle_indicator_stroke_color;
    public static final int default_circle_indicator_stroke_width = R.dimen.default_circle_indicator_stroke_width;
    public static final int default_circle_indicator_orientation = R.integer.default_circle_indicator_orientation;
    public static final int vpiCirclePageIndicatorStyle = R.attr.vpiCirclePageIndicatorStyle;
    public static final int default_underline_indicator_fades = R.bool.default_underline_indicator_fades;
    public static final int default_underline_indicator_fade_delay = R.integer.default_underline_indicator_fade_delay;
    public static final int default_underline_indicator_fade_length = R.integer.default_underline_indicator_fade_length;
    public static final int default_underline_indicator_selected_color = R.color.default_underline_indicator_selected_color;
    public static final int default_line_indicator_line_width = R.dimen.default_line_indicator_line_width;
    public static final int default_line_indicator_gap_width = R.dimen.default_line_indicator_gap_width;
    public static final int default_line_indicator_stroke_width = R.dimen.default_line_indicator_stroke_width;
    public static final int default_line_indicator_centered = R.bool.default_line_indicator_centered;
    public static final int default_line_indicator_selected_color = R.color.default_line_indicator_selected_color;
    public static final int default_line_indicator_unselected_color = R.color.default_line_indicator_unselected_color;
    public static final int default_title_indicator_clip_padding = R.dimen.default_title_indicator_clip_padding;
    public static final int default_title_indicator_footer_line_height = R.dimen.default_title_indicator_footer_line_height;
    public static final int default_title_indicator_footer_indicator_height = R.dimen.default_title_indicator_footer_indicator_height;
    public static final int default_title_indicator_footer_indicator_style = R.integer.default_title_indicator_footer_indicator_style;
    public static final int default_title_indicator_line_position = R.integer.default_title_indicator_line_position;
    public static final int default_title_indicator_footer_color = R.color.default_title_indicator_footer_color;
    public static final int default_title_indicator_selected_bold = R.bool.default_title_indicator_selected_bold;
    public static final int default_title_indicator_selected_color = R.color.default_title_indicator_selected_color;
    public static final int default_title_indicator_text_color = R.color.default_title_indicator_text_color;
    public static final int default_title_indicator_text_size = R.dimen.default_title_indicator_text_size;
    public static final int default_title_indicator_footer_padding = R.dimen.default_title_indicator_footer_padding;
    public static final int default_title_indicator_footer_indicator_underline_padding = R.dimen.default_title_indicator_footer_indicator_underline_padding;
    public static final int default_title_indicator_top_padding = R.dimen.default_title_indicator_top_padding;
    public static final int default_title_indicator_title_padding = R.dimen.default_title_indicator_title_padding;

    /**
     * String resource ids for the error messages, copied from R under the same names.
     */
    public static final int timeout_error = R.string.timeout_error;
    public static final int no_connection_error = R.string.no_connection_error;
    public static final int network_error = R.string.network_error;
    public static final int server_error = R.string.server_error;
    public static final int parsing_error = R.string.parsing_error;
}
