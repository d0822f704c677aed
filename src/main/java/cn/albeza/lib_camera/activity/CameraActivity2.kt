/*
 * Runs a CameraX capture screen whose look and behaviour come from a CameraParam passed in the
 * launching Intent, with the photo album as a second picture source. onCreate reads that
 * parameter, checks permissions and prepares a cache directory. It then styles the views in
 * applyConfig, obtains the camera provider asynchronously and binds preview plus capture in
 * bindCamera, and subscribes to the OCR view model. A shot or an album pick ends in one of two
 * ways: the file path is returned as RESULT_OK, or, when imgOcrParams is set, the picture is
 * compressed and uploaded, and the view model's result or error LiveData drives the finish and the
 * temp-file cleanup.
 */
package cn.albeza.lib_camera.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import cn.albeza.lib_camera.R
import cn.albeza.lib_camera.util.CameraParam
import cn.albeza.lib_camera.util.FocusView
import cn.albeza.lib_camera.util.NoPermissionException
import cn.albeza.lib_camera.util.Tools
import cn.albeza.lib_core.R.string
import cn.albeza.lib_core.view.dialog.LoadingDialogs

import app.dialog.asLifecycleOwner
import app.dialog.compressPhoto
import app.util.FileUtils

import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.rxjava3.disposables.Disposable

import unnamed.UploadImageOcrViewModel

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Shared mutable state (lens flag, capture use case, camera control) is rewritten on every
 * bindCamera call, so handlers always read the currently bound camera.
 */
class CameraActivity2 : AppCompatActivity() {

    /**
     * Activity-scoped view model from viewModels(); its loading, ocrResult and error LiveData are
     * consumed in observeViewModel.
     */
    private val viewModel: UploadImageOcrViewModel by viewModels()

