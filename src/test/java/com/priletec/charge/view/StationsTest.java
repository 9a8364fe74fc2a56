/*
 * Robolectric tests drive the station screens against the server held by the base class. They
 * cover map markers, the marker popup and its navigation intent, the detail page with favourites,
 * city switching, search, the menu lists with sorting, filtering, paging and pull-to-refresh, the
 * service call and the double-back exit. The helpers at the end turn screen state into plain
 * strings. markers and site take the SiteBean out of each map marker, ids reduces station lists to
 * a sorted set of ids, and texts joins several TextViews with "|", so one assertEquals checks many
 * fields. Tests that change server data put it back in finally blocks.
 */
package com.priletec.charge.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.RequestBodyCreator;
import com.corelibs.views.cityselect.ICity;
import com.google.gson.Gson;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.R;
import com.priletec.charge.model.apis.ChargeApi;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;
import com.priletec.charge.view.homepage.CityActivity;
import com.priletec.charge.view.homepage.MenuListActivity;
import com.priletec.charge.view.homepage.SiteDetailActivity;
import com.priletec.charge.view.homepage.SiteListDistanceFragment;
import com.priletec.charge.view.homepage.SiteListFilterFragment;
import com.priletec.charge.view.homepage.SiteListPriceFragment;
import com.priletec.charge.view.mine.CollectionActivity;
import com.priletec.charge.view.mine.MineActivity;
import com.priletec.charge.view.mine.SearchListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.ToDoubleFunction;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

/** Map, popup, detail, city, search, lists, favourites, service call, exit. */
public class StationsTest extends AppTestBase {
    /**
     * Station ids expected around the Shanghai centre, written in the form ids() produces.
     */
    private static final String SHANGHAI = "[1, 2, 3, 4, 5, 6, 7, 8]";

    @Test
    public void mainShowsCityCentreAndOneMarkerPerNearbyStation() {
        MainActivity m = openMain();
        assertEquals("上海市", text(m, R.id.tv_city));
        // Each marker's latitude must equal its station's exactly, with delta 0.
        assertMap(m, 31.230416, 121.473701, SHANGHAI);
        for (Marker k : markers(m))
            assertEquals(k.getPosition().latitude, site(k).getLatitude(), 0);
    }

    @Test
    public void markerPopupShowsFreePilesAndLeadsToNavigationAndDetail() throws Exception {
        // A charge is started through the API under one account, which is then logged out. The
        // main screen is therefore seen signed out while a pile is in use.
        signIn("13810010003", 100, 0);
        ChargeApi api = ApiFactory.create(ChargeApi.class);
        String pile = "{\"Mobile\":\"13810010003\",\"DeviceId\":\"3101000030001\"}";
        api.startCharge(RequestBodyCreator.create(pile)).blockingFirst();
        AuthorityContext.getContext().loggedOut();
        try {
            MainActivity m = openMain();
            MapView map = m.findViewById(R.id.mapView);
            // Marker views are children of the MapView with their Marker as tag; only the one for
            // station 3 is clicked.
            for (int i = 0; i < map.getChildCount(); i++)
                if (site((Marker) map.getChildAt(i).getTag()).getId() == 3) map.getChildAt(i).performClick();
            // The popup appears asynchronously, so the test waits for it instead of reading it at
            // once.
            waitUntil(() -> popup() != null);
            View p = popup().getContentView();
            assertEquals("静安寺充电站|上海市静安区南京西路1699号|1.95|1|/2|2|/2|2.46km",
                    texts(p, R.id.tv_name, R.id.tv_address, R.id.tv_money, R.id.tv_direct_current,
                            R.id.tv_direct_total, R.id.tv_ac_current, R.id.tv_ac_total, R.id.tv_distance));
            ViewGroup tags = p.findViewById(R.id.tagLayout);
            assertEquals("自营|商场", texts(tags.getChildAt(0), R.id.tv_tag) + "|" + texts(tags.getChildAt(1), R.id.tv_tag));

            // The package manager gets an activity that answers ACTION_VIEW with a geo: scheme, so
            // the navigation click finds a handler.
            ComponentName maps = new ComponentName("com.maps", "com.maps.Nav");
            IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
            geo.addDataScheme("geo");
            geo.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(getApplication().getPackageManager()).addActivityIfNotPresent(maps);
            shadowOf(getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
            p.findViewById(R.id.tv_go).performClick();
            Intent nav = shadowOf(m).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, nav.getAction());
            // The geo URI carries the station's coordinates both as the position and as the query.
            assertEquals("geo:31.2246,121.4487?q=31.2246,121.4487", nav.getDataString());

            p.findViewById(R.id.ll_layout).performClick();
            SiteDetailActivity d = openNext(m, SiteDetailActivity.class);
            waitUntil(() -> text(d, R.id.tv_name).equals("静安寺充电站"));
        } finally {
            // Stopping the charge in finally frees the pile for later tests even when an assertion
            // fails.
            api.stopCharge(RequestBodyCreator.create(pile)).blockingFirst();
        }
    }

