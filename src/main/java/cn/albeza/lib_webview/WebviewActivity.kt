/*
 * Shows a web page in an X5 WebView and registers a JavaScript bridge under the name "xlkc" that
 * lets the page start a photo capture, pick a gallery image, save an image or video to the album,
 * or open a share-or-save sheet. Bridge methods store their payload in activity fields (mediaType,
 * saveImgUrl, saveVideoUrl, base64BaseUrl, sourceTag) and post the real work to the main looper,
 * where a PermissionX request gates it. Camera and gallery results come back through
 * onActivityResult, are compressed and, when sourceTag is "xlkc", uploaded through
 * UploadImageViewModel. The upload result is serialized, encoded with ByteCodec and handed back to
 * the page's setUpload function. Share-sheet clicks return through onClick, which reads the same
 * fields, so they must be set before the sheet opens.
 */
package cn.albeza.lib_webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface

import androidx.activity.viewModels
import androidx.core.content.FileProvider

import app.cipher.ByteCodec
import app.model.MediaType
import app.model.SaveType
import app.model.ShareType
import app.share.poster.PosterDialog
import app.share.poster.WeiXinAuth
import app.media.save.MediaSaver
import app.media.save.ShareHelper
import app.dialog.asContext
import app.dialog.compressPhoto
import app.util.BitmapUtils
import app.util.FileUtils
import app.upload.UploadImageViewModel

import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.X5OriginalWebView
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import cn.albeza.lib_data.bean.ShareWebPageBean
import cn.albeza.lib_res.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import com.blankj.utilcode.util.ImageUtils
import app.log.LogUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

/**
 * 通用加载网页
 */
@Route(path = "/lib_webview/WebviewActivity")
class WebviewActivity : BaseWebviewActivity(), PosterDialog.ItemClickListener {

    /**
     * Assigned only in showShareSheet. onClick and the SAVE_IMAGE save path render its
     * getSaveImageLayout view, so they assume a sheet was built first.
     */
    lateinit var sheetAgentDialog: PosterDialog
    /**
     * Set to true on every showShareSheet call and cleared on every onClick. onRestart uses it to
     * decide whether a sheet is still open.
     */
    private var sheetShown = false
    /**
     * Filled only when intentFlag is "HomeFragment". The IMG and VIDEO sheet variants need it to
     * be non-null, but the BASE64IMAGE variant does not.
     */
    private var posterInfo: AppPosterConfigInfo? = null
    /**
     * Holds the compressed copy of the captured or picked photo, which is then passed to
     * uploadFileToServer.
     */
    private var savedFile: File? = null
    val viewModel by viewModels<UploadImageViewModel>()
    /**
     * Absolute path that the camera app writes into. launchCamera sets it before the capture
     * intent starts, because the REQUEST_CAMERA result only reads this field.
     */
    private var capturePath: String = ""

    /**
     * Compared with MediaType toString values. It is set by xlkcShare and chooses both the sheet
     * variant and the branch taken in onClick and in the image save.
     */
    private var mediaType: String = ""
    /**
     * Holds the cover image for a share, the image URL to save, or base64 image text when
     * mediaType is BASE64IMAGE, depending on which bridge call set it last.
     */
    private var saveImgUrl: String = ""
    private var saveVideoUrl: String = ""
    /**
     * Holds the imageBaseUrl text minus its first 22 characters. Only the SAVE_BASE64_IMAGE save
     * path reads it.
     */
    private var base64BaseUrl: String = ""
    /**
     * uploadFileToServer uploads only when this equals "xlkc". Both bridge photo entry points set
     * it, and nothing in this class clears it afterwards.
     */
    private var sourceTag: String = "" // 用于标识上传来源

    /**
     * Returns a single space instead of an empty string. The visible title is replaced later by
     * pageTitle or by the page's own title in onTitle.
     */
    override fun getDefaultTitle(): String {
        return " "
    }

