/*
 * A LinearLayout row for one file that walks through idle, downloading, paused and downloaded
 * states. Both constructors store the file item and download service and then call init. init
 * inflates the layout, swaps the URL for a local path when the file is already saved, names the
 * row and installs the download callback before the click listeners. The cancel, resume and
 * download buttons share one VmDownloadRequest passed to DownloadManagerService, and the
 * callback's EndCause moves the row back out of the downloading state. After each change,
 * setShowDeleteBtn brings the delete button and the word labels in line with the cancel button.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.dto.common.file.VmDeleteFileView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.enums.PlayerTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.VideoThumbnailLoader;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IDownloadCallback;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.Utils;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

public class FileMultipleViewCustom extends LinearLayout {
    /**
     * Set in preparingDownloadCallBack and read once when clickListeners builds the request, so a
     * callback set after init does not reach that request.
     */
    private IDownloadCallback callback;
    ImageView cancel , delete , resume , icon , showFile ,thumbnail;
    TextView name , size , description , nameDownload;
    LinearLayout downloadBtn , descriptionLayout ,downloadLayout;
    ConstraintLayout parent , itemLayout;
    DownloadManagerService downloadService;
    PlayerTypes playerType;
    VmFileItem file;
    ProgressBar progressBar;
    TextViewLm txtProgress ;
    boolean isForceDownload=false;
    Context context;
    String fileName , fileType;
    public boolean isShowDeleteBtn;
    /**
     * Zero keeps the layout's own background; init applies the resource only when it is above
     * zero.
     */
    public int backItemRes=0;
    ICallbackResult onDeleteFileClick, onCancelCallback ;

    /**
     * Leaves playerType null and backItemRes at zero.
     */
    public FileMultipleViewCustom(Context context, VmFileItem file, String fileType, DownloadManagerService downloadService , boolean isShowDeleteBtn){
        super(context);
        this.context = context;
        this.fileType = fileType;
        this.downloadService = downloadService;
        this.file = file;
        this.isShowDeleteBtn = isShowDeleteBtn;
        init();
    }
    public FileMultipleViewCustom(Context context, VmFileItem file, String fileType, DownloadManagerService downloadService , boolean isShowDeleteBtn , int backItemRes , PlayerTypes playerType){
        super(context);
        this.context = context;
        this.fileType = fileType;
        this.downloadService = downloadService;
        this.file = file;
        this.isShowDeleteBtn = isShowDeleteBtn;
        this.backItemRes =backItemRes;
        this.playerType=playerType;
        init();
    }
    // for download service callBack
    public void  setDownloadCallback(IDownloadCallback callback){
        this.callback = callback;
    }

    /**
     * A null listener is ignored, so an earlier one stays in place.
     */
    public void setOnDeleteItem(ICallbackResult onDeleteFileClick){
        if (onDeleteFileClick != null){
            this.onDeleteFileClick = onDeleteFileClick;
        }
    }

    public void setOnCancel(ICallbackResult onCancelCallback){
        if (onCancelCallback != null){
            this.onCancelCallback = onCancelCallback;
        }
    }
    private void init(){
        // The layout is attached to this view, so findView can then look up its children on this;
        // every step below relies on those fields.
        LayoutInflater.from(context).inflate(R.layout.custom_file_item , this , true);
        findView();
        // A non-empty result is taken as a local copy: the URL is replaced with it and the row
        // starts in the downloaded state, with the download button hidden.
        String path = FileManagerService.findFilePath(file.url , context);
        if (!path.isEmpty()){
            file.url=path;
            viewFileDownloaded(true);
        }
        // Without a service there is nothing to download with, so the button is hidden.
        if (downloadService ==null)
            downloadBtn.setVisibility(GONE);
        // Runs after the possible URL swap, so an item with no caption is named from the local
        // path's last segment.
        generateFileName();
        // Must come before clickListeners, because the request built there captures the callback
        // set here.
        preparingDownloadCallBack();
        clickListeners();
        showFile();
        setIconResource();
        showDescription();
        setShowDeleteBtn();
        // Runs after the state set above, so streamed items override the download button's
        // visibility.
        checkPlayerType();
        if(backItemRes>0)
            this.parent.setBackgroundResource(backItemRes);
    }

    private void checkPlayerType(){
        // Items played in the app's player or the browser are opened, not downloaded.
        if(file.playerType==PlayerTypes.PlayWithPrileroPlayer || file.playerType==PlayerTypes.PlayWithBrowser)
        {
            downloadBtn.setVisibility(GONE);
            showFile.setVisibility(VISIBLE);
        }
    }

    private void showDescription(){
        if (!file.description.isEmpty()){
            descriptionLayout.setVisibility(VISIBLE);
            PublicService.boldKeyValue(description, file.description+"\n", getContext().getString(R.string.descriptions));
        }
    }

    public void findView(){
        icon = findViewById(R.id.file_icon);
        thumbnail = findViewById(R.id.video_thumb);
        cancel = findViewById(R.id.cancel);
        delete = findViewById(R.id.delete);
        resume = findViewById(R.id.resume);
        name = findViewById(R.id.file_name);
        nameDownload = findViewById(R.id.file_name_download);
        size = findViewById(R.id.file_size);
        txtProgress = findViewById(R.id.txt_progress);
        descriptionLayout = findViewById(R.id.file_item_description_layout);
        description = findViewById(R.id.file_item_description);
        parent=findViewById(R.id.parent);
        itemLayout=findViewById(R.id.itemLayout);
        showFile = findViewById(R.id.show_file);
        downloadLayout = findViewById(R.id.download_layout);
        downloadBtn = findViewById(R.id.download);
        progressBar = findViewById(R.id.progress_bar);
    }



    public void generateFileName(){
        String nam;
        if (file.caption.isEmpty())
            nam = file.url.substring(file.url.lastIndexOf("/")+1);
        else nam = file.caption;
        this.fileName = nam;
        this.name.setText(nam);
        this.nameDownload.setText(fileName);
    }

    public void preparingDownloadCallBack(){
        setDownloadCallback(new IDownloadCallback() {
            @Override
            public void onDownloadError(EndCause cause) {
                // A canceled end returns early, so the row keeps whatever the cancel or resume
                // click set.
                if (cause == EndCause.CANCELED){
                    return;
                }else if (cause == EndCause.ERROR){
                    // The download button comes back here, and viewFileDownloaded(false) does not
                    // hide it again, so the user can retry.
                    downloadBtn.setVisibility(VISIBLE);
                    ToastService.error(getContext().getString(R.string.error_download_file) + fileName ,  getContext());
                }else if (cause == EndCause.COMPLETED){
                    // The URL is pointed at the saved copy, e.g. ".../a.pdf" becomes
                    // "<saveFolder>/a.pdf", so later clicks open the local file.
                    String fn = FileManagerService.getFileName(file.url);
                    File saveFolder = FileManagerService.getSaveFolder(fn , context);
                    file.url = saveFolder+ "/" +fn;
                    if (isShowDeleteBtn)
                    if (delete!=null) {
                        delete.setVisibility(VISIBLE);
                    }
                }
                // Reached for every cause except CANCELED and resets the row to the downloaded
                // layout.
                viewFileDownloaded(false);
            }
        });

    }

    public void clickListeners(){
        // One request is shared by the start, pause and resume handlers, and it holds file.url as
        // it stands now.
        VmDownloadRequest req = new VmDownloadRequest(file.url ,progressBar ,txtProgress , size , false ,
                callback);

       cancel.setOnClickListener(v->{
           // Pausing keeps the request, so resume can continue the same download.
           downloadService.pauseDownload(req);
           cancel.setVisibility(GONE);
           resume.setVisibility(VISIBLE);
           setShowDeleteBtn();
           if(onCancelCallback!=null)
               onCancelCallback.onResult(true,file);
       });

       resume.setOnClickListener(v->{
           downloadService.resumeDownload(req);
           resume.setVisibility(GONE);
           cancel.setVisibility(VISIBLE);
           setShowDeleteBtn();
       });

       downloadBtn.setOnClickListener(v->{

           // Without link access, the click stops here and the row stays idle.
           if(!file.isAccessLink)
           {
               ToastService.info(getContext().getString(R.string.not_access_link) , getContext());
               return;
           }

           downloadBtn.setVisibility(GONE);
           downloadLayout.setVisibility(VISIBLE);
           cancel.setVisibility(View.VISIBLE);
           // The caption hides here while nameDownload, inside the download layout, shows the
           // name.
           name.setVisibility(GONE);
           setShowDeleteBtn();
           // Started only after the row has switched to its downloading look.
           downloadService.startDownload(req);
        });

        // The debounce wrapper guards against repeated taps; the listener gets the file id and the
        // delete button itself.
        delete.setOnClickListener( new DebounceClickListenerHelpers
                (v->{
            if (onDeleteFileClick != null){
                VmDeleteFileView itm = new VmDeleteFileView();
                itm.id= file.id;
                itm.deleteBtn=delete;
                onDeleteFileClick.onResult(true , itm);
            }
        }));

    }

    public void showFile(){
        ConstraintLayout parentLayout= this.findViewById(R.id.parent);
        parentLayout.setOnClickListener(v-> {

            if(!file.isAccessLink)
            {
                // A server-supplied message takes priority over the generic text.
                if(file.accessLinkMessage.isEmpty())
                    ToastService.info(getContext().getString(R.string.not_access_link) , getContext());
                else
                    ToastService.info(file.accessLinkMessage , getContext());

                return;
            }
            // While a download is running (cancel visible), taps on the row are ignored.
            if (cancel.getVisibility()==VISIBLE)
               return;
            if (isForceDownload){
                ToastService.info(getContext().getString(R.string.force_download_file), getContext());
            }else {
                /* It must be opened in online format*/
                if(file.playerType==PlayerTypes.PlayWithBrowser && DownloadManagerService.isOnlineUri(file.url))
                   PublicService.openLink(getContext(), file.url);
                else
                 FileManagerService.showFile(getContext(), file.url );
            }
        });
    }
    public void setIconResource(){
        // Switching on a null fileType would throw a NullPointerException.
        switch (fileType){
            case "image":
                int img = R.drawable.icon_file_image_white;
                setDefaultIcon(img);
                if (file.url.isEmpty())
                    return;

                if(DownloadManagerService.isOnlineUri(file.url)){
                    Utils.loadPic(file.url +"/thumb" , thumbnail, new ICallbackResult() {
                        @Override
                        public void onResult(Boolean isSuccess, Object data) {
                            if (isSuccess) {
                                thumbnail.setVisibility(VISIBLE);
                                icon.setVisibility(GONE);
                            } else
                                setDefaultIcon(img);
                        }
                    });
                }else {
                   Utils.loadPic(file.url, thumbnail, new ICallbackResult() {
                        @Override
                        public void onResult(Boolean isSuccess, Object data) {
                            if (isSuccess) {
                                thumbnail.setVisibility(VISIBLE);
                                icon.setVisibility(GONE);
                            } else setDefaultIcon(img);
                        }
                    });
                }

                break;
            case "pdf":
                icon.setImageResource(R.drawable.icon_file_pdf_white);
                break;

            case "video":
                setDefaultIcon(R.drawable.icon_file_video_white);
                // Video frames are only loaded on API 27 and above, and only for URLs containing
                // ".mp4" or ".mov"; otherwise the default video icon stays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    if (file.url.isEmpty()
                            || (!file.url.contains(".mp4") && !file.url.contains(".mov")))
                        return;

                    thumbnail.setVisibility(VISIBLE);
                    icon.setVisibility(GONE);
                    VideoThumbnailLoader.load(thumbnail, file.url);
                }
                break;
            case "audio":
                icon.setImageResource(R.drawable.icon_file_audio_white);
                break;
            default:
                icon.setImageResource(R.drawable.icon_file_doc_white);
        }
    }

    /**
     * Shows the plain icon and hides the thumbnail; used as the starting look and as the fallback
     * when a load fails.
     */
    private void setDefaultIcon (int src){
        thumbnail.setVisibility(GONE);
        icon.setVisibility(VISIBLE);
        icon.setImageResource(src);
    }

    /**
     * true hides the download button for a file already on disk; false leaves its visibility as
     * the caller set it.
     */
    public void viewFileDownloaded(boolean isBusyDownloaded){
        name.setVisibility(VISIBLE);
        downloadLayout.setVisibility(GONE);
        cancel.setVisibility(GONE);
        resume.setVisibility(GONE);
        if (isBusyDownloaded)
            downloadBtn.setVisibility(GONE);
        showFile.setVisibility(VISIBLE);
        setShowDeleteBtn();
    }

    /**
     * The delete button is hidden while cancel is visible, which means a download is running. Call
     * this after changing cancel's visibility, or the state it reads will be stale. Each icon's word
     * takes its icon's visibility here.
     */
    public void setShowDeleteBtn(){
        // The cancel and resume labels are updated even when the delete button is disabled.
        findViewById(R.id.cancel_text).setVisibility(cancel.getVisibility());
        findViewById(R.id.resume_text).setVisibility(resume.getVisibility());
        // When delete is disabled, its visibility is left as the layout set it.
        if (!isShowDeleteBtn) return;
        if (cancel.getVisibility() == View.VISIBLE)
            delete.setVisibility(View.GONE);
            else
                delete.setVisibility(View.VISIBLE);
        findViewById(R.id.delete_text).setVisibility(delete.getVisibility());
    }

}