    @Test
    public void detailShowsStationAndStarTogglesFavourite() {
        signIn("13810010004", 0, 0);
        // The device location is set here because the distance shown on the detail page is
        // measured from it.
        UserHelper.setLatitude(31.230416);
        UserHelper.setLongitude(121.473701);
        // Only Id is filled in, so name, address, prices and pile counts must come from the detail
        // request.
        SiteBean s = new Gson().fromJson("{\"Id\":5}", SiteBean.class); // as a list row hands it over
        SiteDetailActivity d = open(SiteDetailActivity.class, SiteDetailActivity.getLaunchIntent(getApplication(), s));
        waitUntil(() -> text(d, R.id.tv_name).length() > 0);
        assertEquals("徐家汇充电站|上海市徐汇区肇嘉浜路1111号|5.21km|1.6|5.0元|充电位:5个|快充: 1|空闲: 1|慢充: 4|空闲: 4",
                texts(d.getWindow().getDecorView(), R.id.tv_name, R.id.tv_address, R.id.tv_distance,
                        R.id.tv_charge_money, R.id.tv_part_money, R.id.tv_total, R.id.tv_fast_use, R.id.tv_fast_free,
                        R.id.tv_low_use, R.id.tv_low_free));
        // The rating is read by reflection from the rating view's field "rating".
        assertEquals(4.0f, (float) getField(d.findViewById(R.id.v_rating), "rating"), 0);
        click(d, R.id.nav_right_image);
        // favourites() asks the server directly, so the star must change server state and not just
        // the icon.
        waitForToast("收藏成功");
        assertEquals("[5]", ids(favourites()));
        click(d, R.id.nav_right_image);
        waitForToast("取消收藏成功");
        assertEquals("[]", ids(favourites()));
    }

    @Test
    public void favouritesListedFromMineOpenTheirDetail() {
        signIn("13810010023", 0, 0);
        // Station 6 is added to the favourites through the API before the screen opens.
        ApiFactory.create(SiteApi.class).setSiteCollection(RequestBodyCreator.create("{\"StationId\":6,\"Status\":0}"))
                .blockingFirst();
        MineActivity mine = open(MineActivity.class);
        click(mine, R.id.ll_collection);
        CollectionActivity c = openNext(mine, CollectionActivity.class);
        ListView l = c.findViewById(R.id.ls_collection);
        waitUntil(() -> l.getCount() == 1);
        assertEquals("新天地充电站", ((SiteBean) l.getItemAtPosition(0)).getName());
        // Row 0 is clicked with position 0 and id 0.
        l.performItemClick(null, 0, 0);
        SiteDetailActivity d = openNext(c, SiteDetailActivity.class);
        waitUntil(() -> text(d, R.id.tv_name).equals("新天地充电站"));
    }

