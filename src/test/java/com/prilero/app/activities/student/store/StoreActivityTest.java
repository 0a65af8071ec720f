/*
 * Robolectric tests of the student store screen against the server set up by BackendTest. Each
 * test registers a JSON reply for api/store/info and opens StoreActivity from the dashboard's
 * store tile. It then checks one of three things: the listed products, the cart kept in storage,
 * or the path of the api/store/read request built from the search sheet's spinners. openStore,
 * openSearch and storeRead carry the flow the search tests share: wait for the single product,
 * open the level or term sheet, then read the path of the n-th search sent.
 */
package com.prilero.app.activities.student.store;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmFactorModel;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorDetailRow;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.StoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest extends BackendTest {
    /** A store with one term, one department (course and level) and one product type to search by. */
    private static final String SEARCHABLE_STORE = "{\"terms\":[{\"id\":4,\"term_text\":\"Spring\"}],\"tax_percent\":9,\"products\":["
            + "{\"id\":1,\"title\":\"Grammar book\",\"product_type\":\"0\",\"price\":120000,\"apply_tax\":false}],"
            + "\"product_types\":[{\"text\":\"Video\",\"value\":2}],"
            + "\"level_grouping\":[{\"dep_id\":1,\"title\":\"English\",\"courses\":[{\"crs_id\":5,\"title\":\"Adults\","
            + "\"levels\":[{\"lvl_id\":7,\"title\":\"A1\"}]}]}]}";

    @Test
    public void storeListsTheProductsAndOpensTheOneTapped() {
        // Two products, so the row at position 1 is the second one, whose id is 2; the tap below
        // tells position apart from id.
        server.put("api/store/info", "{\"terms\":[{\"id\":4}],\"tax_percent\":9,\"products\":["
                + "{\"id\":1,\"title\":\"Grammar book\",\"product_type\":\"0\",\"product_type_text\":\"Book\",\"price\":120000,\"apply_tax\":false},"
                + "{\"id\":2,\"title\":\"Speaking course\",\"product_type\":\"1\",\"product_type_text\":\"Video\",\"price\":500000,\"apply_tax\":true}]}");

        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Store)).setup().get();
        ViewGroup list = screen.findViewById(R.id.store_recycler);
        AppHost.await("the two products", () -> list.getChildCount() == 2);
        // The store info is asked for with a POST whose body is an empty JSON array.
        assertEquals("POST", server.requests("api/store/info").get(0).method);
        assertEquals("[]", server.requests("api/store/info").get(0).body);
        assertTrue(ScreenViews.shows(screen, "Speaking course"));
        // The first product's price 120000 is expected on screen with a thousands separator.
        assertTrue(ScreenViews.shows(screen, "120,000"));

        // Tapping the second row must start StoreProductActivity with its list position 1 as the
        // "position" extra, which the -1 default would expose if missing.
        tap(list.getChildAt(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void aKeptCartDropsProductsTheStoreNoLongerSellsAndTakesTodaysPrices() {
        // The store now sells only product 1, at 120000, while the kept cart below holds product 1
        // at an older price and product 99, which the store does not list.
        server.put("api/store/info", "{\"terms\":[{\"id\":4}],\"tax_percent\":9,\"products\":["
                + "{\"id\":1,\"title\":\"Grammar book\",\"product_type\":\"0\",\"price\":120000,\"apply_tax\":true}]}");
        VmFactorModel kept = new VmFactorModel();
        kept.details.add(row(1, 2, 90000L));
        kept.details.add(row(99, 1, 5000L));
        // The cart is put in storage under the "storeCart" key before the screen opens, so the
        // screen finds it when it loads.
        StorageService.getInstance().getStore().store(kept, "storeCart", true);

        Robolectric.buildActivity(StoreActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Store)).setup();
        // Checking against the store info drops the row for product 99 and replaces 90000 with
        // 120000, so exactly one row at 120000 ends the wait.
        AppHost.await("the cart to be checked", () -> StoreService.cart.details.size() == 1
                && StoreService.cart.details.get(0).product_price == 120000L);
        // The count of 2 from the kept row survives the price update.
        assertEquals(1, (int) StoreService.cart.details.get(0).product_id);
        assertEquals(2, (int) StoreService.cart.details.get(0).count);
    }

    @Test
    public void choosingAllLevelsAfterALevelSearchesEveryLevelOfTheCourse() {
        server.put("api/store/info", "{\"terms\":[{\"id\":4}],\"tax_percent\":9,\"products\":["
                + "{\"id\":1,\"title\":\"Grammar book\",\"product_type\":\"0\",\"price\":120000,\"apply_tax\":false}],"
                + "\"level_grouping\":[{\"dep_id\":1,\"title\":\"English\",\"courses\":[{\"crs_id\":5,\"title\":\"Adults\","
                + "\"levels\":[{\"lvl_id\":7,\"title\":\"A1\"}]}]}]}");
        // This store's level grouping has one department (id 1), one course (id 5) and one level
        // (id 7).
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Store)).setup().get();
        ViewGroup list = screen.findViewById(R.id.store_recycler);
        AppHost.await("the product", () -> list.getChildCount() == 1);
        tap(screen.findViewById(R.id.store_professional_search));
        AppHost.await("the level search", () -> screen.findViewById(R.id.store_professional_search_level).isShown());
        tap(screen.findViewById(R.id.store_professional_search_level));
        AppHost.await("the search sheet", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        Spinner course = sheet.findViewById(R.id.bs_store_search_course_spinner);
        Spinner level = sheet.findViewById(R.id.bs_store_search_level_spinner);

        ((Spinner) sheet.findViewById(R.id.bs_store_search_dep_spinner)).setSelection(1);
        AppHost.await("the courses", () -> course.getCount() == 2);
        course.setSelection(1);
        AppHost.await("the levels", () -> level.getCount() == 2);
        level.setSelection(1);
        // The step lets the level chosen at position 1 take effect before position 0 is chosen
        // again.
        AppHost.step(100);
        level.setSelection(0);
        AppHost.step(100);
        tap(sheet.findViewById(R.id.bs_store_search_button));

        AppHost.await("the search", () -> server.requests().stream().anyMatch(r -> r.path.startsWith("api/store/read/")));
        String path = server.requests().stream().filter(r -> r.path.startsWith("api/store/read/")).findFirst().get().path;
        // The path keeps department 1 and course 5, but the level segment must be undefined rather
        // than the 7 chosen before.
        assertTrue(path, path.startsWith("api/store/read/undefined/1/5/undefined/"));
    }

    @Test
    public void choosingAllDepartmentsAfterATypeStillSearchesThatType() {
        // SEARCHABLE_STORE lists one product type whose value is 2, at spinner position 1.
        server.put("api/store/info", SEARCHABLE_STORE);
        StoreActivity screen = openStore();
        View sheet = openSearch(screen, R.id.store_professional_search_level);
        Spinner dep = sheet.findViewById(R.id.bs_store_search_dep_spinner);

        ((Spinner) sheet.findViewById(R.id.bs_store_search_type_spinner)).setSelection(1);
        dep.setSelection(1);
        AppHost.step(100);
        // Choosing the department and then the entry at position 0 again must not clear the type
        // chosen first.
        dep.setSelection(0);
        AppHost.step(100);
        tap(sheet.findViewById(R.id.bs_store_search_button));

        // The final segment 2 is the Video type's value, so the type survived the department
        // change.
        assertEquals("api/store/read/undefined/undefined/undefined/undefined/0/2", storeRead(1));
    }

    @Test
    public void choosingAllTermsKeepsTheTypeChosenInTheLevelSearch() {
        server.put("api/store/info", SEARCHABLE_STORE);
        StoreActivity screen = openStore();
        View levelSheet = openSearch(screen, R.id.store_professional_search_level);
        ((Spinner) levelSheet.findViewById(R.id.bs_store_search_type_spinner)).setSelection(1);
        AppHost.step(100);
        tap(levelSheet.findViewById(R.id.bs_store_search_button));
        // The level sheet's first search already ends in the type's value 2.
        assertEquals("api/store/read/undefined/undefined/undefined/undefined/0/2", storeRead(1));
        // openSearch waits for a sheet to be present, so the level sheet must be gone first, or it
        // would be returned in place of the term sheet.
        AppHost.await("the level sheet to close", () -> ScreenViews.sheet(screen) == null);

        View termSheet = openSearch(screen, R.id.store_professional_search_term);
        Spinner term = termSheet.findViewById(R.id.bs_store_search_term_spinner);
        term.setSelection(1);
        AppHost.step(100);
        // The term is set and then returned to position 0, the entry that stands for all terms.
        term.setSelection(0);
        AppHost.step(100);
        tap(termSheet.findViewById(R.id.bs_store_search_button));

        // The second search sent, from the term sheet, must still end in type 2, chosen only in
        // the level sheet.
        assertEquals("api/store/read/undefined/undefined/undefined/undefined/0/2", storeRead(2));
    }

    /** The store, once its one product is listed. */
    private static StoreActivity openStore() {
        // Waits for the one product of SEARCHABLE_STORE to be bound before any search is opened.
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Store)).setup().get();
        ViewGroup list = screen.findViewById(R.id.store_recycler);
        AppHost.await("the product", () -> list.getChildCount() == 1);
        return screen;
    }

    /** Opens the professional search's term or level sheet and returns its view. */
    private static View openSearch(StoreActivity screen, int button) {
        // The term and level buttons are hidden until the professional search button is tapped, so
        // it is tapped only when the wanted button is not shown yet, as when a second sheet opens
        // in the same test.
        if (!screen.findViewById(button).isShown())
            tap(screen.findViewById(R.id.store_professional_search));
        AppHost.await("the search button", () -> screen.findViewById(button).isShown());
        tap(screen.findViewById(button));
        AppHost.await("the search sheet", () -> ScreenViews.sheet(screen) != null);
        return ScreenViews.sheet(screen);
    }

    /** The path of the count-th store search, once it is sent. */
    private String storeRead(int count) {
        // count is 1-based: waits until at least count read requests are logged, then skips count
        // - 1 of them to return the count-th path in the order sent.
        AppHost.await("the search", () -> server.requests().stream().filter(r -> r.path.startsWith("api/store/read/")).count() >= count);
        return server.requests().stream().filter(r -> r.path.startsWith("api/store/read/")).skip(count - 1).findFirst().get().path;
    }

    /**
     * Builds a cart row with only the product id, count and unit price set, which is all the
     * kept-cart test needs.
     */
    private static VmSaleFactorDetailRow row(int productId, int count, long price) {
        VmSaleFactorDetailRow row = new VmSaleFactorDetailRow();
        row.product_id = productId;
        row.count = count;
        row.product_price = price;
        return row;
    }
}
