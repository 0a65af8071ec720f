/*
 * Parses an exam start reply into `VmExamCrudResult` with `PublicHelpers.fromJson`. It then writes
 * `other_data.class_info` back to JSON with Gson and checks that its `class_code` survives as the
 * string "C-12".
 */
package com.prilero.app.lib.dto.student.onlineExam;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.prilero.app.lib.helpers.PublicHelpers;

import org.junit.Test;

public class VmLoadExamClassDataTest {

    @Test
    public void theClassCodeOfAnExamStartReplyIsKept() {
        // As ExamPaper reads the reply of api/exam/student/start.
        VmExamCrudResult result = PublicHelpers.fromJson(JsonParser.parseString("{\"succeed\":true,\"message\":\"\",\"other_data\":{"
                + "\"class_info\":{\"class_code\":\"C-12\",\"teacher\":\"Sara Teacher\",\"level\":\"English 2\"}}}"), VmExamCrudResult.class);

        // Serializing back to JSON lets the check read `class_code` whatever Java type holds
        // `class_info`.
        String classInfo = new Gson().toJson(result.other_data.class_info);
        // Comparing with a `JsonPrimitive` requires the value to stay a JSON string.
        assertEquals(new JsonPrimitive("C-12"), JsonParser.parseString(classInfo).getAsJsonObject().get("class_code"));
    }
}
