/*
 * Builds a bottom-sheet search form over either the store's terms or its product types plus a
 * department → course → level chain, and hands the chosen filters back through a callback.
 * onResult binds the views and takes the StoreActivity's current search result, or a new one, as
 * the single object every spinner listener edits. It then fills the spinners for the current mode
 * from cloned StoreService.storeInfo lists. Each set*Spinner method puts an "All" item at index 0,
 * treats index 0 as a reset, and reselects the entry whose id matches the current result. In the
 * department chain a selection builds the next spinner from the chosen item's children, and the
 * debounced button returns the result and dismisses the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.student.store.StoreActivity;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.store.VmProfessionalSearchResult;
import com.prilero.app.lib.dto.store.VmStoreCourse;
import com.prilero.app.lib.dto.store.VmStoreLevel;
import com.prilero.app.lib.dto.store.VmStoreLevelGrouping;
import com.prilero.app.lib.dto.store.VmStoreProductType;
import com.prilero.app.lib.dto.store.VmStoreTerm;
import com.prilero.app.lib.enums.SearchTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.StoreService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IBSStoreProfessionalSearch implements ICallbackResult {
    /**
     * Fixed at construction; onResult shows the term layout and fills the term spinner for Term,
     * shows the level layout and fills the type and department spinners for Level, and fills no
     * spinner for any other value.
     */
    SearchTypes type;

    /**
     * Binds the spinner and button fields before anything else, because the set*Spinner calls
     * below and all their listeners read those fields.
     */
    @Override
    public void onResult(Boolean success, Object data) {
        View v = bottomSheet.getCustomView();
        TextViewLm title = v.findViewById(R.id.bs_store_search_title);
        LinearLayout term = v.findViewById(R.id.bs_store_search_term_layout);
        LinearLayout level = v.findViewById(R.id.bs_store_search_level_layout);

        termSpinner = v.findViewById(R.id.bs_store_search_term_spinner);
        depSpinner = v.findViewById(R.id.bs_store_search_dep_spinner);
        courseSpinner = v.findViewById(R.id.bs_store_search_course_spinner);
        levelSpinner = v.findViewById(R.id.bs_store_search_level_spinner);
        typeSpinner = v.findViewById(R.id.bs_store_search_type_spinner);
        button = v.findViewById(R.id.bs_store_search_button);

        // The cast assumes the sheet was opened from StoreActivity. When that activity already
        // holds a result, the same object is edited here, so spinner changes reach the activity's
        // result even if the sheet is closed without pressing the button.
        VmProfessionalSearchResult result = ((StoreActivity) activity).searchResult;
        if (result != null) this.searchResult = result;
        else this.searchResult = new VmProfessionalSearchResult();

        switch (type) {
            case Term:
                term.setVisibility(View.VISIBLE);
                title.setText(R.string.pro_search_by_term);
                Type typeTerms = new TypeToken<List<VmStoreTerm>>() {
                }.getType();
                // Without store info or a term list the term spinner gets no adapter and stays
                // empty, but the button still returns the current result.
                if (StoreService.storeInfo != null && StoreService.storeInfo.terms != null) {
                    //To clone a list and prevent reference copy
                    setTermSpinner(Objects.requireNonNull(PublicHelpers.clone(StoreService.storeInfo.terms, typeTerms)));
                }
                break;
            case Level:
                level.setVisibility(View.VISIBLE);
                title.setText(R.string.pro_search_by_level);

                Type typeTypes = new TypeToken<List<VmStoreProductType>>() {
                }.getType();
                if (StoreService.storeInfo != null && StoreService.storeInfo.product_types != null) {
                    //To clone a list and prevent reference copy
                    setTypeSpinner(Objects.requireNonNull(PublicHelpers.clone(StoreService.storeInfo.product_types, typeTypes)));
                }

                Type typeLevels = new TypeToken<List<VmStoreLevelGrouping>>() {
                }.getType();
                // Only the department spinner is filled here; the course spinner is filled when a
                // department is selected, and the level spinner when a course is selected.
                if (StoreService.storeInfo != null && StoreService.storeInfo.level_grouping != null) {
                    //To clone a list and prevent reference copy
                    setDepSpinner(Objects.requireNonNull(PublicHelpers.clone(StoreService.storeInfo.level_grouping, typeLevels)));
                }
                break;
        }
        // The callback receives the very searchResult object the listeners edited, with success
        // always true, and only then is the sheet dismissed.
        button.setOnClickListener(new DebounceClickListenerHelpers(v1 -> {
            callback.onResult(true, searchResult);
            bottomSheet.safeDismissDialog();
        }));
    }

    Context context;
    Activity activity;
    Spinner depSpinner, termSpinner, courseSpinner, levelSpinner, typeSpinner;
    ICallbackResult callback;
    /**
     * Shared by all spinner listeners; each writes only its own part (term, dep, course, level or
     * type) and, on "All", replaces that part with the matching part of a new
     * VmProfessionalSearchResult.
     */
    VmProfessionalSearchResult searchResult;
    ButtonLm button;
    BottomSheetService bottomSheet;

    public IBSStoreProfessionalSearch(BottomSheetService bottomSheet, Activity activity, SearchTypes type, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        // The application context is kept for strings and adapters, while the activity itself is
        // kept for the StoreActivity cast in onResult.
        this.context = activity.getApplicationContext();
        this.callback = callback;
        this.type = type;
    }


    /**
     * Adds an "All" entry with id -1 at position 0. Selecting it resets only the term.
     */
    private void setTermSpinner(List<VmStoreTerm> terms) {
        // The list passed in is changed in place: store terms A (id 5) and B (id 7) become
        // All(-1), A, B, so every spinner position is one past its store index.
        VmStoreTerm allTerms = new VmStoreTerm();
        allTerms.term_text = context.getString(R.string.all);
        allTerms.id = -1;
        terms.add(0, allTerms);

        PublicSpinnerAdapter<VmStoreTerm> adapter = new PublicSpinnerAdapter<>(context, terms, R.layout.custom_spinner_item,
                (material_spinner_item_title, item, position) -> {
                    TextViewLm tv = material_spinner_item_title.findViewById(R.id.spinner_item_text);
                    tv.setText(item.term_text);
                });
        termSpinner.setAdapter(adapter);
        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // On selecting a spinner item
                if (position != 0) {
                    // The position, not the -1 id, decides a reset, so the placeholder id is never
                    // copied into the result; text and id are written into the existing term
                    // object.
                    searchResult.term.term_text = terms.get(position).term_text;
                    searchResult.term.id = terms.get(position).id;
                } else {
                    searchResult.term = new VmProfessionalSearchResult().term;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Restores the saved term. With the list above and a saved id of 7, the loop stops at i =
        // 2; if no id matches, setSelection is never called and the spinner keeps its default
        // item.
        for (int i = 0; i < terms.size(); i++) {
            if (terms.get(i).id.equals(searchResult.term.id)) {
                termSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Heads the department → course → level chain. The listener is attached before the saved
     * dep_id is reselected, so restoring a department can rebuild the course spinner, whose own
     * restore step can in turn rebuild the level spinner.
     */
    private void setDepSpinner(List<VmStoreLevelGrouping> levelGrouping) {
        VmStoreLevelGrouping all = new VmStoreLevelGrouping();
        all.title = context.getString(R.string.all);
        all.dep_id = -1;
        levelGrouping.add(0, all);

        PublicSpinnerAdapter<VmStoreLevelGrouping> adapter = new PublicSpinnerAdapter<>(context, levelGrouping, R.layout.custom_spinner_item,
                (material_spinner_item_title, item, position) -> {
                    TextViewLm tv = material_spinner_item_title.findViewById(R.id.spinner_item_text);
                    tv.setText(item.title);
                });
        depSpinner.setAdapter(adapter);
        depSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // On selecting a spinner item
                if (position != 0) {
                    // Only id and title are copied into searchResult.dep; the department's course
                    // list goes to the course spinner, not into the result.
                    searchResult.dep.dep_id = levelGrouping.get(position).dep_id;
                    searchResult.dep.title = levelGrouping.get(position).title;
                    // A copy of the department's courses list is passed, because setCourseSpinner
                    // inserts "All" at index 0 and the department may be selected again.
                    setCourseSpinner(new ArrayList<>(levelGrouping.get(position).courses));
                } else {
                    // The course spinner is rebuilt before the course is reset, so its restore
                    // loop still compares against the previous crs_id. With only "All" (-1) in the
                    // list, it reselects nothing unless that id was -1.
                    setCourseSpinner(new ArrayList<>());
                    // Choosing "All" clears the course list and resets the department, course and
                    // level; the term and product type are kept.
                    VmProfessionalSearchResult empty = new VmProfessionalSearchResult();
                    searchResult.dep = empty.dep;
                    searchResult.course = empty.course;
                    searchResult.level = empty.level;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reselects the saved department by dep_id; the comparison uses equals, so ids are matched
        // by value.
        for (int i = 0; i < levelGrouping.size(); i++) {
            if (levelGrouping.get(i).dep_id.equals(searchResult.dep.dep_id)) {
                depSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Reached only from the department listener with a new list, so inserting "All" never alters a
     * department's stored courses. Each call replaces the course spinner's adapter and listener.
     */
    private void setCourseSpinner(List<VmStoreCourse> courses) {
        VmStoreCourse all = new VmStoreCourse();
        all.title = context.getString(R.string.all);
        all.crs_id = -1;
        courses.add(0, all);

        PublicSpinnerAdapter<VmStoreCourse> adapter = new PublicSpinnerAdapter<>(context, courses, R.layout.custom_spinner_item,
                (material_spinner_item_title, item, position) -> {
                    TextViewLm tv = material_spinner_item_title.findViewById(R.id.spinner_item_text);
                    tv.setText(item.title);
                });
        courseSpinner.setAdapter(adapter);
        courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // On selecting a spinner item
                if (position != 0) {
                    searchResult.course.crs_id = courses.get(position).crs_id;
                    searchResult.course.title = courses.get(position).title;
                    // A copy of the course's levels is passed because setLevelSpinner inserts
                    // "All" into whatever list it gets, and the same course may be selected again.
                    setLevelSpinner(new ArrayList<>(courses.get(position).levels));
                } else {
                    // Choosing "All" empties the level list and resets the course and level
                    // values in searchResult.
                    VmProfessionalSearchResult empty = new VmProfessionalSearchResult();
                    searchResult.course = empty.course;
                    searchResult.level = empty.level;
                    // The level spinner is rebuilt with only "All" after the course and level are
                    // reset, so its restore loop compares against the new empty level.
                    setLevelSpinner(new ArrayList<>());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // When the saved crs_id is not among these courses, no selection is made and the spinner
        // keeps its default item.
        for (int i = 0; i < courses.size(); i++) {
            if (courses.get(i).crs_id.equals(searchResult.course.crs_id)) {
                courseSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * The last link of the chain; its listener changes only searchResult.level and builds no
     * further spinner.
     */
    private void setLevelSpinner(List<VmStoreLevel> levels) {
        VmStoreLevel all = new VmStoreLevel();
        all.title = bottomSheet.getString(R.string.all);
        all.lvl_id = -1;
        levels.add(0, all);

        PublicSpinnerAdapter<VmStoreLevel> adapter = new PublicSpinnerAdapter<>(context, levels, R.layout.custom_spinner_item,
                (material_spinner_item_title, item, position) -> {
                    TextViewLm tv = material_spinner_item_title.findViewById(R.id.spinner_item_text);
                    tv.setText(item.title);
                });
        levelSpinner.setAdapter(adapter);
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // On selecting a spinner item
                if (position != 0) {
                    searchResult.level.lvl_id = levels.get(position).lvl_id;
                    searchResult.level.title = levels.get(position).title;
                } else {
                    searchResult.level = new VmProfessionalSearchResult().level;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reselects the saved level by lvl_id, or leaves the default item when none matches.
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).lvl_id.equals(searchResult.level.lvl_id)) {
                levelSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Product type spinner, shown only in Level mode. As with levels, choosing "All" resets
     * searchResult.type.
     */
    private void setTypeSpinner(List<VmStoreProductType> productTypes) {
        VmStoreProductType all = new VmStoreProductType();
        all.text = context.getString(R.string.all);
        all.value = -1;
        productTypes.add(0, all);

        PublicSpinnerAdapter<VmStoreProductType> adapter = new PublicSpinnerAdapter<>(context, productTypes, R.layout.custom_spinner_item,
                (material_spinner_item_title, item, position) -> {
                    TextViewLm tv = material_spinner_item_title.findViewById(R.id.spinner_item_text);
                    tv.setText(item.text);
                });
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // On selecting a spinner item
                if (position != 0) {
                    // Value and text are written into the existing type object; "All" at position
                    // 0 is never copied.
                    searchResult.type.value = productTypes.get(position).value;
                    searchResult.type.text = productTypes.get(position).text;
                } else {
                    searchResult.type = new VmProfessionalSearchResult().type;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reselects the saved product type by value, or leaves the default item when none matches.
        for (int i = 0; i < productTypes.size(); i++) {
            if (productTypes.get(i).value.equals(searchResult.type.value)) {
                typeSpinner.setSelection(i);
                return;
            }
        }
    }
}
