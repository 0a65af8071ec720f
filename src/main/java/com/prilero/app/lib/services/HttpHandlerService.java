/*
 * Sends the app's HTTP requests and handles their failures, and also signs users back in or out.
 * Each public get, post or upload call first records itself in the shared retry slot in HotValues,
 * but only when the no-internet screen may be shown. It then checks connectivity and opens
 * NoInternetActivity when offline. Otherwise it waits for a ticket from the shared
 * RequestTicketService and sends the request through the instance's network client. A wrapping
 * callback handles each failure centrally, by status code or as a non-responding server, before
 * the caller's own callback runs. retryRequest later replays whatever the retry slot holds, and
 * release clears per-instance state.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.activities.common.NoInternetActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.common.login.VmLoginData;
import com.prilero.app.lib.dto.common.login.VmLoginResult;
import com.prilero.app.lib.dto.common.user.VmLastLogoutUser;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.HttpApiTypes;
import com.prilero.app.lib.enums.HttpClientTypes;
import com.prilero.app.lib.enums.NoInternetStateTypes;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implement.INetworkClient.RetrofitClient;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.INetworkClient;
import com.prilero.app.lib.interfaces.INetworkPrintCallback;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.IDownloadProgress;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public class HttpHandlerService {
    Context context;
    /**
     * Held weakly so this service does not keep a finished activity alive; getSafeContext and
     * autoLogin check for a collected activity and fall back or stop.
     */
    private final WeakReference<Activity> activity;
    public IStore storageSrv;
    /**
     * Shared by all instances; release resets it to null.
     */
    public static IDownloadProgress currentProgress = null;
    /**
     * Read by uploadFileWithBody instead of a parameter, both when sending and inside its ticket
     * callback; release resets it to true.
     */
    public boolean isCheckInternetConnect = true;
    /**
     * Last ticket received; getRequestHeaders adds it as x-ticket only if it is non-empty when the
     * header list is built.
     */
    public String ticket;
    /**
     * Static and shared; a ticket failure resets it to false.
     */
    public static boolean isLoading = false;
    /**
     * Self reference passed to logoutActiveUser from autoLogin's callbacks; release sets it to
     * null.
     */
    HttpHandlerService http;
    static HttpClientTypes type;

    EventBus.EventListener listener;
    INetworkClient networkClient;

    /**
     * Uses the default client with authorized headers; the application context is kept so requests
     * still have a context after the activity is gone.
     */
    public HttpHandlerService(Activity curActivity) {
        this.activity = new WeakReference<>(curActivity);
        context = curActivity.getApplicationContext();
        init(null, null, true);
    }

    /**
     * Builds the client from the given base URL and extra headers.
     */
    public HttpHandlerService(Activity curActivity, String baseurl, List<String[]> headers, boolean isAuthorized) {
        this.activity = new WeakReference<>(curActivity);
        context = curActivity.getApplicationContext();
        init(baseurl, headers, isAuthorized);
    }

    /**
     * Must run before any request, because it creates the network client that every send path
     * uses.
     */
    private void init(String url, List<String[]> headers, boolean isAuthorized) {
        this.type = HttpClientTypes.RETROFIT;

        http = this;
        storageSrv = StorageService.getInstance().getStore();
        // The ticket service is created once for the whole app, from the first instance's headers.
        // At that point HotValues.requestTicketService is still null, so those headers hold no
        // shared ticket entry.
        if (HotValues.requestTicketService == null)
            HotValues.requestTicketService = new RequestTicketService(this.getRequestHeaders(true));

        // The default client is used only when both are null; if just one is null, the overload
        // still receives it.
        if (url == null && headers == null)
            networkClient = this.getNetworkClient();
        else
            networkClient = this.getNetworkClient(url, headers, isAuthorized);

        // Cancels any running upload when the EventBus posts the string "internetDisconnect".
        listener = new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                if (data instanceof String && ((String) data).equals("internetDisconnect")) {
                    networkClient.cancelUpload();
                }
            }
        };
        EventBus.getInstance().register(listener);
    }

    public INetworkClient getNetworkClient() {
        List<String[]> headers = this.getRequestHeaders(true);

        return new RetrofitClient(headers);
    }

    /**
     * Passes the headers built for isAuthorized together with the caller's extra headers.
     */
    public INetworkClient getNetworkClient(String baseurl, List<String[]> headers, boolean isAuthorized) {
        return new RetrofitClient(getRequestHeaders(isAuthorized), baseurl, headers, isAuthorized);
    }

    public void get(String url, INetworkCallback callBack) {
        // Recorded before the connectivity check, so the no-internet screen's retry can replay
        // this request even though it is never sent now.
        fillRetryRequest(HttpApiTypes.Get, url, null, null, true, callBack);
        if (isInternetDisconnected(url, null, callBack)) {
            return;
        }
        _get(url, true, callBack);
    }

    /**
     * With isShowInternetActivity false, nothing is recorded and connectivity is not checked; the
     * request goes straight to the ticket step.
     */
    public void get(String url, boolean isShowInternetActivity, INetworkCallback callBack) {
        fillRetryRequest(HttpApiTypes.Get, url, null, null, isShowInternetActivity, callBack);
        if (isShowInternetActivity) {
            if (isInternetDisconnected(url, null, callBack)) {
                return;
            }
        }
        _get(url, isShowInternetActivity, callBack);
    }

    private void _get(String url, boolean isShowInternetActivity, INetworkCallback callBack) {
        HotValues.requestTicketService.getTicket(false, new RequestTicketService.StringCallback() {
            @Override
            public void onSuccess(String value) {
                ticket = value;
                // The managed callback carries the same isShowInternetActivity value, so a
                // background request never opens the no-internet screen on failure either.
                networkClient.get(url, isShowInternetActivity, createManagedCallback(url, isShowInternetActivity, callBack));
            }

            @Override
            public void onError(String error) {
                // No request is sent; the caller gets a plain Throwable carrying this message.
                handleTicketFailure(url, isShowInternetActivity, "get requestTicketService failed", callBack);
            }
        });
    }

    public void post(String url, Object bodyObject, INetworkCallback callBack) {
        fillRetryRequest(HttpApiTypes.Post, url, bodyObject, null, true, callBack);
        if (isInternetDisconnected(url, bodyObject, callBack)) {
            return;
        }
        _post(url, true, bodyObject, callBack);
    }

    /**
     * Takes the same path as the three-argument post: retry record, connectivity check, ticket,
     * then this instance's client.
     */
    public void postGateway(String url, Object bodyObject, INetworkCallback callBack) {
        fillRetryRequest(HttpApiTypes.Post, url, bodyObject, null, true, callBack);
        if (isInternetDisconnected(url, bodyObject, callBack)) {
            return;
        }
        _post(url, true, bodyObject, callBack);
    }

    public void post(String url, boolean isShowInternetActivity, Object bodyObject, INetworkCallback callBack) {
        fillRetryRequest(HttpApiTypes.Post, url, bodyObject, null, isShowInternetActivity, callBack);
        if (isShowInternetActivity) {
            if (isInternetDisconnected(url, bodyObject, callBack)) {
                return;
            }
        }
        _post(url, isShowInternetActivity, bodyObject, callBack);
    }

    private void _post(String url, boolean isShowInternetActivity, Object bodyObject, final INetworkCallback callBack) {
        // Asks for the ticket with true, while _get passes false.
        HotValues.requestTicketService.getTicket(true, new RequestTicketService.StringCallback() {
            @Override
            public void onSuccess(String value) {
                ticket = value;
                networkClient.post(url, isShowInternetActivity, bodyObject, createManagedCallback(url, isShowInternetActivity, callBack));
            }

            @Override
            public void onError(String error) {
                handleTicketFailure(url, isShowInternetActivity, "post requestTicketService failed", callBack);
            }
        });
    }

    /**
     * The context parameter shadows the field and is handed to the client.
     */
    public void uploadFileWithBody(final String url, final List<VmSelectedFilePicker> files, final Object bodyObject, final Context context, final INetworkCallback callBack) {
        fillRetryRequest(HttpApiTypes.PostWithFile, url, bodyObject, files, isCheckInternetConnect, callBack);

        if (isCheckInternetConnect) {
            if (isInternetDisconnected(url, bodyObject, callBack)) {
                return;
            }
        }

        HotValues.requestTicketService.getTicket(true, new RequestTicketService.StringCallback() {
            @Override
            public void onSuccess(String value) {
                ticket = value;
                // isCheckInternetConnect is read when the ticket arrives, not when the call was
                // made, so changing it in between changes how failures are handled.
                networkClient.uploadFileWithBody(url, files, bodyObject, context, createManagedCallback(url, isCheckInternetConnect, callBack));
            }

            @Override
            public void onError(String error) {
                handleTicketFailure(url, isCheckInternetConnect, "upload requestTicketService failed", callBack);
            }
        });
    }

    /**
     * Skips the retry record, the connectivity check and the ticket step.
     */
    public void postAndDownloadFile(String url, Object bodyObject, Context context, INetworkPrintCallback callBack) {
        networkClient.postAndDownloadFile(url, bodyObject, callBack);
    }

    public boolean cancelUploadFile() {
        // Returns false when no client exists.
        return networkClient != null && networkClient.cancelUpload();
    }

    /**
     * Central handling runs before the caller's onFailure, so screens, toasts or a delayed
     * auto-login are already triggered when the caller reacts. Success results pass through
     * unchanged.
     */
    private INetworkCallback createManagedCallback(final String url, final boolean isShowInternetActivity, final INetworkCallback callBack) {
        return new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                handleNetworkFailure(url, isShowInternetActivity, error);
                if (callBack != null) {
                    callBack.onFailure(error);
                }
            }
        };
    }

    private void handleNetworkFailure(String url, boolean isShowInternetActivity, Throwable t) {
        // An HttpException carries a server response and is handled by its status code. Any other
        // failure, such as an I/O error, is logged and treated as a server that did not respond.
        if (t instanceof HttpException) {
            errorHandle(((HttpException) t).response(), url);
        } else {
            logNetworkError(url, t);
            notResponseFromServer(isShowInternetActivity, NoInternetStateTypes.ServerNotResponding);
        }
    }

    /**
     * Opens no screen; it only records the message to the trackers and fails the caller's
     * callback.
     */
    private void handleTicketFailure(String url, boolean isShowInternetActivity, String message, INetworkCallback callBack) {
        isLoading = false;
        PublicService.addApiToTrackers(url, message);
        if (callBack != null) {
            callBack.onFailure(new Throwable(message));
        }
        if (isErrorLogApi(url))
            return;
    }

    private boolean isErrorLogApi(String url) {
        return url != null && url.contains("error/log/create");
    }

    /**
     * Collects the class, message and full stack trace into one tracker entry. Any exception is
     * swallowed, so logging cannot break the failure path.
     */
    private void logNetworkError(String url, Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);

            PublicService.addApiToTrackers(url, "========= NETWORK ERROR =========\n" + "API: " + url + "\n" + "TYPE: " + t.getClass().getSimpleName() + "\n" + "MESSAGE: " + t.getMessage() + "\n" + sw);
        } catch (Exception ignored) {
        }
    }

    /**
     * Prefers the live activity for starting screens and falls back to the application context.
     */
    private Context getSafeContext() {
        Activity act = activity != null ? activity.get() : null;
        return act != null ? act : context;
    }

    /**
     * Returns true only when offline, after opening the no-internet screen. It always overwrites
     * the retry URL, body and callback with non-null values, even when online. A null context
     * returns false, so the request goes ahead.
     */
    public boolean isInternetDisconnected(String retryUrl, Object retryRequestBody, INetworkCallback retryCallBack) {
        if (context == null)
            return false;

        boolean isNetworkAvailable = isNetworkAvailable(context);
        boolean isInternetAvailable = isInternetAvailable(context);
        if (retryUrl != null && !retryUrl.isEmpty()) {
            HotValues.retryUrl = retryUrl;
        }
        if (retryRequestBody != null) {
            HotValues.retryRequestBody = retryRequestBody;
        }
        if (retryCallBack != null) {
            HotValues.retryCallBack = retryCallBack;
        }

        // The connection counts as down if either check fails.
        if (!isNetworkAvailable || !isInternetAvailable) {
            notResponseFromServer(true, NoInternetStateTypes.NoInternet);
            return true;
        }

        return false;
    }

    /**
     * Passes the state's enum name as the "type" extra; for example
     * NoInternetStateTypes.NoInternet becomes "NoInternet". Without any context it does nothing.
     */
    public void notResponseFromServer(boolean isShowInternetActivity, NoInternetStateTypes state) {
        if (isShowInternetActivity) {
            HashMap<String, String> params = new HashMap();
            params.put("type", state.name());

            Context safeContext = getSafeContext();
            if (safeContext == null)
                return;

            PublicService.startActivityWithBundle(safeContext, NoInternetActivity.class, params);
        }
    }

    /**
     * Replays through the public methods, so the replay records itself again and re-checks
     * connectivity. An upload uses the stored application context and the current
     * isCheckInternetConnect.
     */
    public void retryRequest() {
        switch (HotValues.retryApiTypes) {
            case Get:
                get(HotValues.retryUrl, HotValues.retryIsShowInternetActivity, HotValues.retryCallBack);
                break;
            case Post:
                post(HotValues.retryUrl, HotValues.retryIsShowInternetActivity, HotValues.retryRequestBody, HotValues.retryCallBack);
                break;
            case PostWithFile:
                uploadFileWithBody(HotValues.retryUrl, HotValues.retryFiles, HotValues.retryRequestBody, context, HotValues.retryCallBack);
                break;
        }
    }

    public void fillRetryRequest(HttpApiTypes retryApiTypes, String retryUrl, Object retryRequestBody, List<VmSelectedFilePicker> retryFiles, boolean retryIsShowInternetActivity, INetworkCallback retryCallBack) {
        // Background requests return here, so they never overwrite the slot the no-internet screen
        // will replay.
        if (!retryIsShowInternetActivity)
            return;

        HotValues.retryApiTypes = retryApiTypes;
        HotValues.retryIsShowInternetActivity = true;

        // Null or empty values leave the previous entries in place. A get made after a post with a
        // body therefore keeps that old body in the slot, which a Get replay ignores.
        if (retryFiles != null) {
            HotValues.retryFiles = retryFiles;
        }
        if (retryUrl != null && !retryUrl.isEmpty()) {
            HotValues.retryUrl = retryUrl;

        }
        if (retryRequestBody != null) {
            HotValues.retryRequestBody = retryRequestBody;

        }
        if (retryCallBack != null) {
            HotValues.retryCallBack = retryCallBack;
        }
    }

    /**
     * A missing ConnectivityManager, no active network or any exception all give false.
     */
    public boolean isNetworkAvailable(Context mContext) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isInternetAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public void errorHandle(Response<?> errorResponse, String url) {
        // A null response becomes code 0, which matches no branch, but the exam callback below may
        // still run.
        int code = errorResponse != null ? errorResponse.code() : 0;
        if (code == 403 || code == 401) {
            // Auto-login runs on the main thread after 1000 ms instead of straight away inside the
            // failing callback.
            new Handler(Looper.getMainLooper()).postDelayed(this::autoLogin, 1000);
        } else if (code == 429) {
            notResponseFromServer(true, NoInternetStateTypes.TooManyRequest);
        } else if (code == 599) {
            notResponseFromServer(true, NoInternetStateTypes.ProblemWithTheServer);
        } else if (code == 530) {
            if (context != null)
                ToastService.error(context.getString(R.string.not_possible_edit_demo), context);
        } else if (code == 400) {
            if (context != null)
                ToastService.error(context.getString(R.string.security_issues), context);
        } else if (code == 485) {
            if (context != null)
                ToastService.error(context.getString(R.string.forbidden_ip), context);
        } else if (code == 426) {
            // Shows the server's own status message and then resyncs server time through the
            // ticket service.
            if (context != null && errorResponse != null)
                ToastService.error(errorResponse.message(), context);
            if (HotValues.requestTicketService != null)
                HotValues.requestTicketService.syncServerTime(null);
        }

        // Runs for any status code, 401 and 403 included, whenever the URL contains "exam".
        if (url != null && url.contains("exam")) {
            if (ExamHelpers.examCallback != null) {
                ExamHelpers.examCallback.onExamCallback();
            }
        }
    }

    /**
     * Needs a live activity; with none it does nothing. Without an active user it goes straight to
     * the login screen.
     */
    public void autoLogin() {
        VmUserData user = UserManagementService.getActiveUser();
        final Activity act = activity != null ? activity.get() : null;
        if (act == null)
            return;

        if (user == null) {
            PublicService.startActivityWithClearFlag(context, LoginActivity.class);
            return;
        }

        VmLoginData data = new VmLoginData();
        data.username = user.username;
        data.password = user.password;
        data.user_id = user.user_id;

        // The captcha is derived from the stored username and password.
        data.captcha = PublicHelpers.generateCaptcha(data.username, data.password);
        // This goes through the public post, so the login request replaces the retry slot and is
        // checked for connectivity like any other request.
        post("api/account/login/mobile", data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonRes) {
                // Stops if either the activity or the stored context is no longer valid.
                if (!PublicService.isActivityValid(act) || !PublicService.isActivityValid(context))
                    return;

                VmLoginResult res = PublicHelpers.fromJson(jsonRes, VmLoginResult.class);
                // A missing or unsuccessful result signs the user out and clears the back stack to
                // the login screen.
                if (res == null || !res.succeed) {
                    UserManagementService.logoutActiveUser(http);
                    PublicService.startActivityWithClearFlag(context, LoginActivity.class);
                    return;
                }

                HotValues.insSelectorData = null;
                PublicService.loginAfterOperation(act, res, data, storageSrv);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(context))
                    return;

                UserManagementService.logoutActiveUser(http);
                PublicService.startActivityWithClearFlag(context, LoginActivity.class);
            }
        });
    }

    /**
     * The fingerprint flag, the saved users, the active user and the server address are all read
     * before storage is cleared, because clear would erase them.
     */
    public void userLogout(Context context) {
        boolean isfingerPrint = (boolean) storageSrv.load("isSetFingerprint", false, true);

        UserManagementService.logoutActiveUser(this);
        MessagingService.disposeMessagingSession();

        // keep the fingerprint setting, the saved users and the server address across the storage clear
        String copyUsers = storageSrv.load("users", "", true).toString();
        VmUserData copyActiveUser = UserManagementService.getActiveUser();
        String copyServerAddress = (String) storageSrv.load("serverAddress", "", false);

        storageSrv.clear();
        storageSrv.store(isfingerPrint, "isSetFingerprint", true);
        storageSrv.store(copyUsers, "users", true);
        storageSrv.store(copyActiveUser, "activeUser", true);
        storageSrv.store(copyServerAddress, "serverAddress");

        HotValues.insSelectorData = null;
        HotValues.dashboardDynamicParam = null;
        HotValues.branches = null;
        // With no saved users left, the credentials are kept as the last logged-out user only
        // while fingerprint login is active. Otherwise the institution selector opens and live
        // hubs are cleared.
        if (UserManagementService.isEmptyAllUser()) {
            if (FingerPrintService.isFingerPrintActive() && copyActiveUser != null) {
                UserManagementService.saveLastLogoutUser(new VmLastLogoutUser(copyActiveUser.username, copyActiveUser.password));
            }
            PublicService.startActivityWithClearFlag(context, LoginActivity.class);
        } else {
            PublicService.startActivityWithClearFlag(context, InsSelectorActivity.class);

            LiveService.clearHubs();
        }
    }

    /**
     * Unlike userLogout, this leaves storage untouched. It signs the user out of Firebase, clears
     * in-memory session data and marks the next user as new.
     */
    public void exitAccount(Context context) {
        FirebaseService.firebaseLogOut(UserManagementService.getActiveUser(), false, this);
        MessagingService.disposeMessagingSession();

        HotValues.insSelectorData = null;
        HotValues.dashboardDynamicParam = null;
        HotValues.isNewUser = true;
        HotValues.branches = null;
        PublicService.startActivityWithClearFlag(context, LoginActivity.class);

        LiveService.clearHubs();
    }

    /**
     * For example, an authorized call with token "abc", an empty insKey and no ticket yields
     * Content-Type, plat, Authorization "Bearer abc", insKey "" and the shared ticket entry. An
     * unauthorized call yields only the first two headers.
     */
    public List<String[]> getRequestHeaders(boolean isAuthorized) {
        List<String[]> headers = new ArrayList<>();
        headers.add(new String[]{"Content-Type", "application/json"});
        headers.add(new String[]{"plat", "800"});
        if (isAuthorized) {

            String token = getToken();
            if (token != null && !token.isEmpty()) {
                headers.add(new String[]{"Authorization", "Bearer " + token});
            }

            String insKey = getInsKey();
            // Always added when authorized, even as an empty string.
            headers.add(new String[]{"insKey", insKey != null ? insKey.trim() : ""});

            if (ticket != null && !ticket.isEmpty()) {
                headers.add(new String[]{"x-ticket", ticket});
            }
            // the list is built before any ticket; the ticket service fills this shared entry per request
            if (HotValues.requestTicketService != null)
                headers.add(HotValues.requestTicketService.ticketHeader);
        }

        return headers;
    }

    /**
     * Leaves the request type and the show-screen flag as they were.
     */
    public void clearRetryState() {
        HotValues.retryUrl = null;
        HotValues.retryCallBack = null;
        HotValues.retryRequestBody = null;
        HotValues.retryFiles = null;
    }

    public void release(String cls) {
        // The retry slot survives only when NoInternetActivity itself is released, so its retry
        // can still replay the request.
        if (!"NoInternetActivity".equals(cls))
            clearRetryState();
        if (storageSrv != null)
            storageSrv.release();

        isCheckInternetConnect = true;
        currentProgress = null;
        // After release, this instance has no store, so methods that read storageSrv cannot be
        // used.
        storageSrv = null;
        http = null;
    }

    /**
     * Returns "" when there is no active user. It can return the user's auth_token even when that
     * is null, which getRequestHeaders tolerates.
     */
    public static String getToken() {
        VmUserData auth_user = UserManagementService.getActiveUser();
        String token = "";
        if (auth_user != null)
            token = auth_user.auth_token;
        return token;
    }

    /**
     * The stored "serverAddress" setting (e.g. http://127.0.0.1:8080/) replaces the named backend
     * hosts when set; otherwise the given default stays.
     */
    public static String getServerAddress(String defaultAddress) {
        String address = (String) StorageService.getInstance().getStore().load("serverAddress", "", false);
        // A stored null or empty string keeps the default.
        return address == null || address.isEmpty() ? defaultAddress : address;
    }

    /**
     * The in-memory key wins; the stored "INS_KEY" is read only when it is empty, which requires
     * HotValues.insKey to be non-null.
     */
    public static String getInsKey() {
        String insKey = "";
        if (!HotValues.insKey.isEmpty()) {
            insKey = HotValues.insKey;
        } else {
            IStore store = StorageService.getInstance().getStore();
            insKey = (String) store.load("INS_KEY", "", false);
        }

        return insKey;
    }

    /**
     * Sends through a fresh client built only from the caller's headers, with no ticket, retry
     * record, connectivity check or central error handling. Failures are just logged, and a
     * failure while building the client also reaches the callback.
     */
    public void postCrashLogWithHeaders(String url, Object bodyObject, List<String[]> headers, final INetworkCallback callBack) {
        INetworkClient networkClient;
        try {
            networkClient = new RetrofitClient(headers);
            networkClient.post(url, false, bodyObject, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement result) {
                    if (callBack != null) {
                        callBack.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    logNetworkError(url, error);
                    if (callBack != null) {
                        callBack.onFailure(error);
                    }
                }
            });
        } catch (Exception ex) {
            if (callBack != null) {
                callBack.onFailure(ex);
            }
        }
    }
}