    val tag = CameraActivity::class.java.simpleName
    val photoType = "PHOTO"
    val photoAlbumType = "PHOTO_ALBUM"
    /**
     * Matched in onActivityResult to recognise results coming back from pickFromAlbum.
     */
    val requestCodeAlbum = 20
    var previewView: PreviewView? = null
    var switchView: ImageView? = null
    var pictureParentLayout: LinearLayout? = null
    var pictureView: ImageView? = null
    var focusView: FocusView? = null
    var maskView: View? = null
    var maskTipView: AppCompatTextView? = null
    var atvTipView: AppCompatImageView? = null
    var xcView: AppCompatTextView? = null
    var lightView: AppCompatTextView? = null
    var resultPictureLayout: RelativeLayout? = null
    var atvTipRoot: LinearLayout? = null
    var pictureCancelView: ImageView? = null
    var pictureSaveView: ImageView? = null
    var startLayout: RelativeLayout? = null
    var backView: TextView? = null
    var takePhotoView: ImageView? = null
    var imageCapture: ImageCapture? = null
    var cameraControl: CameraControl? = null
    var cameraProvider: ProcessCameraProvider? = null
    lateinit var cameraParam: CameraParam
    /**
     * Seeded from cameraParam, flipped by toggleFront; read by bindCamera to choose the lens and
     * passed to the bitmap clip and save helpers.
     */
    var isFront = false
    /**
     * When true, onImageSaved shows the captured bitmap with cancel and save buttons before
     * savePhoto runs.
     */
    var resultShown = false
    /**
     * Path of the picture chosen for upload, kept so the OCR result and error handlers can delete
     * it.
     */
    var picturePath: String = ""
    /**
     * Disposed by cancelPending before each capture and in onDestroy.
     */
    var disposable: Disposable? = null
    /**
     * Compressed copy that is actually uploaded; deleted when the upload succeeds or fails.
     */
    var photoFile: File? = null
    var imageCacheDir: File? = null
    /**
     * Created lazily on first showLoadingDialog and reused afterwards.
     */
    var loadingDialog: Dialog? = null
    /**
     * Torch state tracked locally and toggled on each flash click; it is not read back from the
     * camera.
     */
    var flashOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // Launch contract: callers must put a CameraParam under this key, otherwise the activity
        // crashes in onCreate.
        cameraParam = intent.getParcelableExtra<CameraParam>("camera_param_key")
            ?: throw IllegalArgumentException("CameraParam is null")
        // Throws instead of requesting permissions, so the caller must obtain camera and storage
        // permission before launching.
        if (!Tools.checkPermission(this)) {
            throw NoPermissionException("Need to have permission to take pictures and storage")
        }
        imageCacheDir = File(FileUtils.getExternalRoot(), "v3_image_cache")
        // Creates the cache directory only when it is absent; an existing directory is left as is.
        if (!imageCacheDir?.exists()!!) {
            imageCacheDir!!.mkdirs()
        }
        isFront = cameraParam.isFront()
        // Order matters: applyConfig dereferences the views with !!, so initViews must run first;
        // bindCamera later reads previewView as well.
        initViews()
        applyConfig()
        initCamera()
        observeViewModel()
    }

    /**
     * Below API 19 it uses GET_CONTENT filtered to images; newer versions pick directly from
     * external MediaStore images. The result arrives in onActivityResult under requestCodeAlbum.
     */
    private fun pickFromAlbum() {
        var intent: Intent? = null
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        startActivityForResult(intent, requestCodeAlbum)
    }

    private fun observeViewModel() {
        // True shows the loading dialog; false or null dismisses it.
        viewModel.loading.observerKt {
            if (it == true) {
                showLoading5()
            } else {
                dismissLoading()
            }
        }
        // On a successful upload, deletes the raw capture, the chosen picture and the compressed
        // copy, then returns the final picture path together with the OCR data and closes.
        viewModel.ocrResult.observerKt { data ->
            Tools.deletTempFile(cameraParam.pictureTempPath)
            Tools.deletTempFile(picturePath)
            Tools.deletTempFile(photoFile?.absolutePath)
            val intent = Intent()
            intent.putExtra("picture_path_key", cameraParam.picturePath)
            intent.putExtra("UploadImageInfo_key", data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // On failure only the temp files are deleted; the activity stays open so the user can
        // shoot or pick again.
        viewModel.error.observerKt {
            Tools.deletTempFile(cameraParam.pictureTempPath)
            Tools.deletTempFile(picturePath)
            Tools.deletTempFile(photoFile?.absolutePath)
        }
    }

    private fun initViews() {
        previewView = findViewById(R.id.previewView)
        switchView = findViewById(R.id.img_switch)
        pictureParentLayout = findViewById(R.id.ll_picture_parent)
        pictureView = findViewById(R.id.img_picture)
        focusView = findViewById(R.id.focus_view)
        maskView = findViewById(R.id.view_mask)
        atvTipRoot = findViewById(R.id.atv_tip_root)
        maskTipView = findViewById(R.id.mask_tip)
        atvTipView = findViewById(R.id.atv_tip)
        xcView = findViewById(R.id.atv_xc)
        lightView = findViewById(R.id.atv_light)
        resultPictureLayout = findViewById(R.id.rl_result_picture)
        pictureCancelView = findViewById(R.id.img_picture_cancel)
        pictureSaveView = findViewById(R.id.img_picture_save)
        startLayout = findViewById(R.id.rl_start)
        backView = findViewById(R.id.tv_back)
        takePhotoView = findViewById(R.id.img_take_photo)
        cameraParam.getImageSubmitType()
        // Each button delegates to a small handler below; the lambdas ignore nothing but pass the
        // view through.
        xcView?.setOnClickListener { v -> onAlbumClick(v) }
        lightView?.setOnClickListener { v -> onFlashClick(v) }
        switchView?.setOnClickListener { v -> onSwitchClick(v) }
        pictureCancelView?.setOnClickListener { v -> onCancelClick(v) }
        pictureSaveView?.setOnClickListener { v -> onSaveClick(v) }
        backView?.setOnClickListener { v -> onBackClick(v) }
        takePhotoView?.setOnClickListener { v -> onTakePhotoClick(v) }
    }

    /**
     * The loading dialog is shown before capture and is dismissed by onError, by savePhoto, or
     * through the view model's loading state.
     */
    private fun onTakePhotoClick(v: View?) {
        showLoading5()
        takePhoto(cameraParam.getPictureTempPath())
    }

    private fun onAlbumClick(v: View?) {
        pickFromAlbum()
    }

    /**
     * Does nothing until bindCamera has produced a camera control.
     */
    private fun onFlashClick(v: View?) {
        val control = cameraControl ?: return
        flashOn = !flashOn
        control.enableTorch(flashOn)
    }

    /**
     * Flips the lens flag and rebinds; any exception thrown while binding, for example when the
     * device lacks the requested lens, is only printed.
     */
    private fun onSwitchClick(v: View?) {
        if (cameraProvider == null) return
        toggleFront()
        try {
            bindCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns from the result preview to the shooting controls and drops the displayed bitmap.
     */
    private fun onCancelClick(v: View?) {
        pictureView?.setImageBitmap(null)
        startLayout?.visibility = View.VISIBLE
        resultPictureLayout?.visibility = View.GONE
        pictureParentLayout?.visibility = View.GONE
    }

    private fun onSaveClick(v: View?) {
        savePhoto()
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Runs on the main executor once the future has completed, so get() does not block; binding
     * failures are caught here.
     */
    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            cameraProvider = cameraProviderFuture.get()
            bindCamera()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Provider retrieval is asynchronous; binding happens later in onCameraProviderReady on the
     * main thread.
     */
    private fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            Runnable { onCameraProviderReady(cameraProviderFuture) },
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Observes with this activity's lifecycle owner. If the callback throws, the exception is
     * swallowed so the observer keeps working.
     */
    fun <T> LiveData<T>.observerKt(block: (T) -> Unit) {
        observe(this@CameraActivity2.asLifecycleOwner()) { t ->
            // 回调出错时重置 LiveData 的分发状态
            try {
                block.invoke(t)
            } catch (e: Exception) {
                // Reads the field from the direct superclass of the LiveData's runtime class, for
                // example LiveData when the instance is a MutableLiveData, and clears it so later
                // values are dispatched.
                val mDispatchingValueField = this.javaClass.superclass.getDeclaredField("mDispatchingValue")
                mDispatchingValueField.isAccessible = true
                mDispatchingValueField.setBoolean(this, false)
            }
        }
    }

    /**
     * Defaults to the core library's loading text and a dialog that cannot be cancelled.
     */
    private fun showLoading5(msg: String = getString(string.lib_core_loading_msg), cancelable: Boolean = false) {
        showLoadingDialog(msg, cancelable)
    }

    /**
     * For every CameraParam value, -1 (or null for the back text) means keep the layout's default;
     * only values that are set override the views.
     */
    private fun applyConfig() {
        if (cameraParam.isShowSwitch()) {
            //显示切换按钮

            switchView!!.visibility = View.VISIBLE

            //切换按钮的位置和大小
            if (cameraParam.getSwitchSize() != -1 || cameraParam.getSwitchLeft() != -1 || cameraParam.getSwitchTop() != -1) {
                // Layout params are fetched only when at least one size or margin is set; the cast
                // requires the switch to sit in a ConstraintLayout.
                val params = switchView!!.layoutParams as ConstraintLayout.LayoutParams

                if (cameraParam.getSwitchSize() != -1) {
                    params.width = cameraParam.getSwitchSize()
                    params.height = cameraParam.getSwitchSize()
                }
                if (cameraParam.getSwitchLeft() != -1) {
                    params.leftMargin = cameraParam.getSwitchLeft()
                }
                if (cameraParam.getSwitchTop() != -1) {
                    params.topMargin = cameraParam.getSwitchTop()
                }
                switchView!!.layoutParams = params
            }

            //切换按钮的图标
            if (cameraParam.getSwitchImgId() != -1) {
                switchView!!.setImageResource(cameraParam.getSwitchImgId())
            }
        } else {
            //不显示切换按钮
            switchView!!.visibility = View.GONE
        }

        //掩码的提示信息

        maskTipView!!.text =
            if (!TextUtils.isEmpty(cameraParam.getMaskTipText()) && !TextUtils.equals(
                    cameraParam.getMaskTipText(), "null"
                )
            ) cameraParam.getMaskTipText() else ""
        cameraParam.getPhotoSample()
        // The tip row is shown only when a tip image is configured; otherwise its layout
        // visibility is kept.
        if (cameraParam.getAtvTipId() != -1) {
            atvTipRoot!!.visibility = View.VISIBLE
            atvTipView!!.setImageResource(cameraParam.getAtvTipId())
        }
        if (cameraParam.isShowMask()) {
            //显示掩码
            maskView!!.visibility = View.VISIBLE

            // The block is entered when ratio H is set even if ratio W is -1; in that case only
            // the margins are applied.
            if (cameraParam.getMaskMarginLeftAndRight() != -1 || cameraParam.getMaskMarginTop() != -1 || cameraParam.getMaskRatioH() != -1) {
                val params = maskView!!.layoutParams as ConstraintLayout.LayoutParams
                if (cameraParam.getMaskMarginLeftAndRight() != -1) {
                    params.leftMargin = cameraParam.getMaskMarginLeftAndRight()
                    params.rightMargin = cameraParam.getMaskMarginLeftAndRight()
                }
                if (cameraParam.getMaskMarginTop() != -1) {
                    params.topMargin = cameraParam.getMaskMarginTop()
                }
                // Equal ratios, such as 1:1, first fix the mask to a 300dp square;
                // Tools.reflectMaskRatio then receives the W and H values.
                if (cameraParam.getMaskRatioH() != -1 && cameraParam.getMaskRatioW() != -1) {
                    if (cameraParam.getMaskRatioH() == cameraParam.getMaskRatioW()) {
                        params.width = Tools.dp2px(this, 300f).toInt()
                        params.height = Tools.dp2px(this, 300f).toInt()
                    }
                    Tools.reflectMaskRatio(
                        maskView, cameraParam.getMaskRatioW(), cameraParam.getMaskRatioH()
                    )
                }
                // Reassigning the params makes the margin and size changes take effect.
                maskView!!.layoutParams = params
            }

            //掩码的图标
            if (cameraParam.getMaskImgId() != -1) {
                maskView!!.setBackgroundResource(cameraParam.getMaskImgId())
            }
        } else {
            //不显示掩码
            maskView!!.visibility = View.INVISIBLE
        }

        //底部左侧返回按钮
        if (cameraParam.getBackText() != null) {
            // A null back text keeps the layout's label.
            backView!!.text = cameraParam.getBackText()
        }
        if (cameraParam.getBackColor() != -1) {
            backView!!.setTextColor(cameraParam.getBackColor())
        }
        if (cameraParam.getBackSize() != -1) {
            backView!!.textSize = cameraParam.getBackSize().toFloat()
        }

        //拍摄结果的底部按钮
        if (cameraParam.getTakePhotoSize() != -1) {
            // One size is applied to all three round buttons (cancel, save, shutter), e.g. 180
            // makes each 180×180 px.
            val iconSize = cameraParam.getTakePhotoSize()
            var params: ViewGroup.LayoutParams?
            params = pictureCancelView!!.layoutParams
            params.height = iconSize
            params.width = iconSize
            pictureCancelView!!.layoutParams = params
            params = pictureSaveView!!.layoutParams
            params.height = iconSize
            params.width = iconSize
            pictureSaveView!!.layoutParams = params
            params = takePhotoView!!.layoutParams
            params.height = iconSize
            params.width = iconSize
            takePhotoView!!.layoutParams = params
        }

        //聚焦框
        val focusViewSize = cameraParam.getFocusViewSize()
        val focusViewColor = cameraParam.getFocusViewColor()
        val focusViewTime = cameraParam.getFocusViewTime()
        val focusViewStrokeSize = cameraParam.getFocusViewStrokeSize()
        val cornerViewSize = cameraParam.getCornerViewSize()
        // Focus frame settings are passed through without any -1 check.
        focusView!!.setParam(
            focusViewSize, focusViewColor, focusViewTime, focusViewStrokeSize, cornerViewSize
        )

        //取消
        if (cameraParam.getCancelImgId() != -1) {
            pictureCancelView!!.setImageResource(cameraParam.getCancelImgId())
        }
        //保存
        if (cameraParam.getSaveImgId() != -1) {
            pictureSaveView!!.setImageResource(cameraParam.getSaveImgId())
        }
        //拍照
        if (cameraParam.getTakePhotoImgId() != -1) {
            takePhotoView!!.setImageResource(cameraParam.getTakePhotoImgId())
        }
        if (cameraParam.getResultBottom() != -1) {
            //拍摄结果按钮的底边距
            var params: ConstraintLayout.LayoutParams?

            params = resultPictureLayout!!.layoutParams as ConstraintLayout.LayoutParams
            // The same bottom margin goes to the result bar and the shooting bar so both sit at
            // the same height.
            params.bottomMargin = cameraParam.getResultBottom()
            resultPictureLayout!!.layoutParams = params
            params = startLayout!!.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = cameraParam.getResultBottom()
            startLayout!!.layoutParams = params
        }

        if (cameraParam.getResultLeftAndRight() != -1) {
            //拍摄结果按钮的左右边距
            var pp: RelativeLayout.LayoutParams?

            pp = pictureCancelView!!.layoutParams as RelativeLayout.LayoutParams
            // Cancel gets the left margin and save gets the right margin; the casts require both
            // buttons to sit in a RelativeLayout.
            pp.leftMargin = cameraParam.getResultLeftAndRight()
            pictureCancelView!!.layoutParams = pp
            pp = pictureSaveView!!.layoutParams as RelativeLayout.LayoutParams
            pp.rightMargin = cameraParam.getResultLeftAndRight()
            pictureSaveView!!.layoutParams = pp
        }

        if (cameraParam.getBackLeft() != -1) {
            val params = backView!!.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = cameraParam.getBackLeft()
            backView!!.layoutParams = params
        }

        //显示预览Viewsize
        Tools.reflectPreviewRatio(previewView, Tools.aspectRatio(this))
    }

    /**
     * Skips showing while the activity is finishing. The message and cancelable flag are applied
     * only when the dialog is first created; later calls re-show the same dialog unchanged.
     */
    private fun showLoadingDialog(msg: String?, cancelable: Boolean) {
        if (!isFinishing) {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialogs.createLoadingDialog(this, msg)
                loadingDialog!!.setCanceledOnTouchOutside(cancelable)
                loadingDialog?.setCancelable(cancelable)
            }
            loadingDialog?.show()
        }
    }

    private fun toggleFront() {
        isFront = !isFront
    }

    /**
     * Returns silently when the capture use case is not bound yet. The path is where CameraX
     * writes the full-size JPEG.
     */
    fun takePhoto(path: String) {
        val imageCapture = imageCapture ?: return
        //设置图片保存的位置
        cancelPending()
        // Any pending Rx work was disposed just above, before the new file is written.
        val photoFile: File = File(path!!)
        val outputOptions: ImageCapture.OutputFileOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // 图片保存，并设置保存的回调
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Delivered on the main executor. The saved file is clipped according to the lens
                // direction, and savePhoto then runs whether or not the result preview was shown.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val path = path
                    val bit: Bitmap? = Tools.bitmapClip(this@CameraActivity2, path, isFront)
                    if (resultShown) {
                        //如果结果展示，就显示图片和取消和保存按钮
                        startLayout!!.visibility = View.GONE
                        maskTipView!!.visibility = View.GONE
                        resultPictureLayout!!.visibility = View.VISIBLE
                        pictureParentLayout!!.visibility = View.VISIBLE
                        pictureView!!.setImageBitmap(bit)
                    }
                    savePhoto()
                }

                // Dismisses the loading dialog so the user can try again; no result is set.
                override fun onError(exception: ImageCaptureException) {
                    //图片保存失败
                    dismissLoading()
                    Log.e("wld_____", "Photo capture failed: \${exc.message}", exception)
                }
            })
    }

    /**
     * Handles only successful album picks; other request codes and cancellations fall through with
     * no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeAlbum && data != null) {
                val uri = data.data
                // Destination for a copy of the picked image; file points here until the copy
                // replaces it.
                val tempPath = Tools.getPicturePath(this)
                var file = File(tempPath)
                //3.调取图片
                val projection = arrayOf<String>(MediaStore.Images.Media.DATA)
                val contentResolver = this.contentResolver //获得从Uri获取到图片的数据库对象
                // Queries the MediaStore DATA column to turn the returned content Uri into a
                // filesystem path.
                val cursor = contentResolver.query(uri!!, projection, null, null, null)
                if (cursor != null) {
                    var filePath: String? = null
                    try {
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(projection[0])
                            // getColumnIndex returns -1 when the column is absent, leaving
                            // filePath null.
                            if (columnIndex >= 0) filePath = cursor.getString(columnIndex)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Without a resolvable path the method returns, so the activity stays open
                    // with no result.
                    if (filePath == null) return
                    // When the query returns no cursor at all, file keeps pointing at tempPath
                    // with no copy made.
                    file = FileUtils.copyFile(filePath, file.path)
                }
                val imgOcrParams = cameraParam.imgOcrParams
                // Without OCR parameters the copied file path is returned directly as the result.
                if (imgOcrParams == null) {
                    val intent = Intent()
                    intent.putExtra("picture_path_key", file.absolutePath)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    val fileType = imgOcrParams.fileType
                    file.absolutePath?.let {
                        picturePath = it
                    } ?: return
                    // The picked copy is compressed and uploaded; completion arrives through the
                    // observers set up in observeViewModel.
                    photoFile = compressPhoto(this, File(picturePath))
                    viewModel.uploadImageOcrAsync(
                        fileType, listOf(photoFile?.absolutePath ?: "")
                    )
                }
            }
        }
    }

    /**
     * Disposes pending work and releases all bound use cases.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelPending()
        cameraProvider?.unbindAll()
    }

    /**
     * Each touch-down triggers tap-to-focus with the success toast allowed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                focusAt(event.x.toInt(), event.y.toInt(), false)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun focusAt(x: Int, y: Int, quiet: Boolean) {
        // The factory normalises the point by the preview's size, e.g. x=540 on a 1080-px-wide
        // view maps to 0.5.
        val meteringPoint = SurfaceOrientedMeteringPointFactory(previewView!!.width.toFloat(), previewView!!.height.toFloat())
            .createPoint(x.toFloat(), y.toFloat())
        // Autofocus only; the focus auto-cancels after getFocusViewTime seconds.
        val action = FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(cameraParam.getFocusViewTime().toLong(), TimeUnit.SECONDS)
            .build()

        // With no bound camera control nothing happens; otherwise the result is handled on the
        // main thread.
        cameraControl?.startFocusAndMetering(action)?.let { future ->
            future.addListener(Runnable {
                onFocusResult(future, x, y, quiet)
            }, ContextCompat.getMainExecutor(this))
        }
    }

    /**
     * Success draws the focus frame at the tap point and, unless quiet, may show a toast; failure
     * shows its toast regardless of quiet and hides the frame.
     */
    private fun onFocusResult(
        future: ListenableFuture<FocusMeteringResult>,
        x: Int,
        y: Int,
        quiet: Boolean,
    ) {
        try {
            // The future has already completed; a cancelled or failed focus throws here and falls
            // to the catch, which hides the frame.
            val result = future.get()
            if (result.isFocusSuccessful) {
                focusView!!.showFocusView(x, y)
                if (!quiet) {
                    if (cameraParam.isShowFocusTips()) {
                        val toast = Toast.makeText(
                            applicationContext,
                            cameraParam.getFocusSuccessTips(this),
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
            } else {
                if (cameraParam.isShowFocusTips()) {
                    val toast = Toast.makeText(
                        applicationContext,
                        cameraParam.getFocusFailTips(this),
                        Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                focusView!!.hideFocusView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            focusView!!.hideFocusView()
        }
    }

    /**
     * Safe to call when nothing is pending, because the null check skips it.
     */
    private fun cancelPending() {
        disposable?.dispose()
    }

    /**
     * Rebuilds both use cases for the current lens. Rotation falls back to ROTATION_0 when the
     * preview is not yet attached to a display.
     */
    private fun bindCamera() {
        val screenAspectRatio = Tools.aspectRatio(this)
        val rotation =
            if (previewView!!.display == null) Surface.ROTATION_0 else previewView!!.display.rotation
        val previewUseCase: Preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).build()
        // Quality-first capture with the same aspect ratio and rotation as the preview.
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation)
            .build()

        // Everything is unbound first so the new selector can take over both use cases.
        cameraProvider!!.unbindAll()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(if (isFront) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
            .build()

        //开始预览
        val camera = cameraProvider!!.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture)
        //指定PreviewView来显示相机预览画面，绑定生命周期
        previewUseCase.setSurfaceProvider(previewView!!.surfaceProvider)
        // Replaced after every bind, so focus, torch and zoom calls target the current camera.
        cameraControl = camera.cameraControl

        // The zoom is reapplied on each bind: 1.0 for the front lens, 1.5 for the back lens.
        if (isFront) {
            cameraControl!!.setZoomRatio(1.0f)
        } else {

            cameraControl!!.setZoomRatio(1.5f)
        }
    }

    /**
     * Dismisses only when the dialog exists and is currently showing.
     */
    protected fun dismissLoading() {
        loadingDialog?.takeIf {
            it.isShowing
        }?.let {
            it.dismiss()
        }
    }

    /**
     * Crops and saves the temp capture to the final path, then either returns it or uploads it for
     * OCR.
     */
    fun savePhoto() {
        //去除掩码区域外的图片部分
        var rect: Rect? = null
        if (cameraParam.isShowMask()) {
            // arr holds the mask's on-screen left and top in pixels.
            val arr = Tools.getViewLocal(maskView)
            // Top is capped at 360 px, e.g. 500 becomes 360 while 200 stays 200.
            val mTop: Int = if (arr[1] > 360) 360 else arr[1]
            val mLeft = arr[0]
            // The mask's measured width and height go in as the last two Rect arguments, e.g. left
            // 40, top 200, 1000×600 gives Rect(40, 200, 1000, 600).
            rect = Rect(mLeft, mTop, maskView!!.measuredWidth, maskView!!.measuredHeight)
        }
        //保存作图
        Tools.saveBitmap(
            this, cameraParam.getPictureTempPath(), cameraParam.getPicturePath(), rect, isFront
        )
        // Without OCR parameters the temp capture is deleted and the final path is returned
        // immediately.
        val imgOcrParams = cameraParam.getImgOcrParams()
        if (imgOcrParams == null) {
            dismissLoading()
            //删除作图
            Tools.deletTempFile(cameraParam.getPictureTempPath())
            val intent = Intent()
            intent.putExtra("picture_path_key", cameraParam.getPicturePath())
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val fileType = imgOcrParams.fileType
            // A null final path returns without uploading; otherwise the compressed copy is
            // uploaded and handled by the observers.
            picturePath = cameraParam.getPicturePath() ?: return
            photoFile = compressPhoto(this, File(picturePath))
            viewModel.uploadImageOcrAsync(fileType, listOf(photoFile?.absolutePath ?: ""))
        }
    }
}
