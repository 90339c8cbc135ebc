package com.lanlania.cup.domain.postdetail;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlania.cup.R;
import com.lanlania.cup.components.JalaliCalendar;
import com.lanlania.cup.domain.models.PostTypeAttrValueModel;

import java.util.List;
import java.util.Locale;

/**
 * ترتیبات پخش تلویزیونی
 */
public final class TvScheduleInfo {

    /**
     * لیست اطلاعات ترتیبات
     */
    @NonNull
    private final List<PostTypeAttrValueModel> attrValues;

    /**
     * @param attrValues لیست اطلاعات ترتیبات
     */
    public TvScheduleInfo(@NonNull List<PostTypeAttrValueModel> attrValues) {
        // The list is kept by reference, not copied, so later changes to the caller's list show up
        // in every getter.
        this.attrValues = attrValues;
    }

    /**
     * عنوان ترتیبات شامل نام دو تیم تشکیل شده است
     *
     * @return عنوان ترتیبات
     */
    @NonNull
    public String getTitle() {
        String teamA = findAttrValue("TvScheduleTeamA");
        String teamB = findAttrValue("TvScheduleTeamB");
        // Builds "teamA - teamB" from the two team attributes; a missing team is looked up as
        // null, and String.format prints that as "null".
        return String.format(Locale.US, "%s - %s", teamA, teamB);
    }

    /**
     * نام مسابقه
     *
     * @return نام مسابقه
     */
    @Nullable
    public String getCompetitionName() {
        return findAttrValue("TvScheduleCompetition");
    }

    /**
     * زمان شروع بازی
     *
     * @return زمان شروع بازی
     */
    @Nullable
    public String getTime() {
        return findAttrValue("TvScheduleTime");
    }

    /**
     * تاریخ شروع بازی (شامل روز هفته شمسی و تاریخ شمسی)
     *
     * @param context کتکس
     * @return تاریخ شروغ بازی
     */
    @Nullable
    public String getDate(@NonNull Context context) {
        String out = null;
        String date = findAttrValue("TvScheduleDate");
        if (date != null) {
            // Expects the Persian date as year/month/day, in the order setPersianDate takes. For
            // example, "1397/03/25" becomes 1397, 3 and 25.
            String[] tokens = date.split("/");
            int[] persianDate = new int[3];

            try {
                persianDate[0] = Integer.parseInt(tokens[0]);
                persianDate[1] = Integer.parseInt(tokens[1]);
                persianDate[2] = Integer.parseInt(tokens[2]);

                JalaliCalendar jalaliCalendar = new JalaliCalendar();
                jalaliCalendar.setPersianDate(persianDate[0], persianDate[1], persianDate[2]);
                int dayOfWeek = jalaliCalendar.getDayOfWeek();
                String[] weekDays = context.getResources().getStringArray(R.array.persian_week_days);
                // The value from getDayOfWeek indexes persian_week_days directly, so that array's
                // order must match JalaliCalendar's day numbering.
                String weekDay = weekDays[dayOfWeek];

                // The weekday is followed by a Persian comma and the unchanged date string, not
                // the parsed numbers.
                out = String.format(Locale.US, "%s، %s", weekDay, date);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {}
        }
        // Stays null when the date attribute is absent, has fewer than three parts or any part is not
        // a number.
        return out;
    }

    /**
     * آیکن شبکه‌ی پخش
     * <p>
     * @return آیکن شبکه‌ی پخش
     */
    @DrawableRes
    public int getChannelIcon() {
        int icon;
        String channel = findAttrValue("TvScheduleChannel");
        // A missing channel gives the launcher icon, channel 2 gives the varzesh icon, and any
        // other number gives channel_3.
        if (channel == null) {
            icon = R.mipmap.ic_launcher;
        } else if (Integer.valueOf(channel) == 2) {
            icon = R.drawable.channel_varzesh;
        } else {
            icon = R.drawable.channel_3;
        }
        return icon;
    }

    /**
     * مقدار ویژگی با slug داده شده
     */
    @Nullable
    private String findAttrValue(@NonNull String slug) {
        // The first attribute whose slug matches, ignoring case, wins. The result is null when
        // none matches.
        String out = null;
        for (PostTypeAttrValueModel attrValue : attrValues) {
            if (attrValue.getPostTypeAttr().getSlug().equalsIgnoreCase(slug)) {
                out = attrValue.getValue();
                break;
            }
        }
        return out;
    }
}
