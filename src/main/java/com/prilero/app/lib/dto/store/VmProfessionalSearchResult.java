/*
 * One search selection made of a term, a group, a course, a level and a product type.
 */
package com.prilero.app.lib.dto.store;

public class VmProfessionalSearchResult {
    public VmStoreTerm term;
    public VmStoreLevelGrouping dep;
    public VmStoreCourse course;
    public VmStoreLevel level;
    public VmStoreProductType type;

    /**
     * Every part starts as an empty object, so reading a nested field on a fresh instance does not
     * throw NullPointerException.
     */
    public VmProfessionalSearchResult() {
        term = new VmStoreTerm();
        dep = new VmStoreLevelGrouping();
        course = new VmStoreCourse();
        level = new VmStoreLevel();
        type = new VmStoreProductType();
    }
}