    /**
     * Gets a timestamped target path from createCaptureFile. On Android N and above it wraps the
     * path in a FileProvider content URI under the authority "<packageName>.FileProvider", which
     * must match a provider declared for the app, and grants read permission. Older releases use a
     * plain file URI. The camera writes the photo to the EXTRA_OUTPUT URI, and the result arrives
     * as REQUEST_CAMERA.
     */
    fun launchCamera() {
        val file = File(createCaptureFile(this))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(asContext(), "${asContext().packageName}.FileProvider", file)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            uri
        } else {
            Uri.fromFile(file)
        }
        capturePath = file.absolutePath ?: return
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * The isInitialized check prevents an UninitializedPropertyAccessException when no sheet has
     * been built yet. The sheetShown check skips the dismiss once a sheet item has been clicked.
     */
    fun dismissShareSheetIfShown() {
        if (sheetShown && ::sheetAgentDialog.isInitialized) {
            sheetAgentDialog.dismiss()
        }
    }

    fun setPageTitle(title: String) {
        setTitleText(title)
    }

    /**
     * Builds one of three sheet variants from mediaType. IMG shows the image from saveImgUrl with
     * the share and save items. VIDEO shows the cover in saveImgUrl plus the video in
     * saveVideoUrl, with only the save item. BASE64IMAGE shows saveImgUrl as a local image. IMG
     * and VIDEO need posterInfo. For any other mediaType, or a null posterInfo, no dialog is
     * shown.
     */
    fun showShareSheet() {
        // Set before the branches are tested, so it becomes true even when no variant matches and
        // no dialog appears.
        sheetShown = true
        if (MediaType.IMG.toString() == mediaType && posterInfo != null) {
            sheetAgentDialog = PosterDialog(asContext(this), posterInfo)
                    .buildDialog()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("分享或保存")
                    .setTitleTypeface(Typeface.DEFAULT_BOLD)
            // The two WeChat items are added only when the appid string resource is non-empty.
            // Without an app id, the sheet offers saving only.
            if (!TextUtils.isEmpty(getString(R.string.lib_res_str_appid))) {
                //添加分享的项目
                sheetAgentDialog.addShareItem("微信好友", R.color.lib_res_666666, R.mipmap.lib_res_share_wechat, this)
                        .addShareItem("朋友圈", R.color.lib_res_666666, R.mipmap.lib_res_share_wechat_friends, this)
            }
            sheetAgentDialog.addShareItem("保存到相册", R.color.lib_res_666666, R.mipmap.lib_res_share_save, this)
            sheetAgentDialog.showAgentImage(saveImgUrl)
            sheetAgentDialog.show()
        } else if (MediaType.VIDEO.toString() == mediaType && posterInfo != null) {
            sheetAgentDialog = PosterDialog(asContext(this), posterInfo)
                    .buildDialog()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("分享或保存")
                    .setTitleTypeface(Typeface.DEFAULT_BOLD)
                    .addShareItem("保存到相册", R.color.lib_res_666666, R.mipmap.lib_res_share_save, this);
            sheetAgentDialog.showVideo(saveImgUrl, saveVideoUrl)
            sheetAgentDialog.show()
        } else if (MediaType.BASE64IMAGE.toString() == mediaType) {
            sheetAgentDialog = PosterDialog(asContext(this), posterInfo)
                    .buildDialog()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("分享或保存")
                    .setTitleTypeface(Typeface.DEFAULT_BOLD)
            if (!TextUtils.isEmpty(getString(R.string.lib_res_str_appid))) {
                //添加分享的项目
                sheetAgentDialog.addShareItem("微信好友", R.color.lib_res_666666, R.mipmap.lib_res_share_wechat, this)
                        .addShareItem("朋友圈", R.color.lib_res_666666, R.mipmap.lib_res_share_wechat_friends, this)
            }
            sheetAgentDialog.addShareItem("保存到相册", R.color.lib_res_666666, R.mipmap.lib_res_share_save, this)
            sheetAgentDialog.showLocalImage(saveImgUrl)
            sheetAgentDialog.show()
        }
    }

    /**
     * Wraps the single file path in a list and passes the fixed "DEFAULT" and "filename"
     * arguments. The result arrives later through viewModel.uploadResult, which is observed in
     * applyOrientation.
     */
    fun uploadFileToServer(mfile: File) {
        if (sourceTag == "xlkc") {
            val paths = listOf(mfile.absolutePath ?: "")
            viewModel.uploadImage("DEFAULT", "filename", paths)
        }
    }

