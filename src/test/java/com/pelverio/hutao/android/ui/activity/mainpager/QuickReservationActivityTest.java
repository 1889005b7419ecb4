package com.pelverio.hutao.android.ui.activity.mainpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.QuickReservationModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuickReservationActivityTest extends AppTest {

    /** The row of the pick_dates list that shows this city, scrolled to as a user would. */
    static View row(QuickReservationActivity screen, String city) {
        ListView dates = screen.findViewById(R.id.pick_dates);
        for (int i = 0; i < dates.getCount(); i++) {
            if (((QuickReservationModel) dates.getItemAtPosition(i)).getCity().equals(city)
                    && (i < dates.getFirstVisiblePosition() || i > dates.getLastVisiblePosition())) {
                dates.setSelection(i);
                AppHost.settle();
            }
        }
        for (int i = 0; i < dates.getChildCount(); i++) {
            TextView name = dates.getChildAt(i).findViewById(R.id.quick_reservation_item_city_view);
            if (name.getText().toString().equals(city)) {
                return dates.getChildAt(i);
            }
        }
        throw new AssertionError(city + " not shown");
    }

    /** Taps the day of the current month in the open calendar of the city's row. */
    static void tapDay(QuickReservationActivity screen, String city, int day) {
        View calendar = row(screen, city).findViewById(R.id.calendar_view);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float height = calendar.getHeight();
        float header = height / 7f * 1.3f * 0.7f;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = header + (cell / 7 + 0.5f) * (height - header) / 6f;
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle();
    }

    static void open(QuickReservationActivity screen, String city) {
        row(screen, city).findViewById(R.id.quick_reservation_item_expand_layout).performClick();
        AppHost.settle();
    }

    /** The chosen cities and dates the pick_cities list shows. */
    static List<String> chosen(QuickReservationActivity screen) {
        ListView cities = screen.findViewById(R.id.pick_cities);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < cities.getChildCount(); i++) {
            View item = cities.getChildAt(i);
            shown.add(((TextView) item.findViewById(R.id.quick_reservation_item_city_view2)).getText() + " "
                    + ((TextView) item.findViewById(R.id.quick_reservation_item_date_view2)).getText());
        }
        return shown;
    }

    static String date(int day) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
    }

    /** A city's row opens its calendar; two days chosen there show with the city in the chosen list. */
    @Test
    public void datesChosenInACitysCalendarShowInTheChosenList() {
        QuickReservationActivity screen = Robolectric.buildActivity(QuickReservationActivity.class).setup().get();
        AppHost.settle();
        open(screen, "新加坡");
        assertTrue(row(screen, "新加坡").findViewById(R.id.calendar_view).isShown());
        assertFalse(row(screen, "美国").findViewById(R.id.calendar_view).isShown());
        tapDay(screen, "新加坡", 3);
        tapDay(screen, "新加坡", 5);
        assertFalse(row(screen, "新加坡").findViewById(R.id.calendar_view).isShown());

        open(screen, "日本");
        tapDay(screen, "日本", 10);
        tapDay(screen, "日本", 12);
        assertEquals(List.of("新加坡 " + date(3) + "至" + date(5), "日本 " + date(10) + "至" + date(12)), chosen(screen));
    }

    /** An end day before the start day starts the range anew; a city chosen again keeps one entry, with its new dates; 删除 takes an entry away for good. */
    @Test
    public void anEarlierEndDayStartsAgainAndEachCityKeepsOneEntry() {
        QuickReservationActivity screen = Robolectric.buildActivity(QuickReservationActivity.class).setup().get();
        AppHost.settle();
        open(screen, "美国");
        tapDay(screen, "美国", 8);
        tapDay(screen, "美国", 4);
        tapDay(screen, "美国", 6);
        assertEquals(List.of("美国 " + date(4) + "至" + date(6)), chosen(screen));

        open(screen, "美国");
        tapDay(screen, "美国", 1);
        tapDay(screen, "美国", 2);
        assertEquals(List.of("美国 " + date(1) + "至" + date(2)), chosen(screen));

        ListView cities = screen.findViewById(R.id.pick_cities);
        cities.getChildAt(0).findViewById(R.id.quick_reservation_item_delete_view2).performClick();
        open(screen, "台湾");
        tapDay(screen, "台湾", 7);
        tapDay(screen, "台湾", 9);
        assertEquals(List.of("台湾 " + date(7) + "至" + date(9)), chosen(screen));
    }
}
