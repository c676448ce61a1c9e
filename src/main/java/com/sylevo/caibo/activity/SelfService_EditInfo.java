/*
 * Runs the screen where a user asks to change the real-name information on their account by
 * supplying front and back photos of an identity card. Tapping a photo button records which side
 * is wanted in pickTarget and opens a picker dialog. The camera or gallery result comes back in
 * onActivityResult, which posts a message to imageHandler or shows the image directly. The static
 * helpers save a downscaled JPEG under a fixed name in app storage and display it, and the commit
 * button stays enabled only while both image views hold a picture. Commit sends text and file
 * commands through RequestSender, all reporting to taskCallback; their ids are kept in short
 * fields, where -1 means none pending, so onDestroy can cancel whatever is still running.
 */
package com.sylevo.caibo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.MyEditImageView;
import com.zentarex.control.PhotoPickerDialog;
import com.zentarex.control.SuccessDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

/**
 * 修改真实信息
 */
public class SelfService_EditInfo extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the gallery result intent between onActivityResult and saveGalleryImage, which reads
     * its Uri and clears it after a successful save.
     */
    Intent pickedImageIntent;

    /**
     * Created by showLoadingDialog, which also creates timeoutTimer and schedules a dismiss task
     * on it after 5000 ms.
     */
    SuccessDialog loadingDialog;

    Timer timeoutTimer;

    private TextView usernameText;

    private TextView identityHintText;

    MyEditImageView frontImageView;

    MyEditImageView backImageView;

    ImageButton frontImageButton;

    ImageButton backImageButton;

    private Button commitButton;

    TextView statusText1;

    TextView statusText2;

    ProgressBar progressBar1;

    ProgressBar progressBar2;

    TextView progressText1;

    TextView progressText2;

    /**
     * Path of the most recently stored image; showImage passes this field, not its own argument,
     * to loadImageAt.
     */
    String savedImagePath = "";

    String imageFilePath = "";

    /**
     * Starts with a slash, so appending it to the storage path forms a file path; onActivityResult
     * sets it from pickTarget before any save.
     */
    String imageFileName = "";

    /**
     * 0 until a photo button is tapped, then 1 for the front image and 2 for the back;
     * onActivityResult and showImage both branch on it.
     */
    private int pickTarget = 0;

    Handler imageHandler = new EditInfoHandler(this);

    /**
     * Decoded picture waiting to be written to disk; both save helpers recycle and null it once
     * the JPEG is stored.
     */
    Bitmap pendingBitmap = null;

    EventCallback imageLoadListener = new EditInfoCallback(this);

    private Intent pickerResultIntent;

    private PhotoPickerDialog photoPickerDialog;

    /**
     * Each task id stays -1 until a command is sent, and onDestroy cancels only ids that are not
     * -1.
     */
    short infoTaskId = -1;

    short usernameTaskId = -1;

    short frontImageTaskId = -1;

    short backImageTaskId = -1;

    short frontUploadTaskId = -1;

    short backUploadTaskId = -1;

    short applyTextTaskId = -1;

    short nameTextTaskId = -1;

    String userName = "";

    String identityNumber = "";

    String realName = "";


    /**
     * Reset to 0 at the start of every commit.
     */
    int finishedCount = 0;


    /**
     * Opens the photo picker for the current pickTarget, pinned to the bottom at 30% of the
     * display height and 98% of its width; on a 1080x1920 display the casts truncate to 1058 wide
     * by 576 high.
     */
    private void startIdleTimer() {
        photoPickerDialog = new PhotoPickerDialog(SelfService_EditInfo.this,
                SelfService_EditInfo.this, pickTarget);
        Window window = photoPickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mparams = photoPickerDialog.getWindow().getAttributes();
        mparams.height = (int) (display.getHeight() * 0.3);
        mparams.width = (int) (display.getWidth() * 0.98);
        window.setAttributes(mparams);
        photoPickerDialog.setCanceledOnTouchOutside(true);
        photoPickerDialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // The right title button is wired to this listener only for a logged-in user, where it
        // carries the logout text.
        if (v.equals(layout.rightButton)) {
            showExitDialog();
        } else if (v.equals(frontImageButton)) {
            pickTarget = 1;
            startIdleTimer();

        } else if (v.equals(backImageButton)) {
            pickTarget = 2;
            startIdleTimer();

        } else if (v.equals(commitButton)) {
            // Locks the commit and both delete buttons so the images cannot change while the
            // upload runs; the bars start at 60 and completeProgress later moves them to 100.
            disableCommit();
            frontImageView.getDeleteButton().setEnabled(false);
            backImageView.getDeleteButton().setEnabled(false);
            progressBar1.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.VISIBLE);
            
            progressBar1.setProgress(60);
            progressBar2.setProgress(60);
            statusText1.setVisibility(View.VISIBLE);
            statusText2.setVisibility(View.VISIBLE);
            progressText1.setVisibility(View.VISIBLE);
            progressText2.setVisibility(View.VISIBLE);

            finishedCount = 0;

            // Commit sends two text commands with code "965912", one fixed and one built from
            // userName, and then the two image files.
            String tmpNameStr = "用户名  ";
            infoTaskId = RequestSender.getInstance().sendCommand(
                    "965912", "修改账户真实信息", taskCallback, "");

            usernameTaskId = RequestSender.getInstance().sendCommand(
                    "965912", tmpNameStr.concat(userName), taskCallback,
                    "");

            // These fixed file names match the ones onActivityResult assigns, so the files
            // uploaded are the ones the save helpers wrote.
            frontImageTaskId = RequestSender.getInstance().sendCommand(
                    (RequestGroup) taskCallback,
                    AppStorage.getStoragePath(context) + "/identity_card1.jpg");
            backImageTaskId = RequestSender.getInstance().sendCommand(
                    (RequestGroup) taskCallback,
                    AppStorage.getStoragePath(context) + "/identity_card2.jpg");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selfservice_identitycard);
        setCenterTitle("修改账户真实信息");
        setBackButton(titleLeftClick);

        // A user who is not logged in never gets the logout button that onClick routes to
        // showExitDialog.
        if (!isLoggedIn()) {

            setTitleRightButton((byte) 2, -1, null);

        } else {

            setRightText("退出登录", this);
        }
        usernameText = (TextView) findViewById(R.id.selfservice_username);
        identityHintText = (TextView) findViewById(R.id.selfservice_phonenum);
        frontImageView = (MyEditImageView) findViewById(R.id.shenfenzheng01);
        backImageView = (MyEditImageView) findViewById(R.id.shenfenzheng03);
        frontImageButton = (ImageButton) findViewById(R.id.shenfenzheng02);
        backImageButton = (ImageButton) findViewById(R.id.shenfenzheng04);
        commitButton = (Button) findViewById(R.id.shenfenzhengcommit);
        // Commit starts grey and disabled, matching disableCommit, until showImage sees both
        // pictures.
        commitButton.setTextColor(Color.parseColor("#C8C8C8"));

        statusText1 = (TextView) findViewById(R.id.selfservice_sc01);
        statusText2 = (TextView) findViewById(R.id.selfservice_sc02);
        progressBar1 = (ProgressBar) findViewById(R.id.selfservice_bar1);
        progressBar2 = (ProgressBar) findViewById(R.id.selfservice_bar2);
        progressText1 = (TextView) findViewById(R.id.selfservice_jd01);
        progressText2 = (TextView) findViewById(R.id.selfservice_jd02);

        frontImageButton.setOnClickListener(this);
        backImageButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // Both image views report to the same listener, so one callback serves front and back.
        frontImageView.setListener(imageLoadListener);
        backImageView.setListener(imageLoadListener);

        commitButton.setEnabled(false);

    }

    @Override
	public final void onResult(int fromId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int fromId, Message msg, boolean isForward) {
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TransactionEngine HttpEngine = RequestSender.getInstance()
                .getTransport();
        // Cancels each outstanding transaction and resets its id, so a result cannot arrive for a
        // destroyed screen.
        if (infoTaskId != -1) {
            HttpEngine.cancelTransaction(infoTaskId);
            infoTaskId = -1;
        }
        if (usernameTaskId != -1) {
            HttpEngine.cancelTransaction(usernameTaskId);
            usernameTaskId = -1;
        }
        if (frontImageTaskId != -1) {
            HttpEngine.cancelTransaction(frontImageTaskId);
            frontImageTaskId = -1;
        }
        if (backImageTaskId != -1) {
            HttpEngine.cancelTransaction(backImageTaskId);
            backImageTaskId = -1;
        }
        if (frontUploadTaskId != -1) {
            HttpEngine.cancelTransaction(frontUploadTaskId);
            frontUploadTaskId = -1;
        }
        if (backUploadTaskId != -1) {
            HttpEngine.cancelTransaction(backUploadTaskId);
            backUploadTaskId = -1;
        }
        if (applyTextTaskId != -1) {
            HttpEngine.cancelTransaction(applyTextTaskId);
            applyTextTaskId = -1;
        }
        if (nameTextTaskId != -1) {
            HttpEngine.cancelTransaction(nameTextTaskId);
            nameTextTaskId = -1;
        }

    }

    final void enableCommit() {
        commitButton.setTextColor(Color.parseColor("#454545"));
        commitButton.setEnabled(true);
    }

    final void disableCommit() {
        commitButton.setTextColor(Color.parseColor("#C8C8C8"));
        commitButton.setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so the header text and the values later sent on commit reflect
        // the current login.
        userName = getUserNickname();
        realName = getLoginTrueName();
        identityNumber = getIdCard();
        usernameText.setText("用户名   " + userName);
        identityHintText.setText("修改账户的真实信息身份证号为" + identityNumber + "\n姓名 "
                + realName + "(现绑定)，请按以下步骤操作");
    }

    /**
     * Fallback source for the camera result when the returned intent carries no extras.
     */
    public final void setPickerResultIntent(Intent pickerResultIntent) {
        this.pickerResultIntent = pickerResultIntent;
    }

    /**
     * Shared by every command on this screen, including those the static helpers send through
     * info.taskCallback.
     */
    public BaseMessageCallback taskCallback = new EditInfoResultHandler(this);

    // Reads the image picked from the gallery, saves a downscaled copy and shows it
    static void saveGalleryImage(SelfService_EditInfo info) {
        // Reads the whole picked image into memory in 1024-byte chunks; any exception, a missing
        // file included, leaves imageBytes null.
        Uri data = info.pickedImageIntent.getData();
        ContentResolver contentResolver = info.getContentResolver();
        byte[] imageBytes;
        try {
            InputStream input = contentResolver.openInputStream(Uri.parse(data.toString()));
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            imageBytes = output.toByteArray();
            output.close();
            input.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imageBytes = null;
        } catch (Exception e) {
            e.printStackTrace();
            imageBytes = null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder to subsample, so the stored copy is far smaller than the original
        // photo.
        options.inSampleSize = 5;
        info.pendingBitmap = imageBytes != null
                ? BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options) : null;
        // When nothing could be decoded the method returns early: no file is written,
        // pickedImageIntent is kept and the view does not change.
        if (info.pendingBitmap == null) {
            return;
        }
        String path = AppStorage.getStoragePath(info.context) + info.imageFileName;
        ImageUtils.saveBitmap(info.pendingBitmap, path, Bitmap.CompressFormat.JPEG);
        // Only the file on disk is used after this point, so the bitmap memory is released at
        // once.
        info.pendingBitmap.recycle();
        info.pendingBitmap = null;
        info.pickedImageIntent = null;
        info.savedImagePath = path;
        info.showImage(info.savedImagePath, 2);
    }

    /**
     * Index 1 sends the front-photo command; index 2 sends the back-photo command plus two text
     * lines carrying the user name, identity number and real name; any other index sends nothing.
     * Storing each id lets onDestroy cancel it.
     */
    static void sendImageDescription(SelfService_EditInfo info, String path, int imageIndex) {
        switch (imageIndex) {
        case 1:
            info.frontUploadTaskId = RequestSender.getInstance().sendCommand(
                    "965912", "身份证正面照片", info.taskCallback, path);
            break;
        case 2:
            info.backUploadTaskId = RequestSender.getInstance().sendCommand(
                    "965912", "身份证背面照片", info.taskCallback, path);
            String applyText = "用户  ".concat(info.userName)
                    .concat(" 申请修改身份证号").concat(info.identityNumber);
            String nameText = "姓名  ".concat(info.realName).concat("账户的真实信息");
            info.applyTextTaskId = RequestSender.getInstance().sendCommand(
                    "965912", applyText, info.taskCallback, "");
            info.nameTextTaskId = RequestSender.getInstance().sendCommand(
                    "965912", nameText, info.taskCallback, "");
            break;
        default:
            break;
        }
    }

    private void showImage(String path, int inSampleSize) {

        // An empty path makes the method do nothing at all, and the picker dialog stays open.
        boolean isOk = StringUtils.isEmpty((Object) path);
        try {
            if (!isOk) {

                // Recomputed on each call, so it always follows the current imageFileName.
                imageFilePath = AppStorage.getStoragePath(context) + imageFileName;

                switch (pickTarget) {
                case 1:
                    frontImageView.loadImageAt(savedImagePath,
                            imageFilePath, inSampleSize);
                    frontImageButton.setVisibility(View.GONE);
                    break;
                case 2:
                    backImageView.loadImageAt(savedImagePath, imageFilePath,
                            inSampleSize);
                    backImageButton.setVisibility(View.GONE);
                    break;
                }

                // photoPickerDialog must already exist, since startIdleTimer creates it before any
                // image can be picked.
                photoPickerDialog.dismiss();

                // Commit needs both pictures: with the front loaded but the back still empty it
                // stays disabled, and it re-enables once both drawables are set.
                if (frontImageView.getImageView().getDrawable() == null
                        || backImageView.getImageView().getDrawable() == null) {
                    disableCommit();

                } else {
                    enableCommit();
                }
            }
        } catch (Exception e) {
            // Any failure while loading or toggling the views is only logged, so the screen keeps
            // its earlier state.
            Log.d("imgtag", "图片显示错误");
        }
    }

    // Saves the camera bitmap to the image file and shows it
    static void saveCameraImage(SelfService_EditInfo info) {
        // pendingBitmap must be non-null here, since it is saved and recycled with no check.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 5;
        String path = AppStorage.getStoragePath(info.context) + info.imageFileName;
        ImageUtils.saveBitmap(info.pendingBitmap, path, Bitmap.CompressFormat.JPEG);
        info.pendingBitmap.recycle();
        info.pendingBitmap = null;
        info.pickedImageIntent = null;
        info.savedImagePath = path;
        info.showImage(info.savedImagePath, 2);
    }

    static void hideProgressViews(SelfService_EditInfo info) {
        info.statusText1.setVisibility(View.GONE);
        info.statusText2.setVisibility(View.GONE);
        info.progressText1.setVisibility(View.GONE);
        info.progressText2.setVisibility(View.GONE);
        info.progressBar1.setVisibility(View.GONE);
        info.progressBar2.setVisibility(View.GONE);
    }

    static void completeProgress(SelfService_EditInfo info) {
        // Moves both bars from the 60 set at commit to full.
        info.progressBar1.setProgress(100);
        info.progressBar2.setProgress(100);
    }

    // Shows the dialog and closes it again after 5 seconds
    static void showLoadingDialog(SelfService_EditInfo info) {
        // The cancel listener gets the same task the timer runs, so cancelling the dialog and the
        // 5000 ms timeout share one dismiss path.
        info.loadingDialog = new SuccessDialog(info);
        info.loadingDialog.setCanceledOnTouchOutside(true);
        EditInfoDismissTask timeoutTask = new EditInfoDismissTask(info);
        info.loadingDialog.setOnCancelListener(new EditInfoCancelListener(info, timeoutTask));
        info.loadingDialog.show();
        info.timeoutTimer = new Timer();
        info.timeoutTimer.schedule(timeoutTask, 5000L);
    }

    static void enableDeleteButtons(SelfService_EditInfo info) {
        // Undoes the lock that commit placed on the delete buttons.
        info.frontImageView.getDeleteButton().setEnabled(true);
        info.backImageView.getDeleteButton().setEnabled(true);
    }

    @Override
    public final void onResponse(int tag, Message msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs before the result code is checked; with pickTarget at 1 the name becomes
        // identity_card1.jpg, and any value other than 1 or 2 keeps the previous name.
        switch (pickTarget) {
        case 1:
            imageFileName = "/identity_card1.jpg";
            break;
        case 2:
            imageFileName = "/identity_card2.jpg";
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPickerDialog.cameraRequestCode) {

                // Cleared so a stale path from an earlier pick is not reused when the bitmap comes
                // only in the extras.
                savedImagePath = "";
                if (data != null && data.getExtras() != null) {

                    pendingBitmap = (Bitmap) (data.getExtras()).get("data");

                    // Drops any pending message with what 0 before queuing message 2 for the
                    // camera bitmap.
                    imageHandler.removeMessages(0);
                    Message msg = imageHandler.obtainMessage();
                    msg.what = 2;
                    imageHandler.sendMessage(msg);
                } else {

                    // With no extras on the result, the bitmap and the output Uri come from the
                    // intent saved through setPickerResultIntent, and that file is shown at sample
                    // size 1.
                    pendingBitmap = (Bitmap) (pickerResultIntent.getExtras())
                            .get("data");
                    savedImagePath = ((Uri) (pickerResultIntent.getExtras())
                            .get("output")).getPath();
                    showImage(savedImagePath, 1);

                }

            } else if (requestCode == PhotoPickerDialog.galleryRequestCode) {

                // The gallery intent is kept in a field because the save runs later, off message 1
                // on imageHandler.
                pickedImageIntent = data;
                Message msg = imageHandler.obtainMessage();
                msg.what = 1;
                imageHandler.sendMessage(msg);

            }
        }
    }
}