    /**
     * Returns true only for the exact MEDIA_MOUNTED state. A read-only mount, for example, gives
     * false, and capture files then go to internal storage.
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * backView may be null, hence the safe call. Both click handlers live in the companion so they
     * can receive the activity explicitly.
     */
    override fun initData() {
        super.initData()
        backView?.setOnClickListener { onBackClick(this, it) }
        dataBinding.refreshLayout.setOnClickListener { onReloadClick(this, it) }
    }

    /**
     * Returns a path but does not create the file; it only makes sure the directory exists. The
     * directory is under external storage's DCIM area when storage is mounted, and under filesDir
     * otherwise. The name comes from the current time, so a capture at 14:05:09 gives a name
     * ending in "_140509.jpg". Two calls within the same second return the same path.
     */
    fun createCaptureFile(context: Context): String {
        val storageDir = if (isExternalStorageMounted()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "DCIM" + File.separator + "Camera"
            } else {
                Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + File.separator + "Camera"
            }
        } else {
            context.filesDir.toString() + File.separator
        }
        val file = File(storageDir)

        if (!file.exists()) {
            file.mkdirs()
        }
        val format = SimpleDateFormat("yyyyMMdd_HHmmss")
        return file.absolutePath + File.separator + "IMG_" + format.format(Date()) + ".jpg"
    }

    fun openImagePicker() {
        val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
        } else {
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    /**
     * Acts only on RESULT_OK, so a cancelled pick or capture never reaches the page. For a gallery
     * pick, it reads the picked image's filesystem path from the DATA column, copies the image
     * into a fresh capture path with FileUtils.copyFile, compresses the copy and uploads it. For a
     * camera capture, it compresses the file at capturePath and uploads it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_GALLERY -> {
                    val uri = data?.data
                    var imageFile = File(createCaptureFile(this))
                    var sourcePath: String? = null
                    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
                    // The projection asks for only the DATA column, which holds a filesystem path
                    // for the picked media.
                    val cursor: Cursor? = contentResolver.query(uri!!, projection, null, null, null)
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                val columnIndex: Int = cursor.getColumnIndex(projection[0])
                                // getColumnIndex returns -1 when the column is missing. In that
                                // case sourcePath stays null, and the early return below stops
                                // before any copy or upload.
                                if (columnIndex >= 0) sourcePath = cursor.getString(columnIndex)
                            }
                        } finally {
                            // Closing in finally frees the cursor even when reading it throws.
                            cursor.close()
                        }
                        if (sourcePath == null) return
                        imageFile = FileUtils.copyFile(sourcePath, imageFile.path)
                        Log.d(BaseActivity.tag, "onActivityResult: ${imageFile.isFile}")
                        Log.d(BaseActivity.tag, "onActivityResult: ${imageFile.length()}")
                    }
                    capturePath = imageFile.absolutePath ?: return
                    savedFile = compressPhoto(this, File(capturePath))
                    uploadFileToServer(savedFile!!)
                }
                // Relies on capturePath having been set by launchCamera before the capture intent
                // started.
                REQUEST_CAMERA -> {
                    savedFile = compressPhoto(this, File(capturePath))
                    uploadFileToServer(savedFile!!)
                }
            }
        }
    }

    /**
     * The checks run in order. A which value of 3 saves the image, whatever the mediaType.
     * Otherwise, a VIDEO mediaType turns any other item into a video save. Otherwise, 1 shares to
     * WeChat friends and 2 shares to Moments. Each share needs a non-empty saveImgUrl and WeChat
     * installed for the appid; if either is missing, nothing happens. Sharing runs on a new
     * thread.
     */
    override fun onClick(which: Int) {
        sheetShown = false
        if (3 == which) {//保存到相册
            requestSaveWithPermission(SaveType.SAVE_IMAGE.toString())
        } else if (MediaType.VIDEO.toString() == mediaType) {
            requestSaveWithPermission(SaveType.SAVE_VIDEO.toString())
        } else {
            if (1 == which) {//微信好友
                try {
                    val appId: String = asContext().getString(R.string.lib_res_str_appid) ?: ""
                    if (!TextUtils.isEmpty(saveImgUrl)) {
                        if (WeiXinAuth.isWxInstalled(asContext(), appId)) {
                            Thread {
                                LogUtils.log("====简化Thread线程写法====")
                                // A base64 payload is decoded straight into a bitmap. Other images
                                // are captured by rendering the sheet's save layout into a bitmap.
                                if (MediaType.BASE64IMAGE.toString() == mediaType) {
                                    val mBitmap = BitmapUtils.decodeBase64ToBitmap(saveImgUrl)
                                    val shareWebPageBean = ShareWebPageBean()
                                    ShareHelper.share(asContext(this), appId, ShareType.SHARE_BITMAP.toString(),
                                            ShareType.MEDIA_WX_FRIENDS.toString(), mBitmap, shareWebPageBean)
                                } else {
                                    val mBitmap = ImageUtils.view2Bitmap(sheetAgentDialog.getSaveImageLayout())
                                    // view2Bitmap can return null, and then no share is attempted.
                                    if (mBitmap != null) {
                                        val shareWebPageBean = ShareWebPageBean()
                                        ShareHelper.share(asContext(this), appId, ShareType.SHARE_BITMAP.toString(),
                                                ShareType.MEDIA_WX_FRIENDS.toString(), mBitmap, shareWebPageBean)
                                    }
                                }
                            }.start()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (2 == which) {//朋友圈
                try {
                    if (!TextUtils.isEmpty(saveImgUrl)) {
                        val appId = asContext().getString(R.string.lib_res_str_appid) ?: ""
                        if (WeiXinAuth.isWxInstalled(asContext(), appId)) {
                            Thread {
                                LogUtils.log("====简化Thread线程写法====")
                                // Same bitmap choice as the friends branch; only the
                                // MEDIA_WX_MOMENT target differs.
                                if (MediaType.BASE64IMAGE.toString() == mediaType) {
                                    val mBitmap = BitmapUtils.decodeBase64ToBitmap(saveImgUrl)
                                    val shareWebPageBean = ShareWebPageBean()
                                    ShareHelper.share(asContext(this), appId, ShareType.SHARE_BITMAP.toString(),
                                            ShareType.MEDIA_WX_MOMENT.toString(), mBitmap, shareWebPageBean)
                                } else {
                                    val mBitmap = ImageUtils.view2Bitmap(sheetAgentDialog.getSaveImageLayout())
                                    if (mBitmap != null) {
                                        val shareWebPageBean = ShareWebPageBean()
                                        ShareHelper.share(asContext(this), appId, ShareType.SHARE_BITMAP.toString(),
                                                ShareType.MEDIA_WX_MOMENT.toString(), mBitmap, shareWebPageBean)
                                    }
                                }
                            }.start()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Asks for both external storage permissions and opens the picker only when every one is
     * granted; a partial grant does nothing. explainReasonBeforeRequest shows the rationale dialog
     * before the system prompt. After a denial the user is offered a retry, and after a permanent
     * denial the settings dialog appears.
     */
    fun requestStoragePermission() {

        // grantedList and deniedList are ignored; allGranted alone decides whether the picker
        // opens.
        fun pickImageAfterPermission(allGranted: Boolean, grantedList: List<String?>, deniedList: List<String>) {
            if (allGranted) {//如果申请通过
                openImagePicker();
            }
        }

        fun showStorageRationale(scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean) {
            if (beforeRequest) {
                val rationale = getString(R.string.lib_res_storage_tip)
                scope.showRequestReasonDialog(deniedList, rationale, "好的", "取消")
            } else {
                scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
            }
        }

        fun showStorageSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
            scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
        }

        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest -> showStorageRationale(scope, deniedList, beforeRequest) }//用户拒绝授予该权限，弹框询问用户是否需要继续申请该权限
                .onForwardToSettings { scope, deniedList -> showStorageSettingsDialog(scope, deniedList) }//用户选中“不再提示”，这种情况下再次申请权限，框架就不会弹出系统的权限申请弹窗，此时会弹框用户去应用程序权限界面设置权限
                .request { allGranted, grantedList, deniedList -> pickImageAfterPermission(allGranted, grantedList, deniedList) }
    }

    /**
     * Same flow as requestStoragePermission, but CAMERA is added to the storage permissions. All
     * three must be granted before launchCamera runs.
     */
    fun requestCameraPermission() {

        fun takePhotoAfterPermission(allGranted: Boolean, grantedList: List<String?>, deniedList: List<String>) {
            if (allGranted) {//如果申请通过
                launchCamera()
            }
        }

        fun showCameraRationale(scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean) {
            if (beforeRequest) {
                val rationale = getString(R.string.lib_res_camera_tip)
                scope.showRequestReasonDialog(deniedList, rationale, "好的", "取消")
            } else {
                scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
            }
        }

        fun showCameraSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
            scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "确定", "取消")
        }

        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest -> showCameraRationale(scope, deniedList, beforeRequest) }//用户拒绝授予该权限，弹框询问用户是否需要继续申请该权限
                .onForwardToSettings { scope, deniedList -> showCameraSettingsDialog(scope, deniedList) }//用户选中“不再提示”，这种情况下再次申请权限，框架就不会弹出系统的权限申请弹窗，此时会弹框用户去应用程序权限界面设置权限
                .request { allGranted, grantedList, deniedList -> takePhotoAfterPermission(allGranted, grantedList, deniedList) }
    }

    /**
     * saveType selects one of four saves. SAVE_IMAGE writes a JPEG at quality 100, either from the
     * decoded base64 text or from the sheet's rendered layout. SAVE_VIDEO, SAVE_IMAGE_URL and
     * SAVE_BASE64_IMAGE hand MediaSaver a map under the keys mSaveImgUrl, mSaveVideoUrl and
     * mBaseUrl. An unmatched saveType does nothing, and a denial is only logged.
     */
    fun requestSaveWithPermission(saveType: String) {

        fun saveAfterPermission(allGranted: Boolean, grantedList: List<String?>, deniedList: List<String>) {
            if (allGranted) {//如果申请通过
                if (SaveType.SAVE_IMAGE.toString() == saveType) {//保存图片
                    if (MediaType.BASE64IMAGE.toString() == mediaType) {
                        //Base64转bitmap
                        val mBitmap = BitmapUtils.decodeBase64ToBitmap(saveImgUrl)
                        ImageUtils.save2Album(mBitmap, Bitmap.CompressFormat.JPEG, 100, true)
                    } else {
                        ImageUtils.save2Album(ImageUtils.view2Bitmap(sheetAgentDialog.getSaveImageLayout()), Bitmap.CompressFormat.JPEG, 100, true)
                    }
                    ToastUtils.showShort("图片保存成功")
                } else if (SaveType.SAVE_VIDEO.toString() == saveType) {//保存视频
                    val param = mutableMapOf<String, String>()
                    param["mSaveImgUrl"] = saveImgUrl
                    param["mSaveVideoUrl"] = saveVideoUrl
                    MediaSaver.saveMedia(asContext(), saveType, param)
                } else if (SaveType.SAVE_IMAGE_URL.toString() == saveType) {//按url保存图片
                    val param = mutableMapOf<String, String>()
                    param["mSaveImgUrl"] = saveImgUrl
                    MediaSaver.saveMedia(asContext(), saveType, param)
                } else if (SaveType.SAVE_BASE64_IMAGE.toString() == saveType) {//纯Base64保存图片
                    val param = mutableMapOf<String, String>()
                    param["mBaseUrl"] = base64BaseUrl
                    MediaSaver.saveMedia(asContext(), saveType, param)
                }
            } else {
                LogUtils.log("拒绝权限申请")
            }
        }

        fun showSaveStorageRationale(scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean) {
            if (beforeRequest) {
                val rationale = getString(R.string.lib_res_storage_tip)
                scope.showRequestReasonDialog(deniedList, rationale, "好的", "取消")
            } else {
                scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消")
            }
        }

        // Unlike the other two permission flows, the settings dialog text comes from the
        // lib_res_storage_hint resource instead of a fixed string.
        fun showSaveStorageHint(scope: ForwardScope, deniedList: List<String>) {
            val dialogContent = getString(R.string.lib_res_storage_hint)
            scope.showForwardToSettingsDialog(deniedList, dialogContent, "确定", "取消")
        }

        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest -> showSaveStorageRationale(scope, deniedList, beforeRequest) }//用户拒绝授予该权限，弹框询问用户是否需要继续申请该权限
                .onForwardToSettings { scope, deniedList -> showSaveStorageHint(scope, deniedList) }//用户选中“不再提示”，这种情况下再次申请权限，框架就不会弹出系统的权限申请弹窗，此时会弹框用户去应用程序权限界面设置权限
                .request { allGranted, grantedList, deniedList -> saveAfterPermission(allGranted, grantedList, deniedList) }
    }

    /**
     * The back key first steps back through the WebView's history and consumes the event. Only
     * when there is no history does it fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            if (dataBinding.webView.canGoBack()) {
                dataBinding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * When the activity returns from being stopped, for example after the user switched to another
     * app, a sheet that is still open is dismissed.
     */
    override fun onRestart() {
        super.onRestart()
        LogUtils.logWithTag(BaseActivity.tag, "onRestart ");
        dismissShareSheetIfShown();
    }

    /**
     * Also registers the upload observers. loading toggles the loading UI. Each uploadResult is
     * serialized with HTML escaping off, so characters such as < and = stay literal, then
     * converted to UTF-8 bytes, encoded with ByteCodec and passed to setUpload. The encoded text
     * sits inside single quotes in the javascript: URL, so it must not contain one.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
        observeLiveData(viewModel.uploadResult) {
            //上传结果注入回调js
            val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
            val jsonString2: String = gson.toJson(it)
            LogUtils.log("--->jsonString2-->$jsonString2")
            val encodedString: String = ByteCodec.encode(jsonString2.toByteArray())
            // LiveData observers run on the main thread, so the no-argument Handler posts the
            // script call to the main looper after the current callback finishes.
            Handler().post { webview.loadUrl("javascript:setUpload('${encodedString}')") }
        }
    }

    /**
     * Reads posterInfo from the "data" extra only when intentFlag is "HomeFragment", configures
     * the WebView and loads the content. A contentType of 1 treats canpsQuery as a URL, and 0
     * treats it as an HTML string. Any other value, or an empty canpsQuery, loads nothing. The URL
     * and page listeners are attached afterwards.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        if (TextUtils.equals("HomeFragment", intentFlag)) {
            posterInfo = extras?.getSerializable("data") as AppPosterConfigInfo
        }
        titleView?.text = pageTitle
        webview = dataBinding.webView
        with(dataBinding) {
            // Page script reaches JsBridge methods as window.xlkc.<method>.
            webview.addJavascriptInterface(JsBridge(), "xlkc") // 设置JavaScript接口
            webview.settings.setBuiltInZoomControls(false) //放大缩小的按钮
            // A cached copy is used even when stale; the network is used only when no cached copy
            // exists.
            webview.settings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK)
            webview.settings.setDefaultTextEncodingName("utf-8")
            webview.settings.setJavaScriptCanOpenWindowsAutomatically(true)
            webview.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            webview.settings.setLoadWithOverviewMode(true)
            webview.settings.setDomStorageEnabled(true)
            webview.settings.setBlockNetworkImage(false)
            if (Build.VERSION.SDK_INT >= 21) {
                // Compatibility mode lets an HTTPS page load some insecure subresources instead of
                // blocking all mixed content.
                webview.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            if (!TextUtils.isEmpty(canpsQuery)) {
                if (contentType == 1) {
                    webview.loadUrl(canpsQuery)
                } else if (contentType == 0) {
                    webview.settings.setSupportZoom(false)
                    // A null base URL gives the document an about:blank base, so relative links in
                    // the HTML do not resolve against any site.
                    webview.loadDataWithBaseURL(null, canpsQuery, "text/html", "utf-8", null)
                }
            }
        }
        // onUrlOverride always returns false, so every navigation stays inside this WebView after
        // being logged.
        webview.setOnOverrideUrlListener { webView, url -> onUrlOverride(webView, url) }
        webview.setOnWebViewListener(object : X5OriginalWebView.onAutoWebViewListener {
            override fun onTitle(title: String?) {
                // An arouterPath of "1" keeps the title from pageTitle; otherwise each non-null
                // page title replaces it.
                if ("1" != arouterPath && title != null) {
                    setPageTitle(title)
                }
            }

            override fun onPageStarted(webView: WebView?) {
            }

            override fun onPageFinish(webView: WebView?) {
            }

            // At 100 percent the bar is hidden and, unless alternateShown is set,
            // refreshVisibility(false) hides the reload view. Below 100 the bar is made visible
            // again only from the INVISIBLE state, and its progress value is updated.
            override fun onProgressChange(webView: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    dataBinding.progressBar.visibility = View.GONE
                    if (!alternateShown) {
                        refreshVisibility(false)
                    }
                } else {
                    if (View.INVISIBLE == dataBinding.progressBar.visibility) {
                        dataBinding.progressBar.visibility = View.VISIBLE
                    }
                    dataBinding.progressBar.progress = newProgress
                }
            }

            // Any resource error shows the reload view through refreshVisibility(true).
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                refreshVisibility(true)
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
            }
        })
        webview.addJavascriptInterface(JsBridge(), "xlkc")
    }

    companion object {

        /**
         * These values tell gallery results apart from camera results in onActivityResult.
         */
        private const val REQUEST_GALLERY = 100
        private const val REQUEST_CAMERA = 101

        @JvmStatic
        fun onUrlOverride(view: WebView?, url: String?): Boolean {
            LogUtils.log("url=$url")
            return false
        }

        //返回按钮的点击事件
        @JvmStatic
        fun onBackClick(activity: WebviewActivity, view: View) {
            // The toolbar back button behaves like the hardware back key: it goes back in history
            // when possible, and otherwise finishes the activity.
            if (activity.dataBinding.webView.canGoBack()) {//判断webview是否能返回
                activity.dataBinding.webView.goBack()// 返回前一个页面
            } else {
                activity.finish()
            }
        }

        //重新加载刷新
        @JvmStatic
        fun onReloadClick(activity: WebviewActivity, view: View) {
            LogUtils.log("重新加载webview")
            // The reload runs 500 ms after the click.
            Handler().postDelayed({ reloadWebView(activity) }, 500)
        }

        //刷新webview内容
        private fun reloadWebView(activity: WebviewActivity) {
            // Clearing alternateShown first lets the next 100 percent progress hide the reload
            // view again.
            activity.alternateShown = false
            activity.dataBinding.webView.reload()
        }

    }

    /**
     * Each method is annotated with JavascriptInterface so the page can call it. Every method that
     * opens permission prompts or dialogs posts that work to the main looper or to runOnUiThread
     * instead of doing it directly.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun xlkcBackMy() { //返回设置
            LogUtils.log("由于是从设置页面过来的，返回设置页面,这里直接关闭webView")
            finish()
        }

        /**
         * Setting sourceTag here makes the picked image get uploaded later. The flow then runs
         * through storage permission, the picker, onActivityResult and finally setUpload.
         */
        @JavascriptInterface
        fun xlkcPhotoAlbumy() { //相册
            LogUtils.log("相册")
            sourceTag = "xlkc"
            Handler(mainLooper).post {
                openAlbumAction(this@WebviewActivity)
            }
        }

        /**
         * Expects JSON with imgUrl or imageBaseUrl. A non-empty imgUrl wins and triggers a
         * SAVE_IMAGE_URL save. Otherwise, an imageBaseUrl longer than 22 characters has its first
         * 22 characters dropped (a 30-character value keeps 8) and triggers a SAVE_BASE64_IMAGE
         * save. Anything else does nothing, and malformed JSON is only printed.
         */
        @JavascriptInterface
        fun xlkcSaveImageAlbumy(resultJson: String) { //保存图片到相册
            LogUtils.log("=====xlkcSaveImageAlbumy resultJson:$resultJson")
            if (!TextUtils.isEmpty(resultJson)) {
                try {
                    val currentJsonObject = JSONObject(resultJson)
                    LogUtils.log("=====xlkcSaveImageAlbumy jsonObject:$currentJsonObject")
                    val imgUrl = currentJsonObject.optString("imgUrl")
                    val imageBaseUrl = currentJsonObject.optString("imageBaseUrl")
                    if (!TextUtils.isEmpty(imgUrl)) {
                        this@WebviewActivity.saveImgUrl = imgUrl //URL网络图片的url进行本地保存
                        Handler(mainLooper).post {
                            saveImageUrlAction(this@WebviewActivity)
                        }
                    } else if (!TextUtils.isEmpty(imageBaseUrl) && imageBaseUrl.length > 22) {
                        // 取前22位字符之后的全部字符
                        val baseUrl = imageBaseUrl.substring(22)
                        this@WebviewActivity.base64BaseUrl = baseUrl
                        Handler(mainLooper).post {
                            saveBase64ImageAction(this@WebviewActivity)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * All three fields are overwritten before the type is checked, so even an unknown
         * materialType replaces the earlier values. IMG and BASE64IMAGE then need a cover, and
         * VIDEO needs a video URL; otherwise the method returns without showing a sheet.
         */
        @JavascriptInterface
        fun xlkcShare(shareDesc: String) {
            LogUtils.logWithTag(BaseActivity.tag, "转发分享$shareDesc")
            if (TextUtils.isEmpty(shareDesc)) return
            try {
                val jsonObject = JSONObject(shareDesc)
                val typeMaterial = jsonObject.optString("materialType")
                val cover = jsonObject.optString("materialCover")
                val video = jsonObject.optString("materialMv")
                mediaType = typeMaterial
                saveImgUrl = cover
                saveVideoUrl = video
                if (MediaType.IMG.toString() == typeMaterial) {
                    if (TextUtils.isEmpty(saveImgUrl)) return
                    runOnUiThread {
                        showShareSheetAction(this@WebviewActivity)
                    }
                } else if (MediaType.VIDEO.toString() == typeMaterial) {
                    if (TextUtils.isEmpty(saveVideoUrl)) return
                    runOnUiThread {
                        showVideoShareSheetAction(this@WebviewActivity)
                    }
                } else if (MediaType.BASE64IMAGE.toString() == typeMaterial) {
                    if (TextUtils.isEmpty(saveImgUrl)) return
                    runOnUiThread {
                        showBase64ShareSheetAction(this@WebviewActivity)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sets sourceTag so the captured photo is uploaded. The flow runs through camera
         * permission, launchCamera, onActivityResult and finally setUpload.
         */
        @JavascriptInterface
        fun xlkcTakingPictures() { //拍照
            LogUtils.log("拍照")
            sourceTag = "xlkc"
            Handler(mainLooper).post {
                takePhotoAction(this@WebviewActivity)
            }
        }

        //打开相册功能
        private fun openAlbumAction(activity: WebviewActivity) {
            activity.requestStoragePermission()
        }

        //保存图片到本地URL
        private fun saveImageUrlAction(activity: WebviewActivity) {
            activity.requestSaveWithPermission(SaveType.SAVE_IMAGE_URL.toString())
        }

        //保存图片到本地 BASE64
        private fun saveBase64ImageAction(activity: WebviewActivity) {
            activity.requestSaveWithPermission(SaveType.SAVE_BASE64_IMAGE.toString())
        }

        private fun takePhotoAction(activity: WebviewActivity) {
            activity.requestCameraPermission()
        }

        /**
         * All three show helpers call the same showShareSheet, which picks the variant from the
         * mediaType that xlkcShare has already stored.
         */
        private fun showShareSheetAction(activity: WebviewActivity) {
            activity.showShareSheet()
        }

        // 视频类型分享
        private fun showVideoShareSheetAction(activity: WebviewActivity) {
            activity.showShareSheet()
        }

        // BASE 类型分享
        private fun showBase64ShareSheetAction(activity: WebviewActivity) {
            activity.showShareSheet()
        }

    }
}