    @Test
    public void cityChangeRecentresAndRelocatingOffersToSwitchBack() {
        MainActivity m = openMain();
        click(m, R.id.tv_city);
        CityActivity c = openNext(m, CityActivity.class);
        ListView l = c.findViewById(R.id.list);
        waitUntil(() -> l.getCount() == 9); // header + the server's 8 cities
        // The search starts at index 1 because index 0 is the header.
        for (int i = 1; i < l.getCount(); i++)
            if (((ICity) l.getItemAtPosition(i)).getCityName().equals("杭州市"))
                l.performItemClick(null, i, i);
        // Idling lets the city choice reach MainActivity and the picker finish.
        idle();
        assertTrue(c.isFinishing());
        assertEquals("杭州市", text(m, R.id.tv_city));
        assertMap(m, 30.274085, 120.15507, "[9, 10, 11]");

        // The device is still in Shanghai while Hangzhou is shown, so the location button brings
        // up a confirm dialog.
        click(m, R.id.iv_current_location);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示|检测到当前城市在上海市是否切换?",
                dialog.getTitleView().getText() + "|" + dialog.getContentView().getText());
        // Confirming with the positive button moves the map back to Shanghai and its eight
        // stations.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("上海市", text(m, R.id.tv_city));
        assertMap(m, 31.230416, 121.473701, SHANGHAI);
    }

    @Test
    public void searchListsMatchesAndTellsEmptyKeywordAndNothingFound() {
        MainActivity m = openMain();
        click(m, R.id.et_search);
        SearchListActivity s = openNext(m, SearchListActivity.class);
        ListView l = s.findViewById(R.id.ls_list);
        // Searching first with an empty field checks the empty-keyword toast before any request.
        click(s, R.id.tv_search);
        assertEquals("请输入搜索关键字", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(s, R.id.et_search, "黄浦");
        click(s, R.id.tv_search);
        waitUntil(() -> l.getCount() == 3);
        assertEquals("[1, 2, 6]", ids(rows(l)));
        type(s, R.id.et_search, "杭州");
        ((EditText) s.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> ids(rows(l)).equals("[9, 10, 11]"));
        type(s, R.id.et_search, "北京");
        click(s, R.id.tv_search);
        // A keyword with no match shows a toast and empties the list.
        waitForToast("未搜索到相关的充电桩");
        assertEquals(0, l.getCount());
    }

    @Test
    public void menuListsByDistancePriceAndFilterWithRefreshAndPaging() {
        MainActivity m = openMain();
        click(m, R.id.iv_menu);
        MenuListActivity a = openNext(m, MenuListActivity.class);
        ViewGroup tabs = a.findViewById(R.id.tab_layout);
        String titles = "";
        // Only the first three children of the tab layout are read as tab titles.
        for (int i = 0; i < 3; i++) titles += ((TextView) tabs.getChildAt(i)).getText() + "|";
        assertEquals("距离最近|价格最低|筛选|", titles);
        ListView l = (ListView) page(a, SiteListDistanceFragment.class, R.id.ls_list);
        View ptr = page(a, SiteListDistanceFragment.class, R.id.ptr_layout);
        // Eleven rows are the whole first page.
        waitUntil(() -> l.getCount() == 11);
        assertSorted(rows(l), SiteBean::getDistance);
        l.setSelection(10); // the list's end: the next page is empty
        // noMoreData is a private flag of the pull layout, read by reflection.
        waitUntil(() -> getField(ptr, "noMoreData"));
        // Scrolling to the end again after noMoreData must not load more: the count stays 11.
        l.setSelection(10);
        idle();
        assertEquals(11, l.getCount());
        l.setSelection(0);
        idle();
        // All three events use the same down time. The pointer goes down at y=10, moves to y=400
        // and lifts there, a 390-pixel pull that must start a refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}})
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        assertTrue(getField(ptr, "refreshing"));
        waitUntil(() -> !(boolean) getField(ptr, "refreshing"));
        // A finished refresh clears noMoreData, so paging works again.
        assertFalse(getField(ptr, "noMoreData"));
        assertEquals(11, l.getCount());

        tabs.getChildAt(1).performClick();
        ListView price = (ListView) page(a, SiteListPriceFragment.class, R.id.ls_list);
        waitUntil(() -> price.getCount() == 11);
        // The price tab must sort by unit price, ascending.
        assertSorted(rows(price), SiteBean::getUnitPrice);

        tabs.getChildAt(2).performClick();
        idle();
        ListView f = (ListView) page(a, SiteListFilterFragment.class, R.id.ls_list);
        waitUntil(() -> f.getCount() == 11);
        page(a, SiteListFilterFragment.class, R.id.tv_type_mine).performClick();
        // The mine filter keeps the odd ids and the not-mine filter keeps the even ones.
        waitUntil(() -> ids(rows(f)).equals("[1, 3, 5, 7, 9, 11]"));
        page(a, SiteListFilterFragment.class, R.id.tv_type_not_mine).performClick();
        waitUntil(() -> ids(rows(f)).equals("[2, 4, 6, 8, 10]"));
        // The server's station list is reached by reflection, and each Own value is saved for
        // restoring.
        List<Object> stations = getField(getField(server, "data"), "Stations");
        List<Object> own = new ArrayList<>();
        for (Object s : stations) own.add(getField(s, "Own"));
        try { // every station the operator's own: not mine comes back empty
            for (Object s : stations) setField(s, "Own", true);
            page(a, SiteListFilterFragment.class, R.id.tv_type_not_mine).performClick();
            waitUntil(() -> f.getCount() == 0);
        } finally {
            // Own values are restored by index, so the server data matches what the other tests
            // expect.
            for (int i = 0; i < stations.size(); i++) setField(stations.get(i), "Own", own.get(i));
        }
        page(a, SiteListFilterFragment.class, R.id.tv_type_all).performClick();
        waitUntil(() -> f.getCount() == 11);
        // The first filtered row must open a detail page showing that row's name.
        f.performItemClick(null, 0, 0);
        SiteDetailActivity d = openNext(a, SiteDetailActivity.class);
        waitUntil(() -> text(d, R.id.tv_name).equals(((SiteBean) f.getItemAtPosition(0)).getName()));
    }

    @Test
    public void customServiceAsksCallPermissionThenCallsTheServiceNumber() {
        MainActivity m = openMain();
        click(m, R.id.iv_custom_service);
        // The service icon must first ask for CALL_PHONE alone.
        assertArrayEquals(new String[]{CALL_PHONE}, shadowOf(m).getLastRequestedPermission().requestedPermissions);
        m.getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(1, new String[]{CALL_PHONE}, new int[]{0});
        Intent i;
        // Started intents are skipped until the first ACTION_CALL.
        do i = shadowOf(m).getNextStartedActivity(); while (i != null && !Intent.ACTION_CALL.equals(i.getAction()));
        assertEquals("tel:400-0000000", i.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsTheApp() {
        MainActivity m = openMain();
        click(m, R.id.et_search);
        SearchListActivity s = openNext(m, SearchListActivity.class);
        m.onBackPressed();
        assertEquals("再次点击退出App", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        m.onBackPressed();
        assertFalse(m.isFinishing());
        // 1500 ms after the previous press falls inside the window, so this press closes main and
        // the search screen above it.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        m.onBackPressed();
        assertTrue(m.isFinishing() && s.isFinishing());
    }

    private MainActivity openMain() {
        // Clearing the property removes any location override left by another test.
        System.clearProperty("baidu.location"); // the device in 上海市 (31.230416, 121.473701)
        shadowOf(getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        MainActivity m = open(MainActivity.class);
        // openMain returns only once all eight Shanghai markers are on the map.
        waitUntil(() -> markers(m).size() == 8);
        return m;
    }

    private static List<Marker> markers(Activity m) {
        return ((MapView) m.findViewById(R.id.mapView)).getMap().getMarkers();
    }

    private static SiteBean site(Marker k) {
        // The marker's extras bundle holds the station as a Serializable under "MARK_ID".
        return (SiteBean) k.getExtraInfo().getSerializable("MARK_ID");
    }

    /**
     * Waits until the marker stations match the expected ids. It then checks the map centre to
     * 1e-9 degrees and that the MapView has exactly one child view per marker.
     */
    private static void assertMap(Activity m, double lat, double lng, String stations) {
        List<SiteBean> sites = new ArrayList<>();
        waitUntil(() -> {
            sites.clear();
            for (Marker k : markers(m)) sites.add(site(k));
            // ids() drops duplicates, so the size check catches them. With markers for 1,1,2..8
            // the id string is still "[1, 2, 3, 4, 5, 6, 7, 8]", but the size is 9 and not the 8
            // parts of the split.
            return ids(sites).equals(stations) && sites.size() == stations.split(",").length;
        });
        LatLng c = ((MapView) m.findViewById(R.id.mapView)).getMap().getMapStatus().target;
        assertEquals(lat, c.latitude, 1e-9);
        assertEquals(lng, c.longitude, 1e-9);
        assertEquals(sites.size(), ((ViewGroup) m.findViewById(R.id.mapView)).getChildCount());
    }

    private static PopupWindow popup() {
        return shadowOf(getApplication()).getLatestPopupWindow();
    }

    private static List<SiteBean> favourites() {
        return ApiFactory.create(SiteApi.class).getCollectionList(20, 0, 0, 0).blockingFirst().Data;
    }

    /**
     * Rows are read through the adapter positions, so the result includes rows that are not on
     * screen.
     */
    private static List<SiteBean> rows(ListView l) {
        List<SiteBean> r = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) r.add((SiteBean) l.getItemAtPosition(i));
        return r;
    }

    /**
     * A TreeSet sorts the ids and removes duplicates, so list order does not matter. Rows 6, 1, 2
     * give "[1, 2, 6]", and an empty list gives "[]".
     */
    private static String ids(Collection<SiteBean> sites) {
        TreeSet<Integer> s = new TreeSet<>();
        for (SiteBean b : sites) s.add(b.getId());
        return s.toString();
    }

    private static void assertSorted(List<SiteBean> r, ToDoubleFunction<SiteBean> key) {
        // Each neighbouring pair must be non-decreasing, so equal keys pass.
        for (int i = 1; i < r.size(); i++) assertTrue(key.applyAsDouble(r.get(i - 1)) <= key.applyAsDouble(r.get(i)));
    }

    /**
     * Searches the fragments attached to the activity by class and fails the test with an
     * AssertionError when none is shown.
     */
    private static View page(MenuListActivity a, Class<?> fragment, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(fragment + " not shown");
    }

    private static String texts(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
        return b.toString();
    }
}
