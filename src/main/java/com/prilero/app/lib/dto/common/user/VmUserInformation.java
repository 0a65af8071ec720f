/*
 * Full user profile: names in two forms, birth data, contact numbers, bank details, education,
 * nationality, gender, marital status and selected discounts. Many text fields default to empty
 * strings, others stay null, and several fields are typed Object, so callers must inspect or cast
 * them at runtime.
 */
package com.prilero.app.lib.dto.common.user;

import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.enums.GenderTypes;
import com.prilero.app.lib.enums.MaritalTypes;

import java.util.List;

public class VmUserInformation {
    public Integer id;
    public String username;
    /**
     * Typed Object, so no particular value type is enforced here.
     */
    public Object old_username;
    public Boolean is_mobile_confirmed;
    public Boolean is_email_confirmed;
    public Boolean is_profile_completed;
    /**
     * Empty-string defaults let these fields be shown or concatenated without null checks; fields
     * with no initializer start null.
     */
    public String national_code = "";
    public String password = "";
    public String name = "";
    public String family = "";
    public String latin_name = "";
    public String latin_family = "";
    public String father_name = "";
    public String latin_father_name = "";
    public String birthdate = "";
    public String birthplace = "";
    public String gender_text = "";
    public Integer city_id;
    public Object areaType;
    public String father_job;
    public String mother_job;
    public Object job;
    public Object account_code;
    public String bank_name;
    public String account_card_number;
    public String account_number;
    public String sheba_number;
    public Integer nationality;
    public Integer educational_degree;
    public Object educational_degree_text;
    public Object educational_degree_value;
    public String photo_url;
    public GenderTypes gender;
    public MaritalTypes marital_status;
    public String marital_status_text = "";
    public String father_mobile;
    public String mother_mobile;
    public String mobile;
    public String tel;
    public String instagram_id = "";
    public String email;
    public String address;
    public String description = "";
    public String dep_title = "";
    public Object edu_course;
    public Object familiarity;
    public Object department_id;
    /**
     * Null until set, since it has no empty-list initializer.
     */
    public List<VmNumberSelectList> discount_ids;
}
