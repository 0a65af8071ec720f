/*
 * Keeps app-wide mutable state in public static fields that other classes read and write directly,
 * with no accessors or synchronization. The fields fall into groups: the parts of one request kept
 * for a retry (API type, body, callback, URL, files), the active institution, year, term and
 * branch, screen size, cached screen models, tracker lists and feature flags. The values last only
 * as long as the process, because they are plain statics. The dashboard adapter reads memberType
 * to choose which saved order list a drag updates.
 */
package com.prilero.app.lib;

import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.common.insSelector.VmInsSelector;
import com.prilero.app.lib.dto.personnel.dashboard.VmInsSelectedInfo;
import com.prilero.app.lib.dto.personnel.dashboard.VmWidgetList;
import com.prilero.app.lib.dto.student.grade.VmDailyGradesData;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeData;
import com.prilero.app.lib.dto.student.poll.VmPollingData;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.dto.teacher.classDate.VmSessionInfo;
import com.prilero.app.lib.enums.HttpApiTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IFilePickerCallback;
import com.prilero.app.lib.interfaces.common.IFilesPickerCallback;
import com.prilero.app.lib.services.RequestTicketService;

import java.util.ArrayList;
import java.util.List;

public class HotValues {
    public static String yearId;
    /**
     * Defaults to Student. DashboardRecyclerGroupingAdapter.onMove writes the teacher order for
     * Teacher, the student order for Student, and the personnel order for any other value.
     */
    public static InsMemberTypes memberType = InsMemberTypes.Student;
    /**
     * The retry fields together describe one request, so each new assignment replaces the previous
     * one and only one set can be held at a time.
     */
    public static HttpApiTypes retryApiTypes;
    public static Object retryRequestBody;
    public static INetworkCallback retryCallBack;
    public static boolean retryIsShowInternetActivity = false;
    public static String retryUrl;
    /**
     * Starts as an empty list rather than null, so reading it before any assignment yields no
     * files.
     */
    public static List<VmSelectedFilePicker> retryFiles = new ArrayList<>();
    public static IFilePickerCallback filePickerCallbackDep;
    public static IFilesPickerCallback filesPickerCallback;
    public static int screenHeight;
    public static int screenWidth;
    /**
     * These cached models start null, so readers must check for null before use.
     */
    public static VmDashboardDynamicParam dashboardDynamicParam = null;
    public static VmPollingData pollingData = null;
    public static VmFinalGradeData finalGradeData = null;
    public static VmDailyGradesData dailyGradesData = null;
    public static VmSessionInfo TeacherSessionInfoModel = null;
    /**
     * Unlike the models above, currentTerm and currentYear start as fresh empty objects rather
     * than null.
     */
    public static VmSelectedList currentTerm = new VmSelectedList();
    public static VmSelectedList currentYear = new VmSelectedList();
    public static RequestTicketService requestTicketService = null;
    /**
     * branches and widgetList start null, while the two tracker lists below start empty.
     */
    public static List<VmSelectedList> branches = null;
    public static List<VmWidgetList> widgetList = null;
    public static List<String> actTrackers = new ArrayList<>();
    public static List<String> apiTrackers = new ArrayList<>();
    public static int privateAppInsId = 0;
    public static boolean isShowVpnWarning = true;
    public static boolean isNewUser = false;
    public static boolean isOpenNoInternetActivity = false;
    public static boolean isAvailableUpdate = false;
    public static boolean isRequiredAvailableUpdate = false;
    public static boolean lastUpdateMessageShown = false;
    public static boolean isDemoUserActive = false;

    /**
     * With no initializer this defaults to 0, the same starting value as privateAppInsId.
     */
    public static int insId;
    /**
     * The text fields start as empty strings, never null.
     */
    public static String insKey = "";
    public static String insName = "";
    public static String insLogo = "";
    public static String credit = "";
    public static String currentRole = "";
    public static String studentText = "";
    public static String insKeyShopping = "";
    /**
     * branchId and termId are kept as strings with "0" as the starting value, not as numbers.
     */
    public static String branchId = "0";
    public static String termId = "0";
    public static String FMP = "0";


    /**
     * These callbacks stay null until some caller assigns them.
     */
    public static ICallbackResult onGetManagerDashboardInfo;
    public static ICallbackResult onGetWidgetList;
    public static VmInsSelectedInfo insSelectedInfo;
    public static VmInsSelector insSelectorData;
    public static String privateAppKey="prilero";
}
